/*
 * Hosts the homework form in create mode for the batch given in the intent, with the homework id
 * fixed at -1. The activity forwards document-picker results to the form through
 * passPickedDocuments, which the edit screen shares.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment
import droidninja.filepicker.FilePickerBuilder

/** Adds a homework to batch PARAM_BATCH_ID: hosts the homework form and passes it the picked documents. */
class AddHomeworkActivity : BaseActivity() {
    @JvmField var presenter: addhomework.AddHomeworkPresenter<addhomework.AddHomeworkView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the injected fields before any view is set up.
        mActivityComponent.injectAddHomeworkActivity(this)
        setContentView(R.layout.activity_homework_form)
        setTitle(R.string.homework_add)
        // On recreation the fragment manager restores the form, so it is added only on a first
        // start to avoid a second copy.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so it is already findable by its
            // container id when a result arrives.
            supportFragmentManager.beginTransaction().add(R.id.homework_container,
                HomeworkCreateUpdateFragment.newInstance(intent.getIntExtra(HomeworkCreateUpdateFragment.PARAM_BATCH_ID, -1), -1)).commitNow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the helper, which keeps only the picker's own successful answers.
        passPickedDocuments(this, requestCode, resultCode, data)
    }
}

/** Hands the document picker's answer to the homework form hosted in [activity]. */
internal fun passPickedDocuments(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
    // Returns early unless this is the picker's request code, the user confirmed, and there is
    // result data.
    if (requestCode != FilePickerBuilder.REQUEST_CODE_DOC || resultCode != Activity.RESULT_OK || data == null) return
    // Prefers the picker's "SELECTED_DOCS" list. If it is absent, the list is built from the
    // single data URI plus every clip item. For example, no list extra, a null data URI and 2 clip
    // items give 2 URIs.
    val uris = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
        ?: listOfNotNull(data.data) + (0 until (data.clipData?.itemCount ?: 0)).map { data.clipData!!.getItemAt(it).uri }
    (activity.supportFragmentManager.findFragmentById(R.id.homework_container) as? HomeworkCreateUpdateFragment)?.onDocumentsPicked(uris)
}
