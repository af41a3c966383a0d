/*
 * Lists the tutor's own videos and acts on the one tapped. loadVideos fetches the first page into
 * a local list that an inline adapter draws. A tap records the video in selected and opens the
 * options sheet, whose download and share callbacks read selected. A delete re-runs loadVideos, so
 * the list is always redrawn from the server.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.grow.videos.MyVideoTemplateModel
import co.valmera.app.ui.base.BaseActivity

/**
 * The tutor's own marketing videos, opened from the "your videos" card of the video templates; a
 * video's tap opens its options (share, download, delete).
 */
class MyVideosActivity : BaseActivity(), VideoOptionsBottomSheet.VideoOptionsListener {

    /**
     * Backing list for the adapter; every load replaces its contents completely.
     */
    private val videos = ArrayList<MyVideoTemplateModel>()
    /**
     * The last tapped video. It stays null until a tap, so download and share do nothing before
     * then.
     */
    private var selected: MyVideoTemplateModel? = null

    /**
     * simple_list_item_1 inflates a bare TextView, which is why the bind step casts the item view
     * to TextView.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun getItemCount(): Int = videos.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val video = videos[position]
            (holder.itemView as TextView).text = video.name
            // The click captures the bound video, and rebinding a recycled row replaces the
            // listener.
            holder.itemView.setOnClickListener { showOptions(video) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_videos)
        findViewById<RecyclerView>(R.id.rv_videos).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        loadVideos()
    }

    private fun loadVideos() {
        showLoading()
        // Only one page is fetched, starting at offset 0, so at most PAGE_SIZE (50) videos are
        // listed.
        dataManager.getMyVideoTemplates(dataManager.accessToken, PAGE_SIZE, 0)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hideLoading()
                // Cleared before adding, so a reload after a delete does not duplicate rows.
                videos.clear()
                videos.addAll(it.data.orEmpty())
                adapter.notifyDataSetChanged()
            }, {
                hideLoading()
                onError(it.message)
            })
    }

    private fun showOptions(video: MyVideoTemplateModel) {
        selected = video
        VideoOptionsBottomSheet(video).also { it.setListener(this) }.show(supportFragmentManager, "VIDEO_OPTIONS")
    }

    /**
     * Deletes by the id the sheet passes, and on success reloads the whole list.
     */
    override fun onDeleteClick(videoId: String) {
        dataManager.deleteMarketingVideo(dataManager.accessToken, videoId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ loadVideos() }, { onError(it.message) })
    }

    override fun onDownloadClick() {
        // Opens the URL with ACTION_VIEW and leaves the download to whichever app handles it.
        selected?.videoUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
    }

    override fun onShareRequested(isWhatsAppShare: Boolean) {
        // Without a tapped video the request is ignored.
        val video = selected ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(video.name, video.videoUrl).joinToString("\n"))
        if (isWhatsAppShare) send.setPackage("com.whatsapp")
        // The chooser is titled with the video's name.
        startActivity(Intent.createChooser(send, video.name))
    }

    override fun getTutorId(): Int? = dataManager.tutorId

    companion object {
        const val PAGE_SIZE = 50
    }
}
