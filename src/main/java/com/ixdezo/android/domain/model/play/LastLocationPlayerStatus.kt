package com.ixdezo.android.domain.model.play

/** The player status that a last location reports. */
enum class LastLocationPlayerStatus { PLAYING, PAUSE, BUFFERING, STOP, FINISH, UNKNOWN }
