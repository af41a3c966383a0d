/*
 * Collects a parent's name, mobile number and email for a student and passes them, with the
 * student and parent ids, to the injected presenter when Save is tapped. The presenter is injected
 * and attached in onCreate, answers through onParentSaved, which closes the screen, and is
 * detached in onDestroy before the activity is torn down.
 */
package co.valmera.app.ui.common.userprofile.editparent

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity

/**
 * Adds a parent to student "EXTRA_STUDENT_ID", or edits parent "EXTRA_PARENT_ID" shown with its
 * "EXTRA_USER_NAME", "EXTRA_USER_NUMBER" and "EXTRA_USER_EMAIL"; a signed-up parent
 * ("SIGNED_UP_KEY" 1) keeps the number they sign in with. Ends with RESULT_OK once saved.
 */
class AddEditParentActivity : BaseActivity(), addeditparent.AddEditParentView {
    @JvmField var presenter: addeditparent.AddEditParentPresenter<addeditparent.AddEditParentView>? = null

    private lateinit var nameInput: EditText
    private lateinit var mobileInput: EditText
    private lateinit var emailInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: until it runs presenter is null, and every presenter?. call
        // below, the Save handler's included, does nothing.
        mActivityComponent.injectAddEditParentActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_add_edit_parent)
        nameInput = findViewById(R.id.et_parent_name)
        mobileInput = findViewById(R.id.et_parent_mobile)
        emailInput = findViewById(R.id.et_parent_email)

        val studentId = intent.getIntExtra("EXTRA_STUDENT_ID", -1)
        // A missing EXTRA_PARENT_ID gives null, which means adding; a present one gives its Int,
        // or -1 if it isn't an Int.
        val parentId = if (intent.hasExtra("EXTRA_PARENT_ID")) intent.getIntExtra("EXTRA_PARENT_ID", -1) else null
        findViewById<TextView>(R.id.tv_parent_title).setText(if (parentId == null) R.string.attend_add_parent else R.string.edit_parent)
        // Only on first creation, so a recreated screen keeps what the user typed instead of the
        // intent's values.
        if (savedInstanceState == null) {
            nameInput.setText(intent.getStringExtra("EXTRA_USER_NAME"))
            mobileInput.setText(intent.getStringExtra("EXTRA_USER_NUMBER"))
            emailInput.setText(intent.getStringExtra("EXTRA_USER_EMAIL"))
        }
        // Only an Int extra equal to 1 locks the field; a missing extra, or 1 stored as a Long or
        // a String, leaves it editable.
        mobileInput.isEnabled = intent.extras?.get("SIGNED_UP_KEY") != 1

        findViewById<Button>(R.id.btn_save_parent).setOnClickListener {
            presenter?.saveParent(studentId, parentId, nameInput.text.toString(), mobileInput.text.toString(), emailInput.text.toString())
        }
    }

    override fun onParentSaved(message: String?) {
        message?.let { showToast(it) }
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
