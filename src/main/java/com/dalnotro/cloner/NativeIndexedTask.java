/*
 * Runnable holding an owner, a callback and an index for its native run; class loading first calls
 * DexUtils.classesInit0(151).
 */
package com.dalnotro.cloner;

public final class NativeIndexedTask implements Runnable {
	public final int index;
	public final TaskHost owner;
	public final ReceiverCallback callback;

	static {
		DexUtils.classesInit0(151);
	}
	public NativeIndexedTask(final TaskHost owner, final ReceiverCallback callback,
			final int index) {
		this.index = index;
		this.owner = owner;
		this.callback = callback;
	}
	public native  void run();
}
