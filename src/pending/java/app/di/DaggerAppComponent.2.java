package app.di;

import genericfilters.GenericFiltersPresenterImpl;
import genericfilters.GenericFiltersView;

import coupons.CouponsViewModel;

import co.valmera.app.ValmeraBuildInfo;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.leaderboard.LeaderBoardFragment;
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity;
import co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity;
import co.valmera.app.ui.common.loginV2.LastLoginDetailsFragment;
import co.valmera.app.ui.common.notifications.landing.LandingActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.userprofile.UserProfileActivity;
import co.valmera.app.ui.common.userprofile.UserProfileFragment;
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment;
import co.valmera.app.ui.common.userprofile.coursesfragment.CoursesFragment;
import co.valmera.app.ui.common.userprofile.infofragment.InfoFragment;
import co.valmera.app.ui.common.videostore.VideoStoreFragment;
import co.valmera.app.ui.common.videostore.batchdetail.courseupdates.CourseUpdatesFragment;
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity;
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity;
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity;
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity;
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;
import co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity;
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity;
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewActivity;
import co.valmera.app.ui.common.zoom.ZoomWebViewActivity;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity;
import co.valmera.app.ui.tutor.grow.common.VideoTemplatesFragment;
import co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity;
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;

import studentbatch.StudentBatchPresenter;
import studentbatch.StudentBatchPresenterImpl;

import batchdetails.BatchDetailsViewModel;

import app.studentdetails.StudentDetailsView;

import chat.ChatView;

import module.ActivityModuleSchedulerProviderFactory;

import testcreation.TestCreationView;

import javax.inject.Provider;

import videostore.VideoStorePresenterImpl;

import parentsignup.ParentSignupView;
import parentsignup.ParentSignupPresenter;
import parentsignup.ParentSignupPresenterImpl;

import batchoverview.BatchOverviewPresenter;
import batchoverview.BatchOverviewPresenterImpl;
import batchoverview.BatchOverviewView;

import editenquiry.EditEnquiryView;

import storefaculties.StoreFacultiesPresenterImpl;
import storefaculties.StoreFacultiesView;
import storefaculties.StoreFacultiesPresenter;
import base.BasePresenter;
import app.mvp.MvpView;

import homescreen.HomeScreenViewModel;

import batchprogress.BatchProgressPresenter;
import batchprogress.BatchProgressPresenterImpl;

import createtest.CreateTestView;

import app.profile.info.InfoView;

/**
 * Holder for the component implementation; it has no members of its own, so all injection goes
 * through the nested AppComponentImpl.
 */
public final class DaggerAppComponent {

    // Component implementation: holds the presenter providers and injects the members of each screen.
    public static final class AppComponentImpl implements app.di.AppComponent {
        /**
         * The provider fields are public and not final, so they must be assigned before any inject
         * call reads them. A field still null at that point makes the matching get() throw a
         * NullPointerException partway through injection, leaving earlier fields already set.
         */
        public Provider<CouponsViewModel> couponsViewModelProvider;
        /**
         * Most presenters have two providers: one typed by the implementation class and one typed
         * by the interface. Screens read the interface-typed provider, so assign both and keep
         * them consistent.
         */
        public Provider<createbatch.CreateBatchPresenterImpl<createbatch.CreateBatchView>> createBatchPresenterImplProvider;
        public Provider<chat.ChatPresenter<ChatView>> chatPresenterProvider;
        public Provider<feesettings.FeeSettingsPresenterImpl<MvpView>> feeSettingsPresenterImplProvider;
        public Provider<BatchOverviewPresenter<BatchOverviewView>> batchOverviewPresenterProvider;
        public Provider<BatchProgressPresenterImpl<batchprogress.BatchProgressView>> batchProgressPresenterImplProvider;
        public Provider<testcreation.TestCreationPresenterImpl<TestCreationView>> testCreationPresenterImplProvider;
        public Provider<BatchDetailsViewModel> batchDetailsViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenter<CreateTestView>> createTestPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter<StudentDetailsView>> studentDetailsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.notifications.NotificationSettingsPresenter<notifications.NotificationSettingsView>> notificationSettingsPresenterProvider;
        public Provider<VideoStorePresenterImpl<videostore.VideoStoreView>> videoStorePresenterImplProvider;
        public Provider<BatchProgressPresenter<batchprogress.BatchProgressView>> batchProgressPresenterProvider;
        public Provider<testcreation.TestCreationPresenter<TestCreationView>> testCreationPresenterProvider;
        public Provider<couponlisting.CouponListingViewModel> couponListingViewModelProvider;
        public Provider<createtest.CreateTestPresenterImpl<CreateTestView>> createTestPresenterImplProvider;
        public Provider<studentdetails.StudentDetailsPresenterImpl<StudentDetailsView>> studentDetailsPresenterImplProvider;
        public Provider<notifications.NotificationSettingsPresenterImpl<notifications.NotificationSettingsView>> notificationSettingsPresenterImplProvider;
        public Provider<videostore.VideoStorePresenter<videostore.VideoStoreView>> videoStorePresenterProvider;
        public Provider<app.profile.info.InfoPresenterImpl<InfoView>> infoPresenterImplProvider;
        /**
         * The view type here is Object, so this presenter has no compile-time check on the view it
         * is attached to.
         */
        public Provider<deleteuser.DeleteUserPresenterImpl<Object>> deleteUserPresenterImplProvider;
        public Provider<base.BaseViewModel> baseViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView>> batchInfoPresenterProvider;
        public Provider<ParentSignupPresenterImpl<ParentSignupView>> parentSignupPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresPresenter<structures.StructuresView>> structuresPresenterProvider;
        public Provider<GenericFiltersPresenterImpl<GenericFiltersView>> genericFiltersPresenterImplProvider;
        public Provider<app.profile.info.InfoPresenter<InfoView>> infoPresenterProvider;
        public Provider<deleteuser.DeleteUserPresenter<Object>> deleteUserPresenterProvider;
        public Provider<homework.HomeworkViewModel> homeworkViewModelProvider;
        public Provider<batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>> batchInfoPresenterImplProvider;
        public Provider<ParentSignupPresenter<ParentSignupView>> parentSignupPresenterProvider;
        public Provider<structures.StructuresPresenterImpl<structures.StructuresView>> structuresPresenterImplProvider;
        public Provider<genericfilters.GenericFiltersPresenter<GenericFiltersView>> genericFiltersPresenterProvider;
        public Provider<customgrading.CustomGradingPresenterImpl<customgrading.CustomGradingView>> customGradingPresenterImplProvider;
        public Provider<addenquiry.AddEnquiryPresenterImpl<addenquiry.AddEnquiryView>> addEnquiryPresenterImplProvider;
        public Provider<assignment.AssignmentViewModel> assignmentViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<feerecord.FeeRecordView>> feeRecordPresenterProvider;
        public Provider<StudentBatchPresenterImpl<studentbatch.StudentBatchView>> studentBatchPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter<taxdetails.TaxDetailsView>> taxDetailsPresenterProvider;
        public Provider<teststats.TestStatsPresenter<teststats.TestStatsView>> testStatsPresenterProvider;
        public Provider<customgrading.CustomGradingPresenter<customgrading.CustomGradingView>> customGradingPresenterProvider;
        public Provider<addenquiry.AddEnquiryPresenter<addenquiry.AddEnquiryView>> addEnquiryPresenterProvider;
        public Provider<batchtests.BatchTestsViewModel> batchTestsViewModelProvider;
        public Provider<feerecord.FeeRecordPresenterImpl<feerecord.FeeRecordView>> feeRecordPresenterImplProvider;
        public Provider<StudentBatchPresenter<studentbatch.StudentBatchView>> studentBatchPresenterProvider;
        public Provider<offline.OfflineViewModel> offlineViewModelProvider;
        public Provider<otp.OtpPresenter<otp.OtpView>> otpPresenterProvider;
        public Provider<homeworkstudents.SelectHomeworkStudentPresenter<homeworkstudents.SelectHomeworkStudentView>> selectHomeworkStudentPresenterProvider;
        public Provider<storefilters.StoreFiltersPresenter<storefilters.StoreFiltersView>> storeFiltersPresenterProvider;
        public Provider<announcements.AnnouncementPreviewPresenter<announcements.AnnouncementPreviewView>> announcementPreviewPresenterProvider;
        /**
         * This generic presenter is typed on MvpView. SelectContactsFragment takes it in place of
         * a screen-specific presenter.
         */
        public Provider<BasePresenter<MvpView>> basePresenterProvider;
        public Provider<landing.LandingPresenterImpl<landing.LandingView>> landingPresenterImplProvider;
        public Provider<landing.LandingPresenter<landing.LandingView>> landingPresenterProvider;
        public Provider<allfilters.AllFiltersPresenterImpl<allfilters.AllFiltersView>> allFiltersPresenterImplProvider;
        public Provider<allfilters.AllFiltersPresenter<allfilters.AllFiltersView>> allFiltersPresenterProvider;
        public Provider<selecttags.SelectTagsPresenter<selecttags.SelectTagsView>> selectTagsPresenterProvider;
        public Provider<categorylisting.CategoryListingPresenter<categorylisting.CategoryListingView>> categoryListingPresenterProvider;
        public Provider<storebatchdetail.StoreBatchDetailPresenter<storebatchdetail.StoreBatchDetailView>> storeBatchDetailPresenterProvider;
        public Provider<data.AppRepository> appRepositoryProvider;
        public Provider<selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView>> selectStudentsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenter<app.di.enquiry.EnquiryFilterView>> enquiryFilterPresenterProvider;
        public Provider<leaderboard.LeaderBoardPresenter<leaderboard.LeaderBoardView>> leaderBoardPresenterProvider;
        public Provider<selectchapter.SelectChapterPresenter<selectchapter.SelectChapterView>> selectChapterPresenterProvider;
        public Provider<checkuser.CheckUserPresenterImpl<checkuser.CheckUserView>> checkUserPresenterImplProvider;
        public Provider<checkuser.CheckUserPresenter<checkuser.CheckUserView>> checkUserPresenterProvider;
        public Provider<payments.PaymentsPresenter<payments.PaymentsView>> paymentsPresenterProvider;
        public Provider<selectrecipient.SelectRecipientPresenter<selectrecipient.SelectRecipientView>> selectRecipientPresenterProvider;
        public Provider<liveclasses.AgoraLiveClassesPresenter<liveclasses.AgoraLiveClassesView>> agoraLiveClassesPresenterProvider;
        public Provider<co.valmera.app.ui.student.cms.taketest.TakeTestPresenter<taketest.TakeTestView>> takeTestPresenterProvider;
        public Provider<coowner.CownerDetailsPresenter<coowner.CownerDetailsView>> cownerDetailsPresenterProvider;
        public Provider<taketest.TakeTestPresenterImpl<taketest.TakeTestView>> takeTestPresenterImplProvider;
        public Provider<instructions.InstructionsPresenter<instructions.InstructionsView>> instructionsPresenterProvider;
        /**
         * ContentPresenter is parameterised with Object, the same as the delete-user providers
         * above.
         */
        public Provider<app.videocontent.ContentPresenter<Object>> contentPresenterProvider;
        public Provider<testschedule.TestSchedulePresenter<testschedule.TestScheduleView>> testSchedulePresenterProvider;
        public Provider<courselisting.CourseListingPresenter<courselisting.CourseListingView>> courseListingPresenterProvider;
        public Provider<testquestions.TestQuestionsPresenter<testquestions.TestQuestionsView>> testQuestionsPresenterProvider;
        public Provider<tutorhome.TutorHomeViewModel> tutorHomeViewModelProvider;
        public Provider<tutorsignup.AfterTutorSignupPresenter<tutorsignup.AfterTutorSignupView>> afterTutorSignupPresenterProvider;
        public Provider<testdetails.TestDetailsPresenter<testdetails.TestDetailsView>> testDetailsPresenterProvider;
        public Provider<grow.GrowPresenter<grow.GrowView>> growPresenterProvider;
        public Provider<courseedit.CourseEditPresenter<courseedit.CourseEditView>> courseEditPresenterProvider;
        public Provider<userprofile.UserProfilePresenterImpl<userprofile.UserProfileView>> userProfilePresenterImplProvider;
        public Provider<enquirydetail.EnquiryDetailPresenterImpl<enquirydetail.EnquiryDetailView>> enquiryDetailPresenterImplProvider;
        public Provider<tutorhome.TutorHomeRepository> tutorHomeRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenter<students.StudentsView>> studentsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.home.dashboard.DashboardPresenter<dashboard.DashboardView>> dashboardPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenter<paid.PaidView>> paidPresenterProvider;
        public Provider<StoreFacultiesPresenterImpl<StoreFacultiesView>> storeFacultiesPresenterImplProvider;
        public Provider<userprofile.UserProfilePresenter<userprofile.UserProfileView>> userProfilePresenterProvider;
        public Provider<enquirydetail.EnquiryDetailPresenter<enquirydetail.EnquiryDetailView>> enquiryDetailPresenterProvider;
        public Provider<HomeScreenViewModel> homeScreenViewModelProvider;
        public Provider<students.StudentsPresenterImpl<students.StudentsView>> studentsPresenterImplProvider;
        public Provider<dashboard.DashboardPresenterImpl<dashboard.DashboardView>> dashboardPresenterImplProvider;
        public Provider<paid.PaidPresenterImpl<paid.PaidView>> paidPresenterImplProvider;
        public Provider<StoreFacultiesPresenter<StoreFacultiesView>> storeFacultiesPresenterProvider;
        public Provider<testsfragment.TestsPresenterImpl<testsfragment.TestsView>> testsPresenterImplProvider;
        public Provider<editenquiry.EditEnquiryPresenterImpl<EditEnquiryView>> editEnquiryPresenterImplProvider;
        public Provider<studentcms.StudentCmsViewModel> studentCmsViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter<createbatch.CreateBatchView>> createBatchPresenterProvider;
        public Provider<chat.ChatPresenterImpl<ChatView>> chatPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsPresenter<MvpView>> feeSettingsPresenterProvider;
        public Provider<BatchOverviewPresenterImpl<BatchOverviewView>> batchOverviewPresenterImplProvider;
        public Provider<testsfragment.TestsPresenter<testsfragment.TestsView>> testsPresenterProvider;
        public Provider<editenquiry.EditEnquiryPresenter<EditEnquiryView>> editEnquiryPresenterProvider;
        /**
         * Final and set once. Every dataManager() lookup for activity injection goes through this
         * component, on each inject call.
         */
        public final di.ApplicationComponent applicationComponent;
        /**
         * Final and shared by every injection on this instance. The scheduler provider and the
         * composite disposable are obtained from it through factory calls each time they are
         * injected.
         */
        public final app.di.module.ActivityModule activityModule;

        /**
         * Entry point for the build-info holder. Like every inject overload, it only delegates;
         * the field-setting order lives in the injectX method.
         */
        @Override
        public void inject(ValmeraBuildInfo info) {
            injectValmeraBuildInfo(info);
        }

        @Override
        public void inject(CheckUserActivity activity) {
            injectCheckUserActivity(activity);
        }

        @Override
        public void inject(BatchProgressFragment fragment) {
            injectBatchProgressFragment(fragment);
        }

        @Override
        public void inject(GrowVideoPlayActivity activity) {
            injectGrowVideoPlayActivity(activity);
        }

        /**
         * Fills an activity in three base steps: data manager, scheduler provider, view model
         * factory. Its own presenter comes last, so a screen-level setter runs after the base
         * fields exist. Returns the same instance for chaining.
         */
        public final AfterTutorSignupActivity injectAfterTutorSignupActivity(AfterTutorSignupActivity activity) {
            // The data manager from the application component is passed through wt.b_2.c before
            // injection, as in every activity injector here.
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            // Uses the interface-typed provider, so afterTutorSignupPresenterProvider must be set
            // when this runs.
            signup.AfterTutorSignupActivityMembersInjector.injectPresenter(activity, afterTutorSignupPresenterProvider.get());
            return activity;
        }

        /**
         * Gets only the three base fields; this screen has no presenter injected here.
         */
        public final CourseListLiveActivity injectCourseListLiveActivity(CourseListLiveActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * Fragments get only the view model factory from the base injector. They receive no data
         * manager or scheduler provider here, unlike activities.
         */
        public final InfoFragment injectInfoFragment(InfoFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            // Reads infoPresenterProvider, not infoPresenterImplProvider.
            info.InfoFragmentMembersInjector.injectPresenter(fragment, infoPresenterProvider.get());
            return fragment;
        }

        public final SelectChapterFragment injectSelectChapterFragment(SelectChapterFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            selectchapter.SelectChapterFragmentMembersInjector.injectPresenter(fragment, selectChapterPresenterProvider.get());
            return fragment;
        }

        public final UserProfileActivity injectUserProfileActivity(UserProfileActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            // UserProfileFragment reads the same provider below, so both screens depend on
            // userProfilePresenterProvider being set.
            userprofile.UserProfileActivityMembersInjector.injectPresenter(activity, userProfilePresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(TestPerformanceActivity activity) {
            injectTestPerformanceActivity(activity);
        }

        @Override
        public void inject(EditEnquiryActivity activity) {
            injectEditEnquiryActivity(activity);
        }

        @Override
        public void inject(SingleQuesFragment fragment) {
            injectSingleQuesFragment(fragment);
        }

        @Override
        public void inject(CouponListing listing) {
            injectCouponListing(listing);
        }

        /**
         * Base fields first, then the live-class presenter from agoraLiveClassesPresenterProvider.
         */
        public final AgoraLiveClassesActivity injectAgoraLiveClassesActivity(AgoraLiveClassesActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            liveclasses.AgoraLiveClassesActivityMembersInjector.injectPresenter(activity, agoraLiveClassesPresenterProvider.get());
            return activity;
        }

        public final CourseListingActivity injectCourseListingActivity(CourseListingActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            courselisting.CourseListingActivityMembersInjector.injectPresenter(activity, courseListingPresenterProvider.get());
            return activity;
        }

        public final InstructionsActivity injectInstructionsActivity(InstructionsActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            instructions.InstructionsActivityMembersInjector.injectPresenter(activity, instructionsPresenterProvider.get());
            return activity;
        }

        /**
         * This fragment gets two screen-level fields. The presenter is the generic BasePresenter,
         * and the contacts helper comes from contactsHelper(), called once per injection.
         */
        public final SelectContactsFragment injectSelectContactsFragment(SelectContactsFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            // Typed BasePresenter<MvpView>, so the fragment sees no screen-specific presenter
            // methods.
            selectcontacts.SelectContactsFragmentMembersInjector.injectPresenter(fragment, basePresenterProvider.get());
            selectcontacts.SelectContactsFragmentMembersInjector.injectContactsHelper(fragment, contactsHelper());
            return fragment;
        }

        public final UserProfileFragment injectUserProfileFragment(UserProfileFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            userprofile.UserProfileFragmentMembersInjector.injectPresenter(fragment, userProfilePresenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(DeleteUserActivity activity) {
            injectDeleteUserActivity(activity);
        }

        @Override
        public void inject(OtpActivity activity) {
            injectOtpActivity(activity);
        }

        @Override
        public void inject(HomeworkDetailActivity activity) {
            injectHomeworkDetailActivity(activity);
        }

        @Override
        public void inject(DynamicScreenActivity activity) {
            injectDynamicScreenActivity(activity);
        }

        /**
         * The presenter comes from batchesListPresenter(), not from a provider field, so no
         * provider needs to be set for this screen.
         */
        public final AllBatchesActivity injectAllBatchesActivity(AllBatchesActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            allbatches.AllBatchesActivityMembersInjector.injectPresenter(activity, batchesListPresenter());
            return activity;
        }

        /**
         * Only the three base fields; no screen-specific presenter is set.
         */
        public final CourseResellPermissionsActivity injectCourseResellPermissionsActivity(CourseResellPermissionsActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * The data manager is injected twice: once through the base injector and again into the
         * splash screen's own field. Both calls run wt.b_2.c on a fresh dataManager() lookup, so
         * the two fields come from separate calls.
         */
        public final KSplashActivity injectKSplashActivity(KSplashActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            // Runs after the base injection, so the splash screen's own data-manager field is set
            // last.
            splash.KSplashActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            return activity;
        }

        public final SelectHomeworkStudentActivity injectSelectHomeworkStudentActivity(SelectHomeworkStudentActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            homeworkstudents.SelectHomeworkStudentActivityMembersInjector.injectPresenter(activity, selectHomeworkStudentPresenterProvider.get());
            return activity;
        }

        /**
         * Reads the interface-typed videoStorePresenterProvider; videoStorePresenterImplProvider
         * is not used here.
         */
        public final VideoStoreFragment injectVideoStoreFragment(VideoStoreFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            videostore.VideoStoreFragmentMembersInjector.injectPresenter(fragment, videoStorePresenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(PayFeeActivity activity) {
            injectPayFeeActivity(activity);
        }

        @Override
        public void inject(InstructionsActivity activity) {
            injectInstructionsActivity(activity);
        }

        @Override
        public void inject(StoreTestStatsActivity activity) {
            injectStoreTestStatsActivity(activity);
        }

        @Override
        public void inject(StoreCommonWebViewActivity activity) {
            injectStoreCommonWebViewActivity(activity);
        }

        /**
         * Base fields, then the presenter from allFiltersPresenterProvider.
         */
        public final AllFiltersActivity injectAllFiltersActivity(AllFiltersActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            allfilters.AllFiltersActivityMembersInjector.injectPresenter(activity, allFiltersPresenterProvider.get());
            return activity;
        }

        /**
         * Only the view model factory is injected; this fragment takes no presenter here.
         */
        public final CourseUpdatesFragment injectCourseUpdatesFragment(CourseUpdatesFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * Base fields, then landingPresenterProvider; landingPresenterImplProvider is not read
         * here.
         */
        public final LandingActivity injectLandingActivity(LandingActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            landing.LandingActivityMembersInjector.injectPresenter(activity, landingPresenterProvider.get());
            return activity;
        }

        public final SelectRecipientActivity injectSelectRecipientActivity(SelectRecipientActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            selectrecipient.SelectRecipientActivityMembersInjector.injectPresenter(activity, selectRecipientPresenterProvider.get());
            return activity;
        }

        /**
         * Only the view model factory is injected.
         */
        public final VideoTemplatesFragment injectVideoTemplatesFragment(VideoTemplatesFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        @Override
        public void inject(BatchTabsSettingsActivity activity) {
            injectBatchTabsSettingsActivity(activity);
        }

        @Override
        public void inject(StoreFacultiesActivity activity) {
            injectStoreFacultiesActivity(activity);
        }

        @Override
        public void inject(UploadAnswerSheetActivity activity) {
            injectUploadAnswerSheetActivity(activity);
        }

        @Override
        public void inject(UpdateTestActivity activity) {
            injectUpdateTestActivity(activity);
        }

        /**
         * Only the view model factory is injected.
         */
        public final AnnouncementHistoryFragment injectAnnouncementHistoryFragment(AnnouncementHistoryFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * The presenter comes from coursesPresenter() on each injection rather than from a
         * provider field.
         */
        public final CoursesFragment injectCoursesFragment(CoursesFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            courses.CoursesFragmentMembersInjector.injectPresenter(fragment, coursesPresenter());
            return fragment;
        }

        /**
         * Only the view model factory is injected.
         */
        public final LastLoginDetailsFragment injectLastLoginDetailsFragment(LastLoginDetailsFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        public final SelectStudentsFragment injectSelectStudentsFragment(SelectStudentsFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            selectstudents.SelectStudentsFragmentMembersInjector.injectPresenter(fragment, selectStudentsPresenterProvider.get());
            return fragment;
        }

        /**
         * Only the three base fields are set.
         */
        public final YTPlayerActivity injectYTPlayerActivity(YTPlayerActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        @Override
        public void inject(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        @Override
        public void inject(HomeworkFragment fragment) {
            injectHomeworkFragment(fragment);
        }

        @Override
        public void inject(StudentDashboardFragment fragment) {
            injectStudentDashboardFragment(fragment);
        }

        @Override
        public void inject(LeaderBoardFragment fragment) {
            injectLeaderBoardFragment(fragment);
        }

        /**
         * Base fields, then announcementPreviewPresenterProvider.get().
         */
        public final AnnouncementPreviewActivity injectAnnouncementPreviewActivity(AnnouncementPreviewActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            announcements.AnnouncementPreviewActivityMembersInjector.injectPresenter(activity, announcementPreviewPresenterProvider.get());
            return activity;
        }

        public final CownerDetailsActivity injectCownerDetailsActivity(CownerDetailsActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            coowner.CownerDetailsActivityMembersInjector.injectPresenter(activity, cownerDetailsPresenterProvider.get());
            return activity;
        }

        /**
         * Reached through inject(LeaderBoardFragment). Sets the view model factory, then the
         * presenter from leaderBoardPresenterProvider.
         */
        public final LeaderBoardFragment injectLeaderBoardFragment(LeaderBoardFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            leaderboard.LeaderBoardFragmentMembersInjector.injectPresenter(fragment, leaderBoardPresenterProvider.get());
            return fragment;
        }

        public final SelectTagsActivity injectSelectTagsActivity(SelectTagsActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            selecttags.SelectTagsActivityMembersInjector.injectPresenter(activity, selectTagsPresenterProvider.get());
            return activity;
        }

        /**
         * After the base fields, the web-view screen's own fields are set. The data manager and
         * scheduler provider are obtained again rather than reused from the base step, and a
         * composite disposable is added from activityModule.
         */
        public final ZoomWebViewActivity injectZoomWebViewActivity(ZoomWebViewActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            app.mvp.BaseActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            // Second, separate data-manager lookup for the screen's own field; it is set after the
            // base field of the same kind.
            zoom.ZoomWebViewActivityMembersInjector.injectDataManager(activity, wt.b_2.c(applicationComponent.dataManager()));
            // The composite disposable comes from the same activityModule that supplies the
            // scheduler provider.
            zoom.ZoomWebViewActivityMembersInjector.injectCompositeDisposable(activity, module.ActivityModuleCompositeDisposableFactory.provideCompositeDisposable(activityModule));
            // The scheduler provider is also obtained a second time for the screen's own field,
            // after the base one.
            zoom.ZoomWebViewActivityMembersInjector.injectSchedulerProvider(activity, ActivityModuleSchedulerProviderFactory.provideSchedulerProvider(activityModule));
            return activity;
        }

        @Override
        public void inject(PeerChallengeWebViewActivity activity) {
            injectPeerChallengeWebViewActivity(activity);
        }

        @Override
        public void inject(CustomGradingActivity activity) {
            injectCustomGradingActivity(activity);
        }

        @Override
        public void inject(CategoryListingActivity activity) {
            injectCategoryListingActivity(activity);
        }
    }
}
