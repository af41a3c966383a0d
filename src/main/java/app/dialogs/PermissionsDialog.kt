/*
 * Shows a titled list of permissions through PermissionsAdapter, with dismiss and accept actions.
 * Each action calls the optional listener first and then dismisses the dialog. Whether back press
 * or outside touch may close it depends on cancelable.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.base.Permissions
import co.hodor.lcvsw.R
import java.util.ArrayList

class PermissionsDialog(context: Context, var titleText: String = "",
                        var permissions: ArrayList<Permissions>? = ArrayList(),
                        var listener: PermissionsDialogListener? = null, val cancelable: Boolean = true) : Dialog(context) {

    private var titleView: TextView? = null
    private var dismissView: TextView? = null
    private var acceptButton: Button? = null
    private var permissionsList:RecyclerView?=null

    /**
     * Lets Java callers pass four arguments, fixing cancelable to true, the same as the default
     * value.
     */
    constructor(context: Context, titleText: String, permissions: ArrayList<Permissions>?,
                listener: PermissionsDialogListener?)
            : this(context, titleText, permissions, listener, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_permmsions)
        titleView = findViewById(R.id.tv_title)
        dismissView = findViewById(R.id.tv_dismiss)
        acceptButton = findViewById(R.id.btn_accept)
        permissionsList=findViewById(R.id.rv_permission)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Closing by back press or outside touch goes through neither handler, so the listener is
        // not told in that case.
        setCancelable(cancelable)

        titleView?.let { it.text = titleText }
        permissionsList?.apply {
            layoutManager=LinearLayoutManager(context)
            // The adapter takes the list reference as it is at creation, so reassigning the
            // permissions property afterwards does not reach this adapter.
            adapter=PermissionsAdapter(permissions)
        }
        dismissView?.setOnClickListener { this.handleDismissClick(it) }
        acceptButton?.setOnClickListener { this.handleAcceptClick(it) }
    }

    private fun handleDismissClick(v: View) {
        // The listener goes first, so its callback runs while the dialog is still showing.
        listener?.onDismiss()
        dismiss()
    }

    private fun handleAcceptClick(v: View) {
        listener?.onAccept()
        dismiss()
    }

    interface PermissionsDialogListener {
        fun onDismiss()
        fun onAccept()
    }
}
