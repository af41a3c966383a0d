/*
 * Shows a full-screen dialog where the user asks to be called back. Tapping the request button
 * sends the stored mobile number with the access token through the host activity's data manager.
 * The work runs off the main thread. On success it opens ReachingOutShortlyFragment, and on
 * failure it shows a toast. The pending subscription is kept so that onDestroyView can dispose of
 * it.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import co.valmera.app.R
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonObject
import databinding.DialogRequestACallBackBinding
import io.reactivex.disposables.Disposable

class RequestACallBackFragment : DialogFragment() {
    private var _binding: DialogRequestACallBackBinding? = null
    private val tag = RequestACallBackFragment::class.java.simpleName
    private val binding get() = _binding!!
    /**
     * Holds the latest call-back subscription. Each tap replaces it, and onDestroyView disposes of
     * it so late callbacks do not reach a destroyed view.
     */
    private var request: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialog?.window?.setGravity(Gravity.CENTER);
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes

        params?.width = WindowManager.LayoutParams.MATCH_PARENT;
        params?.height = WindowManager.LayoutParams.MATCH_PARENT;
        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

        // This vertical offset is applied together with the centered gravity set above.
        params?.y = 200;   //y position
        dialog?.window?.attributes = params


        _binding = DialogRequestACallBackBinding.inflate(inflater, container, false)
        setupClickListeners()
        return binding.root
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }

        binding.btnRequestCall.setOnClickListener {
            onRequestCallClicked(it)
        }
    }

    private fun onRequestCallClicked(view: View) {
        // The call back is asked for on the user's own mobile (POST v3/receiveCallBack).
        val host = requireActivity() as BaseActivity
        val dataManager = host.dataManager
        request = dataManager.requestCallback(dataManager.accessToken, JsonObject().apply { addProperty("mobile", dataManager.userMobile) })
            .subscribeOn(host.schedulerProvider.io()).observeOn(host.schedulerProvider.ui())
            .subscribe({
                // Shown on childFragmentManager so the confirmation is closed along with this
                // dialog; each request adds another one.
                ReachingOutShortlyFragment.newInstance().show(childFragmentManager, tag)
            }, { host.showToast((it as? RetrofitException)?.errorMessage ?: getString(R.string.some_error_occurred)) })
    }

    /**
     * Disposing here keeps a late response from using childFragmentManager or getString after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        request?.dispose()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(): RequestACallBackFragment {
            return RequestACallBackFragment()
        }
    }
}
