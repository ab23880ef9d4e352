package com.dalnotro.cloner;

/** A compiled SQL statement. */
public interface SqlStatement {
}
