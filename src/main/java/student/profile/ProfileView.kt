/*
 * Callbacks the student profile presenter makes to update the screen once its requests succeed.
 */
package student.profile

import co.valmera.app.data.model.studentprofile.TabsResponseModel
import app.mvp.MvpView

interface ProfileView : MvpView {
    fun onStudentDeleted()

    fun updateActiveStatus(active: Int)

    fun showTabs(tabs: TabsResponseModel.TabsResponse?)

    fun showImage(imageUrl: String)

    fun showDefaultImage()
}
