/*
 * Tests how the Toolbar's presenter expands a menu item's action view and restores the toolbar's
 * children on collapse. setUp builds a toolbar holding a menu view and a title, plus a one-item
 * menu whose action view is a SearchBox, and registers the presenter with that menu. The tests
 * collapse the item by the button, the back callback, clearing the items or switching menus.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.CollapsibleActionView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolbarMenuPresenterTest {
    /**
     * Records the expand and collapse callbacks in order, so the test can see that each was
     * delivered once.
     */
    static class SearchBox extends View implements CollapsibleActionView {
        final List<String> calls = new ArrayList<>();

        SearchBox(Context context) {
            super(context);
        }

        @Override
        public void onActionViewExpanded() {
            calls.add("expanded");
        }

        @Override
        public void onActionViewCollapsed() {
            calls.add("collapsed");
        }
    }

    private Activity activity;
    private Toolbar toolbar;
    private View menuView;
    private TextView title;
    private SearchBox search;
    private MenuModel menu;
    private MenuItemModel item;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        toolbar = new Toolbar(activity);
        menuView = new View(activity);
        // The view set as menuView stays among the children during expansion, while the plain
        // title is moved out.
        toolbar.menuView = menuView;
        toolbar.addView(menuView);
        title = new TextView(activity);
        toolbar.addView(title);
        search = new SearchBox(activity);
        menu = new MenuModel();
        item = new MenuItemModel(menu, search);
        menu.items.add(item);
        // Links the presenter to this menu; the third test's onItemsChanged reaches the presenter
        // through this link.
        menu.addMenuPresenter(toolbar.presenter, activity);
    }

    private List<View> children() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            views.add(toolbar.getChildAt(i));
        }
        return views;
    }

    @Test
    public void expandShowsActionViewAndCollapseButtonRestoresChildren() {
        assertTrue(toolbar.presenter.expandItemActionView(item));
        // menuView keeps its place, and the collapse button and then the action view follow it.
        assertEquals(List.of(menuView, toolbar.collapseButtonView, search), children());
        assertEquals(List.of(title), toolbar.hiddenViews);
        assertTrue(item.actionViewExpanded);
        assertEquals(2, ((ToolbarLayoutParams) search.getLayoutParams()).viewType);

        // Clicking the collapse button collapses the item, removes both added views and puts the
        // title back after menuView.
        toolbar.collapseButtonView.performClick();
        assertEquals(List.of(menuView, title), children());
        assertNull(toolbar.presenter.expandedItem);
        assertFalse(item.actionViewExpanded);
        assertEquals(List.of("expanded", "collapsed"), search.calls);
    }

    @Test
    public void backCollapsesWhileAttached() {
        // Once the toolbar is attached to the activity's window, expanding registers a back
        // dispatcher.
        activity.setContentView(toolbar);
        toolbar.presenter.expandItemActionView(item);
        assertNotNull(toolbar.backDispatcher);

        // Invoking the callback collapses the item and clears the dispatcher.
        toolbar.backCallback.onBackInvoked();
        assertNull(toolbar.backDispatcher);
        assertSame(title, toolbar.getChildAt(1));
    }

    @Test
    public void removedOrReplacedMenuCollapsesExpandedItem() {
        toolbar.presenter.expandItemActionView(item);
        // With the item gone from the menu, onItemsChanged drops the expanded item.
        menu.items.clear();
        menu.onItemsChanged(true);
        assertNull(toolbar.presenter.expandedItem);

        menu.items.add(item);
        toolbar.presenter.expandItemActionView(item);
        // Moving the presenter to a new menu collapses the item it held and restores the children.
        toolbar.presenter.initForMenu(activity, new MenuModel());
        assertFalse(item.actionViewExpanded);
        assertEquals(List.of(menuView, title), children());
    }
}
