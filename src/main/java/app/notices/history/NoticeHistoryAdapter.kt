/*
 * Feeds a RecyclerView of notice history from one mutable list, with an optional header row at
 * adapter position 0. getItemViewType picks a row kind for each item, and onCreateViewHolder
 * builds the matching holder with the listeners it needs. onBindViewHolder removes the header
 * offset before bindItem reads the list. updateNoticeHistories refills that list in place and
 * redraws every row.
 */
package app.notices.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ItemNoticeBinding
import app.binding.ItemNoticeHistoryHeaderBinding
import app.binding.ItemNoticeHistorySelectionBinding
import app.binding.ItemNoticeStatusBinding
import app.binding.ItemSectionBinding
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.hodor.lcvsw.R
import listeners.ItemClickListener
import helpers.DateFormatter

/**
 * When hasHeader is true, adapter position p maps to list index p - 1, and the same flag goes to
 * the holders that report click positions.
 */
class NoticeHistoryAdapter(
    private val context: Context,
    private val viewmodel: NoticeViewModel,
    private val noticeHistories: ArrayList<NoticeHistoryItem>,
    private val hasHeader: Boolean,
    private var listItemClickListener: ItemClickListener,
    private var createNoticeListener: CreateNoticeListener,
    private var onAnnouncementAcceptRejectListener: AnnouncementResponseListener,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Example: three notices with a header give four rows. An empty list with a header still shows
     * the header alone.
     */
    override fun getItemCount(): Int = if (hasHeader) noticeHistories.size + 1
    else noticeHistories.size

    /**
     * With a header, status picks the row kind, so the list [section, status 0, status 2, status
     * 1] gives header, section, selection, status and item at positions 0 to 4. Without a header,
     * status is never read and every item that is not a section is a plain item row.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasHeader) {
            if (position == 0) {
                return VIEW_TYPE_HEADER
            }

            val noticeHistoryItem = noticeHistories[position - 1]
            if (noticeHistoryItem.isOnlyHeader) {
                return VIEW_TYPE_SECTION
            } else {
                return when (noticeHistoryItem.status) {
                    0 -> {
                        VIEW_TYPE_SELECTION
                    }

                    2 -> {
                        VIEW_TYPE_STATUS
                    }

                    else -> VIEW_TYPE_ITEM
                }
            }
        } else {

            val noticeHistoryItem = noticeHistories[position]
            return if (noticeHistoryItem.isOnlyHeader) VIEW_TYPE_SECTION else VIEW_TYPE_ITEM
        }
    }

    /**
     * Appends the date, reformatted from a millisecond timestamp ending in a literal Z to
     * DateFormatter.DATE_FORMAT, to the localized by-tutor string.
     */
    private fun formatSubtitle(time: String?, tutorName: String): String {
        return context.getString(R.string.by_tutorName_at, tutorName).plus(
            DateFormatter.getFormattedDate(
                text = time,
                inPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                outPattern = DateFormatter.DATE_FORMAT
            )
        )
    }

    /**
     * Takes a list index that has already been corrected for the header. Only item rows and
     * section rows read the notice here.
     */
    private fun bindItem(viewHolder: ViewHolder, position: Int) {
        val notice = noticeHistories[position]

        if (viewHolder is NoticeItemViewHolder) {
            val subtitle = formatSubtitle(
                time = notice.time,
                tutorName = notice.tutorName
            )
            viewHolder.bind(notice, subtitle)
        } else if (viewHolder is NoticeSectionViewHolder) {
            // Section rows format their time through the view model rather than through
            // formatSubtitle.
            val sectionTitle: String = viewmodel.formatTime(notice.time)
            viewHolder.setSectionTitle(sectionTitle)
        }
    }

    /**
     * Copies into the list instance the adapter already holds instead of replacing the reference.
     * notifyDataSetChanged rebinds every row, the header included, because no per-item diff is
     * computed.
     */
    fun updateNoticeHistories(noticeHistories: ArrayList<NoticeHistoryItem>) {
        this.noticeHistories.clear()
        this.noticeHistories.addAll(noticeHistories)
        notifyDataSetChanged()
    }

    /**
     * Position 0 is the header, which needs no data because its holder wires itself in init. Every
     * other position shifts down by one before the list lookup.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        if (hasHeader) {
            if (position == 0) {
                return
            }
            bindItem(viewHolder, position - 1)
        } else {
            bindItem(viewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                NoticeItemViewHolder(
                    itemNoticeBinding = ItemNoticeBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                    hasHeader = hasHeader,
                    listItemClickListener = listItemClickListener
                )
            }

            VIEW_TYPE_SECTION -> {
                NoticeSectionViewHolder(
                    itemSectionBinding = ItemSectionBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                )
            }

            VIEW_TYPE_SELECTION -> {
                NoticeSelectionViewHolder(
                    itemNoticeHistorySelectionBinding = ItemNoticeHistorySelectionBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                    hasHeader = hasHeader,
                    listItemClickListener = listItemClickListener,
                    onAnnouncementAcceptRejectListener = onAnnouncementAcceptRejectListener
                )
            }

            VIEW_TYPE_STATUS -> {
                NoticeStatusViewHolder(
                    itemNoticeStatusBinding = ItemNoticeStatusBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Any unmatched type, VIEW_TYPE_HEADER included, produces the header. buildType is
                // null when the view model returns no organization details.
                NoticeHeaderViewHolder(
                    itemNoticeHistoryHeaderBinding = ItemNoticeHistoryHeaderBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                    createNoticeListener = createNoticeListener,
                    buildType = viewmodel.getOrganizationDetails()?.buildType
                )
            }
        }
    }

    /**
     * pos is a list index with the header offset already removed, and isAccepted carries an
     * AppConstants.YesNo value.
     */
    interface AnnouncementResponseListener {
        fun onAnnouncementResponse(isAccepted: Int, pos: Int)
    }


    interface CreateNoticeListener {
        fun onCreateNoticeClick()
    }

    companion object {

        /**
         * These values only need to differ from each other, since RecyclerView keeps a separate
         * pool of recycled holders for each view type.
         */
        const val VIEW_TYPE_HEADER = 131
        const val VIEW_TYPE_STATUS = 151
        const val VIEW_TYPE_ITEM = 111
        const val VIEW_TYPE_SELECTION = 141
        const val VIEW_TYPE_SECTION = 121
    }

}
