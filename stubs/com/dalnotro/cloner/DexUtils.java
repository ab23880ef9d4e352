/*
 * Stand-in for the protector's native loader. The real one binds the native method bodies of a
 * class from a library that is not part of this code; this one binds nothing, so those methods
 * stay unbound and throw UnsatisfiedLinkError when called.
 */
package com.dalnotro.cloner;

public final class DexUtils {

    public static void classesInit0(int classIndex) {
    }
}
