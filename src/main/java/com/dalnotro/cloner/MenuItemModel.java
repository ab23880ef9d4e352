package com.dalnotro.cloner;

import android.view.View;

/**
 * A menu item with an action view that a toolbar can expand.
 */
public class MenuItemModel {
    public final MenuModel menu;
    public final View actionView;
    public boolean actionViewExpanded;

    public MenuItemModel(MenuModel menu, View actionView) {
        this.menu = menu;
        this.actionView = actionView;
    }

    public View getActionView() {
        return actionView;
    }
}
