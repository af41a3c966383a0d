/*
 * Builds its own recommend presenter and adapter at creation and fills the adapter with the
 * course's suggested users from the data manager. On send it passes the typed title, message, SMS
 * flag and the adapter's current recipients to the presenter. The presenter answers through the
 * view methods at the end: messages appear as toasts, errors as snackbars, and dismissDialog
 * closes the screen. The screen's own request lives in loads and is disposed in onDestroy, along
 * with detaching the presenter.
 */
package co.valmera.app.ui.common.videostore.recommendCourse

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import recommend.RecommendAdapter
import recommend.RecommendPresenterImpl
import recommend.RecommendView

/**
 * Recommends a store course (extra PARAM_COURSE_ID) to students, through the first commit's
 * RecommendPresenterImpl and RecommendAdapter: the students who do not have the course yet are the
 * recipients (a row's remove icon takes one off), with a title, a message and "also SMS". Once
 * sent the screen closes.
 */
class RecommendCourseActivity : BaseActivity(), RecommendView, RecommendAdapter.DeleteItemListener {
    /** The DI component's declared presenter, which says nothing of what it does. */
    @JvmField var presenter: recommendcourse.RecommendCoursePresenter<app.mvp.MvpView>? = null

    private lateinit var recommendPresenter: RecommendPresenterImpl<RecommendView>
    private lateinit var adapter: RecommendAdapter
    private val loads = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_course)
        getMActivityComponent().injectRecommendCourseActivity(this)
        // Created here after the injection call, with a fresh disposable container of its own.
        recommendPresenter = RecommendPresenterImpl(dataManager, schedulerProvider, CompositeDisposable())
        recommendPresenter.onAttach(this)
        val courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        adapter = RecommendAdapter(this, arrayListOf(), true, this)
        findViewById<RecyclerView>(R.id.rv_recipients).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<android.view.View>(R.id.btn_recommend_send).setOnClickListener {
            showLoading()
            // The fields are read at tap time, so later edits apply to the next send.
            recommendPresenter.sendRecommendation(courseId, findViewById<EditText>(R.id.et_recommend_title).text.toString(),
                findViewById<EditText>(R.id.et_recommend_message).text.toString(),
                findViewById<CheckBox>(R.id.cb_recommend_sms).isChecked, adapter.recipients)
        }
        // Asks for the first page of up to 50 suggested users at offset 0. A null data list shows
        // no recipients, and a failure goes to onError.
        loads.add(dataManager.getRecommendedUsers(dataManager.accessToken, courseId, null, 50, 0)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ adapter.replaceRecipients(it.data ?: arrayListOf()) }, { onError(it.message) }))
    }

    override fun onDestroy() {
        // Disposing first keeps a late response from reaching the finished screen's adapter.
        loads.dispose()
        recommendPresenter.onDetach()
        super.onDestroy()
    }

    override fun showMessage(message: String?) = showToast(message)

    override fun showError(error: String?) = showSnackbar(error)

    override fun dismissDialog() = finish()
}
