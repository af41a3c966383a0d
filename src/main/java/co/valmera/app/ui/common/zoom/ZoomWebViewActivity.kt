/*
 * Shows a prompt and an add-link action. The action opens a dialog with a URL field, and the saved
 * text goes to the view model. The view model is built after the injection call, from the data
 * manager, compositeDisposable and the scheduler provider. Its response message replaces the
 * prompt text, and its errors go to onError.
 */
package co.valmera.app.ui.common.zoom

import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.binding.ZoomLayoutBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import zoom.viewmodel.ZoomViewModel
import zoom.viewmodel.ZoomViewModelFactory

/**
 * The tutor's Zoom meeting link for live classes (zoom_layout): "Add Zoom link" asks for the link,
 * which the first-commit ZoomViewModel saves; the screen shows the server's answer or its error.
 */
class ZoomWebViewActivity : BaseActivity() {
    /**
     * It is lateinit and read when the view model is created, so it must be set by then or that
     * read throws.
     */
    lateinit var compositeDisposable: CompositeDisposable
    private lateinit var viewModel: ZoomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ZoomLayoutBinding.bind(layoutInflater.inflate(R.layout.zoom_layout, null))
        setContentView(binding.root)
        getMActivityComponent().injectZoomWebViewActivity(this)
        viewModel = ViewModelProvider(this, ZoomViewModelFactory(dataManager, compositeDisposable, schedulerProvider))[ZoomViewModel::class.java]
        val text = findViewById<TextView>(R.id.tv_zoom_text).apply { setText(R.string.zoom_link_prompt) }
        findViewById<TextView>(R.id.tv_start_zoom).apply {
            setText(R.string.zoom_link_add)
            setOnClickListener { askForLink() }
        }
        // Each response overwrites the prompt with the server's message.
        viewModel.responseLiveData.observe(this) { text.text = it.message }
        viewModel.errorLiveData.observe(this) { onError(it) }
    }

    private fun askForLink() {
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            setHint(R.string.zoom_link_hint)
        }
        // Save sends the typed text as it is, and Cancel only closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.zoom_link_title)
            .setView(input)
            .setPositiveButton(R.string.zoom_link_save) { _, _ -> viewModel.sendZoomUrl(input.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
