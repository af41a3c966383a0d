/*
 * Lists the download records the presenter loads. onCreate sets up the list and asks for them, and
 * showDownloads swaps the adapter's contents and toggles the empty message.
 */
package co.valmera.app.ui.common.offline.download

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import downloads.DownloadRecord

/** The videos downloaded to this device, which the store offers when it can't load. */
class OfflineDownloadActivity : BaseActivity(), offlinedownload.OfflineDownloadView {
    @JvmField var presenter: offlinedownload.OfflineDownloadPresenter<offlinedownload.OfflineDownloadView>? = null

    /**
     * The adapter's own copy; showDownloads replaces it whole rather than appending.
     */
    private val downloads = ArrayList<DownloadRecord>()
    /**
     * One adapter for the screen's life, reading downloads directly.
     */
    private val adapter = DownloadAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_downloads)
        getMActivityComponent().injectOfflineDownloadActivity(this)
        presenter?.onAttach(this)
        val list = findViewById<RecyclerView>(R.id.rv_downloads)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        presenter?.loadDownloads()
    }

    override fun showDownloads(downloads: List<DownloadRecord>) {
        this.downloads.clear()
        this.downloads.addAll(downloads)
        adapter.notifyDataSetChanged()
        // Shown only while the latest answer is empty.
        findViewById<View>(R.id.tv_empty).visibility = if (downloads.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, in the reverse order of onCreate's attach.
        presenter?.onDetach()
        super.onDestroy()
    }

    private inner class DownloadAdapter : RecyclerView.Adapter<DownloadAdapter.Holder>() {
        inner class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

        override fun getItemCount(): Int = downloads.size

        /** The store keeps a download's address only, so a row shows its file's name. */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val uri = downloads[position].uri
            // Example: a record for .../videos/intro.mp4 shows intro.mp4, and an address with no
            // path shows in full.
            holder.text.text = Uri.parse(uri).lastPathSegment ?: uri
        }
    }
}
