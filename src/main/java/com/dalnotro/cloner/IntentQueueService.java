package com.dalnotro.cloner;

/** A service that works through queued intents. */
public class IntentQueueService {
}
