/*
 * Copies url and title into PlayerInfo; the resume position stays unset.
 */
package mapper

import com.ixdezo.android.domain.model.play.PlayableInfo
import exo.PlayerInfo

class PlayerInfoMapper {
    fun map(info: PlayableInfo): PlayerInfo = PlayerInfo(info.url, info.title)
}
