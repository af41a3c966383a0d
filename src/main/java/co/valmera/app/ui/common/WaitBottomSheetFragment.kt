/*
 * A bottom sheet whose button starts an activity from a fixed deeplink, and which reports user
 * cancellation to its host. onAttach picks up the host as a WaitListener. onCancel then forwards
 * the cancellation to it.
 */
package co.valmera.app.ui.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.WaitRestartBinding
import helpers.DeeplinkNavigator

class WaitBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: WaitRestartBinding

    private var listener: WaitListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves listener null when the host does not implement WaitListener, and cancellation
        // then goes unreported.
        listener = context as? WaitListener
    }

    /**
     * Runs on back press or an outside touch but not on dismiss(), so only a cancellation by the
     * user reaches the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onWaitCancelled()
    }

    companion object {

        fun newInstance(deeplink: DeeplinkModel): WaitBottomSheetFragment {
            return WaitBottomSheetFragment().apply {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WaitRestartBinding.inflate(inflater, container, false)
        return binding.root.apply {
            binding.btnRestart.setOnClickListener {
                val deeplink = DeeplinkModel().apply {
                    screen = "UTIL_APP_LAUNCH"
                }
                // Inside apply, this.context is the root view's context. The sheet stays open
                // after the activity starts.
                this.context.startActivity(DeeplinkNavigator.getDeeplinkIntent(this.context, deeplink))
            }
        }
    }

    interface WaitListener {
        fun onWaitCancelled()
    }
}
