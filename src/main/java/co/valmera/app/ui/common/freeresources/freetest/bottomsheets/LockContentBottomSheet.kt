/*
 * Shows a bottom sheet saying content is locked, with the lock window formatted from
 * epoch-millisecond start and end times. The times come from the constructor and are kept in the
 * saved instance state under "startTime" and "endTime", so a recreated sheet shows the same text.
 * The binding exists only between onCreateView and onDestroyView.
 */
package co.valmera.app.ui.common.freeresources.freetest.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.LockContentBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheetDialogFragmentNew
import helpers.DateFormatter

/**
 * The times default to null so the system can recreate the sheet; they are kept in its saved
 * state for that.
 */
class LockContentBottomSheet(
    private var startTime: Long? = null,
    private var endTime: Long? = null
) : BaseBottomSheetDialogFragmentNew() {

    private var _binding: LockContentBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws.
     */
    private val binding: LockContentBinding
        get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A key missing from the bundle gives null, so a time that was not saved stays null.
        savedInstanceState?.let {
            startTime = it.get("startTime") as Long?
            endTime = it.get("endTime") as Long?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null times are written, which lets onCreate tell a missing time apart from
        // zero.
        startTime?.let { outState.putLong("startTime", it) }
        endTime?.let { outState.putLong("endTime", it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LockContentBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }

        // Local copies let the null checks below smart-cast, since the properties are mutable.
        val startTime = startTime
        val endTime = endTime
        // With both times, both are shown; with only start, the start-only string is used; with
        // neither or only end, the layout's own text stays.
        if (startTime != null && endTime != null)
            binding.tvLockTime.text = getString(R.string.content_lock_time, DateFormatter.formatDateTime(startTime), DateFormatter.formatDateTime(endTime))
        else if (startTime != null) {
            binding.tvLockTime.text = getString(R.string.content_lock_only_start_time, DateFormatter.formatDateTime(startTime))
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
