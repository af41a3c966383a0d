/*
 * Previews one poster and lets the tutor edit and export it. The poster comes in the intent; the
 * org name and phone come from dataManager. The texts shown are rebuilt from those three values
 * each time. Editing opens a sheet seeded with the current values and a list of editable fields,
 * and its save replaces all three. Each export action reports the poster's id through
 * PosterListViewModel.updatePosterStatus before it does anything else.
 */
package co.valmera.app.ui.tutor.grow.posters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di.presenters.PosterListViewModel
import co.hodor.lcvsw.R
import co.valmera.app.data.model.grow.posters.PosterItemModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.ImageUtils

/**
 * The poster editor screen, opened from a poster of the list: the poster with its texts, the org
 * name and the phone; Edit opens EditPosterBottomSheet and Download / share the download and
 * share sheet, whose every action counts one export of the poster.
 */
class EditPosterActivity : BaseActivity(), EditPosterBottomSheet.OnSaveListener,
    DownloadAndShareBottomSheet.OnClickShareListener {

    /** Which of a poster's texts the tutor may edit. */
    data class EditableFields(
        val isHeadingEditable: Boolean = false,
        val isTitle1Editable: Boolean = false,
        val isTitle2Editable: Boolean = false,
        val isTitle3Editable: Boolean = false,
        val isTip1Editable: Boolean = false,
        val isTip2Editable: Boolean = false,
        val isTip3Editable: Boolean = false,
        val isTip4Editable: Boolean = false,
        val isOrgNameEditable: Boolean = false,
        val isPhoneEditable: Boolean = false
    )

    /**
     * Replaced as a whole by onSaveClicked. Reads elsewhere always see the last saved version.
     */
    lateinit var poster: PosterItemModel
        private set
    /**
     * Starts as the org's name, or an empty string when there are no organization details.
     */
    var orgName: String = ""
        private set
    var phone: String = ""
        private set
    private lateinit var viewModel: PosterListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_poster)
        // Injection must come before the ViewModel is built, because the factory is one of the
        // injected fields.
        getMActivityComponent().injectBaseActivity(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[PosterListViewModel::class.java]
        // A hard cast: the screen expects the extra that createIntent puts in, and opening it
        // without a PosterItemModel fails here.
        poster = intent.getSerializableExtra(EXTRA_POSTER) as PosterItemModel
        orgName = dataManager.organizationDetails?.name.orEmpty()
        phone = dataManager.userMobile.orEmpty()
        ImageUtils.loadImage(findViewById<ImageView>(R.id.iv_poster), poster.url, R.drawable.image_placeholder)
        showTexts()
        findViewById<TextView>(R.id.btn_edit).setOnClickListener {
            // The sheet is built on every click from the current values, so a second edit starts
            // from the last save.
            EditPosterBottomSheet.newInstance(poster, orgName, phone, editableFields())
                .also { it.setOnSaveListener(this) }
                .show(supportFragmentManager, "EDIT_POSTER")
        }
        findViewById<TextView>(R.id.btn_share).setOnClickListener {
            DownloadAndShareBottomSheet.newInstance().show(supportFragmentManager, "DOWNLOAD_SHARE")
        }
    }

    /** The texts the poster has are editable, and so are the org name and the phone. */
    private fun editableFields() = EditableFields(
        isHeadingEditable = poster.heading != null,
        isTitle1Editable = poster.title1 != null,
        isTitle2Editable = poster.title2 != null,
        isTitle3Editable = poster.title3 != null,
        isTip1Editable = poster.tip_1 != null,
        isTip2Editable = poster.tip_2 != null,
        isTip3Editable = poster.tip_3 != null,
        isTip4Editable = poster.tip_4 != null,
        isOrgNameEditable = true,
        isPhoneEditable = true
    )

    /**
     * Joins the poster's texts, then the org name and the phone, in a fixed order, dropping null
     * and empty ones. For example, heading "Sale", title1 null, orgName "" and phone "98" give
     * "Sale\n98".
     */
    private fun posterTexts(): String = listOf(
        poster.heading, poster.title1, poster.title2, poster.title3,
        poster.tip_1, poster.tip_2, poster.tip_3, poster.tip_4, orgName, phone
    ).filter { !it.isNullOrEmpty() }.joinToString("\n")

    private fun showTexts() {
        findViewById<TextView>(R.id.tv_poster_texts).text = posterTexts()
    }

    /**
     * Replaces all three values and refreshes the text, so the share text picks up the edit.
     */
    override fun onSaveClicked(posterItemModel: PosterItemModel, orgName: String, phone: String) {
        poster = posterItemModel
        this.orgName = orgName
        this.phone = phone
        showTexts()
    }

    private fun share(whatsApp: Boolean) {
        // Counts the export before the chooser opens, so it is counted even if the tutor backs out
        // of the chooser.
        viewModel.updatePosterStatus(poster.id)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(poster.url, posterTexts()).joinToString("\n"))
        // Setting a package limits the chooser to that one app's activities.
        if (whatsApp) send.setPackage("com.whatsapp")
        startActivity(Intent.createChooser(send, getString(R.string.grow_download_share)))
    }

    /**
     * A download only counts the export; nothing is saved or opened here.
     */
    override fun onDownloadClicked() {
        viewModel.updatePosterStatus(poster.id)
    }

    override fun onWhatsAppClicked() = share(true)

    override fun onShareClicked() = share(false)

    /**
     * More opens the same general chooser as Share.
     */
    override fun onMoreClicked() = share(false)

    override fun shouldHideShareOptions(): Boolean = false

    companion object {
        const val EXTRA_POSTER = "EXTRA_POSTER"

        /**
         * The poster travels as a Serializable extra under EXTRA_POSTER, which onCreate reads
         * back.
         */
        fun createIntent(context: Context, poster: PosterItemModel): Intent =
            Intent(context, EditPosterActivity::class.java).putExtra(EXTRA_POSTER, poster)
    }
}
