/*
 * Binds a list of Permissions to rows that each show an icon, a title and a description, using a
 * single view type. The list may be null, and the adapter then treats it as empty.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.base.Permissions
import co.hodor.lcvsw.R
import java.util.ArrayList
import helpers.AppUtils

class PermissionsAdapter(var permissions: ArrayList<Permissions>? = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = permissions?.size ?: 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =

        PermissionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_permmision, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list is read on every bind, so after changing the public list the caller must call a
        // notify method for the rows to refresh.
        val permission=permissions?.get(position)
        val permissionHolder=holder as PermissionViewHolder
        permissionHolder.apply {
            // The icon is resolved from permissionImage through AppUtils; a null entry sets a null
            // drawable and null texts.
            icon.setImageDrawable(permission?.let { AppUtils.resolveDrawable(it.permissionImage,holder.itemView.context) })
            titleView.text=permission?.permissionTitle
            descView.text=permission?.permissionText

        }
    }

    inner class PermissionViewHolder(view: View):RecyclerView.ViewHolder(view){

        val icon: ImageView=view.findViewById(R.id.iv_permissions)
        val titleView: TextView=view.findViewById(R.id.tv_permissions_title)
        val descView: TextView=view.findViewById(R.id.tv_permissions_desc)
    }

}
