package com.dalnotro.cloner;

/**
 * Gives the signals to send with an ad click.
 */
public interface SignalSource {
    Object getClickSignals(String clickString);
}
