/*
 * Builds the providers that supply presenters and shared services to the app's activities and
 * fragments, and fills those screens' members when asked. The constructor first creates providers
 * over the application component's data manager and scheduler provider and over the activity
 * module's composite disposable. The two initialize methods then pass those three providers into
 * each presenter implementation factory and wrap the module's presenter factory in DoubleCheck, so
 * the presenter is cached. Each inject override hands its screen to a matching injectX method,
 * which sets the base members and, for some screens, a presenter taken from a cached provider or
 * built on the spot.
 */
package di;

import bundle.BundlePresenter;
import bundle.BundlePresenterImpl;

import co.valmera.app.ui.common.edituserprofile.EditUserProfile;
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity;
import co.valmera.app.ui.common.liveClasses.GlobalFolderStructureFragment;
import co.valmera.app.ui.common.loginV2.OtpFragment;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity;
import co.valmera.app.ui.common.userprofile.UserProfileActivity;
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity;
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity;
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity;
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity;
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp;
import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory;
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing;
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity;
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import download.DownloadPresenter;
import download.DownloadPresenterImpl;

import filter.FilterPresenter;
import filter.FilterPresenterImpl;
import filter.FilterView;

import javax.inject.Provider;

import lecture.LecturePresenterImpl;

import app.di.AppComponent2;

import app.mvp.BaseActivityMembersInjector;
import app.mvp.BaseFragmentMembersInjector;

import dagger.internal.Preconditions;
import app.di.module.ActivityModule_ProvideAnswerPresenterFactory;
import app.di.module.ActivityModule_ProvideChapterPresenterFactory;
import app.di.module.ActivityModule_ProvideContactPresenterFactory;
import app.di.module.ActivityModule_ProvideDiscountPresenterFactory;
import app.di.module.ActivityModule_ProvideEnquiryFilterPresenterFactory;
import app.di.module.ActivityModule_ProvideFeedbackPresenterFactory;
import app.di.module.ActivityModule_ProvideHomeworkPresenterFactory;
import app.di.module.ActivityModule_ProvideLibraryPresenterFactory;
import app.di.module.ActivityModule_ProvideLivePresenterFactory;
import app.di.module.ActivityModule_ProvideMediaPresenterFactory;
import app.di.module.ActivityModule_ProvideNotesPresenterFactory;
import app.di.module.ActivityModule_ProvideOnboardingPresenterFactory;
import app.di.module.ActivityModule_ProvidePdfPresenterFactory;
import app.di.module.ActivityModule_ProvidePricingPresenterFactory;
import app.di.module.ActivityModule_ProvideQuestionPresenterFactory;
import app.di.module.ActivityModule_ProvideQuizPresenterFactory;
import app.di.module.ActivityModule_ProvideRatingPresenterFactory;
import app.di.module.ActivityModule_ProvideRecommendBundleCoursePresenterFactory;
import app.di.module.ActivityModule_ProvideRecommendCoursePresenterFactory;
import app.di.module.ActivityModule_ProvideReferralPresenterFactory;
import app.di.module.ActivityModule_ProvideSearchPresenterFactory;
import app.di.module.ActivityModule_ProvideSelectStudentsPresenterFactory;
import app.di.module.ActivityModule_ProvideSessionPresenterFactory;
import app.di.module.ActivityModule_ProvideSortPresenterFactory;
import app.di.module.ActivityModule_ProvideStorePresenterFactory;
import app.di.module.ActivityModule_ProvideSubjectPresenterFactory;
import app.di.module.ActivityModule_ProvideTopicPresenterFactory;
import app.di.module.ActivityModule_ProvideTutorAttendancePresenterFactory;
import app.di.module.ActivityModule_ProvideUploadPresenterFactory;

import notes.NotesPresenterImpl;
import notes.NotesView;

import offline.OfflineView;

import pdf.PdfPresenterImpl;

import session.SessionPresenterImpl;

import store.StorePresenter;
import store.StorePresenterImpl_Factory;
import store.StoreView;

import video.VideoPresenter;
import video.VideoView;

/**
 * Serves only as the enclosing type: the shown class declares no members besides the nested
 * ActivityComponentImpl, which is public and static so callers can construct it without an outer
 * instance.
 */
public final class DaggerActivityComponent {

    /**
     * Holds one provider field per presenter plus a few shared-service providers. The fields are
     * public and not final, but every assignment shown happens during construction, either in the
     * constructor itself or as a side effect inside the two initialize methods it calls.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Interface-typed video presenter, set in initializePresenters through DoubleCheck; once
         * it has produced a presenter, later get calls on this component return that same object.
         */
        public Provider<VideoPresenter<VideoView>> videoPresenterProvider;
        /**
         * Fields come in pairs: an ...Impl provider built from the three shared providers, and an
         * interface-typed provider that wraps it and is cached by DoubleCheck. The Impl providers
         * are assigned inline, as arguments, inside the initialize methods.
         */
        public Provider<DownloadPresenterImpl<download.DownloadView>> downloadPresenterImplProvider;
        public Provider<PdfPresenterImpl<pdf.PdfView>> pdfPresenterImplProvider;
        public Provider<DownloadPresenter<download.DownloadView>> downloadPresenterProvider;
        public Provider<pdf.PdfPresenter<pdf.PdfView>> pdfPresenterProvider;
        public Provider<offline.OfflinePresenterImpl<OfflineView>> offlinePresenterImplProvider;
        public Provider<NotesPresenterImpl<NotesView>> notesPresenterImplProvider;
        public Provider<offline.OfflinePresenter<OfflineView>> offlinePresenterProvider;
        public Provider<notes.NotesPresenter<NotesView>> notesPresenterProvider;
        public Provider<search.SearchPresenterImpl<search.SearchView>> searchPresenterImplProvider;
        public Provider<library.LibraryPresenterImpl<library.LibraryView>> libraryPresenterImplProvider;
        public Provider<search.SearchPresenter<search.SearchView>> searchPresenterProvider;
        public Provider<library.LibraryPresenter<library.LibraryView>> libraryPresenterProvider;
        public Provider<FilterPresenterImpl<FilterView>> filterPresenterImplProvider;
        public Provider<store.StorePresenterImpl<StoreView>> storePresenterImplProvider;
        public Provider<FilterPresenter<FilterView>> filterPresenterProvider;
        public Provider<StorePresenter<StoreView>> storePresenterProvider;
        public Provider<sort.SortPresenterImpl<sort.SortView>> sortPresenterImplProvider;
        public Provider<cart.CartPresenterImpl<cart.CartView>> cartPresenterImplProvider;
        public Provider<sort.SortPresenter<sort.SortView>> sortPresenterProvider;
        public Provider<cart.CartPresenter<cart.CartView>> cartPresenterProvider;
        public Provider<category.CategoryPresenterImpl<app.category.CategoryView>> categoryPresenterImplProvider;
        /**
         * Built from the data manager provider alone. Its factory is then handed to the session
         * presenter factory as a fourth dependency, which makes the session presenter the only
         * presenter here whose factory takes more than the three shared providers.
         */
        public Provider<helper.SessionHelper> sessionHelperProvider;
        public Provider<category.CategoryPresenter<app.category.CategoryView>> categoryPresenterProvider;
        /**
         * Typed with Object as its view parameter instead of a view interface. injectCouponHelp
         * reads this provider, so every CouponHelp screen injected by this component gets the one
         * cached presenter.
         */
        public Provider<couponhelp.CouponHelpPresenter<Object>> couponHelpPresenterProvider;
        public Provider<SessionPresenterImpl<session.SessionView>> sessionPresenterImplProvider;
        public Provider<BundlePresenterImpl<bundle.BundleView>> bundlePresenterImplProvider;
        public Provider<session.SessionPresenter<session.SessionView>> sessionPresenterProvider;
        public Provider<BundlePresenter<bundle.BundleView>> bundlePresenterProvider;
        public Provider<support.SupportPresenter<support.SupportView>> supportPresenterProvider;
        public Provider<live.LivePresenterImpl<live.LiveView>> livePresenterImplProvider;
        public Provider<pricing.PricingPresenterImpl<pricing.PricingView>> pricingPresenterImplProvider;
        public Provider<live.LivePresenter<live.LiveView>> livePresenterProvider;
        public Provider<pricing.PricingPresenter<pricing.PricingView>> pricingPresenterProvider;
        public Provider<LecturePresenterImpl<lecture.LectureView>> lecturePresenterImplProvider;
        public Provider<lecture.LecturePresenter<lecture.LectureView>> lecturePresenterProvider;
        public Provider<poll.PollPresenterImpl<poll.PollView>> pollPresenterImplProvider;
        public Provider<co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<app.counselling.CounsellingCallback>> counsellingPresenterImplProvider;
        public Provider<poll.PollPresenter<poll.PollView>> pollPresenterProvider;
        public Provider<counselling.CounsellingPresenter<app.counselling.CounsellingCallback>> counsellingPresenterProvider;
        public Provider<chapter.ChapterPresenterImpl<chapter.ChapterView>> chapterPresenterImplProvider;
        public Provider<onboarding.OnboardingPresenterImpl<onboarding.OnboardingView>> onboardingPresenterImplProvider;
        public Provider<chapter.ChapterPresenter<chapter.ChapterView>> chapterPresenterProvider;
        public Provider<onboarding.OnboardingPresenter<onboarding.OnboardingView>> onboardingPresenterProvider;
        public Provider<topic.TopicPresenterImpl<topic.TopicView>> topicPresenterImplProvider;
        public Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<app.di.signup.SignupMvpView>> signupPresenterImplProvider;
        public Provider<topic.TopicPresenter<topic.TopicView>> topicPresenterProvider;
        public Provider<signup.SignupPresenter<app.di.signup.SignupMvpView>> signupPresenterProvider;
        public Provider<subject.SubjectPresenterImpl<subject.SubjectView>> subjectPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl<caretaker.CaretakerView>> caretakerPresenterImplProvider;
        public Provider<subject.SubjectPresenter<subject.SubjectView>> subjectPresenterProvider;
        public Provider<caretaker.CaretakerPresenter<caretaker.CaretakerView>> caretakerPresenterProvider;
        public Provider<feedback.FeedbackPresenterImpl<feedback.FeedbackView>> feedbackPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl<selectstudents.SelectStudentsView>> selectStudentsPresenterImplProvider;
        public Provider<feedback.FeedbackPresenter<feedback.FeedbackView>> feedbackPresenterProvider;
        /**
         * Not cached: each get calls applicationComponent.dataManager() again and throws
         * NullPointerException if that returns null. Whether the same object comes back each time
         * depends on the application component, not on this class.
         */
        public Provider<co.valmera.app.data.DataManager> dataManagerProvider;
        public Provider<selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView>> selectStudentsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenterImpl<app.di.enquiry.EnquiryFilterView>> enquiryFilterPresenterImplProvider;
        /**
         * Same shape as dataManagerProvider: a fresh call into the application component on each
         * get, with the same null check.
         */
        public Provider<co.valmera.app.utils.SchedulerProvider> schedulerProviderProvider;
        public Provider<co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<deleteuser.DeleteUserView>> deleteUserPresenterImplProvider;
        public Provider<app.di.enquiry.EnquiryFilterPresenter<app.di.enquiry.EnquiryFilterView>> enquiryFilterPresenterProvider;
        public Provider<deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>> deleteUserPresenterProvider;
        public Provider<review.ReviewPresenterImpl<review.ReviewView>> reviewPresenterImplProvider;
        public Provider<payment.PaymentPresenterImpl<payment.PaymentView>> paymentPresenterImplProvider;
        public Provider<review.ReviewPresenter<review.ReviewView>> reviewPresenterProvider;
        /**
         * Each get calls the module's provideCompositeDisposable method; nothing here caches the
         * result, so how many disposables exist depends on that module method.
         */
        public Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
        public Provider<payment.PaymentPresenter<payment.PaymentView>> paymentPresenterProvider;
        public Provider<rating.RatingPresenterImpl<rating.RatingView>> ratingPresenterImplProvider;
        public Provider<schedule.SchedulePresenterImpl<schedule.ScheduleView>> schedulePresenterImplProvider;
        public Provider<rating.RatingPresenter<rating.RatingView>> ratingPresenterProvider;
        public Provider<certificate.CertificatePresenter<certificate.CertificateView>> certificatePresenterProvider;
        public Provider<schedule.SchedulePresenter<schedule.ScheduleView>> schedulePresenterProvider;
        public Provider<referral.ReferralPresenterImpl<referral.ReferralView>> referralPresenterImplProvider;
        public Provider<timing.TimingPresenterImpl<timing.TimingView>> timingPresenterImplProvider;
        public Provider<timing.TimingPresenter<timing.TimingView>> timingPresenterProvider;
        /**
         * Unlike most presenter providers, this one is a plain lambda with no DoubleCheck wrapper,
         * so every get builds a new TimetablePresenter.
         */
        public Provider<ag.TimetablePresenterContract<ag.TimetableView>> timeTablePresenterProvider;
        public Provider<growth.GrowthPresenter> growthPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenterImpl<viewmark.ViewMarkView>> viewMarkPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsPresenterImpl<installments.InstallmentsView>> installmentsPresenterImplProvider;
        /**
         * From here the implementations are parameterised by the generic MvpView instead of a
         * screen-specific view type; apart from that the wiring is the same as for the fields
         * above.
         */
        public Provider<test.TestPresenterImpl<app.mvp.MvpView>> testPresenterImplProvider;
        public Provider<quiz.QuizPresenterImpl<app.mvp.MvpView>> quizPresenterImplProvider;
        public Provider<result.ResultPresenterImpl<app.mvp.MvpView>> resultPresenterImplProvider;
        public Provider<question.QuestionPresenterImpl<app.mvp.MvpView>> questionPresenterImplProvider;
        public Provider<answer.AnswerPresenterImpl<app.mvp.MvpView>> answerPresenterImplProvider;
        public Provider<folder.FolderPresenterImpl<app.mvp.MvpView>> folderPresenterImplProvider;
        public Provider<content.ContentPresenterImpl<app.mvp.MvpView>> contentPresenterImplProvider;
        public Provider<video.VideoPresenterImpl<VideoView>> videoPresenterImplProvider;
        public Provider<reward.RewardPresenterImpl<app.mvp.MvpView>> rewardPresenterImplProvider;
        public Provider<invite.InvitePresenterImpl<app.mvp.MvpView>> invitePresenterImplProvider;
        /**
         * Parameterised by java.lang.Object as its view type, matching the Object-typed
         * accountPresenterProvider further down.
         */
        public Provider<account.AccountPresenterImpl<java.lang.Object>> accountPresenterImplProvider;
        public Provider<contact.ContactPresenterImpl<app.mvp.MvpView>> contactPresenterImplProvider;
        public Provider<inbox.InboxPresenterImpl<app.mvp.MvpView>> inboxPresenterImplProvider;
        public Provider<gallery.GalleryPresenterImpl<gallery.GalleryView>> galleryPresenterImplProvider;
        public Provider<media.MediaPresenterImpl<app.mvp.MvpView>> mediaPresenterImplProvider;
        /**
         * Despite its Impl name this field is typed as upload.UploadPresenter and is built by
         * upload.UploadPresenterFactory rather than an ..._Factory class; the cached
         * uploadPresenterProvider exposes it as UploadContract.
         */
        public Provider<upload.UploadPresenter> uploadPresenterImplProvider;
        public Provider<discount.DiscountPresenterImpl<app.mvp.MvpView>> discountPresenterImplProvider;
        public Provider<recommendcourse.RecommendCoursePresenterImpl<app.mvp.MvpView>> recommendCoursePresenterImplProvider;
        public Provider<share.SharePresenterImpl<app.mvp.MvpView>> sharePresenterImplProvider;
        public Provider<preview.PreviewPresenterImpl<app.mvp.MvpView>> previewPresenterImplProvider;
        public Provider<store.StoreItemPresenterImpl<app.mvp.MvpView>> storeItemPresenterImplProvider;
        public Provider<leave.LeavePresenterImpl<app.mvp.MvpView>> leavePresenterImplProvider;
        public Provider<enrollment.EnrollmentPresenterImpl<enrollment.EnrollmentView>> enrollmentPresenterImplProvider;
        /**
         * Feeds the cached tutorAttendancePresenterProvider. injectTutorAttendanceFragment does
         * not read that provider; it builds its presenter from a separate factory.
         */
        public Provider<tutorattendance.TutorAttendancePresenterImpl<app.mvp.MvpView>> tutorAttendancePresenterImplProvider;
        public Provider<certificate.CertificatePresenterImpl<certificate.CertificateView>> certificatePresenterImplProvider;
        public Provider<banner.BannerPresenterImpl<app.mvp.MvpView>> bannerPresenterImplProvider;
        public Provider<notice.NoticePresenterImpl<app.mvp.MvpView>> noticePresenterImplProvider;
        public Provider<voucher.VoucherPresenterImpl<app.mvp.MvpView>> voucherPresenterImplProvider;
        public Provider<offer.OfferPresenterImpl<app.mvp.MvpView>> offerPresenterImplProvider;
        public Provider<promotion.PromotionPresenterImpl<app.mvp.MvpView>> promotionPresenterImplProvider;
        public Provider<campaign.CampaignPresenterImpl<app.mvp.MvpView>> campaignPresenterImplProvider;
        /**
         * Feeds couponListingPresenterProvider. injectCouponListing does not read either field; it
         * constructs a CouponListingPresenter of its own.
         */
        public Provider<couponlisting.CouponListingPresenterImpl<app.mvp.MvpView>> couponListingPresenterImplProvider;
        public Provider<deal.DealPresenterImpl<app.mvp.MvpView>> dealPresenterImplProvider;
        public Provider<redemption.RedemptionPresenterImpl<app.mvp.MvpView>> redemptionPresenterImplProvider;
        public Provider<couponhistory.CouponHistoryPresenterImpl<app.mvp.MvpView>> couponHistoryPresenterImplProvider;
        public Provider<eligibility.EligibilityPresenterImpl<app.mvp.MvpView>> eligibilityPresenterImplProvider;
        public Provider<usage.UsagePresenterImpl<app.mvp.MvpView>> usagePresenterImplProvider;
        public Provider<expiry.ExpiryPresenterImpl<app.mvp.MvpView>> expiryPresenterImplProvider;
        public Provider<recommendbundle.RecommendBundleCoursePresenterImpl<app.mvp.MvpView>> recommendBundleCoursePresenterImplProvider;
        public Provider<couponhelp.CouponHelpPresenterImpl<Object>> couponHelpPresenterImplProvider;
        public Provider<support.SupportPresenterImpl<support.SupportView>> supportPresenterImplProvider;
        public Provider<homework.HomeworkPresenterImpl<app.mvp.MvpView>> homeworkPresenterImplProvider;
        public Provider<guide.GuidePresenterImpl<app.mvp.MvpView>> guidePresenterImplProvider;
        public Provider<splash.SplashPresenterImpl<splash.SplashView>> splashPresenterImplProvider;
        public Provider<guide.GuideDetailPresenterImpl<app.mvp.MvpView>> guideDetailPresenterImplProvider;
        public Provider<test.TestPresenter<app.mvp.MvpView>> testPresenterProvider;
        public Provider<quiz.QuizPresenter<app.mvp.MvpView>> quizPresenterProvider;
        public Provider<result.ResultPresenter<app.mvp.MvpView>> resultPresenterProvider;
        public Provider<question.QuestionPresenter<app.mvp.MvpView>> questionPresenterProvider;
        public Provider<answer.AnswerPresenter<app.mvp.MvpView>> answerPresenterProvider;
        public Provider<folder.FolderPresenter<app.mvp.MvpView>> folderPresenterProvider;
        public Provider<content.ContentPresenter<app.mvp.MvpView>> contentPresenterProvider;
        public Provider<referral.ReferralPresenter<referral.ReferralView>> referralPresenterProvider;
        public Provider<reward.RewardPresenter<app.mvp.MvpView>> rewardPresenterProvider;
        public Provider<invite.InvitePresenter<app.mvp.MvpView>> invitePresenterProvider;
        public Provider<account.AccountPresenter<Object>> accountPresenterProvider;
        public Provider<contact.ContactPresenter<app.mvp.MvpView>> contactPresenterProvider;
        public Provider<inbox.InboxPresenter<app.mvp.MvpView>> inboxPresenterProvider;
        public Provider<gallery.GalleryPresenter<gallery.GalleryView>> galleryPresenterProvider;
        public Provider<media.MediaPresenter<app.mvp.MvpView>> mediaPresenterProvider;
        /**
         * Exposed as upload.UploadContract instead of a generic presenter type; it wraps
         * uploadPresenterImplProvider through the module's upload factory.
         */
        public Provider<upload.UploadContract> uploadPresenterProvider;
        public Provider<discount.DiscountPresenter<app.mvp.MvpView>> discountPresenterProvider;
        public Provider<recommendcourse.RecommendCoursePresenter<app.mvp.MvpView>> recommendCoursePresenterProvider;
        public Provider<share.SharePresenter<app.mvp.MvpView>> sharePresenterProvider;
        public Provider<preview.PreviewPresenter<app.mvp.MvpView>> previewPresenterProvider;
        public Provider<store.StoreItemPresenter<app.mvp.MvpView>> storeItemPresenterProvider;
        public Provider<leave.LeavePresenter<app.mvp.MvpView>> leavePresenterProvider;
        public Provider<enrollment.EnrollmentPresenter<enrollment.EnrollmentView>> enrollmentPresenterProvider;
        public Provider<tutorattendance.TutorAttendancePresenter<app.mvp.MvpView>> tutorAttendancePresenterProvider;
        public Provider<banner.BannerPresenter<app.mvp.MvpView>> bannerPresenterProvider;
        public Provider<notice.NoticePresenter<app.mvp.MvpView>> noticePresenterProvider;
        public Provider<voucher.VoucherPresenter<app.mvp.MvpView>> voucherPresenterProvider;
        public Provider<offer.OfferPresenter<app.mvp.MvpView>> offerPresenterProvider;
        public Provider<promotion.PromotionPresenter<app.mvp.MvpView>> promotionPresenterProvider;
        public Provider<campaign.CampaignPresenter<app.mvp.MvpView>> campaignPresenterProvider;
        public Provider<couponlisting.CouponListingPresenter<app.mvp.MvpView>> couponListingPresenterProvider;
        public Provider<deal.DealPresenter<app.mvp.MvpView>> dealPresenterProvider;
        public Provider<redemption.RedemptionPresenter<app.mvp.MvpView>> redemptionPresenterProvider;
        public Provider<couponhistory.CouponHistoryPresenter<app.mvp.MvpView>> couponHistoryPresenterProvider;
        public Provider<eligibility.EligibilityPresenter<app.mvp.MvpView>> eligibilityPresenterProvider;
        public Provider<usage.UsagePresenter<app.mvp.MvpView>> usagePresenterProvider;
        public Provider<expiry.ExpiryPresenter<app.mvp.MvpView>> expiryPresenterProvider;
        public Provider<recommendbundle.RecommendBundleCoursePresenter<app.mvp.MvpView>> recommendBundleCoursePresenterProvider;
        public Provider<homework.HomeworkPresenter<app.mvp.MvpView>> homeworkPresenterProvider;
        public Provider<guide.GuidePresenter<app.mvp.MvpView>> guidePresenterProvider;
        public Provider<splash.SplashPresenter<splash.SplashView>> splashPresenterProvider;
        public Provider<guide.GuideDetailPresenter<app.mvp.MvpView>> guideDetailPresenterProvider;
        /**
         * The only final field. The injectX methods read the data manager and scheduler provider
         * straight from it on each call instead of going through dataManagerProvider and
         * schedulerProviderProvider.
         */
        public final AppComponent2 applicationComponent;

        /**
         * Takes the data manager and scheduler from the application component and the composite
         * disposable from the activity module, then wires the presenters.
         */
        public ActivityComponentImpl(app.di.module.ActivityModule activityModule, AppComponent2 applicationComponent) {
            // The injectX methods read this field on every call. The lambdas on the next lines
            // capture the constructor parameter of the same name instead, which holds the same
            // reference.
            this.applicationComponent = applicationComponent;
            // A lambda rather than a stored value, so the data manager is fetched when get is
            // called, not at construction; checkNotNullFromProvides turns a null result into a
            // NullPointerException at that point.
            dataManagerProvider = () -> Preconditions.checkNotNullFromProvides(applicationComponent.dataManager());
            schedulerProviderProvider = () -> Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider());
            // A method reference to the module, so every get calls provideCompositeDisposable
            // again instead of reusing one result.
            compositeDisposableProvider = activityModule::provideCompositeDisposable;
            // Must be assigned before initializePresenters runs, because that method passes this
            // field's current value into the counselling module factory. With the order swapped,
            // that factory would be handed null instead of a provider.
            counsellingPresenterImplProvider = co.valmera.app.ui.common.counselling.CounsellingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
            // The lambda reads the three provider fields when get is called, not now, and creates
            // a new TimetablePresenter each time, so each TimeTableFragment injection gets a fresh
            // presenter.
            timeTablePresenterProvider = () -> new ag.TimetablePresenter<ag.TimetableView>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
            // Both initialize methods pass the values these fields hold at this moment into
            // factory create calls, so the three shared providers and the counselling provider
            // must already be set. initializeMorePresenters reads none of the fields that
            // initializePresenters assigns.
            initializePresenters(activityModule, applicationComponent);
            initializeMorePresenters(activityModule, applicationComponent);
        }

        /**
         * Satisfies the ActivityComponent entry point. The fragment returned by
         * injectBatchStudentFragment is dropped because that method fills the same object in
         * place.
         */
        @Override
        public void inject(BatchStudentFragment fragment) {
            injectBatchStudentFragment(fragment);
        }

        /**
         * Delegates to injectAllBatchesActivity, which also builds a new BatchListPresenter for
         * this activity on every call.
         */
        @Override
        public void inject(AllBatchesActivity activity) {
            injectAllBatchesActivity(activity);
        }

        /**
         * Delegates to injectNotificationDetailActivity; that screen receives only the three base
         * members and no presenter.
         */
        @Override
        public void inject(NotificationDetailActivity activity) {
            injectNotificationDetailActivity(activity);
        }

        /**
         * Delegates to injectMultiItemSelectActivity; as with the notification screen, only base
         * members are set.
         */
        @Override
        public void inject(MultiItemSelectActivity activity) {
            injectMultiItemSelectActivity(activity);
        }

        // Builds each presenter implementation and wraps the module-provided presenter in a scoped provider.
        public final void initializePresenters(app.di.module.ActivityModule activityModuleParam, AppComponent2 applicationComponentParam) {
            // Reuses the counselling implementation provider built in the constructor. Of the
            // presenters cached in this method, it is the only one whose Impl provider is not
            // created inline on its own line.
            counsellingPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCounsellingPresenterFactory.create(activityModuleParam, counsellingPresenterImplProvider));
            // The assignment inside the argument list stores the Impl provider in its field and
            // passes that same provider on in one expression. DoubleCheck then caches the first
            // presenter the module factory yields, so repeated get calls return one instance for
            // the lifetime of this component.
            onboardingPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideOnboardingPresenterFactory.create(activityModuleParam, onboardingPresenterImplProvider = onboarding.OnboardingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            signupPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSignupPresenterFactory.create(activityModuleParam, signupPresenterImplProvider = signup.SignupPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            caretakerPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCaretakerPresenterFactory.create(activityModuleParam, caretakerPresenterImplProvider = caretaker.CaretakerPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            selectStudentsPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSelectStudentsPresenterFactory.create(activityModuleParam, selectStudentsPresenterImplProvider = selectstudents.SelectStudentsPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            deleteUserPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideDeleteUserPresenterFactory.create(activityModuleParam, deleteUserPresenterImplProvider = deleteuser.DeleteUserPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            paymentPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvidePaymentPresenterFactory.create(activityModuleParam, paymentPresenterImplProvider = payment.PaymentPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            schedulePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSchedulePresenterFactory.create(activityModuleParam, schedulePresenterImplProvider = schedule.SchedulePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            timingPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideTimingPresenterFactory.create(activityModuleParam, timingPresenterImplProvider = timing.TimingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Same pattern as above: the test implementation depends only on the data manager,
            // scheduler and composite disposable providers.
            testPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideTestPresenterFactory.create(activityModuleParam, testPresenterImplProvider = test.TestPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            quizPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideQuizPresenterFactory.create(activityModuleParam, quizPresenterImplProvider = quiz.QuizPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            resultPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideResultPresenterFactory.create(activityModuleParam, resultPresenterImplProvider = result.ResultPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            questionPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideQuestionPresenterFactory.create(activityModuleParam, questionPresenterImplProvider = question.QuestionPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            answerPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideAnswerPresenterFactory.create(activityModuleParam, answerPresenterImplProvider = answer.AnswerPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            folderPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideFolderPresenterFactory.create(activityModuleParam, folderPresenterImplProvider = folder.FolderPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            contentPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideContentPresenterFactory.create(activityModuleParam, contentPresenterImplProvider = content.ContentPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // This assignment is what makes videoPresenterProvider usable. Before
            // initializePresenters runs, the field is still null.
            videoPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideVideoPresenterFactory.create(activityModuleParam, videoPresenterImplProvider = video.VideoPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            pdfPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvidePdfPresenterFactory.create(activityModuleParam, pdfPresenterImplProvider = pdf.PdfPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            notesPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideNotesPresenterFactory.create(activityModuleParam, notesPresenterImplProvider = notes.NotesPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            libraryPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideLibraryPresenterFactory.create(activityModuleParam, libraryPresenterImplProvider = library.LibraryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Uses the imported StorePresenterImpl_Factory; the wiring is the same as for the
            // other presenters.
            storePresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStorePresenterFactory.create(activityModuleParam, storePresenterImplProvider = StorePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            cartPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCartPresenterFactory.create(activityModuleParam, cartPresenterImplProvider = cart.CartPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // The cast stores one object both in sessionHelperProvider and in a local typed as
            // SessionHelper_Factory, which the next line passes on. The cast succeeds only while
            // create returns that exact type.
            helper.SessionHelper_Factory sessionHelperFactory = (helper.SessionHelper_Factory) (sessionHelperProvider = helper.SessionHelper_Factory.create(dataManagerProvider));
            // Must follow the line above: the session implementation factory takes the helper
            // factory as a fourth dependency, after the three shared providers.
            sessionPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSessionPresenterFactory.create(activityModuleParam, sessionPresenterImplProvider = session.SessionPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider, sessionHelperFactory)));
            livePresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideLivePresenterFactory.create(activityModuleParam, livePresenterImplProvider = live.LivePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            lecturePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideLecturePresenterFactory.create(activityModuleParam, lecturePresenterImplProvider = lecture.LecturePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            pollPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvidePollPresenterFactory.create(activityModuleParam, pollPresenterImplProvider = poll.PollPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            chapterPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideChapterPresenterFactory.create(activityModuleParam, chapterPresenterImplProvider = chapter.ChapterPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            topicPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideTopicPresenterFactory.create(activityModuleParam, topicPresenterImplProvider = topic.TopicPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            subjectPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSubjectPresenterFactory.create(activityModuleParam, subjectPresenterImplProvider = subject.SubjectPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            feedbackPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideFeedbackPresenterFactory.create(activityModuleParam, feedbackPresenterImplProvider = feedback.FeedbackPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // The implementation comes from app.di.enquiry.EnquiryFilterPresenterFactory rather
            // than an Impl_Factory, but it still takes the same three shared providers.
            enquiryFilterPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideEnquiryFilterPresenterFactory.create(activityModuleParam, enquiryFilterPresenterImplProvider = app.di.enquiry.EnquiryFilterPresenterFactory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            reviewPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideReviewPresenterFactory.create(activityModuleParam, reviewPresenterImplProvider = review.ReviewPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            ratingPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideRatingPresenterFactory.create(activityModuleParam, ratingPresenterImplProvider = rating.RatingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            referralPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideReferralPresenterFactory.create(activityModuleParam, referralPresenterImplProvider = referral.ReferralPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            rewardPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideRewardPresenterFactory.create(activityModuleParam, rewardPresenterImplProvider = reward.RewardPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            invitePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideInvitePresenterFactory.create(activityModuleParam, invitePresenterImplProvider = invite.InvitePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            accountPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideAccountPresenterFactory.create(activityModuleParam, accountPresenterImplProvider = account.AccountPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            contactPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideContactPresenterFactory.create(activityModuleParam, contactPresenterImplProvider = contact.ContactPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            inboxPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideInboxPresenterFactory.create(activityModuleParam, inboxPresenterImplProvider = inbox.InboxPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            galleryPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideGalleryPresenterFactory.create(activityModuleParam, galleryPresenterImplProvider = gallery.GalleryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            mediaPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideMediaPresenterFactory.create(activityModuleParam, mediaPresenterImplProvider = media.MediaPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // The upload implementation is built by UploadPresenterFactory; the cached result is
            // exposed through the UploadContract-typed field.
            uploadPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideUploadPresenterFactory.create(activityModuleParam, uploadPresenterImplProvider = upload.UploadPresenterFactory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            downloadPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideDownloadPresenterFactory.create(activityModuleParam, downloadPresenterImplProvider = download.DownloadPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            offlinePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideOfflinePresenterFactory.create(activityModuleParam, offlinePresenterImplProvider = offline.OfflinePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Search, filter and sort presenters are wired independently, so nothing here links
            // their instances together; each one gets its own DoubleCheck cache.
            searchPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSearchPresenterFactory.create(activityModuleParam, searchPresenterImplProvider = search.SearchPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            filterPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideFilterPresenterFactory.create(activityModuleParam, filterPresenterImplProvider = filter.FilterPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            sortPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSortPresenterFactory.create(activityModuleParam, sortPresenterImplProvider = sort.SortPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            categoryPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCategoryPresenterFactory.create(activityModuleParam, categoryPresenterImplProvider = category.CategoryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            bundlePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideBundlePresenterFactory.create(activityModuleParam, bundlePresenterImplProvider = bundle.BundlePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // This is the last assignment in this method; initializeMorePresenters continues with
            // presenters that need none of the fields set here.
            pricingPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvidePricingPresenterFactory.create(activityModuleParam, pricingPresenterImplProvider = pricing.PricingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
        }

        /**
         * Sets the base activity members, then the coupon help presenter. The presenter comes from
         * the DoubleCheck-wrapped provider, so every CouponHelp injected through this component
         * instance receives the same presenter object.
         */
        public final CouponHelp injectCouponHelp(CouponHelp help) {
            // checkNotNullFromProvides throws NullPointerException if the application component
            // returns null, so injection stops here before any other member is set.
            BaseActivityMembersInjector.injectDataManager(help, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            // injectNetwork receives the scheduler provider, fetched again from the application
            // component rather than through schedulerProviderProvider.
            BaseActivityMembersInjector.injectNetwork(help, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            // getViewModelFactory builds a new factory on each call, so this screen does not share
            // a factory instance with other injected screens.
            BaseActivityMembersInjector.injectAnalytics(help, getViewModelFactory());
            // Runs after the base members are in place and reads the cached coupon help provider,
            // which initializeMorePresenters must already have set.
            couponhelp.CouponHelp_MembersInjector.injectPresenter(help, couponHelpPresenterProvider.get());
            // Returns the same instance it was given, now filled in place.
            return help;
        }

        /**
         * Only the three base members are set; this component supplies no presenter for this
         * screen.
         */
        public final GlobalFolderActivity injectGlobalFolderActivity(GlobalFolderActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Sets the base members, then the recommend-bundle presenter from its DoubleCheck
         * provider, so repeated injections share one presenter.
         */
        public final RecommendBundleCourseActivity injectRecommendBundleCourseActivity(RecommendBundleCourseActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            recommendbundle.RecommendBundleCourseActivity_MembersInjector.injectPresenter(activity, recommendBundleCoursePresenterProvider.get());
            return activity;
        }

        /**
         * Fragments take only the view-model factory, through
         * BaseFragmentMembersInjector.injectDataManager, and not the data manager or scheduler
         * themselves.
         */
        public final TimeTableFragment injectTimeTableFragment(TimeTableFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, getViewModelFactory());
            // The timetable provider is not cached, so each injection creates a new
            // TimetablePresenter, which makes its own get calls on the three shared providers.
            timetable.TimeTableFragment_MembersInjector.injectPresenter(fragment, timeTablePresenterProvider.get());
            return fragment;
        }

        /**
         * Delegates to injectEditUserProfile, which sets base members only.
         */
        @Override
        public void inject(EditUserProfile profile) {
            injectEditUserProfile(profile);
        }

        /**
         * Delegates to injectOtpFragment; the fragment receives just the view-model factory.
         */
        @Override
        public void inject(OtpFragment fragment) {
            injectOtpFragment(fragment);
        }

        /**
         * Delegates to injectEditCourseActivity, which sets base members only.
         */
        @Override
        public void inject(EditCourseActivity activity) {
            injectEditCourseActivity(activity);
        }

        /**
         * Delegates to injectUserProfileActivity, which sets base members only.
         */
        @Override
        public void inject(UserProfileActivity activity) {
            injectUserProfileActivity(activity);
        }

        // Builds each presenter implementation and wraps the module-provided presenter in a scoped provider.
        public final void initializeMorePresenters(app.di.module.ActivityModule activityModuleParam, AppComponent2 applicationComponentParam) {
            // The discount presenter starts this second batch; it is wired exactly like those in
            // initializePresenters and depends on none of them.
            discountPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideDiscountPresenterFactory.create(activityModuleParam, discountPresenterImplProvider = discount.DiscountPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // injectRecommendCourseActivity reads this cached provider, so all
            // RecommendCourseActivity instances injected by this component share the presenter it
            // holds.
            recommendCoursePresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideRecommendCoursePresenterFactory.create(activityModuleParam, recommendCoursePresenterImplProvider = recommendcourse.RecommendCoursePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            sharePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSharePresenterFactory.create(activityModuleParam, sharePresenterImplProvider = share.SharePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            previewPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvidePreviewPresenterFactory.create(activityModuleParam, previewPresenterImplProvider = preview.PreviewPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            storeItemPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideStoreItemPresenterFactory.create(activityModuleParam, storeItemPresenterImplProvider = store.StoreItemPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            leavePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideLeavePresenterFactory.create(activityModuleParam, leavePresenterImplProvider = leave.LeavePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            enrollmentPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideEnrollmentPresenterFactory.create(activityModuleParam, enrollmentPresenterImplProvider = enrollment.EnrollmentPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // This cached provider is built here, but the tutor attendance fragment injection does
            // not read it.
            tutorAttendancePresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideTutorAttendancePresenterFactory.create(activityModuleParam, tutorAttendancePresenterImplProvider = tutorattendance.TutorAttendancePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            certificatePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCertificatePresenterFactory.create(activityModuleParam, certificatePresenterImplProvider = certificate.CertificatePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            bannerPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideBannerPresenterFactory.create(activityModuleParam, bannerPresenterImplProvider = banner.BannerPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            noticePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideNoticePresenterFactory.create(activityModuleParam, noticePresenterImplProvider = notice.NoticePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            voucherPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideVoucherPresenterFactory.create(activityModuleParam, voucherPresenterImplProvider = voucher.VoucherPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            offerPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideOfferPresenterFactory.create(activityModuleParam, offerPresenterImplProvider = offer.OfferPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            promotionPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvidePromotionPresenterFactory.create(activityModuleParam, promotionPresenterImplProvider = promotion.PromotionPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            campaignPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCampaignPresenterFactory.create(activityModuleParam, campaignPresenterImplProvider = campaign.CampaignPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // No injectX method shown reads this provider: CouponListing gets a directly
            // constructed presenter instead.
            couponListingPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCouponListingPresenterFactory.create(activityModuleParam, couponListingPresenterImplProvider = couponlisting.CouponListingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            dealPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideDealPresenterFactory.create(activityModuleParam, dealPresenterImplProvider = deal.DealPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            redemptionPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideRedemptionPresenterFactory.create(activityModuleParam, redemptionPresenterImplProvider = redemption.RedemptionPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Read by injectCouponHistory, so the coupon history screens share one cached
            // presenter.
            couponHistoryPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCouponHistoryPresenterFactory.create(activityModuleParam, couponHistoryPresenterImplProvider = couponhistory.CouponHistoryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            eligibilityPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideEligibilityPresenterFactory.create(activityModuleParam, eligibilityPresenterImplProvider = eligibility.EligibilityPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            usagePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideUsagePresenterFactory.create(activityModuleParam, usagePresenterImplProvider = usage.UsagePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            expiryPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideExpiryPresenterFactory.create(activityModuleParam, expiryPresenterImplProvider = expiry.ExpiryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Read by injectRecommendBundleCourseActivity; the field must be set before that
            // method runs, which construction guarantees.
            recommendBundleCoursePresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideRecommendBundleCoursePresenterFactory.create(activityModuleParam, recommendBundleCoursePresenterImplProvider = recommendbundle.RecommendBundleCoursePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Read by injectCouponHelp; the Impl provider is parameterised with Object like its
            // interface counterpart.
            couponHelpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCouponHelpPresenterFactory.create(activityModuleParam, couponHelpPresenterImplProvider = couponhelp.CouponHelpPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            supportPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSupportPresenterFactory.create(activityModuleParam, supportPresenterImplProvider = support.SupportPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            homeworkPresenterProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideHomeworkPresenterFactory.create(activityModuleParam, homeworkPresenterImplProvider = homework.HomeworkPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            guidePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideGuidePresenterFactory.create(activityModuleParam, guidePresenterImplProvider = guide.GuidePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            splashPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSplashPresenterFactory.create(activityModuleParam, splashPresenterImplProvider = splash.SplashPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Guide and guide-detail presenters come from the same guide package but are built
            // through separate factories and cached separately.
            guideDetailPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideGuideDetailPresenterFactory.create(activityModuleParam, guideDetailPresenterImplProvider = guide.GuideDetailPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
        }

        /**
         * Sets the base members, then the coupon history presenter from its cached provider.
         */
        public final CouponHistory injectCouponHistory(CouponHistory history) {
            BaseActivityMembersInjector.injectDataManager(history, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(history, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(history, getViewModelFactory());
            // DoubleCheck means a second CouponHistory injected by this component receives the
            // same presenter as the first.
            couponhistory.CouponHistory_MembersInjector.injectPresenter(history, couponHistoryPresenterProvider.get());
            return history;
        }

        /**
         * Like the other fragments, receives only a new view-model factory; no presenter is set.
         */
        public final GlobalFolderStructureFragment injectGlobalFolderStructureFragment(GlobalFolderStructureFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, getViewModelFactory());
            return fragment;
        }

        /**
         * Sets the base members, then the cached recommend-course presenter.
         */
        public final RecommendCourseActivity injectRecommendCourseActivity(RecommendCourseActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            recommendcourse.RecommendCourseActivity_MembersInjector.injectPresenter(activity, recommendCoursePresenterProvider.get());
            return activity;
        }

        /**
         * Sets the view-model factory, then a presenter built fresh instead of taken from
         * tutorAttendancePresenterProvider.
         */
        public final TutorAttendanceFragment injectTutorAttendanceFragment(TutorAttendanceFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, getViewModelFactory());
            // Creates a new factory from the shared providers on each call and asks it for one
            // presenter straight away. Nothing in this component caches that result. The explicit
            // type argument fixes the view type to ClassEventsView.
            tutorattendance.TutorAttendanceFragment_MembersInjector.injectPresenter(fragment, app.welmevan.TutorAttendancePresenterFactory.<app.welmevan.ClassEventsView>create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider).get());
            return fragment;
        }


        /**
         * Delegates to injectCouponUsageDetails, which sets base members only.
         */
        @Override
        public void inject(CouponUsageDetails details) {
            injectCouponUsageDetails(details);
        }

        /**
         * Delegates to injectTutorAttendanceFragment, so each call builds a new factory and
         * presenter as described there.
         */
        @Override
        public void inject(TutorAttendanceFragment fragment) {
            injectTutorAttendanceFragment(fragment);
        }


        /**
         * Delegates to injectCourseListingActivity, which sets base members only.
         */
        @Override
        public void inject(CourseListingActivity activity) {
            injectCourseListingActivity(activity);
        }

        /**
         * Delegates to injectCouponCreateDiscountType, which sets base members only.
         */
        @Override
        public void inject(CouponCreateDiscountType type) {
            injectCouponCreateDiscountType(type);
        }

        /**
         * Only the data manager, scheduler provider and view-model factory are set; the screen
         * gets no presenter here.
         */
        public final AddContactManuallyActivity injectAddContactManuallyActivity(AddContactManuallyActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Sets the base members, then a presenter constructed on the spot rather than taken from
         * couponListingPresenterProvider.
         */
        public final CouponListing injectCouponListing(CouponListing listing) {
            BaseActivityMembersInjector.injectDataManager(listing, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(listing, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(listing, getViewModelFactory());
            // The data manager and scheduler are taken straight from the application component,
            // and a CompositeDisposable is created here instead of coming from the module, so each
            // injection gets its own presenter and its own disposable.
            couponlisting.CouponListing_MembersInjector.injectPresenter(listing, new app.coupon.CouponListingPresenter<>(applicationComponent.dataManager(), applicationComponent.schedulerProvider(), new io.reactivex.disposables.CompositeDisposable()));
            return listing;
        }

        /**
         * Base members only, fetched again from the application component on each call.
         */
        public final GrowVideoPlayActivity injectGrowVideoPlayActivity(GrowVideoPlayActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * This component keeps no view-model bindings, so its factory is built over an empty map.
         */
        public final app.mvp.ViewModelFactory getViewModelFactory() {
            // Returns a new ViewModelFactory on every call. Collections.emptyMap is immutable, so
            // no bindings can be added to this map later.
            return new app.mvp.ViewModelFactory(java.util.Collections.emptyMap());
        }

        /**
         * Base members only; the data manager and scheduler are fetched again for each injection.
         */
        public final UserProfileActivity injectUserProfileActivity(UserProfileActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Base members only; no presenter is wired for the course listing screen.
         */
        public final CourseListingActivity injectCourseListingActivity(CourseListingActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Base members only; the edit-course screen gets no presenter here.
         */
        public final EditCourseActivity injectEditCourseActivity(EditCourseActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Base members only, in the same order as the other activities: data manager, scheduler
         * provider, then view-model factory.
         */
        public final EditUserProfile injectEditUserProfile(EditUserProfile activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Base members only; none of the coupon presenter providers is read for this screen.
         */
        public final CouponUsageDetails injectCouponUsageDetails(CouponUsageDetails activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Base members only; the discount presenter built in initializeMorePresenters is not
         * injected here.
         */
        public final CouponCreateDiscountType injectCouponCreateDiscountType(CouponCreateDiscountType activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Base members only; a null data manager or scheduler from the application component stops
         * injection with NullPointerException.
         */
        public final NotificationDetailActivity injectNotificationDetailActivity(NotificationDetailActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Base members only; each call also builds a new view-model factory.
         */
        public final MultiItemSelectActivity injectMultiItemSelectActivity(MultiItemSelectActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        /**
         * Receives only a new view-model factory; no presenter is set.
         */
        public final OtpFragment injectOtpFragment(OtpFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, getViewModelFactory());
            return fragment;
        }

        /**
         * Receives only a new view-model factory, as the other fragments without a presenter do.
         */
        public final BatchStudentFragment injectBatchStudentFragment(BatchStudentFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, getViewModelFactory());
            return fragment;
        }

        /**
         * Sets the base members, then a list presenter built fresh on every injection.
         */
        public final AllBatchesActivity injectAllBatchesActivity(AllBatchesActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            // The BatchListPresenter is built from get calls on the three shared providers, so its
            // composite disposable comes from the module's provideCompositeDisposable, whereas
            // injectCouponListing creates its own.
            allbatches.AllBatchesActivityMembersInjector.injectPresenter(activity, new app.batch.list.BatchListPresenter<>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get()));
            return activity;
        }
    }
}
