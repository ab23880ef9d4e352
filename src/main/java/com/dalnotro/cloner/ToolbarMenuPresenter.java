package com.dalnotro.cloner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.CollapsibleActionView;
import androidx.core.view.GravityCompat;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenterContract {
  public ToolbarMenuPresenter(Toolbar sender) {
    this.toolbar = sender;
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
    Toolbar visitor = toolbar;
    visitor.OooO0OO();
    ViewParent parent = visitor.OooOO0O.getParent();
    if (parent != visitor) {
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(visitor.OooOO0O);
      }

      ((ViewGroup) visitor).addView(visitor.OooOO0O);
    }

    visitor.OooOO0o = item.getActionView();
    this.expandedItem = item;
    parent = visitor.OooOO0o.getParent();
    if (parent != visitor) {
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(visitor.OooOO0o);
      }

      ToolbarLayoutParams lp = Toolbar.OooO0oo();
      lp.gravity = GravityCompat.START | (visitor.OooOOo0 & 0x70);
      lp.viewType = 2;
      visitor.OooOO0o.setLayoutParams(lp);
      ((ViewGroup) visitor).addView(visitor.OooOO0o);
    }

    for (int i = ((ViewGroup) visitor).getChildCount() - 1; i >= 0; i--) {
      View child = ((ViewGroup) visitor).getChildAt(i);
      if (((ToolbarLayoutParams) child.getLayoutParams()).viewType != 2 && child != visitor.OooO0Oo) {
        ((ViewGroup) visitor).removeViewAt(i);
        visitor.Oooo00o.add(child);
      }
    }
    ( (View) visitor )  .requestLayout();
    item.actionViewExpanded = true;
    item.menu.onItemsChanged(false);
    // Notify a collapsible action view that it has been expanded.
    View actionView = visitor.OooOO0o;
    if (actionView instanceof CollapsibleActionView) {
      final CollapsibleActionView cav = (CollapsibleActionView) actionView;
      cav.onActionViewExpanded();
    }
    (visitor).OooOo0O();
    return true;
  }

  public final boolean collapseItemActionView(MenuItemModel item) {
    // Notify the action view before it is detached from the hierarchy.
    Toolbar visitor = toolbar;
    View actionView = visitor.OooOO0o;
    if (actionView instanceof CollapsibleActionView) {
      final CollapsibleActionView cav = (CollapsibleActionView) actionView;
      cav.onActionViewCollapsed();
    }

    ((ViewGroup) visitor).removeView(visitor.OooOO0o);
    ((ViewGroup) visitor).removeView(visitor.OooOO0O);
    visitor.OooOO0o = null;

    final ArrayList<View> hidden = visitor.Oooo00o;
    for (int i = hidden.size() - 1; i >= 0; i--) {
      ((ViewGroup) visitor).addView(hidden.get(i));
    }
    hidden.clear();

    this.expandedItem = null;
    ((View) visitor).requestLayout();
    item.actionViewExpanded = false;
    item.menu.onItemsChanged(false);
    (visitor).OooOo0O();
    return true;
  }
}
