/*
 * Shows a vertical list of cards whose layout and content come from the server, and fills each
 * card lazily as it is paged in. onAttach reads the arguments, onCreateView and setupView inflate
 * the layout and inject the presenter, and initViews wires the list and calls loadData, which
 * either shows cached cards or asks the presenter to reload. Later, onPageChanged either parses a
 * card's inline renderedData with Gson or asks the presenter to fetch it. Either path ends in a
 * show method that writes into welleNiaModels at the same position and posts an item refresh.
 * welleNiaModels, cardsToRefresh and timeStamps are shared by these paths, and the event bus
 * subscription and the coroutine timer drive reloads from outside.
 */
package co.valmera.app.ui.common.dynamiccard

import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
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
import co.valmera.app.data.model.wellenia.cards.DynamicCardData
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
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
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import co.valmera.app.data.model.tabs.CallHelpModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.dynamiccard.bottomsheets.CategoriesBottomSheet
import co.valmera.app.ui.common.dynamiccard.bottomsheets.SubCategoriesBottomSheet
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.custom.CustomLinearLayoutManager
import co.valmera.app.ui.tutor.home.CallHelpBottomSheet
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ImageUtils
import com.google.gson.Gson
import helpers.AppUtils
import helpers.DeeplinkNavigator
import databinding.DynamicCardsBinding
import co.valmera.app.data.DataManager
import app.wellenia.DynamicCardActions
import wellenia.WelleNiaAdapter
import wellenia.WelleNiaHost
import app.wellenia.WelleNiaView
import app.wellenia.Refreshable
import app.wellenia.WelleNiaPresenter
import events.RefreshCardsEvent
import events.RefreshOnResumeEvent
import events.ReloadCardsEvent
import app.data.holder.ScreenSource
import events.UpdateCardsEvent
import di.payment.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tracking.TrackingEvent
import java.util.TreeSet
import javax.inject.Inject

/*
* Holds logic for all cards
* */

class WelleNiaFragment : BaseFragment(), WelleNiaView, CallHelpBottomSheet.CallHelpListener,
    DynamicCardActions, Refreshable {
    /**
     * Filled by the injection in setupView. hasPresenter checks isInitialized on this lateinit, so
     * methods that may run before injection return early instead of throwing.
     */
    @Inject
    lateinit var presenter: WelleNiaPresenter<WelleNiaView>
    /**
     * Assigned in onCreateView. Every method that touches views depends on this being set first,
     * so none of them may run before the view is created.
     */
    lateinit var binding: DynamicCardsBinding
    /**
     * Read from the FIXED_MODEL argument. When it is non-null, initViews shows the fixed header
     * through bindFixedCard before the list is set up.
     */
    var fixedModel: FixedModel? = null
    /**
     * Compared only against YesNo.YES in initViews; any other value hides the search bar.
     */
    var showSearch = AppConstants.YesNo.NO.value
    /**
     * Key passed to presenter.removeCard by loadData and clearCards. When it is null, neither
     * method asks the presenter for anything.
     */
    private var tabQuery: String? = null
    /**
     * Sent as paramTwo of the search deeplink built in openSearchListing.
     */
    private var tabCategoryId: String? = null
    /**
     * The list handed to the adapter in showCards. Show methods and onPageChanged index it by
     * adapter position, so its order must match what the adapter displays.
     */
    private var welleNiaModels = ArrayList<WelleNiaModel>()
    /**
     * Passed to the adapter, attached to card click events, sent as the ScreenSource name, and
     * compared with incoming ScreenSource names and with SCREEN_HOME in onResume.
     */
    private var viewTag: String? = ""
    /**
     * Built in initViews with an empty list; the real cards reach it only through submitList in
     * showCards.
     */
    private lateinit var welleNiaAdapter: WelleNiaAdapter
    /**
     * Holds the event bus subscription made in initViews. clear in onDestroyView drops it but
     * keeps the container usable, and dispose in onDestroy ends it for good.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the most recent sheet shown by trackDeeplink; each call replaces it with a new
     * instance.
     */
    var categoriesBottomSheet: CategoriesBottomSheet? = null
    /**
     * Holds the most recent sheet shown by openDeeplink; each call replaces it with a new
     * instance.
     */
    var subCategoriesBottomSheet: SubCategoriesBottomSheet? = null

    /**
     * Position of the schedule card, recorded when onPageChanged meets a MYSCHEDULE_CARD.
     * refreshScheduleCards re-binds this slot, and the value stays -1 until such a card has been
     * paged in.
     */
    private var pendingRefreshPosition = -1

    /**
     * Repeating timer started by onRetry. refreshCards cancels it and sets it to null, while
     * onPause only cancels it, which is what lets onResume restart it. markSynced records ids only
     * while this job is active.
     */
    private var refreshJob: Job? = null
    /**
     * Ids compared with System.currentTimeMillis, so they are used as epoch milliseconds. The set
     * iterates in ascending order, so the timer meets the earliest one first. Both users lock on
     * this set, because the timer runs on an IO thread.
     */
    private val timeStamps = TreeSet<Long>()
    /**
     * Cards flagged for refetch, queued by onPageChanged with at most one per type name.
     * refreshPendingCards uses the queue on resume, and only showCards empties it.
     */
    private val cardsToRefresh: ArrayList<WelleNiaModel> = ArrayList()

    /**
     * Gate for openDeeplinkWithFlag. It becomes false once a subcategory deeplink is sent, and
     * only showEmptyState sets it back to true, so later taps are ignored until then.
     */
    private var deeplinkEnabled = true

    /**
     * Shows the sheet through the parent fragment manager, with this fragment as its listener.
     * When fragmentManager is null, nothing is shown.
     */
    fun showCallHelpSheet(callHelpData: CallHelpModel) {
        val callHelpBottomSheet = CallHelpBottomSheet.newInstance(callHelpData)
        callHelpBottomSheet.setListener(this)
        fragmentManager?.let { callHelpBottomSheet.show(it, "WelleNiaFragment") }
    }
    /**
     * Set in onAttach; null unless the host activity implements WelleNiaHost.
     */
    private var parentListener: WelleNiaHost? = null

    /**
     * Both builders store their values in the argument bundle that onAttach reads, and both also
     * update the shared currentViewTag.
     */
    companion object Factory {

        /**
         * A single static value shared by every instance. It holds the tag of whichever fragment
         * was created last, not the one on screen.
         */
        private var currentViewTag: String? = ""

        /**
         * Returns the tag most recently passed to either builder.
         */
        fun getViewTag(): String? = currentViewTag

        fun setViewTag(viewTag: String?) {
            currentViewTag = viewTag
        }

        /**
         * The full builder; it also stores showSearch and tabCategoryId, which the search bar and
         * the search deeplink need.
         */
        fun createFragment(
            query: String?,
            fixedModel: FixedModel?,
            showSearch: Int,
            tabCategoryId: String?,
            toRefresh: Boolean,
            viewTag: String?,
        ): WelleNiaFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", query)
            args.putParcelable("FIXED_MODEL", fixedModel)
            args.putInt("SHOW_SEARCH", showSearch)
            args.putString("TAB_CATEGORY_ID", tabCategoryId)
            args.putBoolean("TO_REFRESH", toRefresh)
            args.putString("VIEW_TAG", viewTag)
            // Runs at build time, so merely creating a fragment that never attaches still changes
            // the shared tag.
            setViewTag(viewTag)
            val fragment = WelleNiaFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Omits SHOW_SEARCH and TAB_CATEGORY_ID. onAttach then reads a null tabCategoryId and the
         * bundle's default int for showSearch.
         */
        fun createFragmentSimple(
            query: String?,
            fixedModel: FixedModel?,
            toRefresh: Boolean = false,
            viewTag: String? = ""
        ): WelleNiaFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", query)
            args.putParcelable("FIXED_MODEL", fixedModel)
            args.putBoolean("TO_REFRESH", toRefresh)
            args.putString("VIEW_TAG", viewTag)
            setViewTag(viewTag)
            val fragment = WelleNiaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var shouldRefreshOnResume = false

    /**
     * Reads the arguments again on every attach, so values in the bundle win over anything set on
     * the fields before attaching.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabQuery = arguments?.getString("TAB_QUERY")
        tabCategoryId = arguments?.getString("TAB_CATEGORY_ID")
        // Bundle.getInt returns 0 for a missing key, so the elvis default applies only when
        // arguments itself is null; a fragment from createFragmentSimple gets 0 here.
        showSearch = arguments?.getInt("SHOW_SEARCH") ?: AppConstants.YesNo.NO.value
        fixedModel = arguments?.getParcelable("FIXED_MODEL")
        // A missing key yields an empty string rather than null, while a null arguments bundle
        // leaves viewTag null.
        viewTag = arguments?.getString("VIEW_TAG", "")
        // Null when the hosting activity does not implement WelleNiaHost; host callbacks are
        // then skipped.
        parentListener = context as? WelleNiaHost
    }

    /**
     * Inflates the binding and injects the presenter before returning the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DynamicCardsBinding.inflate(inflater, container, false)
        setupView(binding.root)
        return binding.root
    }

    /**
     * The order matters: ButterKnife binding comes first, then injection fills presenter, which
     * presenter.onAttach needs, and setParentView receives the root as a ViewGroup.
     */
    fun setupView(view: View) {
        setUnbinder(ButterKnife.bind(this, view))
        createComponent()?.injectWelleNiaFragment(this)
        presenter.onAttach(this)
        setParentView(view as ViewGroup)
    }


    /**
     * Set in showCards from the isFromRenderedData flag of the current list. It decides whether
     * onPageChanged may use a card's inline renderedData.
     */
    private var useRenderedData: Boolean = false

    @SuppressLint("CheckResult")
    override fun initViews(view: View) {
        // Only YesNo.YES shows the search container. The text field is disabled so that a tap
        // anywhere on the bar opens the search listing.
        binding.searchContainer.root.visibility =
            if (showSearch == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE
        binding.searchContainer.clSearchBar.visibility = View.VISIBLE
        binding.searchContainer.ivFilter.visibility = View.GONE
        binding.searchContainer.searchText.isEnabled = false
        binding.searchContainer.clSearchBar.setOnClickListener {
            openSearchListing()
        }
        fixedModel?.let { bindFixedCard(it) }

        binding.rvWelleNia.layoutManager =
            CustomLinearLayoutManager(requireActivity())
        // The empty list is a placeholder until the first showCards call. The adapter also
        // receives viewTag and this fragment as its action callback.
        welleNiaAdapter = WelleNiaAdapter(
            requireContext(), arrayListOf(), viewTag, this
        )
        binding.rvWelleNia.adapter = welleNiaAdapter

        // Pull-to-refresh stays enabled only while the first attached child's top is at or below
        // the list's top edge. For example, a top of -12 after scrolling disables it and 0 enables
        // it; an empty list counts as 0.
        binding.rvWelleNia.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                binding.swipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })

        // Pulling down asks the presenter to reload the same tab query. The spinner is turned off
        // by hideRefresh, which is called from loadData's cached branch and may also be called by
        // the presenter.
        binding.swipeRefreshLayout.setOnRefreshListener {
            clearCards()
        }

        // loadData sets the touch lock itself, so this call runs only while the lock is still
        // clear.
        if (!getTouchLocked()) {
            loadData()
        }

        // TO_REFRESH forces a load even when the touch lock is set; when the lock is clear as
        // well, loadData runs twice.
        val shouldRefresh = arguments?.getBoolean("TO_REFRESH", false) == true
        if (shouldRefresh) {
            loadData()
        }

        // The subscription lives until onDestroyView and is made again each time the view is
        // created.
        disposables.add(
            ((requireActivity().application) as ValmeraApplication).eventBus()
                .toObservable()
                .subscribe({ handleEvent(it) }, { reportError(it) })
        )
    }

    /**
     * With cached state in the data manager, its withAuth cards are shown straight away without
     * asking the presenter. Otherwise the presenter is asked to reload tabQuery, which needs both
     * a non-null tabQuery and an injected presenter.
     */
    fun loadData() {
        if (getDataManager()?.prefState != null) {
            hideRefresh()
            setTouchLocked(true)
            showCards(
                getDataManager()?.prefState?.data?.withAuth?.cards,
                getDataManager()?.prefState?.data?.isFromRenderedData
            )
        } else {
            tabQuery?.let {
                if (hasPresenter()) {
                    presenter.removeCard(it)
                    setTouchLocked(true)
                }
            }
        }
    }

    /**
     * Stops the pull-to-refresh spinner.
     */
    override fun hideRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }


    /**
     * Rebuilds the whole list. Both local lists are emptied first, so positions queued in
     * cardsToRefresh for the old list cannot be refetched into the new one.
     */
    override fun showCards(items: ArrayList<WelleNiaModel>?, isFromRenderedData: Int?) {
        if (!hasPresenter()) return

        getDataManager()?.onCardFetchedVisible(null)
        welleNiaModels.clear()
        cardsToRefresh.clear()

        // The safety net card is fetched separately and never shown in the list
        var safetyNetModel = items?.firstOrNull { it: WelleNiaModel ->
            AppConstants.DynamicCardType.SAFETY_NET_CARD.type == it.type?.name
        }
        // Only the first safety-net card is handed to the presenter and removed. On the cached
        // path, items is the data manager's own card list, so the removal stays there and a later
        // cached load does not send it again.
        if (safetyNetModel != null) {
            presenter.showMessage(safetyNetModel.query, safetyNetModel.cacheKey)
            items?.remove(safetyNetModel)
        }

        // A null list leaves the adapter holding the earlier list while welleNiaModels is
        // already cleared, so a later show call by position would index an empty list.
        items?.let {
            // This flag is updated only when a list arrives, so a null list keeps the previous
            // setting.
            useRenderedData = ViewUtils.isFlagSet(isFromRenderedData)
            welleNiaModels.addAll(it)
            // The adapter receives welleNiaModels itself. Its pagination listeners are cleared
            // before the new list goes in, and its action and refresh listeners are set again each
            // time.
            welleNiaAdapter.clearPaginationListeners()
            welleNiaAdapter.submitList(welleNiaModels)
            welleNiaAdapter.setDynamicCardActionInterface(this)
            welleNiaAdapter.setRefreshListener(presenter.getDataManager())
            // Caches as many row views as there are cards, for example 12 for 12 cards, so rows
            // scrolled off screen do not need to be rebound.
            binding.rvWelleNia.setItemViewCacheSize(it.size)
        }
    }

    /**
     * A null deeplink is ignored.
     */
    override fun onDeeplinkClick(deeplink: DeeplinkModel?) {
        deeplink?.let { DeeplinkNavigator.openDeeplink(requireContext(), it, null) }
    }

    override fun showCourseFeedback(
        data: CourseFeedbackModel,
        position: Int,
        newPosition: Int?
    ) {
        // position must still be valid in welleNiaModels; a response arriving after a reload
        // has shrunk the list throws IndexOutOfBoundsException. The same applies to every show
        // method below.
        val cardsModel = welleNiaModels[position]
        // Every show method follows the same steps: wrap the payload in DynamicCardData, clear the
        // loading flag, set newPosition, store the element back in its own slot and post a rebind.
        // For example, a null newPosition at position 3 gives newPosition 3.
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for EMPTY_RESOURCE cards that have inline data.
     */
    override fun showCard(data: CardResponseModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for FIXED cards.
     */
    override fun showFixedCard(data: FixedModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for COURSE_LISTING_FILTER_SORT_1 cards.
     */
    override fun showCourseListingCard(
        data: CourseListingCardModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for STAGGERED_TEXT cards.
     */
    override fun showStaggeredText(
        data: StaggeredTextModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for the three CAROUSEL_CARDS_WITH_TEXT variants 1 to 3.
     */
    override fun showCarouselWithText(
        data: CarouselCardsWithTextModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for PURCHASE_COURSE_DESIGN_CARD; the _NEW variant goes through
     * showDynamicCardCommon instead.
     */
    override fun showPurchaseCourse(
        data: PurchaseCourseDataModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for FEEDBACK_INPUT, FEEDBACK_OPTIONS and FEEDBACK_STAR, which all
     * share FeedbackModel.
     */
    override fun showFeedback(data: FeedbackModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for both COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG and
     * IMAGE_CAROUSEL_TITLE_TAG, which parse to the same model.
     */
    override fun showCarouselFeatured(
        data: CarouselFeaturedCardModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for UPCOMING_LIVE_CLASSES, whose model differs from the one
     * showLiveClasses takes.
     */
    override fun showLiveClassesNew(
        data: LiveClassesModelNew,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for CAROUSEL_EVENTS.
     */
    override fun showCarouselEvents(
        data: CarouselEventsModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for SHARE. ShareCardModel also feeds showShareCard and
     * showShareCardPreview, which store it the same way; only the method that is called differs.
     */
    override fun showShareCardBanner(data: ShareCardModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for both BANNER_CAROUSEL and CONTENT_CAROUSEL.
     */
    override fun showContentCarousel(
        cards: ContentCarouselModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(cards)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for PAYMENT_CAROUSEL_CARDS.
     */
    override fun showPaymentCarousel(
        data: PaymentCarouselCardModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for both INFO_1 and INFO_2.
     */
    override fun showInfoTwo(cards: InfoTwoModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(cards)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for TEXT_LIST.
     */
    override fun showTextList(data: TextListModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for FOCUS_CONTENT.
     */
    override fun showFocusContent(data: FocusContentModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for both WEB_VIEW and WEBVIEW_V2.
     */
    override fun showWebView(data: WebViewModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for STATS; the STATS_TILES types go through showStatsTiles.
     */
    override fun showStatsCard(data: StatsCardModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for LISTING_VIDEOS.
     */
    override fun showKycVideo(data: KycVideoModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for LIVE.
     */
    override fun showLiveClasses(data: LiveClassesModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for EZ_CREDIT.
     */
    override fun showEzCred(data: EzCredCardModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for ACTION_CAROUSEL and ACTION_CAROUSEL_V2.
     */
    override fun showActionCarousel(data: ActionCarouselModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for LISTING_WITHOUT_FILTER_SORT.
     */
    override fun showListingWithoutFilter(
        data: ListingWithoutFilterModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for SIMPLE_CTA_HEADING.
     */
    override fun showShareCard(data: ShareCardModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position

            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for ONBOARDING_PROGESS.
     */
    override fun showOnboarding(data: OnboardingModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for STATS_TILES_CARD, STATS_TILES_CARD_V2 and
     * STATS_TILES_HORIZONTAL.
     */
    override fun showStatsTiles(data: StatsTilesData, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for GAMES_LISTING.
     */
    override fun showGames(data: GamesModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * Shows the bottom spinner only while the data manager reports parent cards downloading. It is
     * hidden again by showDynamicCardCommon and hideLoader.
     */
    fun showBottomProgress() {
        if (ViewUtils.isFlagSet(getDataManager()?.areParentCardsDownloading()))
            binding.llRefreshProgress.pbRefreshDc.visibility = View.VISIBLE
    }

    /**
     * Fills the fixed header above the list. The image is hidden when the URL is null or empty,
     * and the two colour calls fall back to the given hex values when the model's colours are
     * missing.
     */
    fun bindFixedCard(fixedModel: FixedModel) {
        binding.clFixedRefresh.visibility = View.VISIBLE
        binding.tvHeading.text = fixedModel.heading
        binding.tvRenewNow.text = fixedModel.emblem?.text
        if (!fixedModel.imageUrl.isNullOrEmpty()) {
            binding.ivImage.visibility = View.VISIBLE
            ImageUtils.loadImage(binding.ivImage, fixedModel.imageUrl)
        } else binding.ivImage.visibility = View.GONE
        ImageUtils.setTextColor(binding.tvRenewNow, fixedModel.emblem?.color, "#009AE0")
        ImageUtils.setBackgroundColor(binding.rlMain, fixedModel.bgColor, "#FFF8EC")
        binding.tvRenewNow.setOnClickListener {
            // The deeplink opens before the analytics call, so a failure in tracking is only
            // logged and does not stop the navigation.
            fixedModel.emblem?.deeplink?.let { it1 ->
                DeeplinkNavigator.openDeeplink(requireContext(), it1, null)
            }
            try {
                val eventProperties = HashMap<String, Any>()
                Analytics.trackEvent("home_renew_now_click", eventProperties, requireContext())
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Marks the card as failed but keeps any data it already had; the adapter decides how hasError
     * is drawn.
     */
    override fun onFetchingFailed(position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.isLoading = false
            this.hasError = true
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for COURSE_IMAGE_CAROUSEL_NEW.
     */
    override fun showCarouselNew(data: CarouselCardNew, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for JW_INLINE_LIST.
     */
    override fun showInlineVideo(list: InlineVideoModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(list)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for MYSCHEDULE_CARD. onScheduleCardBound later edits the model
     * stored here in place.
     */
    override fun showMySchedule(
        data: DynamicMyScheduleCardDataModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * onPageChanged calls this for SHARE_APP_NEW and SHARE_APP_NEW_V2.
     */
    override fun showShareCardPreview(data: ShareCardModel, position: Int, newPosition: Int?) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * This is the only place that re-enables openDeeplinkWithFlag after a subcategory tap.
     */
    override fun showEmptyState() {
        deeplinkEnabled = true
    }

    /**
     * Forwards both deeplinks to the host activity and does nothing when there is no host.
     */
    override fun openDeeplinkPair(defaultDeeplink: DeeplinkModel?, deeplink: DeeplinkModel?) {
        parentListener?.openDeeplinks(defaultDeeplink, deeplink)
    }

    /**
     * Serves the ten common card types grouped at the end of onPageChanged. It is the only show
     * method that also hides the bottom spinner started by showBottomProgress.
     */
    override fun showDynamicCardCommon(
        data: DynamicCardCommonDataModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
        binding.llRefreshProgress.pbRefreshDc.visibility = View.GONE
    }

    /**
     * onPageChanged calls this for CONTINUE.
     */
    override fun showContinueLearning(
        data: ContinueLearningModel,
        position: Int,
        newPosition: Int?
    ) {
        val cardsModel = welleNiaModels[position]
        cardsModel.apply {
            this.data = DynamicCardData(data)
            this.isLoading = false
            this.newPosition = newPosition ?: position
            welleNiaModels[position] = this
            notifyCardChangedAt(position)
        }
    }

    /**
     * Despite its name, this opens a categories sheet for the deeplink, passing along the tracking
     * map; it is shown in the child fragment manager.
     */
    override fun trackDeeplink(deeplink: DeeplinkModel?, map: HashMap<String, Any>) {
        categoriesBottomSheet = CategoriesBottomSheet(
            deeplink,
            viewModelFactory,
            this,
            map
        )
        categoriesBottomSheet?.show(childFragmentManager, "CategoriesBottomSheet")
    }
    /**
     * Shows a subcategories sheet for the deeplink instead of navigating to it directly.
     */
    override fun openDeeplink(deeplink: DeeplinkModel?) {
        subCategoriesBottomSheet = SubCategoriesBottomSheet(
            deeplink,
            viewModelFactory,
            this
        )
        subCategoriesBottomSheet?.show(childFragmentManager, "SubCategoriesBottomSheet")
    }

    /**
     * paramTwo must hold a SubCategoryModel as JSON, and without it nothing happens and the gate
     * stays open. openDefault is inverted into the flag, so true sends NO and false sends YES.
     */
    override fun openDeeplinkWithFlag(deeplink: DeeplinkModel?, openDefault: Boolean) {
        if (!hasPresenter()) return
        if (!deeplinkEnabled) return
        deeplink?.paramTwo?.let {
            deeplinkEnabled = false
            (requireContext().applicationContext as ValmeraApplication).eventBus().send(ScreenSource(viewTag ?: ""))
            presenter.onSubCategoryClick(deeplink, Gson().fromJson(it, SubCategoryModel::class.java), if (openDefault) AppConstants.YesNo.NO.value else AppConstants.YesNo.YES.value)
            showBottomProgress()
        }
    }

    override fun onCardClick(cardId: String?, cardName: String?) {
        // Records a card click with this screen's viewTag; the last argument is always null here.
        presenter.sendCardEvent(TrackingEvent.CARD_CLICK.eventId, cardId, cardName, viewTag, null)
    }

    /**
     * Posted for the same reason as notifyCardChangedAt.
     */
    override fun onTabSelected(position: Int) {
        binding.rvWelleNia.post { welleNiaAdapter.notifyItemChanged(position) }
    }

    /**
     * Posting defers the rebind past any layout or scroll pass in progress when a show method
     * runs, since RecyclerView rejects change notifications during those passes.
     */
    fun notifyCardChangedAt(position: Int) {
        binding.rvWelleNia.post {
            welleNiaAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Each branch tries the inline renderedData first and otherwise calls the presenter with the
     * card's query, position and cacheKey. Card types that match no branch are left unchanged.
     */
    override fun onPageChanged(
        position: Int
    ) {
        if (!hasPresenter()) return

        // Recorded before dispatch so refreshPendingCards can later refetch this card into the
        // same slot.
        welleNiaModels[position].oldPosition = position
        val cardsModel = welleNiaModels[position]
        // getInstance maps the type name to an enum entry, and its value is compared against each
        // branch.
        when (AppConstants.DynamicCardType.getInstance(cardsModel.type?.name).value) {
            AppConstants.DynamicCardType.ACTION_CAROUSEL.value, AppConstants.DynamicCardType.ACTION_CAROUSEL_V2.value -> {
                // Inline renderedData is used only when the whole list came marked as rendered and
                // this card has a payload; otherwise the card is fetched from the presenter.
                // Passing null as newPosition makes the show method keep the current position.
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        ActionCarouselModel::class.java
                    )
                    showActionCarousel(data, position, null)
                } else {
                    presenter.onCardOpen(
                        cardsModel.query,
                        position,
                        cardsModel.cacheKey
                    )
                }
            }

            // BANNER_CAROUSEL and CONTENT_CAROUSEL share the content carousel model and the same
            // presenter fallback.
            AppConstants.DynamicCardType.BANNER_CAROUSEL.value, AppConstants.DynamicCardType.CONTENT_CAROUSEL.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        ContentCarouselModel::class.java
                    )
                    showContentCarousel(data, position, null)
                } else {
                    presenter.onCardAction(
                        cardsModel.query,
                        position,
                        cardsModel.cacheKey
                    )
                }
            }

            // All three text carousel variants parse to one model and share one presenter
            // fallback.
            AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_1.value, AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_2.value, AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_3.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        CarouselCardsWithTextModel::class.java
                    )
                    showCarouselWithText(data, position, null)
                } else {
                    presenter.onCardUnpin(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            AppConstants.DynamicCardType.CAROUSEL_EVENTS.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        CarouselEventsModel::class.java
                    )
                    showCarouselEvents(data, position, null)
                } else {
                    presenter.onCardVote(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            AppConstants.DynamicCardType.CONTINUE.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        ContinueLearningModel::class.java
                    )
                    showContinueLearning(data, position, null)
                } else {
                    presenter.onCardMenu(
                        cardsModel.query,
                        position,
                        cardsModel.cacheKey
                    )
                }
            }

            // This branch and IMAGE_CAROUSEL_TITLE_TAG below are identical in model, show method
            // and presenter call.
            AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        CarouselFeaturedCardModel::class.java
                    )
                    showCarouselFeatured(data, position, null)
                } else {
                    presenter.onCardStop(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            AppConstants.DynamicCardType.COURSE_LISTING_FILTER_SORT_1.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        CourseListingCardModel::class.java
                    )
                    showCourseListingCard(data, position, null)
                } else {
                    presenter.onCardButtonClick(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            AppConstants.DynamicCardType.EMPTY_RESOURCE.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        CardResponseModel::class.java
                    )
                    showCard(data, position, null)
                } else {
                    presenter.onCardHide(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            // FEEDBACK_CONTENT_RATING uses CourseFeedbackModel, unlike the other feedback types,
            // which use FeedbackModel.
            AppConstants.DynamicCardType.FEEDBACK_CONTENT_RATING.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        CourseFeedbackModel::class.java
                    )
                    showCourseFeedback(data, position, null)
                } else {
                    presenter.trackCardView(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            // The three feedback variants parse to one model and share one presenter fallback.
            AppConstants.DynamicCardType.FEEDBACK_INPUT.value, AppConstants.DynamicCardType.FEEDBACK_OPTIONS.value, AppConstants.DynamicCardType.FEEDBACK_STAR.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        FeedbackModel::class.java
                    )
                    showFeedback(data, position, null)
                } else {
                    presenter.onCardPlay(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            AppConstants.DynamicCardType.FIXED.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        FixedModel::class.java
                    )
                    showFixedCard(data, position, null)
                } else {
                    presenter.onCardImageClick(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.FOCUS_CONTENT.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        FocusContentModel::class.java
                    )
                    showFocusContent(data, position, null)
                } else {
                    presenter.onCardLongPress(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            AppConstants.DynamicCardType.IMAGE_CAROUSEL_TITLE_TAG.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        CarouselFeaturedCardModel::class.java
                    )
                    showCarouselFeatured(data, position, null)
                } else {
                    presenter.onCardStop(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            AppConstants.DynamicCardType.INFO_1.value, AppConstants.DynamicCardType.INFO_2.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        InfoTwoModel::class.java
                    )
                    showInfoTwo(data, position, null)
                } else {
                    presenter.onCardHeaderClick(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.LISTING_WITHOUT_FILTER_SORT.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        ListingWithoutFilterModel::class.java
                    )
                    showListingWithoutFilter(data, position, null)
                } else {
                    presenter.onCardCollapse(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            AppConstants.DynamicCardType.PAYMENT_CAROUSEL_CARDS.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        PaymentCarouselCardModel::class.java
                    )
                    showPaymentCarousel(data, position, null)
                } else {
                    presenter.onCardExpand(
                        cardsModel.query, position,
                        cardsModel.cacheKey
                    )
                }
            }

            // SHARE, SIMPLE_CTA_HEADING and SHARE_APP_NEW all parse ShareCardModel, but each goes
            // to its own show method and its own presenter call.
            AppConstants.DynamicCardType.SHARE.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        ShareCardModel::class.java
                    )
                    showShareCardBanner(data, position, null)
                } else {
                    presenter.onCardSave(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.STAGGERED_TEXT.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        StaggeredTextModel::class.java
                    )
                    showStaggeredText(data, position, null)
                } else {
                    presenter.onCardSelect(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.TEXT_LIST.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        TextListModel::class.java
                    )
                    showTextList(data, position, null)
                } else {
                    presenter.onCardUpload(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.STATS.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        StatsCardModel::class.java
                    )
                    showStatsCard(data, position, null)
                } else {
                    presenter.onCardDismiss(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            // Both web view versions share one model and one presenter fallback.
            AppConstants.DynamicCardType.WEB_VIEW.value, AppConstants.DynamicCardType.WEBVIEW_V2.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        WebViewModel::class.java
                    )
                    showWebView(data, position, null)
                } else {
                    presenter.onCardReorder(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.LIVE.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        LiveClassesModel::class.java
                    )
                    showLiveClasses(data, position, null)
                } else {
                    presenter.onCardFooterClick(cardsModel.query, position, cardsModel.cacheKey)
                }
            }


            AppConstants.DynamicCardType.EZ_CREDIT.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        EzCredCardModel::class.java
                    )
                    showEzCred(data, position, null)
                } else {
                    presenter.onCardPause(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.JW_INLINE_LIST.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        InlineVideoModel::class.java
                    )
                    showInlineVideo(data, position, null)
                } else {
                    presenter.onCardLinkClick(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            // The enum entry is spelled ONBOARDING_PROGESS and must be referenced with that
            // spelling.
            AppConstants.DynamicCardType.ONBOARDING_PROGESS.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        OnboardingModel::class.java
                    )
                    showOnboarding(data, position, null)
                } else {
                    presenter.onCardDownload(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.SHARE_APP_NEW.value, AppConstants.DynamicCardType.SHARE_APP_NEW_V2.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        ShareCardModel::class.java
                    )
                    showShareCardPreview(data, position, null)
                } else {
                    presenter.onCardRetry(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.GAMES_LISTING.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        GamesModel::class.java
                    )
                    showGames(data, position, null)
                } else {
                    presenter.onCardPin(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.SIMPLE_CTA_HEADING.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        ShareCardModel::class.java
                    )
                    showShareCard(data, position, null)
                } else {
                    presenter.onCardShareLink(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.LISTING_VIDEOS.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        KycVideoModel::class.java
                    )
                    showKycVideo(data, position, null)
                } else {
                    presenter.trackCardClick(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_NEW.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        CarouselCardNew::class.java
                    )
                    showCarouselNew(data, position, null)
                } else {
                    presenter.onCardToggle(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            // The three stats tile types use the same presenter call that refreshPendingCards uses
            // for them.
            AppConstants.DynamicCardType.STATS_TILES_CARD.value, AppConstants.DynamicCardType.STATS_TILES_CARD_V2.value, AppConstants.DynamicCardType.STATS_TILES_HORIZONTAL.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        StatsTilesData::class.java
                    )
                    showStatsTiles(data, position, null)
                } else {
                    presenter.onCardSwipe(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.UPCOMING_LIVE_CLASSES.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        LiveClassesModelNew::class.java
                    )
                    showLiveClassesNew(data, position, null)
                } else {
                    presenter.onCardShare(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            AppConstants.DynamicCardType.PURCHASE_COURSE_DESIGN_CARD.value -> {
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        PurchaseCourseDataModel::class.java
                    )
                    showPurchaseCourse(data, position, null)
                } else {
                    presenter.onCardRefresh(cardsModel.query, position, cardsModel.cacheKey)
                }
            }

            // The position is recorded whether the data comes inline or from the presenter, so
            // refreshScheduleCards can find this card either way.
            AppConstants.DynamicCardType.MYSCHEDULE_CARD.value -> {
                pendingRefreshPosition = position
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        DynamicMyScheduleCardDataModel::class.java
                    )
                    showMySchedule(data, position, null)
                } else {
                    presenter.onCardDrag(cardsModel.query, position, cardsModel.cacheKey)
                }
            }
            // These ten types share DynamicCardCommonDataModel and openCardAction, which also
            // takes the type string. The same list appears in refreshPendingCards, so a type added
            // here but not there would be queued and never refetched.
            AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_V2.value,
            AppConstants.DynamicCardType.CAROUSEL_CATEGORIES_CARD.value,
            AppConstants.DynamicCardType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value,
            AppConstants.DynamicCardType.BUY_NOW_PAYMENT_CARD.value,
            AppConstants.DynamicCardType.MY_DOWNLOADS.value,
            AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT.value,
            AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2.value,
            AppConstants.DynamicCardType.CONTENT_LISTING.value,
            AppConstants.DynamicCardType.PURCHASE_COURSE_DESIGN_CARD_NEW.value ,
            AppConstants.DynamicCardType.CAROUSEL_PURCHASE_CARD_V2.value -> {
                // A card is queued only when its refresh flag is set and no card with the same
                // type name is queued yet. For example, of two flagged CONTENT_LISTING cards, only
                // the first one paged in is kept.
                val refreshFlag = cardsModel.refreshFlag
                // The queued entry is the same object as in welleNiaModels, and its
                // oldPosition was set just above, so refreshPendingCards fetches into the right
                // slot.
                if(ViewUtils.isFlagSet(refreshFlag?.toInt()) && !containsCardType(cardsModel.type?.name)) {
                    cardsToRefresh.add(welleNiaModels[position])
                }
                if (useRenderedData && ViewUtils.isNotNullOrEmpty(cardsModel.renderedData)) {
                    val data = Gson().fromJson(
                        cardsModel.renderedData,
                        DynamicCardCommonDataModel::class.java
                    )
                    showDynamicCardCommon(data, position, null)
                } else {
                    presenter.openCardAction(
                        AppConstants.DynamicCardType.getInstance(cardsModel.type?.name).type,
                        cardsModel.query,
                        position,
                        cardsModel.cacheKey
                    )
                }
            }

        }
    }

    /**
     * Runs on the main dispatcher in a new scope that no lifecycle method cancels. It re-binds the
     * recorded schedule position, and the returned Job is not kept by its caller.
     */
    fun refreshScheduleCards(): Job {
       return CoroutineScope(Dispatchers.Main).launch {
            notifyCardChangedAt(pendingRefreshPosition)
        }
    }


    /**
     * Opens the store listing in search mode for this tab's category; a null context skips it.
     */
    private fun openSearchListing() {
        val deeplink = DeeplinkModel()
        deeplink.screen = "SCREEN_STORE_LISTING"
        deeplink.paramTwo = tabCategoryId
        deeplink.clickSource = "PARAM_SEARCH"
        context?.let { DeeplinkNavigator.openDeeplink(it, deeplink, null) }
    }

    /**
     * Calling refreshCards first cancels any earlier timer, so at most one timer runs. The first
     * tick fires at once.
     */
    override fun onRetry() {
        refreshCards()
        // Every 5 seconds, refresh the schedule card once the first expired timestamp is found
        refreshJob = launchRefreshTimer(CoroutineScope(Dispatchers.IO), 0, 5000) {
            // Each tick removes at most one id. With ids {1000, 2000} and a current time of 1500,
            // the tick removes 1000 and re-binds the schedule card once; 2000 waits for a later
            // tick after its time passes.
            synchronized(timeStamps) {
                val iterator = timeStamps.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if ((System.currentTimeMillis() > item)) {
                        refreshScheduleCards()
                        iterator.remove()
                        break
                    }
                }
            }
        }
    }

    /**
     * Refetches each queued card into the slot stored as oldPosition. The queue is not emptied
     * here, so calling this again refetches the same cards.
     */
    fun refreshPendingCards() {
        if(!hasPresenter()) return
        cardsToRefresh.forEachIndexed { index, cardsModel ->
            when (AppConstants.DynamicCardType.getInstance(cardsModel.type?.name).value) {
                AppConstants.DynamicCardType.STATS_TILES_CARD.value,
                AppConstants.DynamicCardType.STATS_TILES_CARD_V2.value,
                AppConstants.DynamicCardType.STATS_TILES_HORIZONTAL.value -> {
                    presenter.onCardSwipe(
                        cardsModel.query,
                        cardsModel.oldPosition,
                        cardsModel.cacheKey
                    )
                }

                AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_V2.value,
                AppConstants.DynamicCardType.CAROUSEL_CATEGORIES_CARD.value,
                AppConstants.DynamicCardType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value,
                AppConstants.DynamicCardType.BUY_NOW_PAYMENT_CARD.value,
                AppConstants.DynamicCardType.MY_DOWNLOADS.value,
                AppConstants.DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT.value,
                AppConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2.value,
                AppConstants.DynamicCardType.CONTENT_LISTING.value,
                AppConstants.DynamicCardType.PURCHASE_COURSE_DESIGN_CARD_NEW.value ,
                AppConstants.DynamicCardType.CAROUSEL_PURCHASE_CARD_V2.value -> {
                    presenter.openCardAction(
                        AppConstants.DynamicCardType.getInstance(cardsModel.type?.name).type,
                        cardsModel.query,
                        cardsModel.oldPosition,
                        cardsModel.cacheKey
                    )
                }
            }
        }
    }
    /**
     * Compares type names ignoring case. Two null names also count as a match, so a queued card
     * with no type blocks any other card with no type.
     */
    fun containsCardType(type: String?): Boolean {
        cardsToRefresh.forEach { cardModel ->
            if (ViewUtils.isTrue((cardModel.type?.name.equals(type, ignoreCase = true)))) return true
        }
        return false
    }
    /**
     * Cancelling and nulling the job means onResume will not restart it and markSynced stops
     * recording ids.
     */
    override fun refreshCards() {
        refreshJob?.let {
            it.cancel("Cancelled All", null)
            refreshJob = null
        }
    }

    /**
     * Waits start milliseconds, then runs action and waits repeating milliseconds in a loop.
     * Because delay is cancellable, cancelling the job stops it at the next wait.
     */
    fun launchRefreshTimer(
        scope: CoroutineScope,
        start: Long,
        repeating: Long,
        action: () -> Unit
    ): Job = scope.launch {
        delay(start)
        while (isActive) {
            action()
            delay(repeating)
        }
    }


    /**
     * Cancels without clearing the field, so onResume sees a non-null job and restarts the timer
     * through onRetry.
     */
    override fun onPause() {
        super.onPause()
        refreshJob?.let {
            it.cancel("Cancel onPause", null)
        }
    }

    /**
     * The timer restarts only when one was started earlier and not dropped by refreshCards.
     */
    override fun onResume() {
        super.onResume()
        refreshJob?.let { onRetry() }
        // A home-screen reload requires the refresh flag, existing cards, the SCREEN_HOME tag and
        // a valid stored position. Resetting the position to -1 makes it fire only once per
        // request.
        val shouldRefresh =
            ViewUtils.orFalse(presenter.getDataManager().getRefreshCardsFlag()) && presenter.hasCards() && viewTag.equals(
                "SCREEN_HOME") && ViewUtils.isValid(
                presenter.getDataManager().getRefreshCardsPosition()
            )
        if (shouldRefresh) {
            presenter.getDataManager().setRefreshCardsPosition(-1)
            clearCards()
        }
        // Consumes a RefreshOnResumeEvent once. An empty queue scrolls to the top and reloads
        // everything; otherwise only the queued cards are refetched. Exceptions are printed and
        // ignored.
        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false
            parentListener?.onCardsRefresh()
            try {
                if (cardsToRefresh.isEmpty()){
                    binding.rvWelleNia.scrollToPosition(0)
                    clearCards()
                }else
                    refreshPendingCards()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returns null until the presenter has been injected, which lets callers use safe calls before
     * setup.
     */
    fun getDataManager(): DataManager? {
        if(!hasPresenter()) return null
        return presenter.getDataManager()
    }

    /**
     * Loads one schedule item by its cardQuery; an empty or missing query does nothing. The
     * callback updates the first card holding schedule data at index currentPosition, so that
     * index must exist in yourScheduleCards.
     */
    override fun onScheduleCardBound(currentPosition: Int, item: YourScheduleCardsDataModel?) {
        if(!hasPresenter()) return
        val query = item?.cardQuery
        if (query.isNullOrEmpty()) return
        presenter.loadItemYourSchedule(query) { data: ItemYourScheduleCardResponseModel ->
            val card: WelleNiaModel? = welleNiaModels.firstOrNull{it -> it.data?.data is DynamicMyScheduleCardDataModel}
            val dynamicMyScheduleCardDataModel = card?.data?.data as? DynamicMyScheduleCardDataModel
            dynamicMyScheduleCardDataModel?.let { model ->
              model.index = currentPosition;
              val scheduleCard = model.yourScheduleCards?.get(currentPosition)
              scheduleCard?.cardData = data
              // The slot is found by object identity, because the callback has no position of its
              // own.
              notifyCardChangedAt(welleNiaModels.indexOf(card))
            }
        }
    }

    /**
     * Announces this screen as the source, which makes fragments with other tags reload too, then
     * shows the spinner and reloads its own query.
     */
    override fun refresh() {
        (requireContext().applicationContext as ValmeraApplication).eventBus().send(ScreenSource(viewTag ?: ""))
        showBottomProgress()
        clearCards()
    }

    /**
     * The order matters: the timer is cancelled and the bus subscription dropped before the
     * presenter is detached, so neither can call into a detached view.
     */
    override fun onDestroyView() {
        refreshCards()
        disposables.clear()
        if (hasPresenter()) presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * Only delegates to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A skipped job adds its id for the timer to handle later, while a synced one removes it.
     * Calls made while no timer is running are ignored.
     */
    override fun markSynced(id: Long, jobSkipped: Boolean) {
        if (refreshJob != null && refreshJob?.isActive == true) {
            synchronized(timeStamps) { if (jobSkipped) timeStamps.add(id) else timeStamps.remove(id) }
        }
    }

    /**
     * Only asks the presenter to remove and reload the tab query; it leaves welleNiaModels
     * unchanged. The return inside let exits the whole method.
     */
    override fun clearCards() {
        tabQuery?.let {
            if(!hasPresenter()) return
            presenter.removeCard(it)
        }
    }

    fun hasPresenter(): Boolean = ::presenter.isInitialized

    /**
     * Reads the data manager straight from the presenter, so it needs the presenter to be injected
     * first.
     */
    override val cardListener: DataManager
        get() = presenter.getDataManager()

    /**
     * Joins the title and description on separate lines. For example, ("Saved", "") shows just
     * "Saved".
     */
    override fun showToast(title: String, description: String) {
        showToast(if (description.isEmpty()) title else "$title\n$description")
    }

    /** The card list comes in one page, so there is no paging position to keep. */
    override fun updatePaging(position: Int) {}

    /**
     * Hides the bottom spinner started by showBottomProgress.
     */
    override fun hideLoader() {
        binding.llRefreshProgress.pbRefreshDc.visibility = View.GONE
    }

    /**
     * After dispose the container cannot hold new subscriptions, so this must come after the last
     * view has been destroyed.
     */
    override fun onDestroy() {
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    /**
     * Any of the three reload events reloads this tab. A ScreenSource from
     * OnlineBatchDetailActivity is ignored; any other source reloads when it differs from viewTag,
     * or when it matches and is CATEGORY_CALLBACK. For example, a tag of SCREEN_HOME with a source
     * of SCREEN_STORE reloads.
     */
    private fun handleEvent(data: Any?) {
       when(data){
           is ReloadCardsEvent->{
               clearCards()
           }
           is RefreshCardsEvent->{
               clearCards()
           }
           is UpdateCardsEvent->{
               clearCards()
           }
           is ScreenSource->{
               if(!data.sourceScreenName.equals(OnlineBatchDetailActivity::class.java.name,true)) {
                   if(!viewTag.equals(data.sourceScreenName,true))
                       clearCards()
                   else if(data.sourceScreenName.equals("CATEGORY_CALLBACK",true))
                       clearCards()
               }
           }
           is RefreshOnResumeEvent->{
               // Only sets the flag; the work happens in the next onResume.
               shouldRefreshOnResume = true
           }
       }
    }

    /**
     * Starts the pull-to-refresh spinner; hideRefresh stops it.
     */
    fun showRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Only the message is kept, so the logged exception carries this method's stack trace, not the
     * original's.
     */
    private fun reportError(it: Throwable?) {
        AppUtils.logException(Exception(it?.message))
    }

}
