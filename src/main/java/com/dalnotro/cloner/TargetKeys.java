/*
 * Shared keys for a target's String name and its Class.
 */
package com.dalnotro.cloner;

public interface TargetKeys {
  public static final TargetKey targetNameKey = new TargetKey(String.class, "camerax.core.target.name");
  
  public static final TargetKey targetClassKey = new TargetKey(Class.class, "camerax.core.target.class");
}
