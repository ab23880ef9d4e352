/*
 * Runnable that captures a service, a list of pending intents, one intent and its start id for the
 * native run method; class loading first calls DexUtils.classesInit0(152).
 */
package com.dalnotro.cloner;

import android.content.Intent;

import java.util.List;

public final class IntentDispatchTask implements Runnable {
	public final IntentQueueService service;
	public final List pendingIntents;
	public final Intent intent;
	public final int startId;

	static {
		DexUtils.classesInit0(152);
	}

	public native void run();

	public IntentDispatchTask(final IntentQueueService service, final List pendingIntents,
			final Intent intent, final int startId) {
		this.service = service;
		this.pendingIntents = pendingIntents;
		this.intent = intent;
		this.startId = startId;
	}
}
