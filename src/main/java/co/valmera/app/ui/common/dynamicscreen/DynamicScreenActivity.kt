/*
 * Hosts a WelleNiaFragment for the query in the intent, under a toolbar titled from another extra,
 * and acts as that fragment's WelleNiaHost. getIntent builds the launching intent from a query and
 * a title. getIntent does not put the view tag extra, so the tag falls back to SCREEN_DYNAMIC
 * unless a caller adds it. Deeplinks the cards ask for are opened through DeeplinkNavigator.
 */
package co.valmera.app.ui.common.dynamicscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.DynamicScreenBinding
import co.hodor.lcvsw.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.dynamiccard.WelleNiaFragment
import helpers.DeeplinkNavigator
import wellenia.WelleNiaHost

/**
 * A screen of its own showing the card feed of a query (a deeplink's dynamic screen): the
 * query's cards in WelleNiaFragment under a toolbar with the screen's title.
 */
class DynamicScreenActivity : BaseActivity(), WelleNiaHost {

    private lateinit var binding: DynamicScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DynamicScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        // This runs only on a fresh start. After a recreation the fragment manager restores the
        // fragment itself, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.containerDynamicScreen,
                    WelleNiaFragment.createFragmentSimple(
                        intent.getStringExtra(EXTRA_QUERY), null, false,
                        intent.getStringExtra(EXTRA_VIEW_TAG) ?: SCREEN_DYNAMIC
                    )
                )
                .commit()
        }
    }

    /** Opens the card's deeplink, or the default one when the card gives none. */
    override fun openDeeplinks(defaultDeeplink: DeeplinkModel?, deeplink: DeeplinkModel?) {
        (deeplink ?: defaultDeeplink)?.let { DeeplinkNavigator.openDeeplink(this, it, null) }
    }

    /**
     * No host-side change follows a refresh of the cards.
     */
    override fun onCardsRefresh() {}

    companion object {
        const val EXTRA_QUERY = "DYNAMIC_SCREEN_QUERY"
        const val EXTRA_TITLE = "DYNAMIC_SCREEN_TITLE"
        const val EXTRA_VIEW_TAG = "DYNAMIC_SCREEN_VIEW_TAG"
        const val SCREEN_DYNAMIC = "SCREEN_DYNAMIC"

        /** The screen showing the cards of [query], titled [title]. */
        @JvmStatic
        fun getIntent(context: Context, query: String?, title: String?): Intent =
            Intent(context, DynamicScreenActivity::class.java)
                .putExtra(EXTRA_QUERY, query)
                .putExtra(EXTRA_TITLE, title)
    }
}
