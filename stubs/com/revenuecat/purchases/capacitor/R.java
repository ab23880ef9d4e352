/*
 * Stand-in for another package's R class that the code names. Each field holds the id of an
 * app resource (com.dalnotro.cloner.R) of the type that its caller uses, not of the type its name says.
 */
package com.revenuecat.purchases.capacitor;

public final class R {
    public static final class style {
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = com.dalnotro.cloner.R.string.player_favorite_remove;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = com.dalnotro.cloner.R.string.player_favorite_add;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = com.dalnotro.cloner.R.string.dialog_default_message;
        public static final int Base_Widget_AppCompat_RatingBar = com.dalnotro.cloner.R.string.auth_error_service;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = com.dalnotro.cloner.R.string.auth_error_detailed_title;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = com.dalnotro.cloner.R.string.auth_error_detailed_body;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = com.dalnotro.cloner.R.string.callback_phone_label;
        public static final int Base_ThemeOverlay_AppCompat = com.dalnotro.cloner.R.string.callback_request_button;
    }
}
