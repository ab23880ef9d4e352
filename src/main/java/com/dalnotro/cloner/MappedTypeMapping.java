/*
 * Singleton PairHandler whose class initialisation chains TypeIndex 1 through indices 2 to 6 onto
 * MappedType with ChainBuilder.bind and next, then seals the chain. accept throws the error
 * ErrorFactory creates for its first argument.
 */
package com.dalnotro.cloner;

public final class MappedTypeMapping implements PairHandler {

    public static final MappedTypeMapping INSTANCE = new MappedTypeMapping();

    static {
        TypeIndex typeIndex = new TypeIndex(1);
        Class<MappedType> c = MappedType.class;
        ChainBuilder.seal(ChainBuilder.bind(c, ChainBuilder.next(
                ChainBuilder.bind(c, ChainBuilder.next(
                ChainBuilder.bind(c, ChainBuilder.next(
                ChainBuilder.bind(c, ChainBuilder.next(
                ChainBuilder.bind(c, ChainBuilder.next(
                ChainBuilder.bind(c, typeIndex), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
