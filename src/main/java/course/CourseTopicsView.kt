/*
 * View contract that receives two topic lists to display together.
 */
package course

import co.valmera.app.data.model.tests.Topic

import java.util.ArrayList

import app.mvp.MvpView

interface CourseTopicsView : MvpView {
    fun showTopics(topicList: ArrayList<Topic>, otherTopic: ArrayList<Topic>)
}
