/*
 * Hosts the homework form in edit mode, passing both the batch id and the homework id from the
 * intent so the form loads that homework. The form is added only on a first start, and picker
 * results reach it through the shared passPickedDocuments.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update

import android.content.Intent
import android.os.Bundle
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.passPickedDocuments

/** Edits homework PARAM_HOMEWORK_ID of batch PARAM_BATCH_ID: hosts the homework form loaded with it. */
class EditHomeworkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectEditHomeworkActivity(this)
        setContentView(R.layout.activity_homework_form)
        setTitle(R.string.homework_edit)
        if (savedInstanceState == null) {
            // A missing homework id extra becomes -1, which opens the form in create mode instead.
            supportFragmentManager.beginTransaction().add(R.id.homework_container, HomeworkCreateUpdateFragment.newInstance(
                intent.getIntExtra(HomeworkCreateUpdateFragment.PARAM_BATCH_ID, -1),
                intent.getIntExtra(HomeworkCreateUpdateFragment.PARAM_HOMEWORK_ID, -1))).commitNow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are handled the same way as on the add screen.
        passPickedDocuments(this, requestCode, resultCode, data)
    }
}
