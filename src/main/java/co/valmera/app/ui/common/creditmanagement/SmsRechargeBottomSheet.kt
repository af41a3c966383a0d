/*
 * Shows a bottom sheet with a stepped slider for picking a coin amount and shows how many SMS that
 * amount buys. newInstance packs the step size, an "a/b" ratio string and a maximum into
 * arguments. onViewCreated reads them and calls initSlider, which sets the slider range and then
 * calls bindRatioAndListeners to parse the ratio, show the count for one step and attach the click
 * and slider listeners. Each slider move recomputes smsCount and sliderValue, and confirming
 * passes both to the OnRechargeListener before the sheet closes.
 */
package co.valmera.app.ui.common.creditmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.valmera.app.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider

import app.binding.SmsRechargeBinding

import helpers.AppUtils

class SmsRechargeBottomSheet : BottomSheetDialogFragment() {

    private var _binding: SmsRechargeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: SmsRechargeBinding
        get() = _binding!!

    private var coinsPerStep: Int = 0
    private var smsCoinRatio: String? = null
    private var maxValue: Float? = null

    /**
     * Last computed SMS count and coin value; bindRatioAndListeners starts both at one step's
     * worth.
     */
    var smsCount: Int = 0
    var sliderValue: Int? = null

    /**
     * Filled from the two sides of smsCoinRatio in bindRatioAndListeners.
     */
    var ratioFirst: Int = 0
    var ratioSecond: Int = 0

    private var listener: OnRechargeListener? = null

    companion object Factory {
        private const val PARAM_COINS_PER_STEP = "PARAM_COINS_PER_STEP"
        private const val PARAM_SMS_COIN_RATIO = "PARAM_SMS_COIN_RATIO"
        private const val PARAM_MAX_VALUE = "PARAM_MAX_VALUE"

        fun newInstance(coinsPerStep: Int, smsCoinRatio: String, maxValue: Int): SmsRechargeBottomSheet {
            val fragment = SmsRechargeBottomSheet()
            val args = Bundle()
            args.putInt(PARAM_COINS_PER_STEP, coinsPerStep)
            args.putString(PARAM_SMS_COIN_RATIO, smsCoinRatio)
            args.putInt(PARAM_MAX_VALUE, maxValue)
            fragment.arguments = args
            return fragment
        }
    }

    fun setRechargeListener(listener: OnRechargeListener?) {
        this.listener = listener
    }

    fun onConfirmClick(view: View) {
        // Reports only when a coin value exists, and the sheet closes whether or not a listener
        // was set.
        sliderValue?.toInt()?.let {
            listener?.onRechargeConfirmed(it, smsCount)
        }
        dismiss()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onSliderChanged(slider: Slider, value: Float, fromTouch: Boolean) {
        // calc sms value
        smsCount = ((ratioFirst.toFloat()/ratioSecond.toFloat() * value.toFloat()).toInt())
        sliderValue = value.toInt()

        binding.tvSmsCount.text = getString(R.string.sms_count, smsCount.toString())
    }

    fun initSlider() {
        binding.slider.apply {
            value = coinsPerStep.toFloat()
            stepSize = coinsPerStep.toFloat()
            valueFrom = coinsPerStep.toFloat()
            // Skipped when no arguments were read, which leaves valueTo unset here and no max
            // label.
            maxValue?.let {
                // Rounds the max down to a whole number of steps, e.g. max 1030 with step 100
                // gives 1030 - 30 = 1000.
                val roundedMax = it - it.rem(coinsPerStep)
                // A max of one step or less leaves no range, so the slider is held at one step.
                if (roundedMax > coinsPerStep) {
                    valueTo = roundedMax
                } else {
                    valueTo = coinsPerStep * 2f
                    isEnabled = false
                }
                // The label shows the rounded max even in the disabled case, e.g. max 150 with
                // step 100 shows 100 while valueTo is 200.
                binding.tvMaxValue.text = AppUtils.numberFormat().format(roundedMax.toInt())
            }
        }
        binding.tvMinValue.text = AppUtils.numberFormat().format(coinsPerStep)

        bindRatioAndListeners()
    }

    fun bindRatioAndListeners() {
        val list = smsCoinRatio?.split("/")
        if (list != null && list.size >= 2) {
            // toInt throws NumberFormatException if either side is not an integer, e.g. "1/x".
            ratioFirst = list[0].toInt()
            ratioSecond = list[1].toInt()
        }

        // The same count as a slider move gives: ratioFirst/ratioSecond times the coins. If the
        // ratio string is missing or has no "/", both stay 0 and the count is 0.
        smsCount = ((ratioFirst.toFloat() / ratioSecond.toFloat() * coinsPerStep).toInt())
        sliderValue = coinsPerStep

        binding.tvSmsCount.text = getString(R.string.sms_count, smsCount.toString())

        binding.btnClose.setOnClickListener { view ->
            onCloseClick(view)
        }

        // Attached after the initial count is shown, so the text keeps the one-step value until
        // the slider moves.
        binding.slider.addOnChangeListener { slider, value, fromTouch ->
            onSliderChanged(slider, value, fromTouch)
        }

        binding.btnConfirm.setOnClickListener { view ->
            onConfirmClick(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmsRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //read args
        arguments?.let {
            coinsPerStep = it.getInt(PARAM_COINS_PER_STEP)
            smsCoinRatio = it.getString(PARAM_SMS_COIN_RATIO)
            // getInt gives 0 for a missing key, so maxValue becomes 0f and initSlider takes the
            // disabled one-step branch.
            maxValue = it.getInt(PARAM_MAX_VALUE).toFloat()
        }
        
        // Must follow the argument reads, since initSlider uses coinsPerStep, smsCoinRatio and
        // maxValue.
        initSlider()
    }

    interface OnRechargeListener {
        fun onRechargeConfirmed(coins: Int, smsCount: Int)
    }

}
