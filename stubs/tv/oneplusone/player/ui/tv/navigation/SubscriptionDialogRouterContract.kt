// Stand-in for the tv.oneplusone player UI library (not served by any registry): only the called members.
package tv.oneplusone.player.ui.tv.navigation

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import confirm.ConfirmDialogData
import navigation.ChildNavigator
import route.ToastRoute

interface SubscriptionDialogRouterContract {
    fun showNotEnoughMoney(message: String, navigator: ChildNavigator)

    fun showHowToSubscribe(assetType: Asset.AssetType)

    fun showAccountBlocked(balance: String, navigator: ChildNavigator)

    fun showCallbackMe(type: SubscriptionCallbackType)

    fun showAccountReplenishment(data: AccountReplenishmentDialogData)

    fun showConfirmationDialog(navigator: ChildNavigator, data: ConfirmDialogData)

    fun showServerError(navigator: ChildNavigator)

    fun navigate(route: ToastRoute)
}
