package com.dalnotro.cloner;

/** A record that can be read from JSON. */
public interface JsonSerializable {
}
