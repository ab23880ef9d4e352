package com.dalnotro.cloner;

import android.widget.TextView;

public final class TextViewHolder extends ViewHolderBase {
  public final TextView textView;
  public TextViewHolder(TextView view) {
    super(view);
    // Keeps the view typed as TextView so callers need no cast.
    textView = view;
  }
}
