package mitevo

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import data.DataManager
import javax.inject.Inject
import schedulers.SchedulerProvider

class MiteVoPresenter<V : MiteVoView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: pu.a_2
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MiteVoActions<V> {

    /**
     * Shows loading before the request; the callbacks below hide it only if the view is still
     * attached when the result arrives.
     */
    override fun loadEditTemplate(templateId: String,type: String?,subType:String?) {
        getView().showLoading()
        MiteVoPresenter@ this.getCompositeDisposable().b(getDataManager().getEditTemplateForm(getDataManager().getAccessToken(),templateId,type,subType)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                // A result that lands after the view detached is dropped, so nothing touches a
                // destroyed screen.
                if (!this@MiteVoPresenter.isViewAttached())
                    return@subscribe
                this@MiteVoPresenter.getView().hideLoading()
                getView().showTemplateForm(it.videoTemplateFormModel)
            },{
                // The error path still reaches handleError even when the view is gone, unlike the
                // success path.
                if (this@MiteVoPresenter.isViewAttached()) {
                    getView().hideLoading()
                }
                val bundle = Bundle()
                var retrofitException: RetrofitException? = null
                try {
                    // A safe cast yields null for non-Retrofit errors, so handleError receives
                    // null for those.
                    retrofitException = it as? RetrofitException
                } catch (e: Exception) {
                }
                handleError(retrofitException, bundle, "API_GET_EDIT_TEMPLATE_FORM")
            })


        )
    }

    /**
     * Takes the recipient type and passes it back with the result so the view knows which list it
     * got.
     */
    override fun loadRecipients(type:String) {
     getView().showLoading()
     MiteVoPresenter@ this.getCompositeDisposable().b(getDataManager().getRecipientsDetails(getDataManager().getAccessToken(), type)
         .subscribeOn(getSchedulerProvider().io())
         .observeOn(getSchedulerProvider().ui())
         .subscribe({
             if (!isViewAttached())
                 return@subscribe
             getView().hideLoading()
             getView().showRecipients(it,type)
         }, {
             // Errors arriving after detach are ignored entirely, including handleError.
             if (!isViewAttached())
                 return@subscribe
             getView().hideLoading()
             handleError(
                     it as? RetrofitException,
                     null,
                     "API_GET_RECIPIENTS_DETAILS"
             )
         })


     )
    }
}
