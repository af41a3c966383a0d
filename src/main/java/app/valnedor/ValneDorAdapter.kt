/*
 * Lists share targets as rows with an icon and a name, and reports the Links of a tapped row to
 * the ShareListener given at construction. setLinks replaces the list. When the new list is
 * non-empty, it appends one extra MOREAPPS entry. That entry is drawn with the more_apps label and
 * a fixed placeholder icon, while the other rows use their appName and a placeholder chosen by
 * their type.
 */
package app.valnedor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.videostore.overview.GetOverviewModel.Links
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R

import di.payment.ViewUtils

import java.util.ArrayList

class ValneDorAdapter(valneDorAdapterListener: ShareListener) : RecyclerView.Adapter<ValneDorAdapter.ShareIconViewHolder>()  {
    private var listener: ShareListener = valneDorAdapterListener
    private var links: ArrayList<Links>

    interface ShareListener {
        fun onShareIconClicked(linkModel: Links)
    }

    override fun getItemCount(): Int {
        return links.size
    }

    inner class ShareIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_share_icon)
        val name: TextView = itemView.findViewById(R.id.tv_share_name)
        val row: View = itemView.findViewById(R.id.ll_share_course)

        init {
            row.setOnClickListener { view -> onClick(view) }
        }

        private fun onClick(view: View) {
            // -1 is the no-position value a row has while it is being removed or is not yet laid
            // out, so the tap is ignored.
            if (adapterPosition == -1) {
                return
            }

            listener.onShareIconClicked(links[adapterPosition])
        }

        fun bind(linkModel: Links) {
            // The old image is cleared first so a recycled row does not show the previous icon
            // while the new one loads.
            icon.setImageDrawable(null)
            // Both conditions must hold, so a MOREAPPS-typed link anywhere but the last row is
            // drawn like an ordinary link.
            if (linkModel.type == AppConstants.LinkType.MOREAPPS.name && adapterPosition == itemCount -1) {
                name.text = itemView.context.getString(R.string.more_apps)
                ImageUtils.loadImageWithPlaceholder(icon, linkModel.iconUrl, ContextCompat.getDrawable(itemView.context, R.drawable.ic_more_icon))
            } else {
                name.text = linkModel.appName
                ImageUtils.loadImageWithPlaceholderRes(icon, linkModel.iconUrl, ImageUtils.getShareIconRes(linkModel.type))
            }
        }
    }

    private fun addMoreAppsLink(shareText: String?) {
        val moreAppsLink = Links()
        moreAppsLink.type = AppConstants.LinkType.MOREAPPS.name
        moreAppsLink.shareText = shareText
        links.add(moreAppsLink)
    }

    fun setLinks(linkModelList: ArrayList<Links>, s: String?) {
        links.clear()
        links.addAll(linkModelList)
        // An empty input leaves the list empty, with no MOREAPPS entry.
        if (linkModelList.size > 0) {
            // When s is null or empty, the first link's shareText is used. For example, links A
            // (shareText "x") and B with s empty give three rows, the last carrying "x".
            addMoreAppsLink(if (!ViewUtils.isNotNullOrEmpty(s)) linkModelList[0].shareText else s)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ShareIconViewHolder, position: Int) {
        val linkModel = links[position]
        holder.bind(linkModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareIconViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_share_icons, parent, false)
        return ShareIconViewHolder(view)
    }

    /**
     * links has no initializer where it is declared, so this block gives it an empty list at
     * construction.
     */
    init {
        links = ArrayList()
    }
}
