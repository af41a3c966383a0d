/*
 * Inflates the upgrade sheet's layout and makes its close text dismiss the sheet; no other control
 * is handled here.
 */
package co.valmera.app.ui.tutor.upgradepro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.valmera.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Tells a tutor on the free plan that fee records need the Pro plan; shown by the profile's
 * payments tab when such a tutor adds a payment record.
 */
class UpgradeProTutorFragment : BottomSheetDialogFragment() {
    @JvmField var dataManager: co.valmera.app.data.DataManager? = null

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to its container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_upgrade_pro_tutor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set on every view creation, so a sheet whose view is rebuilt still
        // closes.
        view.findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "UpgradeProTutorFragment"
    }
}
