/*
 * Shows a help card with a title, a subtitle and up to two call-to-action buttons, built from a
 * CallHelpModel. newInstance stores the model in the arguments under PARAM_DATA. onViewCreated
 * reads it back, binds text, icons and backgrounds, and then wires the clicks. Tapping a CTA that
 * has a deeplink passes it to a listener set through setListener. Close only dismisses the sheet.
 */
package co.valmera.app.ui.tutor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.tabs.CallHelpModel
import co.valmera.app.utils.ImageUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.CallHelpSheetBinding
import extensions.toVisibility

class CallHelpBottomSheet: BottomSheetDialogFragment() {

    private var _binding: CallHelpSheetBinding? = null
    private val binding get() = _binding!!
    private var model: CallHelpModel? = null
    private var listener: CallHelpListener? = null

    companion object Factory {
        /**
         * The model goes in the arguments bundle, which the framework restores when the fragment
         * is recreated. The listener is a plain field, so it is lost on recreation and has to be
         * set again.
         */
        fun newInstance(callHelp: CallHelpModel) : CallHelpBottomSheet{
            val fragment = CallHelpBottomSheet()
            val args = Bundle()
            args.putParcelable("PARAM_DATA", callHelp)
            fragment.arguments = args

            return fragment
        }
    }


    fun setListener(listener: CallHelpListener){
        this.listener = listener
    }

    private fun bindViews() {
        // If the model is null, every text here is set to null and every image call gets a null
        // source.
        binding.titleText.text = model?.title
        binding.subtitleText.text = model?.subtitle
        binding.cta2Text.text = model?.cta2?.text
        binding.cta1Text.text = model?.cta1?.text
        ImageUtils.loadImageWithPlaceholder(binding.cta1Icon, model?.cta1?.icon, null)
        ImageUtils.loadImageWithPlaceholder(binding.cta2Icon, model?.cta2?.icon, null)
        ImageUtils.loadBackground(binding.cta1Layout, model?.cta1?.bgImage)
        ImageUtils.loadBackground(binding.cta2Layout, model?.cta2?.bgImage)
        ImageUtils.loadBackground(binding.cardView, model?.bgImage)
        // Each CTA layout's visibility follows whether that CTA exists, so a model with only cta1
        // shows just the first button.
        binding.cta1Layout.visibility = (model?.cta1 != null).toVisibility()
        binding.cta2Layout.visibility = (model?.cta2 != null).toVisibility()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CallHelpSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // The model is read here, before bindViews and setClickListeners, since both read this
            // field.
            model = getParcelable("PARAM_DATA")
        }
        bindViews()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.apply {
            closeButton.setOnClickListener {
                dismiss()
            }

            cta1Layout.setOnClickListener {
                // Nothing happens if the CTA has no deeplink or no listener is set. A CTA tap
                // never dismisses the sheet.
                model?.cta1?.deeplink?.let { deeplink ->
                    listener?.onDeeplinkClick(deeplink)
                }
            }

            cta2Layout.setOnClickListener {
                model?.cta2?.deeplink?.let { deeplink ->
                    listener?.onDeeplinkClick(deeplink)
                }
            }
        }
    }

     interface CallHelpListener{
        /**
         * The parameter is nullable, although this class only calls it with a non-null deeplink.
         */
        fun onDeeplinkClick(deeplinkModel: DeeplinkModel?)
    }
}
