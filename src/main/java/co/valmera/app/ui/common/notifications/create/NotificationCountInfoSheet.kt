/*
 * Shows a bottom sheet that lists the strings it was created with. newInstance puts the list in
 * the fragment's arguments under "info_list". onViewCreated reads it back and calls setupList,
 * which depends on the binding inflated in onCreateView. A missing or empty list leaves the sheet
 * without an adapter or button handlers.
 */
package co.valmera.app.ui.common.notifications.create

import sms.notification.SmsInfoAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.NotificationCountInfoBinding

class NotificationCountInfoSheet : BottomSheetDialogFragment() {

    private lateinit var binding: NotificationCountInfoBinding
    private var infoList: List<String>? = null

    companion object {
        /**
         * Passing the list through the arguments bundle lets the framework restore it when it
         * re-creates the fragment; a null list is stored as null.
         */
        fun newInstance(list: ArrayList<String>?): NotificationCountInfoSheet {
            val fragment = NotificationCountInfoSheet()
            val bundle = Bundle()
            bundle.putStringArrayList("info_list", list)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Must run after onCreateView, since reading the lateinit binding earlier throws.
     */
    fun setupList() {
        val list = infoList
        // Returning here also skips wiring both dismiss buttons below.
        if (list.isNullOrEmpty()) return
        binding.recyclerView.adapter = SmsInfoAdapter(list)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.okButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NotificationCountInfoBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments set, infoList stays null and setupList never runs.
        arguments?.let {
            infoList = it.getStringArrayList("info_list")
            setupList()
        }
    }


    private val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
