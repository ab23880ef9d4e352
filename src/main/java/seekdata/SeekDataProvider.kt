package seekdata

/** The positions (ms) that the seek-bar presenter shows; -1 means unknown. */
class SeekDataProvider(
    var currentPosition: Long = -1L,
    var duration: Long = -1L,
    var bufferedPosition: Long = -1L
)
