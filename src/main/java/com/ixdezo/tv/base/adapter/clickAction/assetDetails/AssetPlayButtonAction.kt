package com.ixdezo.tv.base.adapter.clickAction.assetDetails

/** What the play button of an asset's details does. */
enum class AssetPlayButtonAction { PLAY, CONTINUE }
