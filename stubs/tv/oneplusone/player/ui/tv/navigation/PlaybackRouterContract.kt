// Stand-in for the tv.oneplusone player UI library (not served by any registry): only the called members.
package tv.oneplusone.player.ui.tv.navigation

interface PlaybackRouterContract {
    fun showSubscriptions(requestCode: Int, assetId: String)

    fun showStreamLimit()
}
