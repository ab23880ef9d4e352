package com.ixdezo.tv.util

import java.util.concurrent.TimeUnit

/** Milliseconds to whole seconds. */
fun Long.toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)
