/*
 * View side of the content presenter: it receives the content batch, shows errors and hides the
 * loader.
 */
package app.videocontent

import app.mvp.MvpView
import co.valmera.app.data.model.videostore.content.GetBatchContentModel

interface CourseContentView : MvpView {

    fun showContentList(data: GetBatchContentModel.BatchContentModel)

    fun showError(error: String?)

    fun hideLoader()
}
