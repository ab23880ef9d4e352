/*
 * Builds an info-type toast route whose message is the success or failure string chosen by the
 * flag; PlaybackRouter.navigate shows such a route as a long toast.
 */
package subscription

import android.content.res.Resources
import com.ixdezo.tv.R
import route.ToastRoute
import tv.oneplusone.core.ui.tv.domain.models.toast.ToastNavigationData
import tv.oneplusone.core.ui.tv.domain.models.toast.ToastType

fun subscriptionResultToast(success: Boolean, resources: Resources): ToastRoute =
    ToastRoute(
        ToastNavigationData(
            resources.getString(if (success) R.string.subscription_success else R.string.subscription_failed),
            ToastType.NotificationType.Info
        )
    )
