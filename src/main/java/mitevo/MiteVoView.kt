/*
 * Screen contract that receives the edit template form, and the recipients together with their
 * requested type, as MiteVoPresenter loads them.
 */
package mitevo

import co.valmera.app.data.model.grow.videos.TemplateForm
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import app.mvp.MvpView

interface MiteVoView : MvpView {
    fun showTemplateForm(templateFormModel: TemplateForm)
    fun showRecipients(recipients: NotificationRecipientsModel,type: String)
}
