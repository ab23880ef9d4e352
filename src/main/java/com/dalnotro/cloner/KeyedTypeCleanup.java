/*
 * Singleton PairHandler whose class initialisation binds KeyIndex 1 to KeyedType through
 * ChainBuilder and seals it; accept always throws.
 */
package com.dalnotro.cloner;

public final class KeyedTypeCleanup implements PairHandler {

    public static final KeyedTypeCleanup INSTANCE = new KeyedTypeCleanup();

    static {
        KeyIndex keyIndex = new KeyIndex(1);
        ChainBuilder.seal(ChainBuilder.bindToMap(KeyedType.class, keyIndex));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
