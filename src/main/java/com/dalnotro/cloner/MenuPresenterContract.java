package com.dalnotro.cloner;

import android.content.Context;

/**
 * A presenter that a MenuModel keeps up to date.
 */
public interface MenuPresenterContract {
    void initForMenu(Context context, MenuModel menu);

    void updateMenuView();

    boolean collapseItemActionView(MenuItemModel item);
}
