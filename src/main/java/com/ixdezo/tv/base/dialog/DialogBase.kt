/*
 * Gives DialogHost subclasses fixed defaults: a message from a resource, no secondary text, a
 * fixed container view id, and dismissal on an outside touch.
 */
package com.ixdezo.tv.base.dialog

abstract class DialogBase : DialogHost() {
    override fun getMessage(): CharSequence? {
        return getString(com.revenuecat.purchases.capacitor.R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse)
    }

    override fun getSecondaryText(): CharSequence? {
        return null
    }

    override fun getContainerId(): Int {
        return com.readysetinterview.my.R.id.spread
    }

    override fun isDismissOnTouchOutside(): Boolean {
        return true
    }
}
