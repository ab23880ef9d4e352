package com.ixdezo.tv.base.player.adapter

/** The playback screens name the overlay's player adapter by this name too. */
typealias PlayerAdapter = BasePlayerAdapter
