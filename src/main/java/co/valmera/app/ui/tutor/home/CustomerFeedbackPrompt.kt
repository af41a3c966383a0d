/*
 * Drives a feedback bottom sheet from a LiveData of questions. show() turns each emission into
 * progress, a content update or a new sheet. The sheet's callbacks come back to this object: an
 * answer is posted to the server, a picked option either asks the ViewModel for the follow-up
 * question or closes the sheet, and a dismissal clears the held sheet. The ViewModel's next
 * emission then lands in show() again.
 */
package co.valmera.app.ui.tutor.home

import app.mvp.Resource
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.feedback.Option
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.chatV2.CustomerFeedbackBottomSheet
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import helpers.DeeplinkNavigator

/**
 * The home's customer-feedback questions (HomeScreensViewModel.customerFeedbackLiveData): the
 * first one opens a CustomerFeedbackBottomSheet; each answer is sent, then the picked option's
 * follow-up question replaces it, or its response text and deeplink end it.
 */
class CustomerFeedbackPrompt(private val home: HomeActivity) : CustomerFeedbackBottomSheet.FeedbackListener {
    /**
     * Non-null only between the first shown question and a dismissal. Later questions update this
     * sheet rather than open another one.
     */
    private var sheet: CustomerFeedbackBottomSheet? = null

    fun show(resource: Resource<CustomerFeedbackResponseModel>) {
        val model = resource.data?.customerFeedbackModel
        // The branches are tried in order. For example, a LOADING emission with data still shows
        // progress only, and an emission without a question hides progress but never opens a
        // sheet.
        when {
            resource.status == ResourceStatus.LOADING -> sheet?.showProgress()
            model == null -> sheet?.hideProgress()
            sheet != null -> sheet!!.run { hideProgress(); updateFeedbackModel(model) }
            // No sheet is opened once the FragmentManager has saved its state, because showing a
            // dialog fragment then throws. That question is not shown.
            !home.supportFragmentManager.isStateSaved -> sheet = CustomerFeedbackBottomSheet.newInstance(model).also {
                it.setFeedbackListener(this)
                it.show(home.supportFragmentManager, "CUSTOMER_FEEDBACK")
            }
        }
    }

    override fun onFeedbackSubmitted(childQuestionId: Int, selectedOption: HashSet<Option>) {
        // Example body: {"questionId": 7, "answers": ["Yes"]}. Answers are the option names, in
        // the set's iteration order.
        val payload = JsonObject().apply {
            addProperty("questionId", childQuestionId)
            add("answers", JsonArray().apply { selectedOption.forEach { add(it.name) } })
        }
        // Success needs no action; any failure becomes a snackbar with the server's message or a
        // generic one.
        home.dataManager.submitCustomerFeedback(home.dataManager.accessToken, payload)
            .subscribeOn(home.schedulerProvider.io())
            .observeOn(home.schedulerProvider.ui())
            .subscribe({}, { home.showSnackbar((it as? RetrofitException)?.errorMessage ?: home.getString(R.string.error_occured)) })
    }

    /** [childQuestionId] is "null" after an option that ends the feedback. */
    override fun onFeedbackSelected(childQuestionId: String, response: String?, deeplink: DeeplinkModel?) {
        // Compared as text because the callback passes the id as a string; any other value is
        // fetched as the next question.
        if (childQuestionId == "null") sheet?.dismissAllowingStateLoss() else home.viewModel.fetchFeedback(childQuestionId)
        response?.let { home.showSnackbar(it) }
        deeplink?.let { DeeplinkNavigator.openDeeplink(home, it, null) }
    }

    /**
     * Clearing the reference makes the next question open a fresh sheet.
     */
    override fun onFeedbackDismissed() {
        sheet?.dismissAllowingStateLoss()
        sheet = null
    }
}
