/*
 * Stand-in for another package's R class that the code names. Each field holds the id of an
 * app resource (com.dalnotro.cloner.R) of the type that its caller uses, not of the type its name says.
 */
package com.revenuecat.purchases.capacitor;

public final class R {
    public static final class style {
    }
}
