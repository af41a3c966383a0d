/*
 * Loads a template edit form and a recipients list through DataManager with the stored access
 * token. Requests run on the io scheduler and deliver on the ui scheduler. Loading is shown before
 * each request and hidden on success and on failure. Results go to MiteVoView, and failures go to
 * handleApiError under a per-call action name.
 */
package mitevo

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import co.valmera.app.utils.SchedulerProvider

class MiteVoPresenter<V : MiteVoView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MiteVoActions<V> {

    /**
     * type and subType may be null and are passed to the request unchanged. Only the response's
     * videoTemplateFormModel reaches the view.
     */
    override fun loadEditTemplate(templateId: String,type: String?,subType:String?) {
        getMvpView().showLoading()
        MiteVoPresenter@ this.getCompositeDisposable().add(getDataManager().getEditTemplateForm(getDataManager().getAccessToken(),templateId,type,subType)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                if (!this@MiteVoPresenter.isViewAttached())
                    return@subscribe
                this@MiteVoPresenter.getMvpView().hideLoading()
                getMvpView().showTemplateForm(it.videoTemplateFormModel)
            },{
                // Loading is hidden only when a view is attached, but handleApiError runs either
                // way, with an empty Bundle.
                if (this@MiteVoPresenter.isViewAttached()) {
                    getMvpView().hideLoading()
                }
                val bundle = Bundle()
                var retrofitException: RetrofitException? = null
                try {
                    // as? gives null for any error that is not a RetrofitException.
                    retrofitException = it as? RetrofitException
                } catch (e: Exception) {
                }
                handleApiError(retrofitException, bundle, "API_GET_EDIT_TEMPLATE_FORM")
            })


        )
    }

    override fun loadRecipients(type:String) {
     getMvpView().showLoading()
     MiteVoPresenter@ this.getCompositeDisposable().add(getDataManager().getRecipientsDetails(getDataManager().getAccessToken(), type)
         .subscribeOn(getSchedulerProvider().io())
         .observeOn(getSchedulerProvider().ui())
         .subscribe({
             if (!isViewAttached())
                 return@subscribe
             getMvpView().hideLoading()
             // type is passed back with the result, so the view can tell which request the
             // recipients answer.
             getMvpView().showRecipients(it,type)
         }, {
             if (!isViewAttached())
                 return@subscribe
             getMvpView().hideLoading()
             handleApiError(
                     it as? RetrofitException,
                     null,
                     "API_GET_RECIPIENTS_DETAILS"
             )
         })


     )
    }
}
