/*
 * Kinds of assets, and a check whether a kind is EPISODE.
 */
package com.ixdezo.android.domain.model.asset

interface Asset {
    enum class AssetType { MOVIE, SERIES, EPISODE, CHANNEL }
}

fun isEpisode(assetType: Asset.AssetType): Boolean = assetType == Asset.AssetType.EPISODE
