/*
 * Builds a label and a text field for each sub-section of the passed section that is not marked
 * non-editable. Save sends the trimmed values with their keys and the section id. Only after the
 * request succeeds does it write the same values into the section and return the section with the
 * row position. A failed save keeps the screen open and shows the server's message or a fallback
 * string.
 */
package co.valmera.app.ui.common.edituserprofile

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

/**
 * Edits one section of a user's profile info (the info tab's section in [bundleKey], user
 * [userIdKey], the section's row [positionKey]): a field per editable row, saved with
 * POST /v2/profiles/users/details/update. Ends with RESULT_OK and the section with its new values
 * under the same keys.
 */
class EditUserProfile : BaseActivity() {

    private val disposables = CompositeDisposable()
    private lateinit var section: InfoAdapterModel
    /**
     * Keyed by each sub-section's index in section.subSections, not by its place on screen. A
     * LinkedHashMap keeps insertion order, so the request lists rows in section order. For
     * example, if rows 0 and 2 are editable and row 1 is not, the keys are 0 and 2.
     */
    private val fields = LinkedHashMap<Int, EditText>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectEditUserProfile(this)
        setContentView(R.layout.activity_edit_user_profile)
        // Without the bundle or the parcel inside it, an empty InfoAdapterModel is used instead of
        // failing.
        section = intent.getBundleExtra(bundleKey)?.getParcelable(bundleKey) ?: InfoAdapterModel()
        findViewById<TextView>(R.id.tv_section_title).text = section.sectionNameToShow
        val list = findViewById<LinearLayout>(R.id.ll_fields)
        section.subSections?.forEachIndexed { index, row ->
            if (row.isValueEditable == AppConstants.YesNo.NO.value) return@forEachIndexed
            list.addView(TextView(this).apply { text = row.subSectionName })
            val input = EditText(this).apply {
                inputType = InputType.TYPE_CLASS_TEXT
                hint = row.subSectionName
                setText(row.value)
            }
            list.addView(input)
            fields[index] = input
        }
        findViewById<TextView>(R.id.btn_save).setOnClickListener { save() }
    }

    private fun save() {
        val rows = JsonArray()
        fields.forEach { (index, input) ->
            rows.add(JsonObject().apply {
                addProperty("key", section.subSections!![index].key)
                addProperty("value", input.text.toString().trim())
            })
        }
        val body = JsonObject().apply {
            addProperty("sectionId", section.sectionId)
            add("subSections", rows)
        }
        showLoading()
        // A missing user id extra is sent as -1.
        disposables.add(dataManager.updateUserProfileDetails(intent.getIntExtra(userIdKey, -1), body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hideLoading()
                // Values are written into section only after success, so the returned section
                // matches what was sent.
                fields.forEach { (index, input) -> section.subSections!![index].value = input.text.toString().trim() }
                val result = Bundle().apply { putParcelable(bundleKey, section) }
                // The position comes back as it came in, or -1 when it was missing.
                setResult(RESULT_OK, Intent().putExtra(bundleKey, result)
                    .putExtra(positionKey, intent.getIntExtra(positionKey, -1)))
                finish()
            }, {
                hideLoading()
                showMessage((it as? RetrofitException)?.errorMessage ?: getString(R.string.edit_profile_not_saved))
            }))
    }

    override fun onDestroy() {
        // clear disposes the pending save, so its callbacks never run on a finished activity.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /** The extras the profile's info tab opens the editor with: the section (in a bundle), the user, the row. */
        const val bundleKey = "EXTRA_SECTION_BUNDLE"
        const val userIdKey = "EXTRA_USER_ID"
        const val positionKey = "EXTRA_POSITION"
    }
}
