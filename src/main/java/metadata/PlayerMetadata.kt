package metadata

/** What the player shows about the current stream. */
data class PlayerMetadata(val title: String)
