/*
 * Holds a zero flag constant; its static block only calls getClassLoader on the class and discards
 * the result.
 */
package com.dalnotro.cloner;

public abstract class ClassLoaderInit {
  public static final int NO_FLAGS = 0;

  static {
    ClassLoaderInit.class.getClassLoader();
  }
}
