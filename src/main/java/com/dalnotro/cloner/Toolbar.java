package com.dalnotro.cloner;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.core.view.GravityCompat;

import java.util.ArrayList;

/**
 * The app's toolbar: while a menu item's action view is expanded it shows that view and a
 * collapse button in place of its other children.
 */
public class Toolbar extends FrameLayout {
    /** The menu view, which stays while an action view is expanded. */
    public View OooO0Oo;
    /** The collapse button. */
    public ImageButton OooOO0O;
    /** The expanded action view. */
    public View OooOO0o;
    /** The gravity whose vertical part places the collapse button and the action view. */
    public int OooOOo0 = Gravity.TOP;
    /** The children removed while an action view is expanded. */
    public final ArrayList<View> Oooo00o = new ArrayList<>();
    public final ToolbarMenuPresenter presenter = new ToolbarMenuPresenter(this);
    public OnBackInvokedCallback backCallback;
    public OnBackInvokedDispatcher backDispatcher;

    public Toolbar(Context context) {
        super(context);
    }

    public static ToolbarLayoutParams OooO0oo() {
        return new ToolbarLayoutParams();
    }

    @Override
    protected ToolbarLayoutParams generateDefaultLayoutParams() {
        return OooO0oo();
    }

    /**
     * Creates the collapse button on first use.
     */
    public void OooO0OO() {
        if (OooOO0O == null) {
            OooOO0O = new ImageButton(getContext());
            OooOO0O.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            ToolbarLayoutParams lp = OooO0oo();
            lp.gravity = GravityCompat.START | (OooOOo0 & Gravity.VERTICAL_GRAVITY_MASK);
            lp.viewType = 2;
            OooOO0O.setLayoutParams(lp);
            OooOO0O.setOnClickListener(v -> collapseActionView());
        }
    }

    public void collapseActionView() {
        MenuItemModel item = presenter.expandedItem;
        if (item != null) {
            presenter.collapseItemActionView(item);
        }
    }

    /**
     * While an action view is expanded and the toolbar is attached, back collapses it (API 33+).
     */
    public void OooOo0O() {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = BackNavigationCompat.findDispatcher(this);
        boolean wanted = OooOO0o != null && dispatcher != null && isAttachedToWindow();
        if (wanted && backDispatcher == null) {
            if (backCallback == null) {
                backCallback = BackNavigationCompat.createCallback(this::collapseActionView);
            }
            BackNavigationCompat.registerCallback(dispatcher, backCallback);
            backDispatcher = dispatcher;
        } else if (!wanted && backDispatcher != null) {
            BackNavigationCompat.unregisterCallback(backDispatcher, backCallback);
            backDispatcher = null;
        }
    }
}
