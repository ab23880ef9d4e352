package com.dalnotro.cloner;

/** The owner of indexed tasks. */
public class TaskHost {
}
