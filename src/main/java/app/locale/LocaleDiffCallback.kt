/*
 * Tells ListAdapter how to diff LocaleModel lists. Rows are the same locale when languageCode
 * matches, and unchanged when the models are equal.
 */
package app.locale

import androidx.recyclerview.widget.DiffUtil
import co.valmera.app.data.model.LocaleModel

class LocaleDiffCallback : DiffUtil.ItemCallback<LocaleModel>() {

    override fun areItemsTheSame(
        oldItem: LocaleModel,
        newItem: LocaleModel
    ): Boolean {
        return oldItem.languageCode == newItem.languageCode
    }

    override fun areContentsTheSame(
        oldItem: LocaleModel,
        newItem: LocaleModel
    ): Boolean {
        return oldItem == newItem
    }
}
