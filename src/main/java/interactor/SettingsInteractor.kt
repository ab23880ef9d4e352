package interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import model.PlayerSettings
import setting.PlayerSetting

/** The user's player settings, kept while the app runs. */
class SettingsInteractor {
    private val settings = MutableStateFlow(PlayerSettings(emptyList()))

    fun observeSettings(): Flow<PlayerSettings> = settings

    /** The chosen setting replaces the earlier one of its kind. */
    fun choose(setting: PlayerSetting) {
        settings.update { current -> PlayerSettings(current.settings.filterNot { it::class == setting::class } + setting) }
    }
}
