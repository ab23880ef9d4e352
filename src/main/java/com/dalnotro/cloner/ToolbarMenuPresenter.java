/*
 * Lets a Toolbar show one menu item's action view in place of its other children.
 * expandItemActionView adds the collapse button and the action view, moves every other child
 * except the menu view into hiddenViews, and marks the item expanded. collapseItemActionView
 * removes both views, re-adds the hidden children and clears the expanded item. initForMenu and
 * updateMenuView collapse a stale expanded item when the menu is replaced or no longer contains
 * it.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.CollapsibleActionView;
import androidx.core.view.GravityCompat;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenterContract {
  public ToolbarMenuPresenter(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  public final boolean isCollapsed() {
    return false;
  }


  public final boolean onSubMenuSelected(SubMenuModel subMenu) {
    return false;
  }

  public final void updateMenuView() {
    if (expandedItem == null) {
      return;
    }

    boolean show = false;

    // Items are compared by identity; with no menu set, show stays false and the expanded item is
    // collapsed.
    if (menu != null) {
      int count = menu.items.size();
      for (int i = 0; i < count; i++) {
        Object item = menu.getItem(i);
        if (item == expandedItem) {
          show = true;
          break;
        }
      }
    }

    if (!show) {
      // The expanded item is no longer in the menu, so collapse it.
      collapseItemActionView(expandedItem);
    }
  }

  public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {}

  public final Toolbar toolbar;
  public MenuModel menu;
  /**
   * Non-null only between expandItemActionView and collapseItemActionView; updateMenuView uses it
   * to detect a stale expansion.
   */
  public MenuItemModel expandedItem;

  public final void initForMenu(Context context, MenuModel menu) {
    MenuModel prevMenu = this.menu;
    if (prevMenu != null && this.expandedItem != null) {
      // Clear the expanded action view when menus change.
      prevMenu.collapseItemActionView(this.expandedItem);
    }
    this.menu = menu;
  }

  public final boolean expandItemActionView(MenuItemModel item) {
    // The collapse button is created if needed, then moved into the toolbar unless it is already a
    // direct child.
    toolbar.ensureCollapseButtonView();
    ViewParent parent = toolbar.collapseButtonView.getParent();
    if (parent != toolbar) {
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(toolbar.collapseButtonView);
      }

      toolbar.addView(toolbar.collapseButtonView);
    }

    toolbar.expandedActionView = item.getActionView();
    this.expandedItem = item;
    parent = toolbar.expandedActionView.getParent();
    if (parent != toolbar) {
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(toolbar.expandedActionView);
      }

      // The action view gets type 2 and is anchored at the start, keeping only the vertical part
      // of the toolbar's button gravity.
      ToolbarLayoutParams lp = Toolbar.defaultLayoutParams();
      lp.gravity = GravityCompat.START | (toolbar.buttonGravity & Gravity.VERTICAL_GRAVITY_MASK);
      lp.viewType = 2;
      toolbar.expandedActionView.setLayoutParams(lp);
      toolbar.addView(toolbar.expandedActionView);
    }

    // Children with view type 2 and the menu view stay, while each other child is removed and kept
    // in hiddenViews. Every child must carry ToolbarLayoutParams for the cast to succeed.
    // Iterating from the last index keeps unvisited indices valid as children are removed.
    for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
      View child = toolbar.getChildAt(i);
      if (((ToolbarLayoutParams) child.getLayoutParams()).viewType != 2 && child != toolbar.menuView) {
        toolbar.removeViewAt(i);
        toolbar.hiddenViews.add(child);
      }
    }
    toolbar.requestLayout();
    item.actionViewExpanded = true;
    item.menu.onItemsChanged(false);
    // Notify a collapsible action view that it has been expanded.
    View actionView = toolbar.expandedActionView;
    if (actionView instanceof CollapsibleActionView) {
      final CollapsibleActionView cav = (CollapsibleActionView) actionView;
      cav.onActionViewExpanded();
    }
    toolbar.updateBackInvokedCallbackState();
    return true;
  }

  public final boolean collapseItemActionView(MenuItemModel item) {
    // Notify the action view before it is detached from the hierarchy.
    View actionView = toolbar.expandedActionView;
    if (actionView instanceof CollapsibleActionView) {
      final CollapsibleActionView cav = (CollapsibleActionView) actionView;
      cav.onActionViewCollapsed();
    }

    toolbar.removeView(toolbar.expandedActionView);
    toolbar.removeView(toolbar.collapseButtonView);
    toolbar.expandedActionView = null;

    final ArrayList<View> hidden = toolbar.hiddenViews;
    // Expansion stored the removed children from last to first, so re-adding the list in reverse
    // restores their relative order: children A, B, C are stored as C, B, A and added back as A,
    // B, C.
    for (int i = hidden.size() - 1; i >= 0; i--) {
      toolbar.addView(hidden.get(i));
    }
    hidden.clear();

    this.expandedItem = null;
    toolbar.requestLayout();
    item.actionViewExpanded = false;
    item.menu.onItemsChanged(false);
    toolbar.updateBackInvokedCallbackState();
    return true;
  }
}
