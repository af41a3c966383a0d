/*
 * Binds one WelleNiaModel to the shared dynamic-card layout, whose views the base class holds.
 * bind picks one of three states from whether data.data is null and from hasError. It then fills
 * the content for a CardContentModel or a FixedModel. Taps report onCardClick through the actions
 * lambda, which is read at tap time, so actions set later still apply. The card's items fill a
 * nested ItemsAdapter.
 */
package wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DynamicCardActions
import app.wellenia.DynamicCardViewHolder
import co.hodor.lcvsw.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardContentModel
import co.valmera.app.data.model.wellenia.CardItemModel
import co.valmera.app.data.model.wellenia.Fixed.FixedModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.utils.ImageUtils
import di.payment.ViewUtils
import helpers.DeeplinkNavigator

/**
 * One card of a feed: a shimmer while its content loads, a line when it failed, else its heading,
 * description, image, see-all link, items and call to action. Taps open their deeplinks.
 */
class CardViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    private val actions: () -> DynamicCardActions?
) : DynamicCardViewHolder(itemView, viewType, context) {

    private val errorText: TextView? = itemView.findViewById(R.id.tv_card_error)

    override fun bind(cardsModel: WelleNiaModel) {
        val model = cardsModel.data?.data
        // Exactly one state shows: no model and no error shows the shimmer, no model with an error
        // shows the error text, and a model shows the content.
        shimmerContainer?.visibility = ViewUtils.toVisibility(model == null && !cardsModel.hasError)
        errorText?.visibility = ViewUtils.toVisibility(model == null && cardsModel.hasError)
        content?.visibility = ViewUtils.toVisibility(model != null)
        // Set again on every bind, so a recycled holder reports the current card's id.
        itemView.setOnClickListener { actions()?.onCardClick(cardsModel.id, cardsModel.type?.name) }
        when (model) {
            is CardContentModel -> {
                setHeading(model.heading, null)
                setDescription(model.description, null)
                // The image is hidden when the URL has no text, but loadImage is still called.
                image?.visibility = ViewUtils.toVisibility(ViewUtils.hasText(model.imageUrl))
                ImageUtils.loadImage(image, model.imageUrl)
                handleSeeAll(model.seeAll, model.heading)
                bindCta(model.cta)
                bindItems(cardsModel, model.items)
            }
            is FixedModel -> {
                setHeading(model.heading, null)
                // A FixedModel has no description, CTA or items, so these are cleared to keep a
                // recycled holder from showing the previous card's.
                setDescription(null, null)
                image?.visibility = ViewUtils.toVisibility(ViewUtils.hasText(model.imageUrl))
                ImageUtils.loadImage(image, model.imageUrl)
                // A FixedModel's emblem takes the see-all slot.
                handleSeeAll(model.emblem, model.heading)
                bindCta(null)
                bindItems(cardsModel, null)
            }
        }
    }

    private fun bindCta(model: CTAModel?) {
        ctaLayout?.visibility = ViewUtils.toVisibility(model != null)
        cta?.text = model?.text
        // The listener is set even when the model is null, and a tap then does nothing.
        ctaLayout?.setOnClickListener { model?.deeplink?.let { open(it) } }
    }

    private fun bindItems(card: WelleNiaModel, items: List<CardItemModel>?) {
        recyclerView?.visibility = ViewUtils.toVisibility(!items.isNullOrEmpty())
        // With no items the list is only hidden, and its old adapter stays attached.
        if (items.isNullOrEmpty()) return
        // A layout manager is created once per holder and reused on later binds.
        if (recyclerView?.layoutManager == null) recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
        // An item tap reports the card click first, then opens the item's deeplink if it has one.
        recyclerView?.adapter = ItemsAdapter(items) { item ->
            actions()?.onCardClick(card.id, card.type?.name)
            item.deeplink?.let { open(it) }
        }
    }

    private fun open(deeplink: DeeplinkModel) = DeeplinkNavigator.openDeeplink(mContext, deeplink, null)

    /** A card's items, each a title and subtitle row. */
    private class ItemsAdapter(
        private val items: List<CardItemModel>,
        private val onClick: (CardItemModel) -> Unit
    ) : RecyclerView.Adapter<ItemsAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.tv_entry_title)
            val subTitle: TextView = view.findViewById(R.id.tv_entry_subtitle)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_entry, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            holder.subTitle.text = item.subTitle
            // The subtitle is hidden when it has no text, though its text is still set.
            holder.subTitle.visibility = ViewUtils.toVisibility(ViewUtils.hasText(item.subTitle))
            // Set on each bind, so a recycled row passes its current item.
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }
}
