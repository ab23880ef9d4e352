/*
 * Stand-in for another package's R class that the code names. Each field holds the id of an
 * app resource (com.dalnotro.cloner.R) of the type that its caller uses, not of the type its name says.
 */
package com.readysetinterview.my;

public final class R {
    public static final class dimen {
        public static final int abc_dialog_fixed_width_minor = com.dalnotro.cloner.R.color.callback_background;
    }

    public static final class id {
        public static final int spread = com.dalnotro.cloner.R.id.dialog_container;
        public static final int src_over = com.dalnotro.cloner.R.drawable.player_favorite_on;
        public static final int standard = com.dalnotro.cloner.R.drawable.player_favorite_off;
        public static final int disablePostScroll = com.dalnotro.cloner.R.drawable.player_control_focused_active;
        public static final int disjoint = com.dalnotro.cloner.R.drawable.player_control_focused;
        public static final int disableScroll = com.dalnotro.cloner.R.drawable.player_control_focused_extra;
    }

    public static final class style {
        public static final int AlertDialog_AppCompat = com.dalnotro.cloner.R.drawable.ic_alive_notification;
    }
}
