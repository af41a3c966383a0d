/*
 * Shows attachments in a RecyclerView, labeling each row with a file name and an icon chosen from
 * its extension. In edit mode a tap on a row asks the listener to add an attachment. In view-only
 * mode the tap opens the local file, but only if storage permission is set and the path passes
 * ViewUtils.isValid. The remove button reports the tapped attachment to the listener. The adapter
 * keeps the list it is given, so replaceAttachment writes into the caller's list.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemAttachmentBinding
import di.payment.ViewUtils

import co.valmera.app.data.model.notices.history.Attachment

import co.valmera.app.utils.FileUtils

import java.io.File

class AttachmentAdapter(private var attachments: ArrayList<Attachment>) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    interface AttachmentListener {
        fun onAddAttachment()
        fun onAttachmentRemoved(attachment: Attachment)
    }

    private var listener: AttachmentListener? = null
    /**
     * When true, row taps open files instead of requesting a new attachment.
     */
    private var viewOnly = false

    override fun getItemCount(): Int {
        return attachments.size
    }

    fun setAttachments(attachment: ArrayList<Attachment>) {
        attachments = attachment
        notifyDataSetChanged()
    }

    /**
     * The name comes from the text after the last slash of localPath if that is set, else from
     * fileName, else from the text after the last slash of url. For example, docs/report.pdf gives
     * report.pdf, and a path with no slash is used whole because lastIndexOf returns -1.
     */
    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachmentModel = attachments[position]
        if (attachmentModel.localPath.isEmpty()) {
            if (attachmentModel.fileName.isEmpty()) {
                holder.binding.tvFileName.text = attachmentModel.url.substring(attachmentModel.url.lastIndexOf("/") + 1)
            } else {
                holder.binding.tvFileName.text = attachmentModel.fileName
            }
        } else {
            holder.binding.tvFileName.text = attachmentModel.localPath.substring(attachmentModel.localPath.lastIndexOf("/") + 1)
        }
        // The icon is chosen from the file extension, including the leading dot
        holder.binding.ivIcon.setImageResource(FileUtils.getFileIcon(FileUtils.getFileFormat(if (attachmentModel.localPath.isEmpty()) attachmentModel.url else attachmentModel.localPath)))
        holder.binding.llAttachment.setOnClickListener { holder.onAttachmentImageClicked() }
        holder.binding.ivRemove.setOnClickListener { holder.onRemoveAttachmentClicked() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val itemBinding = ItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(itemBinding)
    }

    fun setListener(listener: AttachmentListener?) {
        this.listener = listener
    }

    fun setViewOnly(viewOnly: Boolean) {
        this.viewOnly = viewOnly
    }

    /**
     * Defaults to granted until the owner reports otherwise.
     */
    private var storagePermission = true

    /** Whether the app may read local files; without it a view-only tap opens nothing. */
    fun setStoragePermission(granted: Boolean) {
        storagePermission = granted
    }

    /**
     * An index at or past the end is ignored; otherwise only that row is rebound.
     */
    fun replaceAttachment(index: Int, attachment: Attachment) {
        if (index < attachments.size) {
            attachments[index] = attachment
            notifyItemChanged(index)
        }
    }


    inner class AttachmentViewHolder(val binding: ItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onAttachmentImageClicked() {
            // -1 means the holder has no current position, and indexing attachments with it would
            // throw.
            if (adapterPosition == -1)
                return

            if (!viewOnly)
                listener?.onAddAttachment()
            else {
                val attachmentModel = attachments[adapterPosition]
                if (storagePermission && ViewUtils.isValid(attachmentModel.localPath))
                    FileUtils.openFile(itemView.context, File(attachmentModel.localPath))
            }
        }

        fun onRemoveAttachmentClicked() {
            // Does nothing without a listener; the removal is reported even in view-only mode.
            if (listener == null || adapterPosition == -1)
                return
            listener?.onAttachmentRemoved(attachments[adapterPosition])
        }

    }

}
