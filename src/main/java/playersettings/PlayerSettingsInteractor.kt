package playersettings

/** The player's setting options; the chosen one names the asset that plays. */
interface PlayerSettingsInteractor {
    suspend fun getPlayerSettings(): PlayerSettingsOptions

    data class PlayerSettingsOptions(val options: List<Option>)

    data class Option(val id: String, val chosen: Boolean)
}
