/*
 * Declares the card interactions the presenter handles; most take the same cardId, position and
 * templateId triple, so an implementation can identify a card by id, list slot and template
 * together. Alongside these sit a callback-based fetch, a message hook and list-level queries such
 * as the card count.
 */
package app.wellenia

import app.mvp.MvpPresenter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel

/**
 * Presenter contract for dynamic cards, bound to a view type that extends WelleNiaView through
 * MvpPresenter.
 */
interface YourScheduleView<V: WelleNiaView>: MvpPresenter<V> {
    fun onCardDismiss(cardId: String, position: Int, templateId: String)
    /**
     * The schedule card is handed back through callback rather than a return value, and the
     * callback accepts only a non-null model, so this signature gives no way to report a failed
     * fetch.
     */
    fun fetchScheduleCard(cardId: String, callback: (ItemYourScheduleCardResponseModel) -> Unit)
    fun onCardImageClick(cardId: String, position: Int, templateId: String)
    fun onCardShareLink(cardId: String, position: Int, templateId: String)
    fun onCardShare(cardId: String, position: Int, templateId: String)
    fun onCardRetry(cardId: String, position: Int, templateId: String)
    /**
     * Breaks the usual triple: deeplink and subCategory are both nullable and there is no cardId
     * or templateId, so implementations must handle either being null.
     */
    fun onSubCategoryClick(deeplink: DeeplinkModel?, subCategory: SubCategoryModel?, position: Int)
    fun onCardFooterClick(cardId: String, position: Int, templateId: String)
    fun onCardHeaderClick(cardId: String, position: Int, templateId: String)
    fun onCardLinkClick(cardId: String, position: Int, templateId: String)
    fun onCardButtonClick(cardId: String, position: Int, templateId: String)
    fun showMessage(text: String, description: String)
    fun getCardCount(): Int
    fun onCardPin(cardId: String, position: Int, templateId: String)
    fun onCardUnpin(cardId: String, position: Int, templateId: String)
    /**
     * Takes only cardId, with no position or templateId, so an implementation has to locate the
     * card by id alone.
     */
    fun removeCard(cardId: String)
    fun trackCardView(cardId: String, position: Int, templateId: String)
    fun trackCardClick(cardId: String, position: Int, templateId: String)
    fun onCardUpload(cardId: String, position: Int, templateId: String)
    fun onCardExpand(cardId: String, position: Int, templateId: String)
    fun onCardCollapse(cardId: String, position: Int, templateId: String)
    fun onCardLongPress(cardId: String, position: Int, templateId: String)
    /**
     * Adds actionId to the triple, letting one entry point carry several distinct actions for the
     * same card.
     */
    fun openCardAction(cardId: String, actionId: String, position: Int, templateId: String)
    fun onCardHide(cardId: String, position: Int, templateId: String)
    fun onCardOpen(cardId: String, position: Int, templateId: String)
    fun onCardMenu(cardId: String, position: Int, templateId: String)
    fun onCardRefresh(cardId: String, position: Int, templateId: String)
    fun onCardDownload(cardId: String, position: Int, templateId: String)
    fun onCardToggle(cardId: String, position: Int, templateId: String)
    fun onCardStop(cardId: String, position: Int, templateId: String)
    fun onCardSave(cardId: String, position: Int, templateId: String)
    fun onCardVote(cardId: String, position: Int, templateId: String)
    fun onCardAction(cardId: String, position: Int, templateId: String)
    fun onCardSwipe(cardId: String, position: Int, templateId: String)
    fun onCardDrag(cardId: String, position: Int, templateId: String)
    fun onCardSelect(cardId: String, position: Int, templateId: String)
    fun onCardPlay(cardId: String, position: Int, templateId: String)
    fun onCardPause(cardId: String, position: Int, templateId: String)
    fun onCardReorder(cardId: String, position: Int, templateId: String)

}
