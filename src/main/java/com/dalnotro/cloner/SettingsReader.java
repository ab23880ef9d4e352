/*
 * Looks up an int through ApiDescriptor.shared, using mode 2 when the flag is true and 0
 * otherwise. Any exception yields -1.
 */
package com.dalnotro.cloner;

public abstract class SettingsReader {
   public static int queryInt(int key, String name, boolean flag) {
      int mode;
      if (flag) {
         mode = 2;
      } else {
         mode = 0;
      }

      try {
         key = ApiDescriptor.shared.lookup(mode, key, name);
         return key;
      } catch (Exception e) {
         key = -1;
         return key;
      }
   }
}
