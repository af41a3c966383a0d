/*
 * Declares the callbacks a screen implements to show progress and results while live sessions are
 * created, looked up, joined and assigned. These cover a separate session loader, an error model
 * for a failed creation, an existing session that was found, created and joined session data, live
 * data and the list of assignees.
 */
package app.liveclass

import app.mvp.MvpView
import co.valmera.app.data.model.antmedia.CreateSessionErrorModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateData
import co.valmera.app.data.model.antmedia.getExistingSession.ExistingData
import co.valmera.app.data.model.liveClasses.AssigneeData
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.SessionResponse
import java.text.ParseException

interface LiveSessionCreateView : MvpView {

    fun showSessionLoader()

    fun hideSessionLoader()
    fun showCreateError(error: CreateSessionErrorModel?)
    fun onExistingSessionFound(existingData: ExistingData?)
    fun onSessionCreated(data: CreateData?)
    @Throws(ParseException::class)
    fun onSessionJoined(response: SessionResponse?)
    fun showLiveData(data: LiveDataResponseModel?)
    fun onLiveSessionCreated(response: CreateLiveSessionResponseModel)
    fun showAssignees(assignees: java.util.ArrayList<AssigneeData>)

}
