package com.ixdezo.android.domain.model.play

/** What the player is to play: the stream address and its title. */
data class PlayableInfo(val url: String, val title: String)
