/*
 * Declares what a WelleNiaView's presenter must offer on top of MvpPresenter. Almost every card
 * interaction is its own method taking the same nullable triple of query, position and cache key,
 * so a view can forward any card event by passing those three values along. The few exceptions
 * take other inputs: a deeplink with a sub-category, a card type, a non-null query, or a Bundle
 * with a type string. Only getCardCount, hasCards and getDataManager return a value to the caller.
 */
package app.wellenia

import android.os.Bundle
import app.mvp.MvpPresenter
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel

/**
 * The card feed's presenter (HomeCardsPresenter): the card list for a query, each card's own
 * data by the card's slot method (the query, the card's position and its cache key), the
 * schedule items, the sub-category submit and the retry of a failed card by its type tag.
 */
interface WelleNiaPresenter<V : WelleNiaView> : MvpPresenter<V> {
    /**
     * Every trackCard and onCard method below takes nullable arguments, so an implementation has
     * to cope with a null query or cache key.
     */
    fun trackCardClick(query: String?, position: Int, cacheKey: String?)
    fun trackCardView(query: String?, position: Int, cacheKey: String?)
    fun onCardShare(query: String?, position: Int, cacheKey: String?)
    fun onCardDismiss(query: String?, position: Int, cacheKey: String?)
    fun onCardExpand(query: String?, position: Int, cacheKey: String?)
    /**
     * Unlike its neighbours, it takes no position.
     */
    fun showMessage(query: String?, cacheKey: String?)
    fun onCardRetry(query: String?, position: Int, cacheKey: String?)
    fun onCardSwipe(query: String?, position: Int, cacheKey: String?)
    /**
     * Here the query is non-null and the result comes through the callback rather than as a return
     * value, so the caller cannot count on it having run when the call returns.
     */
    fun loadItemYourSchedule(query: String, callback: (ItemYourScheduleCardResponseModel) -> Unit)
    fun onCardLongPress(query: String?, position: Int, cacheKey: String?)
    fun onCardFooterClick(query: String?, position: Int, cacheKey: String?)
    fun onCardHeaderClick(query: String?, position: Int, cacheKey: String?)
    fun onCardLinkClick(query: String?, position: Int, cacheKey: String?)
    fun onCardImageClick(query: String?, position: Int, cacheKey: String?)
    fun onCardButtonClick(query: String?, position: Int, cacheKey: String?)
    fun onCardToggle(query: String?, position: Int, cacheKey: String?)
    fun onCardSelect(query: String?, position: Int, cacheKey: String?)
    fun onCardReorder(query: String?, position: Int, cacheKey: String?)
    fun onCardOpen(query: String?, position: Int, cacheKey: String?)
    fun onCardRefresh(query: String?, position: Int, cacheKey: String?)
    /**
     * The only card method that also carries a card type, ahead of the usual triple.
     */
    fun openCardAction(cardType: String?, query: String?, position: Int, cacheKey: String?)
    fun onCardDrag(query: String?, position: Int, cacheKey: String?)
    fun onCardHide(query: String?, position: Int, cacheKey: String?)
    fun onCardPin(query: String?, position: Int, cacheKey: String?)
    fun onCardUnpin(query: String?, position: Int, cacheKey: String?)
    fun onCardMenu(query: String?, position: Int, cacheKey: String?)
    /**
     * Takes the deeplink and sub-category model themselves instead of a query and cache key; both
     * may be null.
     */
    fun onSubCategoryClick(deeplinkModel: DeeplinkModel?, model: SubCategoryModel?, position: Int)
    fun onCardVote(query: String?, position: Int, cacheKey: String?)
    fun onCardShareLink(query: String?, position: Int, cacheKey: String?)
    fun onCardAction(query: String?, position: Int, cacheKey: String?)
    /**
     * Names the card only by a non-null query, with no position or cache key.
     */
    fun removeCard(query: String)
    fun getCardCount(): Int
    fun onCardCollapse(query: String?, position: Int, cacheKey: String?)
    fun onCardSave(query: String?, position: Int, cacheKey: String?)
    fun onCardDownload(query: String?, position: Int, cacheKey: String?)
    fun onCardPlay(query: String?, position: Int, cacheKey: String?)
    fun onCardPause(query: String?, position: Int, cacheKey: String?)
    fun onCardStop(query: String?, position: Int, cacheKey: String?)
    fun onCardUpload(query: String?, position: Int, cacheKey: String?)
    fun retryFailedRequest(bundle: Bundle?, type: String?)
    /**
     * Exposes the presenter's DataManager to whoever holds the presenter.
     */
    fun getDataManager(): DataManager
    /** True once a card list has been loaded. */
    fun hasCards(): Boolean
    /** Records a card event (e.g. a card tap) for the screen named by viewTag. */
    fun sendCardEvent(eventId: String?, cardId: String?, cardName: String?, viewTag: String?, extra: HashMap<String, Any>?)
}
