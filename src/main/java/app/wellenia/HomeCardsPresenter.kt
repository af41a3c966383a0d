/*
 * Loads the data for each card on a screen of cards, one network request per card, and hands each
 * result to the attached view together with the card's list position. Each public card method
 * first checks its query and cache key. It then wraps the query in a payload with the access
 * token, plus the student id when that id is above zero, runs the request on the io scheduler and
 * delivers the result on the ui scheduler. The companion handlers drop results that arrive after
 * the view has detached. Otherwise they show the card or mark its row failed; on an error they
 * pack the query, cache key and position into a Bundle tagged with the card type, which
 * retryFailedRequest later reads to call the matching fetch again.
 */
package app.wellenia

import android.os.Bundle

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants

import javax.inject.Inject

import integrity.SafetyNetHelper

import co.valmera.app.data.DataManager

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import co.valmera.app.utils.SchedulerProvider

/**
 * Presenter for a WelleNiaView. Every request it starts is added to the CompositeDisposable handed
 * to BasePresenter, so disposing that container cancels all pending deliveries at once. The card
 * methods share one contract: position is the row the result belongs to, and cacheKey is passed
 * unchanged to the DataManager fetch alongside the payload.
 */
class HomeCardsPresenter <V : WelleNiaView> @Inject constructor(dataManager: DataManager,
                                                                    schedulerProvider: SchedulerProvider,
                                                                    compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), WelleNiaPresenter<V> {

    /**
     * Builds the variables object sent with every card query. The access token is always included;
     * the student id is added only when shouldSendStudentId holds. For example, a student id of 42
     * gives token plus studentId "42", while an id of 0 gives the token alone.
     */
    fun buildAuthPayload(): JsonObject {
        return JsonObject().apply {
            addProperty("token", getDataManager().getAccessToken())
            // toString() runs before addProperty, so the id travels as a JSON string rather than a
            // number.
            if(shouldSendStudentId()) addProperty("studentId", getDataManager().getStudentId().toString())
        }
    }

    /**
     * Wraps a query string as {"query": query, "variables": buildAuthPayload()}, the body that
     * every card fetch in this class sends. The token and student id are read from the DataManager
     * again on each call, so nothing here is cached between requests.
     */
    fun buildQueryPayload(query: String?): JsonObject {
        return JsonObject().apply {
            // Gson's addProperty stores a null string as JSON null. Every caller either takes a
            // non-null query or has already rejected null and empty queries before reaching this
            // line.
            addProperty("query", query)
            add("variables", buildAuthPayload())
        }
    }

    /**
     * Fetches the card served by fetchKycVideoCard and, on success, shows it at position through
     * showKycVideo. Failures are tagged LISTING_VIDEOS, and retryFailedRequest maps that tag back
     * to this method.
     */
    override fun trackCardClick(query: String?, position: Int, cacheKey: String?) {
        // Both strings must be non-empty: the query becomes the request body and the cache key
        // goes to the data layer. A rejected call still triggers onFetchingFailed, so the row
        // never waits for a response that will not come.
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        // The subscription joins the shared CompositeDisposable. subscribeOn(io) keeps the fetch
        // off the main thread, and observeOn(ui) makes both handlers run on the thread where the
        // view can be touched.
        getCompositeDisposable().add(
            getDataManager().fetchKycVideoCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onKycVideoResponse(this, position, it) },
                    { handleListingVideosError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the course feedback card for position. Data goes to showCourseFeedback and null data
     * fails the row. Errors are tagged FEEDBACK_CONTENT_RATING, the tag that retryFailedRequest
     * sends back here.
     */
    override fun trackCardView(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchCourseFeedbackCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onCourseFeedbackResponse(this, position, it) },
                    { handleFeedbackContentError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * This event loads the new live classes card; retry reaches it through UPCOMING_LIVE_CLASSES.
     */
    override fun onCardShare(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        // Success goes through onLiveClassesNewResponse. That handler uses the let/run form:
        // non-null data is shown through showLiveClassesNew, and a null value fails the row.
        getCompositeDisposable().add(
            getDataManager().fetchLiveClassesNewCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onLiveClassesNewResponse(this, position, it) },
                    { handleUpcomingLiveClassesError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the stats card through fetchStatsCard. Data is shown with showStatsCard, and errors
     * carry the STATS tag, so a retry from the view calls this method again with the same query,
     * position and cache key.
     */
    override fun onCardDismiss(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchStatsCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onStatsCardResponse(this, position, it) },
                    { handleStatsError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the payment carousel for position and shows it through showPaymentCarousel. Errors
     * are tagged PAYMENT_CAROUSEL_CARDS, which retryFailedRequest maps back to this method.
     */
    override fun onCardExpand(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchPaymentCarouselCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onPaymentCarouselResponse(this, position, it) },
                    { handlePaymentCarouselError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Requests the device-integrity configuration rather than a card. Because no row is involved,
     * an empty query or cache key makes it return silently instead of calling onFetchingFailed,
     * and the result is tied to no position.
     */
    override fun showMessage(query: String?, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            return
        }

        // On success, onSafetyNetResponse stores the configuration and starts the integrity check.
        // onSafetyNetError does nothing beyond its view check, so a failed request has no visible
        // effect and no retry tag.
        getCompositeDisposable().add(
            getDataManager().fetchSafetyNetConfig(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onSafetyNetResponse(this, it) },
                    { onSafetyNetError(this, it) }
                )
        )
    }

    /**
     * Fetches the card from fetchShareAppCard and shows it with showShareCardPreview, with errors
     * tagged SHARE_APP_NEW. This method does not replay other requests; replaying is done by
     * retryFailedRequest.
     */
    override fun onCardRetry(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchShareAppCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onShareCardResponse(this, position, it) },
                    { handleShareAppNewError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the stats tiles card. onStatsTilesResponse shows non-null data with showStatsTiles
     * and otherwise fails the row. Errors are tagged STATS_TILES_CARD, which is routed back here
     * on retry.
     */
    override fun onCardSwipe(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchStatsTilesCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onStatsTilesResponse(this, position, it) },
                    { handleStatsTilesError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the schedule card and reports through callback instead of through the view.
     * responseStatus 0 marks the fetched model, and 1 marks an empty model built after a failure.
     * There is no input guard and no cache key. If the view has detached by the time a result
     * arrives, the callback is never invoked on either path.
     */
    override fun loadItemYourSchedule(
        query: String,
        callback: (ItemYourScheduleCardResponseModel) -> Unit
    ) {

        // Unlike the card fetches, fetchYourScheduleCard is called with the payload alone, without
        // a cache key.
        getCompositeDisposable().add(
            getDataManager().fetchYourScheduleCard(buildQueryPayload(query))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onItemYourScheduleSuccess(this, callback, it) },
                    { onItemYourScheduleError(this, callback, query, it) }
                )
        )
    }

    /**
     * Fetches the focus content card and shows it through showFocusContent. Errors are tagged
     * FOCUS_CONTENT, whose branch in retryFailedRequest calls this method again.
     */
    override fun onCardLongPress(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchFocusContentCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onFocusContentResponse(this, position, it) },
                    { handleFocusContentError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * This event loads the live classes card; retry reaches it through LIVE.
     */
    override fun onCardFooterClick(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        // Delivers to onLiveClassesResponse, which checks data for null explicitly and then passes
        // it to showLiveClasses together with the response's newPosition.
        getCompositeDisposable().add(
            getDataManager().fetchLiveClassesCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onLiveClassesResponse(this, position, it) },
                    { handleLiveError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the info card through fetchInfoCard and shows it with showInfoTwo. Errors are tagged
     * INFO_1, which retryFailedRequest maps back to this method.
     */
    override fun onCardHeaderClick(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchInfoCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onInfoResponse(this, position, it) },
                    { handleInfoError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the inline video card and shows it through showInlineVideo. Errors are tagged
     * JW_INLINE_LIST, the branch that calls this method on retry.
     */
    override fun onCardLinkClick(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchInlineVideoCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onInlineVideoResponse(this, position, it) },
                    { handleInlineListError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the fixed card and shows it through showFixedCard. Errors carry the FIXED tag, so a
     * retry returns here with the saved query, position and cache key.
     */
    override fun onCardImageClick(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchFixedCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onFixedResponse(this, position, it) },
                    { handleFixedError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the course listing card and shows it through showCourseListingCard. Errors are
     * tagged COURSE_LISTING_FILTER_SORT_1, which retryFailedRequest maps to this method.
     */
    override fun onCardButtonClick(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchCourseListingCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onCourseListingCardResponse(this, position, it) },
                    { handleCourseListingError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the card from fetchCarouselCardNew and shows it with showCarouselNew. Errors are
     * tagged COURSE_IMAGE_CAROUSEL_NEW, and the retry for that tag comes back here.
     */
    override fun onCardToggle(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchCarouselCardNew(buildQueryPayload(query),cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { response -> onCarouselCardNewResponse(this, position, response) },
                    { throwable ->  handleCourseImageCarouselNewError(this, position, query, cacheKey, throwable) }
                )
        )
    }

    /**
     * Fetches the staggered text card and shows it through showStaggeredText. Errors are tagged
     * STAGGERED_TEXT, whose branch in retryFailedRequest calls this method.
     */
    override fun onCardSelect(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchStaggeredTextCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onStaggeredTextResponse(this, position, it) },
                    { handleStaggeredTextError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the web view card and shows it through showWebView. Errors are tagged WEB_VIEW, so a
     * retry calls this method again.
     */
    override fun onCardReorder(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchWebViewCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onWebViewResponse(this, position, it) },
                    { handleWebViewError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the action carousel and shows it through showActionCarousel. Errors are tagged
     * ACTION_CAROUSEL, which retryFailedRequest maps back here.
     */
    override fun onCardOpen(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchActionCarouselCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onActionCarouselResponse(this, position, it) },
                    { handleActionCarouselError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * This event loads the purchase course card; retry reaches it through
     * PURCHASE_COURSE_DESIGN_CARD.
     */
    override fun onCardRefresh(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        // onPurchaseCourseResponse uses let/run: non-null data is shown through
        // showPurchaseCourse, and a null value fails the row.
        getCompositeDisposable().add(
            getDataManager().fetchPurchaseCourseCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onPurchaseCourseResponse(this, position, it) },
                    { handlePurchaseCourseError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Generic fetch: fetchDynamicCommonCard serves whatever card the caller names in cardType.
     * cardType is not part of the request; it only becomes the retry tag in
     * handleGenericCardError. A retry therefore reaches whichever retryFailedRequest branch
     * matches that string, and nothing happens when no branch matches or cardType is null.
     */
    override fun openCardAction(cardType: String?, query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchDynamicCommonCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onDynamicCardCommonResponse(this, position, it) },
                    { throwable ->
                        handleGenericCardError(this, position, query, cacheKey, cardType, throwable)
                    }
                )
        )
    }


    /**
     * Fetches the schedule card through fetchMyScheduleCard. onDynamicScheduleResponse passes
     * non-null data to showMySchedule and fails the row otherwise.
     */
    override fun onCardDrag(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchMyScheduleCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onDynamicScheduleResponse(this, position, it) },
                    { handleScheduleUpcomingError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the empty-resource card, which onEmptyResourceResponse shows through showCard.
     * Errors are tagged EMPTY_RESOURCE, and the retry for that tag calls this method.
     */
    override fun onCardHide(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchEmptyResourceCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onEmptyResourceResponse(this, position, it) },
                    { handleEmptyResourceError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the games card and shows it through showGames. Errors are tagged GAMES_LISTING,
     * whose branch in retryFailedRequest returns here.
     */
    override fun onCardPin(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchGamesCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onGamesResponse(this, position, it) },
                    { handleGamesListingError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the carousel with text and shows it through showCarouselWithText. Errors are tagged
     * CAROUSEL_CARDS_WITH_TEXT_1, which is routed back to this method.
     */
    override fun onCardUnpin(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchCarouselCardsWithText(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onCarouselCardsWithTextResponse(this, position, it) },
                    { handleCarouselCardsWithTextError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the continue-learning card and shows it through showContinueLearning. Errors carry
     * the CONTINUE tag, so a retry calls this method again.
     */
    override fun onCardMenu(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchContinueLearningCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onContinueResponse(this, position, it) },
                    { handleContinueError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Submits the sub-category choices instead of loading a card. It sends the access token,
     * deeplinkModel's paramOne (null when deeplinkModel is null) and the body from
     * buildSubCategoryPayload. Either outcome shows the empty state; success also clears the
     * cards. A failure reaches handleApiError with no Bundle and no tag, so if a retry for it
     * reaches retryFailedRequest, the null type makes it return at once.
     */
    override fun onSubCategoryClick(deeplinkModel: DeeplinkModel?, model: SubCategoryModel?, position: Int) {
        getCompositeDisposable().add(
            getDataManager().submitSubCategories(
                getDataManager().getAccessToken(),
                deeplinkModel?.paramOne, buildSubCategoryPayload(model, position))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onDeeplinkSuccess(it) },
                    { onDeeplinkError(it) }
                )
        )
    }

    /**
     * Fetches the carousel events card and shows it through showCarouselEvents. Errors are tagged
     * CAROUSEL_EVENTS, which retryFailedRequest maps back to this method.
     */
    override fun onCardVote(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchCarouselEventsCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onCarouselEventsResponse(this, position, it) },
                    { handleCarouselEventsError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the card from fetchSimpleCtaCard. onShareCardFetched shows it through showShareCard.
     * Errors are tagged SIMPLE_CTA_HEADING, whose retry branch returns here.
     */
    override fun onCardShareLink(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchSimpleCtaCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onShareCardFetched(this, position, it) },
                    { handleSimpleCtaHeadingError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the content carousel and shows it through showContentCarousel. Its errors are tagged
     * BANNER_CAROUSEL, and that is the branch in retryFailedRequest that calls this method.
     */
    override fun onCardAction(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchContentCarouselCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onContentCarouselResponse(this, position, it) },
                    { handleBannerCarouselError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Reloads the whole list of home cards rather than acting on a single card. It fetches
     * fetchHomeCards without a cache key and hands the full list to showCards. On failure the
     * query is saved under FETCH_HOME_QUERY with the tag FETCH_HOME_CARDS_API, and the retry
     * branch for that tag calls this method again.
     */
    override fun removeCard(query: String) {
        // The loader is hidden before the request starts; after that, the result handlers only
        // call hideRefresh.
        getMvpView().hideLoader()
        getCompositeDisposable().add(
            getDataManager().fetchHomeCards(buildQueryPayload(query))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onFetchCardsResponse(this, it) },
                    { handleFetchHomeCardsError(this, query, it) }
                )
        )
    }

    /**
     * Delegates to the DataManager. hasCards is true only for a count above zero, so a count of
     * zero or less counts as no cards.
     */
    override fun getCardCount(): Int {
        return getDataManager().getCardCount()
    }

    override fun hasCards(): Boolean = getCardCount() > 0

    /** Only a signed-in student's id goes with the card queries. */
    private fun shouldSendStudentId(): Boolean = getDataManager().getStudentId() > 0

    /**
     * Logs an analytics event for a card. The extra entries are copied first, then cardId,
     * cardName and screen (taken from viewTag) are written over them, so an extra entry with one
     * of those keys is replaced. A null eventId is logged as "card_event". With null extra, only
     * the three keys are sent, and their values may themselves be null.
     */
    override fun sendCardEvent(eventId: String?, cardId: String?, cardName: String?, viewTag: String?, extra: HashMap<String, Any>?) {
        // Copying into a new map leaves the caller's extra map unchanged, and the copy accepts the
        // null values written below.
        val params = HashMap<String, Any?>(extra ?: emptyMap())
        params["cardId"] = cardId
        params["cardName"] = cardName
        params["screen"] = viewTag
        analytics.Analytics.logEvent(eventId ?: "card_event", params, getDataManager().getContext())
    }

    /** The retry of a failed request (BasePresenter.handleApiError) replays it by its tag. */
    override fun onRetry(bundle: Bundle?, tag: String?) = retryFailedRequest(bundle, tag)

    /**
     * Fetches the listing-without-filter card and shows it through showListingWithoutFilter.
     * Errors are tagged LISTING_WITHOUT_FILTER_SORT, which is routed back here.
     */
    override fun onCardCollapse(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchListingWithoutFilterCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onListingWithoutFilterResponse(this, position, it) },
                    { handleListingWithoutFilterError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the card from fetchShareCard. onShareResponse shows it through showShareCardBanner.
     * Errors carry the SHARE tag, so a retry calls this method again.
     */
    override fun onCardSave(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchShareCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onShareResponse(this, position, it) },
                    { handleShareError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the onboarding card and shows it through showOnboarding. Errors are tagged
     * ONBOARDING_PROGESS, spelled as in AppConstants, and that tag's retry branch returns here.
     */
    override fun onCardDownload(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchOnboardingCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onOnboardingResponse(this, position, it) },
                    { handleOnboardingError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the feedback card and shows it through showFeedback. Errors are tagged
     * FEEDBACK_STAR, which retryFailedRequest maps to this method.
     */
    override fun onCardPlay(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchFeedbackCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onFeedbackResponse(this, position, it) },
                    { handleFeedbackStarError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the card from fetchEzCredCard and shows it through showEzCred. handleZenteLixError
     * tags failures EZ_CREDIT, whose retry branch calls this method.
     */
    override fun onCardPause(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchEzCredCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onEzCredResponse(this, position, it) },
                    { handleZenteLixError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the featured carousel and shows it through showCarouselFeatured. Errors are tagged
     * COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, which is routed back here on retry.
     */
    override fun onCardStop(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchCarouselFeaturedCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onCarouselFeaturedCardResponse(this, position, it) },
                    { handleCourseImageDescriptionError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Fetches the text list card and shows it through showTextList. Errors carry the TEXT_LIST
     * tag, the first card branch checked in retryFailedRequest.
     */
    override fun onCardUpload(query: String?, position: Int, cacheKey: String?) {
        if(query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            getMvpView().onFetchingFailed(position)
            return
        }

        getCompositeDisposable().add(
            getDataManager().fetchTextListCard(buildQueryPayload(query), cacheKey)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onTextListResponse(this, position, it) },
                    { handleTextListError(this, position, query, cacheKey, it) }
                )
        )
    }

    /**
     * Replays a failed request from the Bundle that an error handler built. type is the tag given
     * to handleApiError and selects which method to call again. The card branches read QUERY,
     * POSITION and CACHE_KEY and pass them through unchanged, so the retried fetch runs the same
     * guards. If it fails again, it builds the same Bundle again. A type with no matching branch
     * does nothing.
     */
    override fun retryFailedRequest(bundle: Bundle?, type: String?) {

        // If either the tag or the Bundle is missing, there is nothing to replay, so the call is
        // ignored.
        if(type == null) return
        if(bundle == null) return

        val query = bundle.getString("QUERY")
        // Bundle.getInt returns 0 when POSITION is absent. That happens with the
        // FETCH_HOME_CARDS_API Bundle, which holds only FETCH_HOME_QUERY, but that branch never
        // uses position.
        val position = bundle.getInt("POSITION")
        // A missing QUERY or CACHE_KEY is read as null. The called card method then fails the row
        // through its own guard without making a request.
        val cacheKey = bundle.getString("CACHE_KEY")
        // This literal tag is shared with handleFetchHomeCardsError and onItemYourScheduleError;
        // changing it in only one place stops retries for those failures.
        if (type == "FETCH_HOME_CARDS_API") {
            val fetchQuery = bundle.getString("FETCH_HOME_QUERY", "")
            removeCard(fetchQuery)
        } else if (type == AppConstants.CardType.TEXT_LIST.type) {
            onCardUpload(query, position, cacheKey)
        } else if (type == AppConstants.CardType.STAGGERED_TEXT.type) {
            onCardSelect(query, position, cacheKey)
        } else if (type == AppConstants.CardType.INFO_1.type) {
            onCardHeaderClick(query, position, cacheKey)
        } else if (type == AppConstants.CardType.FEEDBACK_CONTENT_RATING.type) {
            trackCardView(query, position, cacheKey)
        } else if (type == AppConstants.CardType.FEEDBACK_STAR.type) {
            onCardPlay(query, position, cacheKey)
        } else if (type == AppConstants.CardType.COURSE_LISTING_FILTER_SORT_1.type) {
            onCardButtonClick(query, position, cacheKey)
        } else if (type == AppConstants.CardType.CONTINUE.type) {
            onCardMenu(query, position, cacheKey)
        } else if (type == AppConstants.CardType.FIXED.type) {
            onCardImageClick(query, position, cacheKey)
        } else if (type == AppConstants.CardType.SHARE.type) {
            onCardSave(query, position, cacheKey)
        } else if (type == AppConstants.CardType.FOCUS_CONTENT.type) {
            onCardLongPress(query, position, cacheKey)
        } else if (type == AppConstants.CardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type) {
            onCardStop(query, position, cacheKey)
        } else if (type == AppConstants.CardType.LISTING_WITHOUT_FILTER_SORT.type) {
            onCardCollapse(query, position, cacheKey)
        } else if (type == AppConstants.CardType.CAROUSEL_CARDS_WITH_TEXT_1.type) {
            onCardUnpin(query, position, cacheKey)
        } else if (type == AppConstants.CardType.PAYMENT_CAROUSEL_CARDS.type) {
            onCardExpand(query, position, cacheKey)
        } else if (type == AppConstants.CardType.EMPTY_RESOURCE.type) {
            onCardHide(query, position, cacheKey)
        } else if (type == AppConstants.CardType.STATS.type) {
            onCardDismiss(query, position, cacheKey)
        } else if (type == AppConstants.CardType.ACTION_CAROUSEL.type) {
            onCardOpen(query, position, cacheKey)
        } else if (type == AppConstants.CardType.CAROUSEL_EVENTS.type) {
            onCardVote(query, position, cacheKey)
        } else if (type == AppConstants.CardType.BANNER_CAROUSEL.type) {
            onCardAction(query, position, cacheKey)
        } else if (type == AppConstants.CardType.WEB_VIEW.type) {
            onCardReorder(query, position, cacheKey)
        } else if (type == AppConstants.CardType.EZ_CREDIT.type) {
            onCardPause(query, position, cacheKey)
        } else if (type == AppConstants.CardType.ONBOARDING_PROGESS.type) {
            onCardDownload(query, position, cacheKey)
        } else if (type == AppConstants.CardType.SHARE_APP_NEW.type) {
            onCardRetry(query, position, cacheKey)
        } else if (type == AppConstants.CardType.GAMES_LISTING.type) {
            onCardPin(query, position, cacheKey)
        } else if (type == AppConstants.CardType.SIMPLE_CTA_HEADING.type) {
            onCardShareLink(query, position, cacheKey)
        } else if (type == AppConstants.CardType.LISTING_VIDEOS.type) {
            trackCardClick(query, position, cacheKey)
        } else if (type == AppConstants.CardType.COURSE_IMAGE_CAROUSEL_NEW.type) {
            onCardToggle(query, position, cacheKey)
        } else if (type == AppConstants.CardType.STATS_TILES_CARD.type) {
            onCardSwipe(query, position, cacheKey)
        } else if (type == AppConstants.CardType.UPCOMING_LIVE_CLASSES.type) {
            onCardShare(query, position, cacheKey)
        } else if (type == AppConstants.CardType.LIVE.type) {
            onCardFooterClick(query, position, cacheKey)
        } else if (type == AppConstants.CardType.JW_INLINE_LIST.type) {
            onCardLinkClick(query, position, cacheKey)
        } else if (type == AppConstants.CardType.PURCHASE_COURSE_DESIGN_CARD.type) {
            onCardRefresh(query, position, cacheKey)
        }
    }

    /**
     * Builds the body for submitSubCategories. It holds addCategory, addSubCategory and
     * editScreenName from model, stored as JSON null when model is null, plus a subCategoryList
     * array with one {id, parentId, isSelected} object per entry. Every entry's isSelected holds
     * position: two entries and position 3 give two objects, both with isSelected 3.
     */
    fun buildSubCategoryPayload(model: SubCategoryModel?, position : Int): JsonObject {
        return JsonObject().apply {
            addProperty("addCategory", model?.addCategory)
            addProperty("addSubCategory", model?.addSubCategory)
            addProperty("editScreenName", model?.editScreenName)
            // Inside this apply, the one-argument add(it) resolves to JsonArray.add, because
            // JsonObject has no single-argument add. The finished array is then attached to the
            // outer object with the two-argument add, and only when it has at least one element; a
            // null or empty list leaves the key out.
            JsonArray().apply {
                model?.subCategoryList?.forEach { category ->
                    JsonObject().apply {
                        addProperty("id", category.id)
                        addProperty("parentId", category.parentId)
                        addProperty("isSelected", position)
                    }.also { add(it) }
                }
            }.also { if(it.size() > 0) add("subCategoryList", it) }
        }
    }

    /**
     * The response body is not read. Success shows the empty state and then clears the cards, in
     * that order.
     */
    fun onDeeplinkSuccess(model: BaseResponseModel) {
        getMvpView().showEmptyState()
        getMvpView().clearCards()
    }

    /**
     * Shows the empty state, then hands the error to handleApiError. A throwable that is not a
     * RetrofitException reaches it as null, and with no Bundle or tag there is nothing to replay.
     */
    fun onDeeplinkError(throwable: Throwable) {
        getMvpView().showEmptyState()
        handleApiError(throwable as? RetrofitException, null, null)
    }

    /**
     * Result handlers shared by the fetch methods. Each takes the presenter as a parameter and
     * returns first if the view is detached. Success handlers then hide the refresh indicator and
     * either show the card or fail its row. Card error handlers fail the row, hide refresh and
     * pass a QUERY, CACHE_KEY and POSITION Bundle with their card-type tag to handleApiError.
     */
    companion object {
        /**
         * Passes the fetched data to showKycVideo with both the requested position and the
         * response's newPosition; null data fails that row instead.
         */
        private fun <V : WelleNiaView> onKycVideoResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: KycVideoCardResposeModel
        ) {
            // Results can arrive after the view detaches; returning here keeps later getMvpView()
            // calls from running without a view.
            if(!presenter.isViewAttached()) return

            // hideRefresh runs before the null check, so the refresh indicator stops whether or
            // not the card can be shown.
            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showKycVideo(response.data!!, position, response.newPosition)
        }

        /**
         * Delivers the listing-without-filter result. Null data calls onFetchingFailed for the
         * row; otherwise showListingWithoutFilter receives the data, the original position and
         * newPosition.
         */
        private fun <V : WelleNiaView> onListingWithoutFilterResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: ListingWithoutFilterBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }
            presenter.getMvpView().showListingWithoutFilter(response.data!!, position, response.newPosition)
        }

        /**
         * Marks the row failed before hiding refresh and reporting the error, so the row's state
         * is set even when handleApiError only offers a retry.
         */
        private fun <V : WelleNiaView> handleListingWithoutFilterError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()
            // These three keys are exactly the ones retryFailedRequest reads. Renaming one here
            // without changing it there would make retries pass null or 0.
            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }
            // The safe cast gives handleApiError null for any throwable that is not a
            // RetrofitException, instead of throwing a ClassCastException inside the error
            // callback.
            presenter.handleApiError(throwable as? RetrofitException, bundle, AppConstants.CardType.LISTING_WITHOUT_FILTER_SORT.type)
        }

        /**
         * Failure path for onCardShareLink. It is tagged SIMPLE_CTA_HEADING, so a retry returns to
         * that method with the saved query, cache key and position.
         */
        private fun <V : WelleNiaView> handleSimpleCtaHeadingError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()
            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }
            presenter.handleApiError(throwable as? RetrofitException, bundle, AppConstants.CardType.SIMPLE_CTA_HEADING.type)
        }

        /**
         * Failure path for trackCardClick. The LISTING_VIDEOS tag makes retryFailedRequest call
         * trackCardClick again with the values stored in the Bundle.
         */
        private fun <V : WelleNiaView> handleListingVideosError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()
            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }
            presenter.handleApiError(throwable as? RetrofitException, bundle, AppConstants.CardType.LISTING_VIDEOS.type)
        }

        /**
         * Uses let/run instead of an explicit null check. Non-null data goes to
         * showLiveClassesNew, and the run block fails the row when data is null.
         */
        private fun <V:WelleNiaView> onLiveClassesNewResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: LiveClassesNewResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            response.data?.let {
                presenter.getMvpView().showLiveClassesNew(it, position, response.newPosition)
            }?: run {
                presenter.getMvpView().onFetchingFailed(position)
            }
        }

        /**
         * Shows live classes data through showLiveClasses after the explicit null check; null data
         * fails the row at position.
         */
        private fun <V : WelleNiaView> onLiveClassesResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: LiveClassesMainResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showLiveClasses(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardShare. Under the UPCOMING_LIVE_CLASSES tag, retryFailedRequest
         * calls onCardShare, which fetches the new live classes card again.
         */
        private fun <V : WelleNiaView> handleUpcomingLiveClassesError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()
            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }
            presenter.handleApiError(throwable as? RetrofitException, bundle, AppConstants.CardType.UPCOMING_LIVE_CLASSES.type)
        }

        /**
         * Failure path for onCardFooterClick. The LIVE tag leads retryFailedRequest back to that
         * method.
         */
        private fun <V : WelleNiaView> handleLiveError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()
            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }
            presenter.handleApiError(throwable as? RetrofitException, bundle, AppConstants.CardType.LIVE.type)
        }

        /**
         * The same response type is read by onShareResponse and onShareCardFetched, but this
         * handler, fed by fetchShareAppCard, shows it through showShareCardPreview.
         */
        private fun <V : WelleNiaView> onShareCardResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: ShareCardBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showShareCardPreview(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardRetry. It is tagged SHARE_APP_NEW, which retryFailedRequest maps
         * back to that method.
         */
        private fun <V : WelleNiaView> handleShareAppNewError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()
            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }
            presenter.handleApiError(throwable as? RetrofitException, bundle, AppConstants.CardType.SHARE_APP_NEW.type)
        }

        /**
         * Shows the new carousel through showCarouselNew; null data fails the row after the
         * refresh indicator is hidden.
         */
        private fun <V : WelleNiaView> onCarouselCardNewResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: CarouselCardNewResponse
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()
            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showCarouselNew(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardToggle. The COURSE_IMAGE_CAROUSEL_NEW tag routes a retry back to
         * it.
         */
        private fun <V : WelleNiaView> handleCourseImageCarouselNewError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()
            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }
            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.COURSE_IMAGE_CAROUSEL_NEW.type
            )
        }

        /**
         * Shows the payment carousel through showPaymentCarousel, or fails the row when the
         * response has no data.
         */
        private fun <V : WelleNiaView> onPaymentCarouselResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: PaymentCarouselBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showPaymentCarousel(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardExpand. It is tagged PAYMENT_CAROUSEL_CARDS for the retry branch
         * that calls onCardExpand.
         */
        private fun <V : WelleNiaView> handlePaymentCarouselError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()
            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.PAYMENT_CAROUSEL_CARDS.type
            )
        }

        /**
         * Shows the action carousel through showActionCarousel, or fails the row when data is
         * null.
         */
        private fun <V : WelleNiaView> onActionCarouselResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: ActionCarouselBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()
            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showActionCarousel(response.data!!, position, response.newPosition)
        }

        /**
         * Shows the onboarding card through showOnboarding, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onOnboardingResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: OnboardingProcessModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showOnboarding(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardOpen. The ACTION_CAROUSEL tag makes a retry call onCardOpen
         * again.
         */
        private fun <V : WelleNiaView> handleActionCarouselError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.ACTION_CAROUSEL.type
            )
        }

        /**
         * Failure path for onCardDownload. Its tag, ONBOARDING_PROGESS, is matched in
         * retryFailedRequest by the branch that calls onCardDownload.
         */
        private fun <V : WelleNiaView> handleOnboardingError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.ONBOARDING_PROGESS.type
            )
        }

        /**
         * Shows the content carousel through showContentCarousel, or fails the row when data is
         * null.
         */
        private fun <V : WelleNiaView> onContentCarouselResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: ContentCarouselBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showContentCarousel(
                response.data!!,
                position, response.newPosition
            )
        }

        /**
         * Non-null data goes to showPurchaseCourse; the run block fails the row when data is null.
         */
        private fun <V : WelleNiaView> onPurchaseCourseResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: PurchaseCourseResponseModel
        ) {
            if (!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            response.data?.let {
                presenter.getMvpView().showPurchaseCourse(it, position, response.newPosition)
            } ?: run {
                presenter.getMvpView().onFetchingFailed(position)
            }
        }

        /**
         * Failure path for onCardAction's content carousel fetch. It is tagged BANNER_CAROUSEL,
         * which retryFailedRequest maps back to onCardAction.
         */
        private fun <V : WelleNiaView> handleBannerCarouselError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.BANNER_CAROUSEL.type
            )
        }

        /**
         * Failure path for onCardRefresh. The PURCHASE_COURSE_DESIGN_CARD tag sends a retry back
         * to it.
         */
        private fun <V : WelleNiaView> handlePurchaseCourseError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.PURCHASE_COURSE_DESIGN_CARD.type
            )
        }

        /**
         * There is no null check and no position here: the card list and isFromRenderedData are
         * passed to showCards as nullable values. A response without data or withAuth therefore
         * delivers null, and the view receives it as is.
         */
        private fun <V : WelleNiaView> onFetchCardsResponse(
            presenter: HomeCardsPresenter<V>,
            response: FetchCardsResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            presenter.getMvpView().showCards(response.data?.withAuth?.cards, response.data?.isFromRenderedData)
        }

        /**
         * Stores the configuration on the application instance before starting the integrity
         * check, so code that reads safetyNetResponse finds it. Null apiKey, nonce and projectId
         * are replaced by a default before the call. When data is null, only hideRefresh runs.
         */
        private fun <V : WelleNiaView> onSafetyNetResponse(
            presenter: HomeCardsPresenter<V>,
            response: SafetyNetBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            response.data?.let {
                ValmeraApplication.instance.safetyNetResponse = it
                SafetyNetHelper.verifyDeviceIntegrity(presenter.getDataManager(), it.apiKey ?: "", it.nonce ?: "", it.isPlayIntegrityOn, it.projectId?:"")
            }

        }

        /**
         * Does not call onFetchingFailed, because the whole list failed, not one row. The Bundle
         * carries only FETCH_HOME_QUERY, which the FETCH_HOME_CARDS_API branch of
         * retryFailedRequest reads back to call removeCard.
         */
        private fun <V : WelleNiaView> handleFetchHomeCardsError(
            presenter: HomeCardsPresenter<V>,
            query: String,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()
            val bundle = Bundle().apply {
                putString("FETCH_HOME_QUERY", query)
            }
            presenter.handleApiError(throwable as? RetrofitException, bundle, "FETCH_HOME_CARDS_API")
        }

        /**
         * Only the attachment check runs; the error is neither shown nor reported to
         * handleApiError.
         */
        private fun <V : WelleNiaView> onSafetyNetError(
            presenter: HomeCardsPresenter<V>,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return

        }

        /**
         * Shows the carousel with text through showCarouselWithText, or fails the row when data is
         * null.
         */
        private fun <V : WelleNiaView> onCarouselCardsWithTextResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: CarouselCardsWithTextBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()
            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showCarouselWithText(response.data!!, position, response.newPosition)
        }

        /**
         * Fed by fetchShareCard. It shows the shared response type through showShareCardBanner,
         * where onShareCardResponse and onShareCardFetched use other view methods.
         */
        private fun <V : WelleNiaView> onShareResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: ShareCardBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()
            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showShareCardBanner(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardUnpin. It is tagged CAROUSEL_CARDS_WITH_TEXT_1, which leads a
         * retry back to that method.
         */
        private fun <V : WelleNiaView> handleCarouselCardsWithTextError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.CAROUSEL_CARDS_WITH_TEXT_1.type
            )
        }

        /**
         * Failure path for onCardSave. The SHARE tag makes retryFailedRequest call onCardSave
         * again.
         */
        private fun <V : WelleNiaView> handleShareError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.SHARE.type
            )
        }

        /**
         * Shows the carousel events through showCarouselEvents, or fails the row when data is
         * null.
         */
        private fun <V : WelleNiaView> onCarouselEventsResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: CarouselEventsBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()
            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showCarouselEvents(response.data!!, position, response.newPosition)
        }

        /**
         * Shows the staggered text through showStaggeredText, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onStaggeredTextResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: StaggeredTextBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showStaggeredText(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardVote. The CAROUSEL_EVENTS tag routes a retry back to it.
         */
        private fun <V : WelleNiaView> handleCarouselEventsError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.CAROUSEL_EVENTS.type
            )
        }

        /**
         * Failure path for onCardSelect. It is tagged STAGGERED_TEXT for the retry branch that
         * calls onCardSelect.
         */
        private fun <V : WelleNiaView> handleStaggeredTextError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.STAGGERED_TEXT.type
            )
        }

        /**
         * Shows the continue-learning data through showContinueLearning, or fails the row when
         * data is null.
         */
        private fun <V : WelleNiaView> onContinueResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: ContinueBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showContinueLearning(
                response.data!!,
                position, response.newPosition
            )
        }

        /**
         * Shows the stats card through showStatsCard, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onStatsCardResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: StatsCardBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showStatsCard(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardMenu. The CONTINUE tag makes retryFailedRequest call onCardMenu
         * again.
         */
        private fun <V : WelleNiaView> handleContinueError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.CONTINUE.type
            )
        }

        /**
         * Failure path for onCardDismiss. It is tagged STATS, the branch that calls onCardDismiss.
         */
        private fun <V : WelleNiaView> handleStatsError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.STATS.type
            )
        }

        /**
         * Shows the course feedback card through showCourseFeedback, or fails the row when data is
         * null.
         */
        private fun <V : WelleNiaView> onCourseFeedbackResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: CourseFeedbackBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showCourseFeedback(response.data!!, position, response.newPosition)
        }

        /**
         * Non-null data goes to showStatsTiles; the run block fails the row when data is null.
         */
        private fun <V : WelleNiaView> onStatsTilesResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: StatsTilesResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            response.data?.let {
                presenter.getMvpView().showStatsTiles(it, position, response.newPosition)
            }?: run {
                presenter.getMvpView().onFetchingFailed(position)
            }
        }

        /**
         * Failure path for trackCardView. It is tagged FEEDBACK_CONTENT_RATING, which
         * retryFailedRequest maps back to trackCardView.
         */
        private fun <V : WelleNiaView> handleFeedbackContentError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.FEEDBACK_CONTENT_RATING.type
            )
        }

        /**
         * Failure path for onCardSwipe. The STATS_TILES_CARD tag sends a retry back to it.
         */
        private fun <V : WelleNiaView> handleStatsTilesError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle,
                AppConstants.CardType.STATS_TILES_CARD.type
            )
        }

        /**
         * Shows the featured carousel through showCarouselFeatured, or fails the row when data is
         * null.
         */
        private fun <V : WelleNiaView> onCarouselFeaturedCardResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: CarouselFeaturedCardBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showCarouselFeatured(response.data!!, position, response.newPosition)
        }

        /**
         * Shows the text list through showTextList, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onTextListResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: TextListBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showTextList(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardStop. It is tagged COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, the
         * branch that calls onCardStop.
         */
        private fun <V : WelleNiaView> handleCourseImageDescriptionError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type
            )
        }

        /**
         * Failure path for onCardUpload. The TEXT_LIST tag routes a retry back to it.
         */
        private fun <V : WelleNiaView> handleTextListError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.TEXT_LIST.type
            )
        }

        /**
         * Shows the course listing through showCourseListingCard, or fails the row when data is
         * null.
         */
        private fun <V : WelleNiaView> onCourseListingCardResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: CourseListingCardBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showCourseListingCard(
                response.data!!,
                position, response.newPosition
            )
        }

        /**
         * Shows the web view card through showWebView, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onWebViewResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: WebViewBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()
            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showWebView(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardButtonClick. It is tagged COURSE_LISTING_FILTER_SORT_1 so that a
         * retry calls that method.
         */
        private fun <V : WelleNiaView> handleCourseListingError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.COURSE_LISTING_FILTER_SORT_1.type
            )
        }

        /**
         * Failure path for onCardReorder. The WEB_VIEW tag makes retryFailedRequest call it again.
         */
        private fun <V : WelleNiaView> handleWebViewError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.WEB_VIEW.type
            )
        }

        /**
         * Handles every card fetched through openCardAction. Non-null data goes to
         * showDynamicCardCommon, and null data fails the row.
         */
        private fun <V : WelleNiaView> onDynamicCardCommonResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: DynamicCardCommonResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            response.data?.let {
                presenter.getMvpView().showDynamicCardCommon(it, position, response.newPosition)
            }?: run {
                presenter.getMvpView().onFetchingFailed(position)
            }
        }

        /**
         * Marks the model with responseStatus 0 and passes it to the callback. Unlike the card
         * handlers, it neither hides the refresh indicator nor checks data.
         */
        private fun <V : WelleNiaView> onItemYourScheduleSuccess(
            presenter: HomeCardsPresenter<V>,
            callback: (ItemYourScheduleCardResponseModel) -> Unit,
            itemYourScheduleCardResponseModel: ItemYourScheduleCardResponseModel
        ) {
            if(!presenter.isViewAttached()) return
            // The status is set on the fetched model itself, so the callback sees it already
            // marked.
            itemYourScheduleCardResponseModel.responseStatus = 0
            callback(itemYourScheduleCardResponseModel)
        }

        /**
         * The tag is the cardType that openCardAction received, not a fixed CardType constant. A
         * null type reaches handleApiError unchanged.
         */
        private fun <V : WelleNiaView> handleGenericCardError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            type: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, type
            )
        }

        /**
         * The callback gets a newly built model, not the failed response, marked with
         * responseStatus 1 so the caller can tell it apart from a success. The error is then
         * reported under FETCH_HOME_QUERY and FETCH_HOME_CARDS_API, so a retry goes to
         * retryFailedRequest's home-list branch, which passes this query to removeCard.
         */
        private fun <V : WelleNiaView> onItemYourScheduleError(
            presenter: HomeCardsPresenter<V>,
            callback: (ItemYourScheduleCardResponseModel) -> Unit,
            query: String,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            // The callback runs before handleApiError, so the caller learns of the failure before
            // any error handling in the base presenter.
            val responseModel = ItemYourScheduleCardResponseModel()
            responseModel.responseStatus = 1
            callback(responseModel)
            val bundle = Bundle().apply {
                putString("FETCH_HOME_QUERY", query)
            }
            presenter.handleApiError(throwable as? RetrofitException, bundle, "FETCH_HOME_CARDS_API")
        }

        /**
         * Fed by onCardHide's fetch. It shows the data through showCard, or fails the row when
         * data is null.
         */
        private fun <V : WelleNiaView> onEmptyResourceResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: EmptyResourceBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()
            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showCard(response.data!!, position, response.newPosition)
        }

        /**
         * Non-null schedule data goes to showMySchedule; the run block fails the row when data is
         * null.
         */
        private fun <V : WelleNiaView> onDynamicScheduleResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: DynamicScheduleCardResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            response.data?.let {
                presenter.getMvpView().showMySchedule(it, position, response.newPosition)
            }?: run {
                presenter.getMvpView().onFetchingFailed(position)
            }
        }

        /**
         * Failure path for onCardHide. It is tagged EMPTY_RESOURCE, which retryFailedRequest maps
         * back to onCardHide.
         */
        private fun <V : WelleNiaView> handleEmptyResourceError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.EMPTY_RESOURCE.type
            )
        }

        /**
         * Failure path for onCardDrag's schedule fetch. Like the other card handlers, it fails the
         * row and hides refresh before reporting the error.
         */
        private fun <V : WelleNiaView> handleScheduleUpcomingError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.UPCOMING_LIVE_CLASSES.type
            )
        }

        /**
         * Shows the card through showEzCred, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onEzCredResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: EzCredCardResposeModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showEzCred(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardPause. The EZ_CREDIT tag makes a retry call onCardPause again.
         */
        private fun <V : WelleNiaView> handleZenteLixError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.EZ_CREDIT.type
            )
        }

        /**
         * Shows the feedback card through showFeedback, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onFeedbackResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: FeedbackBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showFeedback(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardPlay. It is tagged FEEDBACK_STAR, the branch that calls
         * onCardPlay.
         */
        private fun <V : WelleNiaView> handleFeedbackStarError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.FEEDBACK_STAR.type
            )
        }

        /**
         * Shows the fixed card through showFixedCard, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onFixedResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: FixedBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showFixedCard(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardImageClick. The FIXED tag routes a retry back to it.
         */
        private fun <V : WelleNiaView> handleFixedError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.FIXED.type
            )
        }

        /**
         * Shows the focus content through showFocusContent, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onFocusContentResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: FocusContentBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showFocusContent(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardLongPress. It is tagged FOCUS_CONTENT so that retryFailedRequest
         * calls that method.
         */
        private fun <V : WelleNiaView> handleFocusContentError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.FOCUS_CONTENT.type
            )
        }

        /**
         * Shows the games card through showGames, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onGamesResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: GamesCardResposeModel
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showGames(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardPin. The GAMES_LISTING tag makes a retry call onCardPin again.
         */
        private fun <V : WelleNiaView> handleGamesListingError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)
            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.GAMES_LISTING.type
            )
        }

        /**
         * Fed by onCardHeaderClick. It shows the info data through showInfoTwo, or fails the row
         * when data is null.
         */
        private fun <V : WelleNiaView> onInfoResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: InfoBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showInfoTwo(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardHeaderClick. It is tagged INFO_1, which retryFailedRequest maps
         * back to that method.
         */
        private fun <V : WelleNiaView> handleInfoError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.INFO_1.type
            )
        }

        /**
         * Shows the inline video card through showInlineVideo, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onInlineVideoResponse(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: InlineVideoResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showInlineVideo(response.data!!, position, response.newPosition)
        }

        /**
         * Failure path for onCardLinkClick. The JW_INLINE_LIST tag sends a retry back to it.
         */
        private fun <V : WelleNiaView> handleInlineListError(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            query: String?,
            cacheKey: String?,
            throwable: Throwable
        ) {
            if(!presenter.isViewAttached()) return
            presenter.getMvpView().onFetchingFailed(position)

            presenter.getMvpView().hideRefresh()

            val bundle = Bundle().apply {
                putString("QUERY", query)
                putString("CACHE_KEY", cacheKey)
                putInt("POSITION", position)
            }

            presenter.handleApiError(
                throwable as? RetrofitException,
                bundle, AppConstants.CardType.JW_INLINE_LIST.type
            )

        }

        /**
         * Fed by fetchSimpleCtaCard through onCardShareLink. It shows the shared response type
         * through showShareCard, or fails the row when data is null.
         */
        private fun <V : WelleNiaView> onShareCardFetched(
            presenter: HomeCardsPresenter<V>,
            position: Int,
            response: ShareCardBaseResponseModel
        ) {
            if(!presenter.isViewAttached()) return

            presenter.getMvpView().hideRefresh()

            if(response.data == null) {
                presenter.getMvpView().onFetchingFailed(position)
                return
            }

            presenter.getMvpView().showShareCard(response.data!!, position, response.newPosition)
        }
    }

}
