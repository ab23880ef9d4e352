// Stand-in for the tv.oneplusone player UI library (not served by any registry): only the used members.
package tv.oneplusone.core.ui.tv.domain.models.toast

data class ToastNavigationData(val message: String, val type: ToastType)
