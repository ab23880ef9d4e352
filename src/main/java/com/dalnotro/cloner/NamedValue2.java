/*
 * Holds a name, value and type, with equals and hashCode implemented natively.
 */
package com.dalnotro.cloner;

public final class NamedValue2 {
  static {
    DexUtils.classesInit0(179);
  }
  public String value;
  public String name;
  public int type;

  @Override
  public final native boolean equals(Object obj);

  @Override
  public final native int hashCode();
}
