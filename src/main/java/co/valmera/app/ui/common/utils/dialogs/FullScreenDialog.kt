/*
 * Shows an in-app roadblock as a full-screen dialog with a bitmap image, an optional close button
 * and a tap target covering the whole view. newInstance puts the InAppRoadblockDataModel in the
 * arguments under ROADBLOCK_DATA, while the bitmap and DataManager go through the constructor.
 * onCreateView reads the model back, logs an impression and wires both clicks. Both closing and
 * tapping through log an analytics event and clear the application's inAppRoadblockVisible flag,
 * and record the roadblock category in the DataManager's campaign map; a tap also opens the
 * model's deeplink.
 */
package co.valmera.app.ui.common.utils.dialogs

import analytics.Analytics
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.binding.FullScreenDialogBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.common.InAppRoadblockDataModel
import co.valmera.app.data.DataManager
import helpers.DeeplinkNavigator
import di.payment.ViewUtils
import java.util.HashMap

class FullScreenDialog(private val bitmap: Bitmap?, private val dataManager: DataManager) :
    DialogFragment() {

    /**
     * Null until onCreateView, so every access goes through a safe call.
     */
    private var binding: FullScreenDialogBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen theme without an action bar; onStart then adjusts the window flags and
        // status bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FullScreenDialogBinding.inflate(layoutInflater)
        // Back presses and touches outside do not cancel the dialog; in this class it closes
        // through the close button or a tap on the root.
        dialog?.setCancelable(false)
        val model = arguments?.let {
            // API 33 and above use the typed getParcelable; older versions cast the untyped result
            // with as?, so a missing or differently typed value gives a null model.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                "ROADBLOCK_DATA", InAppRoadblockDataModel::class.java
            ) else it.getParcelable<Parcelable>("ROADBLOCK_DATA") as? InAppRoadblockDataModel
        }
        binding?.roadblockImage?.setImageBitmap(bitmap)
        // Logged even for a null model, in which case trackEvent sends no campaign_name.
        trackEvent("in_app_notification_impression", model?.roadblockName)
        binding?.closeButton?.visibility = ViewUtils.visibilityOf(model?.closeButton)
        binding?.closeButton?.setOnClickListener {
            onRoadblockDismissClick(
                it,
                model
            )
        }
        // Taps on the close button go to that button's own listener; a tap elsewhere on the root
        // goes to onRoadblockClick.
        binding?.getRoot()?.setOnClickListener { onRoadblockClick(model, it) }
        return binding?.getRoot()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            // Clears the theme's FLAG_FULLSCREEN, then on API 30 and above hides only the status
            // bar through the insets controller, and colours it with colorPrimaryDark.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.window?.insetsController?.hide(WindowInsets.Type.statusBars())
            }
            dialog.window?.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        }
    }

    companion object {
        fun newInstance(
            model: InAppRoadblockDataModel?,
            bitmap: Bitmap?,
            dataManager: DataManager
        ): FullScreenDialog {
            val dialog = FullScreenDialog(bitmap, dataManager)
            val args = Bundle()
            args?.putParcelable("ROADBLOCK_DATA", model)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * The campaign map is read, updated and written back, keyed by the category id as a Long with
     * the constant value roadblock_category_id, so a repeated id overwrites its entry; a null id
     * leaves the map untouched.
     */
    private fun onRoadblockDismissClick(v: View?, model: InAppRoadblockDataModel?) {
        trackEvent("in_app_notification_dismiss", model?.roadblockName)
        model?.let {
            it.roadblockCategoryId?.toLong()?.let { roadblockCategoryId ->
                val map = dataManager.getRoadblockCampaignMap()
                map[roadblockCategoryId] = "roadblock_category_id"
                dataManager.setRoadblockCampaignMap(map)
            }
        }
        (requireActivity().application as ValmeraApplication).inAppRoadblockVisible = false
        // The application flag is cleared before dismissing here, while onRoadblockClick dismisses
        // first; both leave it false.
        dialog?.dismiss()
    }

    private fun onRoadblockClick(model: InAppRoadblockDataModel?, v: View?) {
        // Without a model or a deeplinkModel a tap does nothing: no event, no map update, and the
        // dialog stays open.
        if (model == null) return
        val deeplinkModel = model.deeplinkModel ?: return
        model.roadblockCategoryId?.toLong()?.let { roadblockCategoryId ->
            val map = dataManager.getRoadblockCampaignMap()
            map[roadblockCategoryId] = "roadblock_category_id"
            dataManager.setRoadblockCampaignMap(map)
        }
        trackEvent(
            "in_app_notification_click",
            model.roadblockName,
        )
        dialog?.dismiss()
        (requireActivity().application as ValmeraApplication).inAppRoadblockVisible = false
        DeeplinkNavigator.navigate(requireContext(), deeplinkModel, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * campaign_name is added only for a non-null mAction, so a null name sends an empty map;
     * requireContext() throws if the dialog is no longer attached.
     */
    fun trackEvent(
        eventName: String?,
        mAction: String?
    ) {
        val props = HashMap<String, Any>()
        mAction?.let { props["campaign_name"] = it }
        Analytics.logEvent(eventName, props, requireContext())
    }
}
