/*
 * Holds a menu's items and its presenters: adding a presenter initialises it for this menu, item
 * changes refresh every presenter, and collapse requests go to presenters in the order they were
 * added.
 */
package com.dalnotro.cloner;

import android.content.Context;

import java.util.ArrayList;

/**
 * A menu's items and the presenters that show them.
 */
public class MenuModel {
    public final ArrayList items = new ArrayList();
    public final ArrayList<MenuPresenterContract> presenters = new ArrayList<>();

    public void addMenuPresenter(MenuPresenterContract presenter, Context context) {
        presenters.add(presenter);
        // Added before initForMenu, so the presenter is already in the list while it sets itself
        // up.
        presenter.initForMenu(context, this);
    }

    public Object getItem(int index) {
        return items.get(index);
    }

    public void onItemsChanged(boolean structureChanged) {
        // structureChanged is not read; every presenter updates either way.
        for (MenuPresenterContract presenter : presenters) {
            presenter.updateMenuView();
        }
    }

    /**
     * Stops at the first presenter that collapses the item.
     */
    public boolean collapseItemActionView(MenuItemModel item) {
        for (MenuPresenterContract presenter : presenters) {
            if (presenter.collapseItemActionView(item)) {
                return true;
            }
        }
        return false;
    }
}
