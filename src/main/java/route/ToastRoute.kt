package route

import tv.oneplusone.core.ui.tv.domain.models.toast.ToastNavigationData

/** Navigation to a toast message. */
data class ToastRoute(val data: ToastNavigationData)
