/*
 * View contract in the app's MVP setup: implementations receive card data one card type at a time,
 * each through its own show method, plus list-wide calls for paging, loading, refresh, empty and
 * failure states. Nearly every show method takes the typed model, the card's position and a
 * nullable finalCount, so implementations must cope with finalCount being absent. Since
 * YourScheduleView is bound to a WelleNiaView subtype, a presenter of that kind drives these
 * calls.
 */
package app.wellenia

import app.mvp.MvpView
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.Fixed.FixedModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentModel
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel
import co.valmera.app.data.model.wellenia.TextList.TextListModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModelNew
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import java.util.ArrayList

interface WelleNiaView: MvpView{
    /**
     * Generic entry taking the raw CardResponseModel, unlike the typed show methods below that
     * each receive one specific model class.
     */
    fun showCard(model: CardResponseModel, position: Int, finalCount: Int?)
    /**
     * Bulk variant: the list itself is nullable and must be a java.util.ArrayList, which
     * kotlin.collections.ArrayList aliases, so a read-only List cannot be passed without copying.
     */
    fun showCards(
        models: ArrayList<WelleNiaModel>?,
        finalCount: Int?
    )
    /**
     * Carries only a position and no model, so any card content it relies on must already be known
     * to the implementation.
     */
    fun updatePaging(position: Int)
    fun showOnboarding(model: OnboardingModel, position: Int, finalCount: Int?)
    fun showCarouselEvents(model: CarouselEventsModel, position: Int, finalCount: Int?)
    fun showInfoTwo(model: InfoTwoModel, position: Int, finalCount: Int?)
    fun showFeedback(model: FeedbackModel, position: Int, finalCount: Int?)
    /**
     * showShareCardPreview, showShareCard and showShareCardBanner all take a ShareCardModel, so
     * the method called, not the model type, picks the presentation.
     */
    fun showShareCardPreview(model: ShareCardModel, position: Int, finalCount: Int?)
    fun showTextList(model: TextListModel, position: Int, finalCount: Int?)
    fun showShareCard(model: ShareCardModel, position: Int, finalCount: Int?)
    fun showListingWithoutFilter(model: ListingWithoutFilterModel, position: Int, finalCount: Int?)
    fun showLiveClasses(model: LiveClassesModel, position: Int, finalCount: Int?)
    fun showKycVideo(model: KycVideoModel, position: Int, finalCount: Int?)
    fun showActionCarousel(model: ActionCarouselModel, position: Int, finalCount: Int?)
    fun showCarouselNew(model: CarouselCardNew, position: Int, finalCount: Int?)
    /**
     * Takes no arguments, so it applies to the whole view rather than to a single card position.
     */
    fun hideLoader()
    fun showContentCarousel(model: ContentCarouselModel, position: Int, finalCount: Int?)
    fun showStaggeredText(model: StaggeredTextModel, position: Int, finalCount: Int?)
    fun showPaymentCarousel(model: PaymentCarouselCardModel, position: Int, finalCount: Int?)
    fun showShareCardBanner(model: ShareCardModel, position: Int, finalCount: Int?)
    fun showCourseFeedback(model: CourseFeedbackModel, position: Int, finalCount: Int?)
    /**
     * Receives a tab position and no model, unlike the show methods around it.
     */
    fun onTabSelected(position: Int)
    fun showGames(model: GamesModel, position: Int, finalCount: Int?)
    fun showCourseListingCard(model: CourseListingCardModel, position: Int, finalCount: Int?)
    fun showInlineVideo(model: InlineVideoModel, position: Int, finalCount: Int?)
    fun showEzCred(model: EzCredCardModel, position: Int, finalCount: Int?)
    fun showWebView(model: WebViewModel, position: Int, finalCount: Int?)
    /**
     * Takes LiveClassesModelNew, a separate type from the LiveClassesModel accepted by
     * showLiveClasses, so the two methods are not interchangeable.
     */
    fun showLiveClassesNew(model: LiveClassesModelNew, position: Int, finalCount: Int?)
    fun showPurchaseCourse(model: PurchaseCourseDataModel, position: Int, finalCount: Int?)
    fun showCarouselWithText(model: CarouselCardsWithTextModel, position: Int, finalCount: Int?)
    fun showCarouselFeatured(model: CarouselFeaturedCardModel, position: Int, finalCount: Int?)
    fun showDynamicCardCommon(model: DynamicCardCommonDataModel, position: Int, finalCount: Int?)
    fun showStatsCard(model: StatsCardModel, position: Int, finalCount: Int?)
    fun showContinueLearning(model: ContinueLearningModel, position: Int, finalCount: Int?)
    fun showStatsTiles(model: StatsTilesData, position: Int, finalCount: Int?)
    fun showFocusContent(model: FocusContentModel, position: Int, finalCount: Int?)
    fun showFixedCard(model: FixedModel, position: Int, finalCount: Int?)
    fun showMySchedule(model: DynamicMyScheduleCardDataModel, position: Int, finalCount: Int?)
    /**
     * finalCount defaults to null; Kotlin forbids overrides from redeclaring defaults, so every
     * implementation inherits this null when a caller omits it.
     */
    fun onFetchingFailed(position: Int, finalCount: Int? = null)
    /**
     * showEmptyState, hideRefresh and clearCards take no arguments and act on the whole list
     * rather than one position.
     */
    fun showEmptyState()
    fun hideRefresh()
    fun clearCards()

}
