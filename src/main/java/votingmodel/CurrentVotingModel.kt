package votingmodel

import storage.VotingEntity

/** The voting that is going on now. */
data class CurrentVotingModel(val id: String, val title: String) {
    companion object {
        fun fromEntity(entity: VotingEntity) = CurrentVotingModel(entity.id, entity.title)
    }
}
