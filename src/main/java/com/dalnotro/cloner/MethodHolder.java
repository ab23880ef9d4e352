/*
 * Resolves, once at class load, a class from a decoded name, an int read through ClassRegistry,
 * and a method with parameters (int, String, int).
 */
package com.dalnotro.cloner;

public abstract class MethodHolder {
  public static final int methodId;
  public static final MethodFinder method;

  static {
    Class<?> clz = ClassLoadersKt.classForName(
            ByteDecoder.decode(new byte[]{},
            new byte[]{}));
    methodId = ClassRegistry.lookup(clz, ByteDecoder.decode(new byte[]{}, new byte[]{}))
            .getInt();
    method = MethodFinder.find(clz, new Class[]{int.class, String.class, int.class});
  }


}
