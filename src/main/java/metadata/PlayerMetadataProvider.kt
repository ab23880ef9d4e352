package metadata

/** Holds the metadata of what is playing now. */
class PlayerMetadataProvider {
    var metadata: PlayerMetadata? = null
        private set

    fun update(metadata: PlayerMetadata) {
        this.metadata = metadata
    }
}
