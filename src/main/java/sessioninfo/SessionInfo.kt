package sessioninfo

/** The user's playback session. */
class SessionInfo
