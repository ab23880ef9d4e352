/*
 * Abstract holder for the int constant DEFAULT, whose value is zero.
 */
package com.dalnotro.cloner;

import java.util.HashMap;

public abstract class Constants {

    public static final int DEFAULT = 0;

    static {
        new HashMap<>();
    }
}
