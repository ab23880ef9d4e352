/*
 * Each contract call becomes an InfoDialog, an activity start or a toast. Informational dialogs go
 * on the activity's support fragment manager with no result keys. Navigator dialogs go on the
 * navigator's child fragment manager, carry ok and cancel result keys and get the navigator's
 * result listener, so they belong to that screen. The navigator must be a Fragment, or the cast in
 * the private show throws ClassCastException.
 */
package router

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalnotro.cloner.ExtraKeyHelper
import com.dalnotro.cloner.ui.RouterActivity
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.tv.R
import com.ixdezo.tv.base.fragment.callback_fragment.CallbackScreenFragment
import com.ixdezo.tv.ui.profile.subscription.purchase.info.InfoDialog
import confirm.ConfirmDialogData
import navigation.ChildNavigator
import route.ToastRoute
import tv.oneplusone.player.ui.tv.navigation.PlaybackRouterContract
import tv.oneplusone.player.ui.tv.navigation.SubscriptionDialogRouterContract

/**
 * Opens the player's subscription and account dialogs, and the callback screen. A dialog opened
 * for a navigator sends its answers to that navigator's result listener; the others only inform.
 */
class PlaybackRouter(private val activity: FragmentActivity) : PlaybackRouterContract, SubscriptionDialogRouterContract {

    /**
     * The request code and asset id do not reach the dialog; each call shows the same
     * subscription-required message.
     */
    override fun showSubscriptions(requestCode: Int, assetId: String) = show(R.string.playback_subscription_required)

    override fun showStreamLimit() = show(R.string.playback_stream_limit)

    override fun showHowToSubscribe(assetType: Asset.AssetType) = show(R.string.playback_how_to_subscribe)

    /**
     * Opens the callback screen by starting RouterActivity with that fragment's class name as an
     * extra under the key ExtraKeyHelper returns.
     */
    override fun showCallbackMe(type: SubscriptionCallbackType) = activity.startActivity(
        Intent(activity, RouterActivity::class.java)
            .putExtra(ExtraKeyHelper.getExtraKey("", ""), CallbackScreenFragment::class.java.name)
    )

    /**
     * The balance is formatted into the message, and the dialog only informs, with no result keys.
     */
    override fun showAccountReplenishment(data: AccountReplenishmentDialogData) =
        show(activity.getString(R.string.playback_account_replenishment, data.balance))

    /**
     * The message is shown as given, with result_account_replenishment as the ok key and
     * result_cancel as the cancel key.
     */
    override fun showNotEnoughMoney(message: String, navigator: ChildNavigator) =
        show(message, navigator, "result_account_replenishment")

    /**
     * The balance goes into the message and also into a bundle under the key balance, which the
     * dialog receives with its result keys.
     */
    override fun showAccountBlocked(balance: String, navigator: ChildNavigator) =
        show(activity.getString(R.string.playback_account_blocked, balance), navigator, "result_account_replenishment", bundleOf("balance" to balance))

    override fun showServerError(navigator: ChildNavigator) =
        show(activity.getString(R.string.playback_server_error), navigator, "result_callback_me")

    /**
     * The text, both result keys and the ok button label come from the confirm data; the bundle is
     * skipped by the named arguments and stays null.
     */
    override fun showConfirmationDialog(navigator: ChildNavigator, data: ConfirmDialogData) =
        show(data.text, navigator, data.resultOk, resultCancel = data.resultCancel, okText = data.buttonOkText)

    override fun navigate(route: ToastRoute) {
        Toast.makeText(activity, route.data.message, Toast.LENGTH_LONG).show()
    }

    private fun show(messageRes: Int) = show(activity.getString(messageRes))

    private fun show(message: String) {
        InfoDialog.newInstance(message).show(activity.supportFragmentManager, InfoDialog::class.java.name)
    }

    /**
     * By default there is no extra bundle, result_cancel is the cancel key and the ok label is
     * null.
     */
    private fun show(
        message: String,
        navigator: ChildNavigator,
        resultOk: String,
        data: Bundle? = null,
        resultCancel: String = "result_cancel",
        okText: String? = null
    ) {
        InfoDialog.newInstance(message, resultOk, resultCancel, okText, data).apply {
            setResultListener(navigator.dialogResultListener())
            // The dialog is added to the navigator's child fragment manager, tagged with the
            // dialog's class name like the informational ones.
            show((navigator as Fragment).childFragmentManager, InfoDialog::class.java.name)
        }
    }
}
