/*
 * Base TextWatcher with no-op change callbacks. onTextChanged is final, so subclasses can react
 * only through beforeTextChanged and afterTextChanged.
 */
package com.dalnotro.cloner;

import android.text.TextWatcher;

public abstract class TextWatcherBase implements TextWatcher {
    public TextWatcherBase() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
