package com.dalnotro.cloner;

/** What a ResultListener receives. */
public interface Result {
}
