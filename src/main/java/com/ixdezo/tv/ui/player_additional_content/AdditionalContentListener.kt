package com.ixdezo.tv.ui.player_additional_content

import channel.TvChannel
import com.commonWildfire.dto.assets.TvEpisode
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData

/** What the panel under the player asks of the playback screen. */
interface AdditionalContentListener {
    fun isEpisodePlayable(episode: TvEpisode): Boolean

    fun onGridAssetDetailClicked(data: GridAssetDetailNavigationData)

    fun onChannelClicked(channel: TvChannel)

    fun onKeyPressed(keyCode: Int)
}
