/*
 * Presenter contract for sending a recommendation with a title, text, SMS flag and recipients.
 */
package recommend

import app.mvp.MvpPresenter

import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser

interface RecommendPresenter<V : RecommendView> : MvpPresenter<V> {
    fun sendRecommendation(
        id: Int,
        title: String,
        text: String,
        sendSMS: Boolean,
        recipients: java.util.ArrayList<RecommendUser>?
    )
}
