package com.dalnotro.cloner;

public final class UnsupportedHandler implements PairHandler {

	public static final UnsupportedHandler INSTANCE = new UnsupportedHandler();

	static {
		ChainBuilder.register(
				ChainBuilder.bind(
						PairMarker.class,
						ChainBuilder.chain(ChainBuilder.bind(PairMarker.class, new IntHolder(1)), 2)
				)
		);
	}

	@Override
	public final void accept(Object data, Object passthrough) {
		throw ErrorFactory.create(data);
	}

}
