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
import modules.ActivityModule_ProvideAnswerPresenterFactory;
import modules.ActivityModule_ProvideChapterPresenterFactory;
import modules.ActivityModule_ProvideContactPresenterFactory;
import modules.ActivityModule_ProvideDiscountPresenterFactory;
import modules.ActivityModule_ProvideEnquiryFilterPresenterFactory;
import modules.ActivityModule_ProvideFeedbackPresenterFactory;
import modules.ActivityModule_ProvideHomeworkPresenterFactory;
import modules.ActivityModule_ProvideLibraryPresenterFactory;
import modules.ActivityModule_ProvideLivePresenterFactory;
import modules.ActivityModule_ProvideMediaPresenterFactory;
import modules.ActivityModule_ProvideNotesPresenterFactory;
import modules.ActivityModule_ProvideOnboardingPresenterFactory;
import modules.ActivityModule_ProvidePdfPresenterFactory;
import modules.ActivityModule_ProvidePricingPresenterFactory;
import modules.ActivityModule_ProvideQuestionPresenterFactory;
import modules.ActivityModule_ProvideQuizPresenterFactory;
import modules.ActivityModule_ProvideRatingPresenterFactory;
import modules.ActivityModule_ProvideRecommendBundleCoursePresenterFactory;
import modules.ActivityModule_ProvideRecommendCoursePresenterFactory;
import modules.ActivityModule_ProvideReferralPresenterFactory;
import modules.ActivityModule_ProvideSearchPresenterFactory;
import modules.ActivityModule_ProvideSelectStudentsPresenterFactory;
import modules.ActivityModule_ProvideSessionPresenterFactory;
import modules.ActivityModule_ProvideSortPresenterFactory;
import modules.ActivityModule_ProvideStorePresenterFactory;
import modules.ActivityModule_ProvideSubjectPresenterFactory;
import modules.ActivityModule_ProvideTopicPresenterFactory;
import modules.ActivityModule_ProvideTutorAttendancePresenterFactory;
import modules.ActivityModule_ProvideUploadPresenterFactory;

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
 * Holds the per-activity object graph for the activity component; this file contains only the
 * nested implementation class.
 */
public final class DaggerActivityComponent {

    /**
     * Implements ActivityComponent by wiring presenters and base-class members into activities and
     * fragments. Each public inject(...) override passes its target to a matching injectX method,
     * which fills the fields and returns the same instance.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Provider fields are public and non-final. The initialize methods assign them, so every
         * inject call that reads one must run after those methods. A field that is still null
         * makes its .get() call throw NullPointerException.
         */
        public Provider<VideoPresenter<VideoView>> videoPresenterProvider;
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
        public Provider<category.CategoryPresenterImpl<category.CategoryView>> categoryPresenterImplProvider;
        public Provider<helper.SessionHelper> sessionHelperProvider;
        public Provider<category.CategoryPresenter<category.CategoryView>> categoryPresenterProvider;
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
        public Provider<co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<app.counselling.CounsellingView>> counsellingPresenterImplProvider;
        public Provider<poll.PollPresenter<poll.PollView>> pollPresenterProvider;
        public Provider<counselling.CounsellingPresenter<app.counselling.CounsellingView>> counsellingPresenterProvider;
        public Provider<chapter.ChapterPresenterImpl<chapter.ChapterView>> chapterPresenterImplProvider;
        public Provider<onboarding.OnboardingPresenterImpl<onboarding.OnboardingView>> onboardingPresenterImplProvider;
        public Provider<chapter.ChapterPresenter<chapter.ChapterView>> chapterPresenterProvider;
        public Provider<onboarding.OnboardingPresenter<onboarding.OnboardingView>> onboardingPresenterProvider;
        public Provider<topic.TopicPresenterImpl<topic.TopicView>> topicPresenterImplProvider;
        public Provider<signup.SignupPresenterImpl<signup.SignupView>> signupPresenterImplProvider;
        public Provider<topic.TopicPresenter<topic.TopicView>> topicPresenterProvider;
        public Provider<signup.SignupPresenter<signup.SignupView>> signupPresenterProvider;
        public Provider<subject.SubjectPresenterImpl<subject.SubjectView>> subjectPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl<caretaker.CaretakerView>> caretakerPresenterImplProvider;
        public Provider<subject.SubjectPresenter<subject.SubjectView>> subjectPresenterProvider;
        public Provider<caretaker.CaretakerPresenter<caretaker.CaretakerView>> caretakerPresenterProvider;
        public Provider<feedback.FeedbackPresenterImpl<Object>> feedbackPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl<selectstudents.SelectStudentsView>> selectStudentsPresenterImplProvider;
        public Provider<feedback.FeedbackPresenter<Object>> feedbackPresenterProvider;
        /**
         * Shared dependency of almost every presenter factory below. Assign it before either
         * initialize method runs: each factory keeps the reference it is given at creation, so a
         * later reassignment does not reach presenters that are already wired.
         */
        public Provider<data.DataManager> dataManagerProvider;
        public Provider<selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView>> selectStudentsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenterImpl<app.di.enquiry.EnquiryFilterView>> enquiryFilterPresenterImplProvider;
        /**
         * Passed with dataManagerProvider and compositeDisposableProvider, in that order, to every
         * presenter factory's create call. Keep the same argument order when adding a presenter.
         */
        public Provider<scheduler.SchedulerProvider> schedulerProviderProvider;
        public Provider<co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<deleteuser.DeleteUserView>> deleteUserPresenterImplProvider;
        public Provider<app.di.enquiry.EnquiryFilterPresenter<app.di.enquiry.EnquiryFilterView>> enquiryFilterPresenterProvider;
        public Provider<deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>> deleteUserPresenterProvider;
        public Provider<review.ReviewPresenterImpl<review.ReviewView>> reviewPresenterImplProvider;
        public Provider<payment.PaymentPresenterImpl<payment.PaymentView>> paymentPresenterImplProvider;
        public Provider<review.ReviewPresenter<review.ReviewView>> reviewPresenterProvider;
        /**
         * Third argument of every presenter factory. It must be set before the initialize methods
         * run, for the same reason as dataManagerProvider.
         */
        public Provider<pu.a_2> compositeDisposableProvider;
        public Provider<payment.PaymentPresenter<payment.PaymentView>> paymentPresenterProvider;
        public Provider<rating.RatingPresenterImpl<rating.RatingView>> ratingPresenterImplProvider;
        public Provider<schedule.SchedulePresenterImpl<schedule.ScheduleView>> schedulePresenterImplProvider;
        public Provider<rating.RatingPresenter<rating.RatingView>> ratingPresenterProvider;
        public Provider<certificate.CertificatePresenter<certificate.CertificateView>> certificatePresenterProvider;
        public Provider<schedule.SchedulePresenter<schedule.ScheduleView>> schedulePresenterProvider;
        public Provider<referral.ReferralPresenterImpl<referral.ReferralView>> referralPresenterImplProvider;
        public Provider<timing.TimingPresenterImpl<timing.TimingView>> timingPresenterImplProvider;
        public Provider<growth.GrowthPresenter> growthPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenterImpl<viewmark.ViewMarkView>> viewMarkPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsPresenterImpl<installments.InstallmentsView>> installmentsPresenterImplProvider;
        /**
         * Final, so it is fixed at construction. Activity injections call dataManager() on it each
         * time, not through dataManagerProvider.
         */
        public final AppComponent2 applicationComponent;

        @Override
        public void inject(BatchStudentFragment fragment) {
            injectBatchStudentFragment(fragment);
        }

        @Override
        public void inject(AllBatchesActivity activity) {
            injectAllBatchesActivity(activity);
        }

        @Override
        public void inject(NotificationDetailActivity activity) {
            injectNotificationDetailActivity(activity);
        }

        @Override
        public void inject(MultiItemSelectActivity activity) {
            injectMultiItemSelectActivity(activity);
        }

        // Builds each presenter implementation and wraps the module-provided presenter in a scoped provider.
        public final void initializePresenters(app.di.module.ActivityModule activityModuleParam, AppComponent2 applicationComponentParam) {
            // Unlike the lines below, this reads counsellingPresenterImplProvider without
            // assigning it here. The module factory receives whatever the field holds at this
            // moment, so the field must already be set when this method starts.
            counsellingPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideCounsellingPresenterFactory.create(activityModuleParam, counsellingPresenterImplProvider));
            // Each line first assigns the ...ImplProvider field inside the argument list, then
            // hands that same provider to the module factory. Both references therefore point to
            // one factory object. Assigning the Impl field on a separate, later line would leave
            // the module factory holding the old value.
            onboardingPresenterProvider = wt.a_2.a(ActivityModule_ProvideOnboardingPresenterFactory.create(activityModuleParam, onboardingPresenterImplProvider = onboarding.OnboardingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            signupPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideSignupPresenterFactory.create(activityModuleParam, signupPresenterImplProvider = signup.SignupPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            caretakerPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideCaretakerPresenterFactory.create(activityModuleParam, caretakerPresenterImplProvider = caretaker.CaretakerPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            selectStudentsPresenterProvider = wt.a_2.a(ActivityModule_ProvideSelectStudentsPresenterFactory.create(activityModuleParam, selectStudentsPresenterImplProvider = selectstudents.SelectStudentsPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            deleteUserPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideDeleteUserPresenterFactory.create(activityModuleParam, deleteUserPresenterImplProvider = deleteuser.DeleteUserPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            paymentPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvidePaymentPresenterFactory.create(activityModuleParam, paymentPresenterImplProvider = payment.PaymentPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            schedulePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideSchedulePresenterFactory.create(activityModuleParam, schedulePresenterImplProvider = schedule.SchedulePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            timingPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideTimingPresenterFactory.create(activityModuleParam, timingPresenterImplProvider = timing.TimingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            testPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideTestPresenterFactory.create(activityModuleParam, testPresenterImplProvider = test.TestPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            quizPresenterProvider = wt.a_2.a(ActivityModule_ProvideQuizPresenterFactory.create(activityModuleParam, quizPresenterImplProvider = quiz.QuizPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            resultPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideResultPresenterFactory.create(activityModuleParam, resultPresenterImplProvider = result.ResultPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            questionPresenterProvider = wt.a_2.a(ActivityModule_ProvideQuestionPresenterFactory.create(activityModuleParam, questionPresenterImplProvider = question.QuestionPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            answerPresenterProvider = wt.a_2.a(ActivityModule_ProvideAnswerPresenterFactory.create(activityModuleParam, answerPresenterImplProvider = answer.AnswerPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            folderPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideFolderPresenterFactory.create(activityModuleParam, folderPresenterImplProvider = folder.FolderPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            contentPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideContentPresenterFactory.create(activityModuleParam, contentPresenterImplProvider = content.ContentPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            videoPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideVideoPresenterFactory.create(activityModuleParam, videoPresenterImplProvider = video.VideoPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            pdfPresenterProvider = wt.a_2.a(ActivityModule_ProvidePdfPresenterFactory.create(activityModuleParam, pdfPresenterImplProvider = pdf.PdfPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            notesPresenterProvider = wt.a_2.a(ActivityModule_ProvideNotesPresenterFactory.create(activityModuleParam, notesPresenterImplProvider = notes.NotesPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            libraryPresenterProvider = wt.a_2.a(ActivityModule_ProvideLibraryPresenterFactory.create(activityModuleParam, libraryPresenterImplProvider = library.LibraryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            storePresenterProvider = wt.a_2.a(ActivityModule_ProvideStorePresenterFactory.create(activityModuleParam, storePresenterImplProvider = StorePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            cartPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideCartPresenterFactory.create(activityModuleParam, cartPresenterImplProvider = cart.CartPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Must come before the session line, which passes this factory as its fourth argument.
            // The cast holds only while SessionHelper_Factory.create returns that concrete type.
            // The assignment also stores it in sessionHelperProvider for other users.
            helper.SessionHelper_Factory sessionHelperFactory = (helper.SessionHelper_Factory) (sessionHelperProvider = helper.SessionHelper_Factory.create(dataManagerProvider));
            // Session is the only presenter here taking a fourth dependency; it uses the local
            // factory from the previous line rather than re-reading the field.
            sessionPresenterProvider = wt.a_2.a(ActivityModule_ProvideSessionPresenterFactory.create(activityModuleParam, sessionPresenterImplProvider = session.SessionPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider, sessionHelperFactory)));
            livePresenterProvider = wt.a_2.a(ActivityModule_ProvideLivePresenterFactory.create(activityModuleParam, livePresenterImplProvider = live.LivePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            lecturePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideLecturePresenterFactory.create(activityModuleParam, lecturePresenterImplProvider = lecture.LecturePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            pollPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvidePollPresenterFactory.create(activityModuleParam, pollPresenterImplProvider = poll.PollPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            chapterPresenterProvider = wt.a_2.a(ActivityModule_ProvideChapterPresenterFactory.create(activityModuleParam, chapterPresenterImplProvider = chapter.ChapterPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            topicPresenterProvider = wt.a_2.a(ActivityModule_ProvideTopicPresenterFactory.create(activityModuleParam, topicPresenterImplProvider = topic.TopicPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            subjectPresenterProvider = wt.a_2.a(ActivityModule_ProvideSubjectPresenterFactory.create(activityModuleParam, subjectPresenterImplProvider = subject.SubjectPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            feedbackPresenterProvider = wt.a_2.a(ActivityModule_ProvideFeedbackPresenterFactory.create(activityModuleParam, feedbackPresenterImplProvider = feedback.FeedbackPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            enquiryFilterPresenterProvider = wt.a_2.a(ActivityModule_ProvideEnquiryFilterPresenterFactory.create(activityModuleParam, enquiryFilterPresenterImplProvider = enquiryfilter.EnquiryFilterPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            reviewPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideReviewPresenterFactory.create(activityModuleParam, reviewPresenterImplProvider = review.ReviewPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            ratingPresenterProvider = wt.a_2.a(ActivityModule_ProvideRatingPresenterFactory.create(activityModuleParam, ratingPresenterImplProvider = rating.RatingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            referralPresenterProvider = wt.a_2.a(ActivityModule_ProvideReferralPresenterFactory.create(activityModuleParam, referralPresenterImplProvider = referral.ReferralPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            rewardPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideRewardPresenterFactory.create(activityModuleParam, rewardPresenterImplProvider = reward.RewardPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            invitePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideInvitePresenterFactory.create(activityModuleParam, invitePresenterImplProvider = invite.InvitePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            accountPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideAccountPresenterFactory.create(activityModuleParam, accountPresenterImplProvider = account.AccountPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            contactPresenterProvider = wt.a_2.a(ActivityModule_ProvideContactPresenterFactory.create(activityModuleParam, contactPresenterImplProvider = contact.ContactPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            inboxPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideInboxPresenterFactory.create(activityModuleParam, inboxPresenterImplProvider = inbox.InboxPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            galleryPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideGalleryPresenterFactory.create(activityModuleParam, galleryPresenterImplProvider = gallery.GalleryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            mediaPresenterProvider = wt.a_2.a(ActivityModule_ProvideMediaPresenterFactory.create(activityModuleParam, mediaPresenterImplProvider = media.MediaPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            uploadPresenterProvider = wt.a_2.a(ActivityModule_ProvideUploadPresenterFactory.create(activityModuleParam, uploadPresenterImplProvider = upload.UploadPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            downloadPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideDownloadPresenterFactory.create(activityModuleParam, downloadPresenterImplProvider = download.DownloadPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            offlinePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideOfflinePresenterFactory.create(activityModuleParam, offlinePresenterImplProvider = offline.OfflinePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            searchPresenterProvider = wt.a_2.a(ActivityModule_ProvideSearchPresenterFactory.create(activityModuleParam, searchPresenterImplProvider = search.SearchPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            filterPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideFilterPresenterFactory.create(activityModuleParam, filterPresenterImplProvider = filter.FilterPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            sortPresenterProvider = wt.a_2.a(ActivityModule_ProvideSortPresenterFactory.create(activityModuleParam, sortPresenterImplProvider = sort.SortPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            categoryPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideCategoryPresenterFactory.create(activityModuleParam, categoryPresenterImplProvider = category.CategoryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            bundlePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideBundlePresenterFactory.create(activityModuleParam, bundlePresenterImplProvider = bundle.BundlePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Presenters that other presenters do not depend on can be reordered freely within
            // this method. Only the session and session-helper pair has an ordering constraint.
            pricingPresenterProvider = wt.a_2.a(ActivityModule_ProvidePricingPresenterFactory.create(activityModuleParam, pricingPresenterImplProvider = pricing.PricingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
        }

        public final CouponHelp injectCouponHelp(CouponHelp help) {
            // The base members are filled before the screen's own presenter. The data manager is
            // taken from applicationComponent on every call, not from a cached provider.
            BaseActivityMembersInjector.injectDataManager(help, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            // Reads the activityModule field, not the parameter passed to the initialize methods,
            // so that field must be set before any activity is injected.
            BaseActivityMembersInjector.injectNetwork(help, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            // A new view model factory is requested from getViewModelFactory() on every injection.
            BaseActivityMembersInjector.injectAnalytics(help, getViewModelFactory());
            // Requires initializeMorePresenters to have run; couponHelpPresenterProvider is
            // assigned only there.
            couponhelp.CouponHelp_MembersInjector.injectPresenter(help, couponHelpPresenterProvider.get());
            return help;
        }

        /**
         * Gets only the base activity members; no presenter is injected for this screen.
         */
        public final GlobalFolderActivity injectGlobalFolderActivity(GlobalFolderActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        public final RecommendBundleCourseActivity injectRecommendBundleCourseActivity(RecommendBundleCourseActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            // recommendBundleCoursePresenterProvider is assigned in initializeMorePresenters, so
            // that method must have run first.
            recommendbundle.RecommendBundleCourseActivity_MembersInjector.injectPresenter(activity, recommendBundleCoursePresenterProvider.get());
            return activity;
        }

        /**
         * Fragments receive only the view model factory from the base class, with no data manager
         * or activity context, then their presenter.
         */
        public final TimeTableFragment injectTimeTableFragment(TimeTableFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, getViewModelFactory());
            // timeTablePresenterProvider is not assigned in either initialize method here. It must
            // be set elsewhere before this runs, or get() throws NullPointerException.
            timetable.TimeTableFragment_MembersInjector.injectPresenter(fragment, timeTablePresenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(EditUserProfile profile) {
            injectEditUserProfile(profile);
        }

        @Override
        public void inject(OtpFragment fragment) {
            injectOtpFragment(fragment);
        }

        @Override
        public void inject(EditCourseActivity activity) {
            injectEditCourseActivity(activity);
        }

        @Override
        public void inject(UserProfileActivity activity) {
            injectUserProfileActivity(activity);
        }

        // Builds each presenter implementation and wraps the module-provided presenter in a scoped provider.
        public final void initializeMorePresenters(app.di.module.ActivityModule activityModuleParam, AppComponent2 applicationComponentParam) {
            // Second half of the presenter wiring, using the same inline-assignment pattern. It
            // depends on the same three shared providers being set beforehand. The two initialize
            // methods do not read each other's fields, so they can run in either order.
            discountPresenterProvider = wt.a_2.a(ActivityModule_ProvideDiscountPresenterFactory.create(activityModuleParam, discountPresenterImplProvider = discount.DiscountPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            recommendCoursePresenterProvider = wt.a_2.a(ActivityModule_ProvideRecommendCoursePresenterFactory.create(activityModuleParam, recommendCoursePresenterImplProvider = recommendcourse.RecommendCoursePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            sharePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideSharePresenterFactory.create(activityModuleParam, sharePresenterImplProvider = share.SharePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            previewPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvidePreviewPresenterFactory.create(activityModuleParam, previewPresenterImplProvider = preview.PreviewPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            storeItemPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideStoreItemPresenterFactory.create(activityModuleParam, storeItemPresenterImplProvider = store.StoreItemPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            leavePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideLeavePresenterFactory.create(activityModuleParam, leavePresenterImplProvider = leave.LeavePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            enrollmentPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideEnrollmentPresenterFactory.create(activityModuleParam, enrollmentPresenterImplProvider = enrollment.EnrollmentPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            tutorAttendancePresenterProvider = wt.a_2.a(ActivityModule_ProvideTutorAttendancePresenterFactory.create(activityModuleParam, tutorAttendancePresenterImplProvider = tutorattendance.TutorAttendancePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            certificatePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideCertificatePresenterFactory.create(activityModuleParam, certificatePresenterImplProvider = certificate.CertificatePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            bannerPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideBannerPresenterFactory.create(activityModuleParam, bannerPresenterImplProvider = banner.BannerPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            noticePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideNoticePresenterFactory.create(activityModuleParam, noticePresenterImplProvider = notice.NoticePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            voucherPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideVoucherPresenterFactory.create(activityModuleParam, voucherPresenterImplProvider = voucher.VoucherPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            offerPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideOfferPresenterFactory.create(activityModuleParam, offerPresenterImplProvider = offer.OfferPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            promotionPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvidePromotionPresenterFactory.create(activityModuleParam, promotionPresenterImplProvider = promotion.PromotionPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            campaignPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideCampaignPresenterFactory.create(activityModuleParam, campaignPresenterImplProvider = campaign.CampaignPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            couponListingPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideCouponListingPresenterFactory.create(activityModuleParam, couponListingPresenterImplProvider = couponlisting.CouponListingPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            dealPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideDealPresenterFactory.create(activityModuleParam, dealPresenterImplProvider = deal.DealPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            redemptionPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideRedemptionPresenterFactory.create(activityModuleParam, redemptionPresenterImplProvider = redemption.RedemptionPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            couponHistoryPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideCouponHistoryPresenterFactory.create(activityModuleParam, couponHistoryPresenterImplProvider = couponhistory.CouponHistoryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            eligibilityPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideEligibilityPresenterFactory.create(activityModuleParam, eligibilityPresenterImplProvider = eligibility.EligibilityPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            usagePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideUsagePresenterFactory.create(activityModuleParam, usagePresenterImplProvider = usage.UsagePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            expiryPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideExpiryPresenterFactory.create(activityModuleParam, expiryPresenterImplProvider = expiry.ExpiryPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Read by injectRecommendBundleCourseActivity.
            recommendBundleCoursePresenterProvider = wt.a_2.a(ActivityModule_ProvideRecommendBundleCoursePresenterFactory.create(activityModuleParam, recommendBundleCoursePresenterImplProvider = recommendbundle.RecommendBundleCoursePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            // Read by injectCouponHelp.
            couponHelpPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideCouponHelpPresenterFactory.create(activityModuleParam, couponHelpPresenterImplProvider = couponhelp.CouponHelpPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            supportPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideSupportPresenterFactory.create(activityModuleParam, supportPresenterImplProvider = support.SupportPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            homeworkPresenterProvider = wt.a_2.a(ActivityModule_ProvideHomeworkPresenterFactory.create(activityModuleParam, homeworkPresenterImplProvider = homework.HomeworkPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            guidePresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideGuidePresenterFactory.create(activityModuleParam, guidePresenterImplProvider = guide.GuidePresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            splashPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideSplashPresenterFactory.create(activityModuleParam, splashPresenterImplProvider = splash.SplashPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
            guideDetailPresenterProvider = wt.a_2.a(modules.ActivityModule_ProvideGuideDetailPresenterFactory.create(activityModuleParam, guideDetailPresenterImplProvider = guide.GuideDetailPresenterImpl_Factory.create(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)));
        }

        public final CouponHistory injectCouponHistory(CouponHistory history) {
            BaseActivityMembersInjector.injectDataManager(history, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(history, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(history, getViewModelFactory());
            // couponHistoryPresenterProvider comes from initializeMorePresenters.
            couponhistory.CouponHistory_MembersInjector.injectPresenter(history, couponHistoryPresenterProvider.get());
            return history;
        }

        /**
         * Only the view model factory is injected, so this fragment cannot rely on a presenter
         * from this component.
         */
        public final GlobalFolderStructureFragment injectGlobalFolderStructureFragment(GlobalFolderStructureFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, getViewModelFactory());
            return fragment;
        }

        public final RecommendCourseActivity injectRecommendCourseActivity(RecommendCourseActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            // recommendCoursePresenterProvider comes from initializeMorePresenters.
            recommendcourse.RecommendCourseActivity_MembersInjector.injectPresenter(activity, recommendCoursePresenterProvider.get());
            return activity;
        }

        public final TutorAttendanceFragment injectTutorAttendanceFragment(TutorAttendanceFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, getViewModelFactory());
            // tutorAttendancePresenterProvider comes from initializeMorePresenters.
            tutorattendance.TutorAttendanceFragment_MembersInjector.injectPresenter(fragment, tutorAttendancePresenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(CouponUsageDetails details) {
            injectCouponUsageDetails(details);
        }

        @Override
        public void inject(TutorAttendanceFragment fragment) {
            injectTutorAttendanceFragment(fragment);
        }

        @Override
        public void inject(CourseListingActivity activity) {
            injectCourseListingActivity(activity);
        }

        @Override
        public void inject(CouponCreateDiscountType type) {
            injectCouponCreateDiscountType(type);
        }

        /**
         * Base members only; this activity gets no presenter from this component.
         */
        public final AddContactManuallyActivity injectAddContactManuallyActivity(AddContactManuallyActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }

        public final CouponListing injectCouponListing(CouponListing listing) {
            BaseActivityMembersInjector.injectDataManager(listing, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(listing, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(listing, getViewModelFactory());
            // couponListingPresenterProvider comes from initializeMorePresenters.
            couponlisting.CouponListing_MembersInjector.injectPresenter(listing, couponListingPresenterProvider.get());
            return listing;
        }

        /**
         * Base members only, like AddContactManuallyActivity; no presenter is injected.
         */
        public final GrowVideoPlayActivity injectGrowVideoPlayActivity(GrowVideoPlayActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(applicationComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(applicationComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, getViewModelFactory());
            return activity;
        }
    }
}
