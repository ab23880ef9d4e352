package storage

import android.content.Context

/** Keeps the last voting in the app's preferences. */
class VotingStorage(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The saved voting, or null when none is saved. */
    fun loadLastVoting(): VotingEntity? {
        val id = preferences.getString(KEY_ID, null) ?: return null
        return VotingEntity(id, preferences.getString(KEY_TITLE, null).orEmpty())
    }

    companion object {
        const val PREFERENCES_NAME = "voting"
        const val KEY_ID = "last_voting_id"
        const val KEY_TITLE = "last_voting_title"
    }
}
