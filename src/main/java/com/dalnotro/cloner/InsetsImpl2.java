package com.dalnotro.cloner;

import android.view.WindowInsets;

public final class InsetsImpl2 extends WindowInsetsCompatImpl {

  public static final InsetsSet ROOT_INSETS = InsetsSet.wrap(null, InsetsUtils.emptyInsets());

  public InsetsImpl2(InsetsSet parent, WindowInsets insets) {
    super(parent, insets);
  }

  @Override
  public Insets2 getInsets(int types) {
    return Insets2.of(InsetsUtils.getInsetsFor(host, InsetsTypes.toMask(types)));
  }
}
