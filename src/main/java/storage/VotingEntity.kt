package storage

/** The voting as storage keeps it. */
data class VotingEntity(val id: String, val title: String)
