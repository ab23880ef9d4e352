package com.dalnotro.cloner;

import android.text.TextWatcher;

public abstract class TextWatcherBase implements TextWatcher {
    public TextWatcherBase() {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
