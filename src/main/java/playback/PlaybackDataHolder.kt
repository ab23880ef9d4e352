package playback

import com.ixdezo.android.domain.model.asset.Asset
import kotlinx.coroutines.flow.MutableStateFlow

/** The playing asset's data, or null before any is known. */
class PlaybackDataHolder {
    val playbackData = MutableStateFlow<PlaybackData?>(null)

    data class PlaybackData(val assetType: Asset.AssetType)
}
