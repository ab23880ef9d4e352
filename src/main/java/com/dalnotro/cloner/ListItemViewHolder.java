/*
 * Caches a list row's two text views and three image views, found once by id.
 */
package com.dalnotro.cloner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemViewHolder {
  public final TextView title;
  public final TextView subtitle;
  public final ImageView icon;
  public final ImageView secondaryIcon;
  public final ImageView actionIcon;
  public ListItemViewHolder(View view) {
    title = view.findViewById(android.R.id.text1);
    subtitle = view.findViewById(android.R.id.text2);
    icon = view.findViewById(android.R.id.icon1);
    secondaryIcon = view.findViewById(android.R.id.icon2);
    // Only this lookup uses an app id; a row lacking any of these ids leaves that field null.
    actionIcon = view.findViewById(R.id.label_name);
  }
}
