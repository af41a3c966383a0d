/*
 * Presenter contract for loading a template's edit form by id and a recipients list by type.
 */
package mitevo

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface MiteVoActions<V : MvpView> : MvpPresenter<V>{
    fun loadEditTemplate(templateId:String,type:String?,subType:String?)
    fun loadRecipients(type: String)
}
