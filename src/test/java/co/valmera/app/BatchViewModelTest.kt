/*
 * Exercises the batch view model against a Backend started once for the class: loading a batch's
 * details, deleting its study material and deleting a session. Each test connects to the backend
 * first. It then gets the view model from viewModel(), which stores a tutor's token, role and
 * login mode on the application's data manager before building the Dagger component. The calls
 * finish asynchronously, so results are read from the view model's LiveData only after
 * Backend.awaitMain sees the expected status or data.
 */
package co.valmera.app

import androidx.lifecycle.ViewModelProvider
import app.di.DaggerAppComponent
import app.di.module.ActivityModule
import batch.BatchViewModel
import co.hodor.lcvsw.R
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The batch view model as a batch screen gets it from the component's view-model factory, run
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BatchViewModelTest {

    /** Signs in a tutor and hands out the view model through an injected fragment's factory. */
    private fun viewModel(): BatchViewModel {
        // The activity supplies the application and the ActivityModule. The theme is set on the
        // not-yet-created activity so that setup(), which runs onCreate, inflates with it.
        val controller = Robolectric.buildActivity(ImportFreeTestActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dataManager = (activity.application as ValmeraApplication).getApplicationComponent().dataManager()
        // The credentials go on the application component's data manager. The component built
        // below takes that same application component, so the view model's requests carry this
        // token and the tutor role.
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        // The cast to the generated implementation is what exposes injectHomeworkFragment.
        val component = DaggerAppComponent.builder()
            .applicationComponent((activity.application as ValmeraApplication).getApplicationComponent())
            .activityModule(ActivityModule(activity))
            .build() as DaggerAppComponent.AppComponentImpl
        val fragment = HomeworkFragment()
        component.injectHomeworkFragment(fragment)
        // The factory is the one field injection put on the fragment. Calling create directly
        // skips any ViewModelStore, so each viewModel() call returns a new instance.
        val factory: ViewModelProvider.Factory = fragment.viewModelFactory
        return factory.create(BatchViewModel::class.java)
    }

    @Test
    fun loadsTheBatchAndDeletesItsStudyMaterial() {
        backend.connect()
        val viewModel = viewModel()
        viewModel.fetchBatchDetails("SUN10S")
        // The batch is read only after SUCCESS, because data is unset while the request is in
        // flight.
        Backend.awaitMain { viewModel.getBatchDetailsLiveData().value?.status == ResourceStatus.SUCCESS }
        val batch = viewModel.getBatchDetailsLiveData().value!!.data!!
        assertEquals("Class 10 Science", batch.batchName)
        assertEquals("https://files.example.com/sun10s-notes.pdf", batch.batchStudyMaterialUrl)

        // The assertion after the delete expects this very object's URL to be cleared, so the view
        // model has to hold the batch before deleteStudyMaterial runs.
        viewModel.setBatchList(batch)
        viewModel.deleteStudyMaterial("SUN10S")
        Backend.awaitMain { viewModel.getDeleteStudyMaterialLiveData().value?.status == ResourceStatus.SUCCESS }
        assertEquals("", batch.batchStudyMaterialUrl)

        // A fresh fetch shows that the empty URL came back from the backend and was not only set
        // on the local object.
        viewModel.fetchBatchDetails("SUN10S")
        Backend.awaitMain { viewModel.getBatchDetailsLiveData().value?.data?.batchStudyMaterialUrl == "" }
    }

    @Test
    fun deletesASessionOnceThenFails() {
        backend.connect()
        val viewModel = viewModel()
        val session = ParamList(sessionId = 1, entityName = "batch", stackType = "hms")
        viewModel.deleteSession(session)
        Backend.awaitMain { viewModel.getDeleteSessionLiveData().value?.status == ResourceStatus.SUCCESS }

        // The same session id is deleted again. The first call removed it, so this one has to end
        // in ERROR.
        viewModel.deleteSession(session)
        Backend.awaitMain { viewModel.getDeleteSessionLiveData().value?.status == ResourceStatus.ERROR }
    }

    companion object {
        /**
         * One backend serves every test in the class. It is started before the first test and
         * stopped after the last.
         */
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = Backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
