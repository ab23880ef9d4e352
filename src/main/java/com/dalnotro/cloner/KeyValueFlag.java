/*
 * Immutable name/value pair with an enabled flag. Note that the constructor takes the flag first.
 */
package com.dalnotro.cloner;

public final class KeyValueFlag {
   public final String name;
   public final String value;
   public final boolean enabled;

   public KeyValueFlag(boolean enabled, String name, String value) {
      this.name = name;
      this.value = value;
      this.enabled = enabled;
   }
}
