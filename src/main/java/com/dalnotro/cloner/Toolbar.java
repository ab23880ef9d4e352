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
    public View menuView;
    /** The collapse button. */
    public ImageButton collapseButtonView;
    /** The expanded action view. */
    public View expandedActionView;
    /** The gravity whose vertical part places the collapse button and the action view. */
    public int buttonGravity = Gravity.TOP;
    /** The children removed while an action view is expanded. */
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    public final ToolbarMenuPresenter presenter = new ToolbarMenuPresenter(this);
    public OnBackInvokedCallback backCallback;
    public OnBackInvokedDispatcher backDispatcher;

    public Toolbar(Context context) {
        super(context);
    }

    public static ToolbarLayoutParams defaultLayoutParams() {
        return new ToolbarLayoutParams();
    }

    @Override
    protected ToolbarLayoutParams generateDefaultLayoutParams() {
        return defaultLayoutParams();
    }

    /**
     * Creates the collapse button on first use.
     */
    public void ensureCollapseButtonView() {
        if (collapseButtonView == null) {
            collapseButtonView = new ImageButton(getContext());
            collapseButtonView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            ToolbarLayoutParams lp = defaultLayoutParams();
            lp.gravity = GravityCompat.START | (buttonGravity & Gravity.VERTICAL_GRAVITY_MASK);
            lp.viewType = 2;
            collapseButtonView.setLayoutParams(lp);
            collapseButtonView.setOnClickListener(v -> collapseActionView());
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
    public void updateBackInvokedCallbackState() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = BackNavigationCompat.findDispatcher(this);
        boolean wanted = expandedActionView != null && dispatcher != null && isAttachedToWindow();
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
