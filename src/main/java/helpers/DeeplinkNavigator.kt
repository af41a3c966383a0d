package helpers

import android.content.Context
import android.content.Intent
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.splash.KSplashActivity

/**
 * Turns a deeplink into the intent that opens it: the app's entry screen, which routes the
 * signed-in user, carrying the link's screen and parameters.
 */
object DeeplinkNavigator {

    const val EXTRA_SCREEN = "DEEPLINK_SCREEN"
    const val EXTRA_PARAM_ONE = "DEEPLINK_PARAM_ONE"
    const val EXTRA_PARAM_TWO = "DEEPLINK_PARAM_TWO"

    private var accessToken: String? = null

    /** The access token the links that need the signed-in user are opened with. */
    @JvmStatic
    fun getAccessToken(): String? = accessToken

    @JvmStatic
    fun setAccessToken(token: String?) {
        accessToken = token
    }

    @JvmStatic
    fun getDeeplinkIntent(context: Context, deeplink: DeeplinkModel): Intent =
        Intent(context, KSplashActivity::class.java)
            .putExtra(EXTRA_SCREEN, deeplink.screen)
            .putExtra(EXTRA_PARAM_ONE, deeplink.paramOne)
            .putExtra(EXTRA_PARAM_TWO, deeplink.paramTwo)
}
