/*
 * Singleton PairHandler whose static initialiser builds two KeyedType chains with ChainBuilder.
 * The first starts from KeyIndex 1 and extends through indices 2 to 11. The second starts from
 * KeyIndex 12, extends through 13 to 15, and is sealed. accept never returns normally.
 */
package com.dalnotro.cloner;

import java.util.Collections;
import java.util.HashMap;

public final class KeyedTypeMappings implements PairHandler {

    public static final KeyedTypeMappings INSTANCE = new KeyedTypeMappings();

    static {
        KeyIndex keyIndex = new KeyIndex(1);
        Class<KeyedType> c = KeyedType.class;
        // Read the nesting inside out: each nextIndex call takes the map bound so far plus the
        // next number, and each result is bound again to KeyedType, so index 11 is added last.
        HashMap map = ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, keyIndex), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        Collections.unmodifiableMap(new HashMap<>(map));
        ChainBuilder.seal(ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, ChainBuilder.nextIndex(
                ChainBuilder.bindToMap(c, new KeyIndex(12)), 13)), 14)), 15)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Throws the error ErrorFactory builds from first; second is never read.
        throw ErrorFactory.create(first);
    }

}
