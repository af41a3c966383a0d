/*
 * Shows a folder's current name from the intent and hides the category chooser for type 8. On Save
 * it sends the trimmed name and the folder id through the data manager's renameTestFolder. Success
 * returns RESULT_OK and closes the screen; failure keeps it open with the server's message or a
 * fallback string.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.binding.NewFolderBinding
import co.valmera.app.R
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Renames a free resources folder (extras PARAM_TYPE, PARAM_TEST_FOLDER_ID, PARAM_NAME,
 * PARAM_FILTER_VISIBLE, PARAM_TEST_PARENT_FOLDER_ID): the name is edited and saved; answers
 * RESULT_OK once the folder is renamed. A test folder (PARAM_TYPE 8) has no categories.
 */
class NewFolderActivity : BaseActivity() {

    private lateinit var binding: NewFolderBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.rename_folder)
        binding.etFolderName.setText(intent.getStringExtra("PARAM_NAME"))
        // A missing PARAM_TYPE reads as -1 and keeps the category row visible.
        if (intent.getIntExtra("PARAM_TYPE", -1) == TYPE_TEST_FOLDER) binding.llSelectCategory.visibility = View.GONE
        findViewById<Button>(R.id.btn_save).setOnClickListener { save() }
    }

    private fun save() {
        val name = binding.etFolderName.text.toString().trim()
        // The loader shows from the tap until one of the two callbacks hides it.
        showLoading()
        disposables.add(
            dataManager.renameTestFolder(intent.getStringExtra("PARAM_TEST_FOLDER_ID"), name)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    hideLoading()
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    hideLoading()
                    showMessage((it as? RetrofitException)?.errorMessage ?: getString(R.string.something_went_wrong))
                })
        )
    }

    override fun onDestroy() {
        // clear disposes a pending rename, so its callbacks never run after the activity is gone.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /** PARAM_TYPE of a free tests folder. */
        const val TYPE_TEST_FOLDER = 8
    }
}
