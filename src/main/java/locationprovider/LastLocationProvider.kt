package locationprovider

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import io.reactivex.rxjava3.core.Single

/** Posts a last location to the backend; true when it was stored. */
interface LastLocationProvider {
    fun postLastLocation(id: String, status: LastLocationPlayerStatus, seconds: Int): Single<Boolean>
}
