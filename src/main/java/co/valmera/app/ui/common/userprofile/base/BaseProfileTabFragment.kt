/*
 * Base for profile tab fragments: on attach it reads the metadata, tab and sub-tab from the
 * arguments bundle and exposes them read-only to subclasses, and it empties a view cache when the
 * view is destroyed.
 */
package co.valmera.app.ui.common.userprofile.base

import android.content.Context
import android.view.View
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabs
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseFragment
import com.google.gson.Gson

abstract class BaseProfileTabFragment : BaseFragment() {

    companion object {

        /**
         * Argument keys: the metadata and sub-tab are stored as parcelables, while the tab is
         * stored as a JSON string.
         */
        val metaDataKey = "EXTRA_META_DATA"
        val tabKey = "EXTRA_TAB"
        val subTabKey = "EXTRA_SUB_TAB"
        val openedBatchCodeKey = "EXTRA_OPENED_BATCH_CODE"
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val tag: String = javaClass.simpleName

    var metaData: MetaData? = null
        private set

    var tab: Tab? = null
        private set

    var subTab: SubTabs? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { bundle ->
            metaData = bundle.getParcelable(metaDataKey)
            val tabJson = bundle.getString(tabKey)
            // A missing tab entry gives a null string, which Gson turns into a null tab rather
            // than throwing.
            tab = Gson().fromJson(tabJson, Tab::class.java)
            subTab = bundle.getParcelable(subTabKey)
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
