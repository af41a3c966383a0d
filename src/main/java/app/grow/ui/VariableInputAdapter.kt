/*
 * Lists form variables as title and value rows, and lets the user edit the editable ones in a
 * bottom sheet. Tapping a row or its value opens FormInputBottomSheet with the variable and its
 * position, and passes this adapter as the save callback. onInputSaved then writes the edited
 * variable back into the list at that position, redraws that row and forwards the variable to the
 * listener. A null list shows zero rows.
 */
package app.grow.ui

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVariableInputBinding
import co.valmera.app.data.model.grow.videos.Variable
import co.valmera.app.ui.tutor.grow.videos.FormInputBottomSheet
import co.hodor.lcvsw.R

class VariableInputAdapter(
    private val listener: VariableInputListener,
    private var variables: ArrayList<Variable>?
) : RecyclerView.Adapter<VariableInputAdapter.VariableViewHolder>(),
    FormInputBottomSheet.OnInputSavedListener {

    /**
     * Receives each variable after its edit is saved, once the adapter list already holds it.
     */
    interface VariableInputListener {
        fun onVariableUpdated(variable: Variable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariableViewHolder {
        val binding =
            ItemVariableInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VariableViewHolder(binding)
    }

    override fun getItemCount(): Int = variables?.size ?: 0

    override fun onBindViewHolder(holder: VariableViewHolder, position: Int) {
        val variable = variables?.get(position)
        variable?.let {
            holder.bind(it)
        }
        // If variable.editable is false, set text color to gray
        if (variables?.get(position)?.editable == false) {
            holder.binding.tvFieldValue.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.gray74
                )
            )
        }
        // Show InputSheet only if variable is editable
        variables?.get(position)?.let {
            // Both listeners are attached for every row; the editable check happens inside the
            // click handlers.
            holder.binding.root.setOnClickListener { _ ->
                onEditableFieldClick(it, this, position, holder)
            }
            holder.binding.tvFieldValue.setOnClickListener { _ ->
                onFieldValueClick(it, this, position, holder)
            }
        }
    }

    class VariableViewHolder(val binding: ItemVariableInputBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(inputData: Variable) {
            binding.apply {
                tvFieldTitle.text = inputData.fieldTitle
                // Wraps the text in the variable's own tags, e.g. "<b>" + "Due today" + "</b>"
                // renders as bold text.
                val htmlCodeForBolding = inputData.htmlStartTag + inputData.preFilledText + inputData.htmlEndTag

                // Use Html.fromHtml based on Android version
                tvFieldValue.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(htmlCodeForBolding, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(htmlCodeForBolding)
                }

                // A null flag counts as not editable, matching the click handlers.
                tvFieldValue.isEnabled = inputData.editable == true
            }
        }
    }

    /**
     * Replaces the item at the position passed when the sheet was opened; set throws if the list
     * has since shrunk below that index.
     */
    override fun onInputSaved(variable: Variable, position: Int) {
        variables?.set(position, variable)
        notifyItemChanged(position)
        listener.onVariableUpdated(variable)
    }

    /**
     * The context must be an AppCompatActivity, since the cast throws otherwise; the sheet is
     * shown under the "INPUT_SHEET" tag.
     */
    fun showInputSheet(variable: Variable, position: Int, context: Context?) {
        FormInputBottomSheet(variable, position, this).show(
            (context as AppCompatActivity).supportFragmentManager,
            "INPUT_SHEET"
        )
    }
    private fun onEditableFieldClick(
        variable: Variable,
        adapter: VariableInputAdapter,
        position: Int,
        holder: VariableViewHolder
    ) {
        if (variable.editable == true) {
            val context = holder.itemView.context
            adapter.showInputSheet(variable, position, context)
        }
    }
    private fun onFieldValueClick(
        variable: Variable,
        adapter: VariableInputAdapter,
        position: Int,
        holder: VariableViewHolder
    ) {
        if (variable.editable == true) {
            val context = holder.itemView.context
            adapter.showInputSheet(variable, position, context)
        }
    }
}
