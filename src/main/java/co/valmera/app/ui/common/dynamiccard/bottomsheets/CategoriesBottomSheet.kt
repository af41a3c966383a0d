/*
 * Shows a bottom sheet titled from the deeplink's paramTwo, which Gson parses as a
 * SubCategoryModel, and hands the deeplink back to the actions with a flag chosen by the button
 * pressed. The sheet then dismisses itself. When eventProperties are given, the opening is tracked
 * as soon as the view exists.
 */
package co.valmera.app.ui.common.dynamiccard.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mvp.ViewModelFactory
import app.wellenia.DynamicCardActions
import co.hodor.lcvsw.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * A card's category sheet: the categories the card's deeplink carries (paramTwo, a
 * SubCategoryModel) are kept (Save) or skipped; either way the feed submits the answer
 * (DynamicCardActions.openDeeplinkWithFlag) and reloads.
 */
open class CategoriesBottomSheet(
    private val deeplink: DeeplinkModel?,
    viewModelFactory: ViewModelFactory?,
    private val actions: DynamicCardActions,
    private val eventProperties: HashMap<String, Any>? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_card_categories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null deeplink or a null paramTwo gives a null model, and the title then falls back to
        // the string resource.
        val model = deeplink?.paramTwo?.let { Gson().fromJson(it, SubCategoryModel::class.java) }
        view.findViewById<TextView>(R.id.tv_categories_title).text =
            model?.editScreenName ?: getString(R.string.homecards_categories_title)
        // Without eventProperties nothing is tracked.
        eventProperties?.let { analytics.Analytics.trackEvent("card_categories_open", it, requireContext()) }
        view.findViewById<View>(R.id.btn_categories_save).setOnClickListener { submit(false) }
        view.findViewById<View>(R.id.btn_categories_skip).setOnClickListener { submit(true) }
    }

    /**
     * openDefault is true only for Skip. The deeplink goes to the actions before the sheet is
     * dismissed.
     */
    private fun submit(openDefault: Boolean) {
        actions.openDeeplinkWithFlag(deeplink, openDefault)
        dismiss()
    }
}
