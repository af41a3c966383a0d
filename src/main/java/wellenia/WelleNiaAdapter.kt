/*
 * Adapter for a feed's cards, which all inflate one layout into a CardViewHolder. A card bound
 * without content and still loading makes the adapter call actions.onPageChanged with its
 * position. The screen then fills the card's data or marks it failed and rebinds it, and a later
 * bind does not ask again. The actions and data manager can be swapped after creation.
 */
package wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DynamicCardActions
import app.wellenia.DynamicCardViewHolder
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.utils.AppConstants

/**
 * The cards of a feed (WelleNiaFragment). A card bound without its content asks the screen for
 * it (DynamicCardActions.onPageChanged), which fetches it by the card's query or reads it inline;
 * the screen then rebinds the card with its content, or marked as failed.
 */
class WelleNiaAdapter(
    private val context: Context,
    private var cards: ArrayList<WelleNiaModel>,
    private val viewTag: String?,
    private var actions: DynamicCardActions?
) : RecyclerView.Adapter<DynamicCardViewHolder>() {

    /** The data manager the cards' own actions use (the screen's presenter's). */
    var refreshListener: DataManager? = null
        private set

    fun submitList(list: ArrayList<WelleNiaModel>) {
        cards = list
        // The given list becomes the adapter's own list, not a copy, and every row is redrawn.
        notifyDataSetChanged()
    }

    fun setDynamicCardActionInterface(actions: DynamicCardActions) {
        this.actions = actions
    }

    fun setRefreshListener(listener: DataManager?) {
        refreshListener = listener
    }

    /** The cards' inner lists load in one page here, so no paging listener outlives a list. */
    fun clearPaginationListeners() {}

    override fun getItemCount(): Int = cards.size

    /**
     * The view type comes from the card type's name through AppConstants, so cards of the same
     * type share holders.
     */
    override fun getItemViewType(position: Int): Int =
        AppConstants.DynamicCardType.getInstance(cards[position].type?.name).value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicCardViewHolder =
        CardViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_dynamic_card, parent, false),
            viewType, context
        ) { actions }

    override fun onBindViewHolder(holder: DynamicCardViewHolder, position: Int) {
        val card = cards[position]
        // itemType is set before bind so the holder knows its type while binding.
        holder.itemType = getItemViewType(position)
        holder.bind(card)
        // Asks only while the card has no data, is loading and has not failed. Once the screen
        // fills data or sets hasError, rebinding does not ask again.
        if (card.data == null && card.isLoading && !card.hasError) {
            actions?.onPageChanged(position)
        }
    }
}
