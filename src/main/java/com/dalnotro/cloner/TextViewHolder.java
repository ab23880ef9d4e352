/*
 * RecyclerView holder whose whole item view is a single TextView, kept in a field for direct
 * binding.
 */
package com.dalnotro.cloner;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
  public final TextView textView;
  public TextViewHolder(TextView view) {
    super(view);
    textView = view;
  }
}
