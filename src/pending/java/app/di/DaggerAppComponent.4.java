package app.di;

import app.assignment.AssignmentDetailPresenter;
import app.assignment.AssignmentDetailView;
import app.course.purchase.OnlineBatchDetailActivityInjector;
import app.di.module.ActivityModule;
import app.di.module.ActivityModuleFactory;
import app.mvp.BaseActivityMembersInjector;
import app.mvp.BaseFragmentMembersInjector;
import app.mvp.MvpPresenter;
import app.mvp.MvpView;
import app.ui.courseplan.CoursePlanPresenter;

import batchprogress.BatchProgressPresenter;

import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;
import co.valmera.app.ui.common.deeplink.DeepLinkActivity;
import co.valmera.app.ui.common.deeplink.NotificationLandingActivity;
import co.valmera.app.ui.common.liveClasses.GlobalFolderStructureFragment;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelFragment;
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity;
import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment;
import co.valmera.app.ui.common.userprofile.infofragment.InfoFragment;
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.batchdetail.courseupdates.CourseUpdatesFragment;
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity;
import co.valmera.app.ui.common.videostore.batchdetail.overview.OnlineOverviewFragment;
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity;
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity;
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewActivity;
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewFragment;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment;
import co.valmera.app.ui.student.cms.report.TestReportActivity;
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity;
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity;
import co.valmera.app.ui.tutor.batchTimings.WelmeVanActivity;
import co.valmera.app.ui.tutor.batchTimings.WelmeVanFragment;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment;
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp;
import co.valmera.app.ui.tutor.couponManagement.couponShare.CouponShare;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;

import config.AppConfig;

import contacts.ContactsPresenter;
import contacts.ContactsView;

import createnotifications.CreateNotificationsPresenterImpl;

import createtest.CreateTestView;

import di.player.BatchDetailsPresenterImpl;

import homework2.HomeworkAttachmentPresenter;
import homework2.HomeworkAttachmentView;

import id.InfoFragmentView;

import javax.inject.Provider;

import listing.ListingView;

import prefs.AppPreferences;

import providers.ProviderUtils;

// Dependency graph: each inject(...) entry point hands the screen to a helper that fills its fields.
public final class DaggerAppComponent {

    /**
     * Component for one activity scope. Each inject(...) override passes the screen to a matching
     * injectX helper, and that helper writes the screen's fields. The overrides return nothing.
     * The helpers return the same instance they were given, so a caller can inject and keep using
     * the object in one expression.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Providers are read when a screen is injected, not when it is built. Each field must be
         * assigned before the first inject call that uses it, or that call fails when get() is
         * invoked. Many presenters have two providers: one typed by the Impl class and one by its
         * interface. Helpers read the interface-typed field, so the screen's field type decides
         * which one is used.
         */
        public Provider<id.InfoFragmentPresenter<InfoFragmentView>> infoFragmentPresenter;
        public Provider<BatchProgressPresenter<batchprogress.BatchProgressView>> batchProgressPresenterProvider;
        public Provider<createtest.CreateTestPresenter<CreateTestView>> createTestPresenter;
        public Provider<listing.ListingPresenter<ListingView>> listingPresenterProvider;
        public Provider<batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView>> batchInfoPresenter;
        public Provider<teststats.StoreTestStatsPresenterImpl<teststats.StoreTestStatsView>> announcementPreviewPresenter;
        public Provider<livesession.LiveSessionPresenter<livesession.LiveSessionView>> liveSessionPresenter;
        public Provider<creditinfo.CreditInfoPresenter<creditinfo.CreditInfoView>> creditInfoPresenter;
        public Provider<addeditparent.AddEditParentPresenter<addeditparent.AddEditParentView>> addEditParentPresenterProvider;
        public Provider<BatchDetailsPresenterImpl<di.player.BatchDetailsView>> batchDetailsPresenterImplProvider;
        public Provider<helper.AppHelper> appHelperProvider;
        public Provider<creditmanagement.CreditManagementPresenterImpl<creditmanagement.CreditManagementView>> creditManagementRepository;
        public Provider<coupon.CouponSharePresenterImpl<coupon.CouponShareView>> couponShareRepository;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenterImpl<AssignmentDetailView>> studentHwPresenterProvider;
        public Provider<di.player.BatchDetailsPresenter<di.player.BatchDetailsView>> batchDetailsRepository;
        public Provider<CoursePlanPresenter<app.ui.courseplan.CoursePlanView>> createNotificationsPresenter;
        public Provider<media.MediaPresenter<media.MediaView>> mediaPresenterProvider;
        public Provider<session.SessionManager> sessionManager;
        public Provider<creditmanagement.CreditManagementPresenter<creditmanagement.CreditManagementView>> creditManagementPresenter;
        public Provider<coupon.CouponSharePresenter<coupon.CouponShareView>> couponShareHelper;
        public Provider<AssignmentDetailPresenter<AssignmentDetailView>> addHomeworkPresenter;
        public Provider<notificationpanel.NotificationPanelPresenterImpl<notificationpanel.NotificationPanelView>> notificationPanelPresenterImplProvider;
        public Provider<schedule.SchedulePresenterImpl<schedule.ScheduleView>> schedulePresenterImplProvider;
        public Provider<enrollment.EnrollmentPresenterImpl<enrollment.EnrollmentView>> enrollmentPresenterImplProvider;
        public Provider<AppPreferences> appPreferences;
        public Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<compose.ComposeMessageView>> composeMessagePresenter;
        public Provider<co.valmera.app.ui.parent.linkstudent.LinkStudentPresenterImpl<linkstudent.LinkStudentView>> linkStudentPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenterImpl<homeworkupdate.UpdateHomeworkView>> createUpdatePresenter;
        public Provider<notificationpanel.NotificationPanelPresenter<notificationpanel.NotificationPanelView>> notificationPanelFragmentPresenter;
        public Provider<schedule.SchedulePresenter<schedule.ScheduleView>> schedulePresenterProvider;
        public Provider<enrollment.EnrollmentPresenter<enrollment.EnrollmentView>> enrollmentPresenterProvider;
        public Provider<service.ServiceHelper> serviceHelperProvider;
        public Provider<compose.ComposeMessagePresenter<compose.ComposeMessageView>> composeMessageRepository;
        public Provider<linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView>> linkStudentRepository;
        public Provider<homeworkupdate.UpdateHomeworkPresenter<homeworkupdate.UpdateHomeworkView>> homeworkPresenterProvider;
        public Provider<CreateNotificationsPresenterImpl<createnotifications.CreateNotificationsView>> createNotificationsPresenterImplProvider;
        public Provider<credit.CreditPresenterImpl<credit.CreditView>> creditPresenterProvider;
        public Provider<deeplink.DeepLinkPresenterImpl<Object>> deepLinkRouter;
        public Provider<util.AppUtils> appUtilsProvider;
        public Provider<batchtests.BatchTestDetailsPresenterImpl<batchtests.BatchTestDetailsView>> batchTestDetailsViewModelProvider;
        public Provider<BasePresenter<MvpView>> basePresenter;
        public Provider<homework2.HomeworkAttachmentPresenterImpl<HomeworkAttachmentView>> batchStudentsRepository;
        public Provider<createnotifications.CreateNotificationsPresenter<createnotifications.CreateNotificationsView>> createNotificationsPresenterProvider;
        public Provider<credit.CreditPresenter<credit.CreditView>> creditMvpPresenterProvider;
        public Provider<deeplink.DeepLinkPresenter<Object>> deepLinkPresenter;
        public Provider<config.ConfigRepository> configRepositoryProvider;
        public Provider<batchtests.BatchTestDetailsPresenter<batchtests.BatchTestDetailsView>> batchTestDetailsRepositoryProvider;
        public Provider<MvpPresenter<MvpView>> mvpPresenterProvider;
        public Provider<HomeworkAttachmentPresenter<HomeworkAttachmentView>> batchStudentPresenter;
        public Provider<batchtabs.BatchTabsPresenterImpl<app.batch.tabs.BatchTabsView>> batchTabsPresenter;
        public Provider<reports.ReportsPresenterImpl<reports.ReportsView>> reportsPresenterImplProvider;
        public Provider<offlinefiles.OfflineFilesHelperImpl<Object>> offlineFilesHelperImplProvider;
        public Provider<AppConfig> appConfigProvider;
        public Provider<co.valmera.app.ui.tutor.testdetails.TestDetailsPresenter<testdetail.TestDetailsView>> testDetailsPresenterProvider;
        public Provider<section.SectionPresenter<section.SectionView>> sectionPresenterProvider;
        public Provider<co.valmera.app.ui.common.counselling.CounsellingPresenter<app.counselling.CounsellingCallback>> counsellingPresenter;
        public Provider<batchtabs.BatchTabsPresenter<app.batch.tabs.BatchTabsView>> batchTabsRepository;
        public Provider<reports.ReportsPresenter<reports.ReportsView>> reportsPresenterProvider;
        public Provider<offlinefiles.OfflineFilesHelper<Object>> offlineDownloadFilesHelper;
        public Provider<config.ConfigHelper> configHelperProvider;
        public Provider<notificationrecipients.NotificationRecipientsPresenter<notificationrecipients.NotificationRecipientsView>> notificationRecipientsRepository;
        public Provider<deeplink.NotificationLandingPresenter<Object>> notificationLandingRepository;
        public Provider<notificationdetail.NotificationDetailPresenter<notificationdetail.NotificationDetailView>> notificationDetailPresenter;
        public Provider<data.DataManager> analyticsProvider;
        public Provider<batchsettings.BatchSettingsPresenter<batchsettings.BatchSettingsView>> batchSettingsRepository;
        public Provider<tabsettings.BatchTabsSettingsPresenter<tabsettings.BatchTabsSettingsView>> batchTabsSettingsPresenterProvider;
        public Provider<app.grading.GradingPresenter<app.grading.GradingView>> customGradingPresenter;
        public Provider<offlinedownload.OfflineDownloadPresenter<offlinedownload.OfflineDownloadView>> offlineDownloadPresenterProvider;
        public Provider<smsrecharge.SmsRechargePresenter<smsrecharge.SmsRechargeView>> smsRechargePresenterProvider;
        public Provider<question.SingleQuesPresenter<Object>> singleQuesPresenterProvider;
        public Provider<timetable.TimetablePresenter<timetable.TimetableView>> timetablePresenterProvider;
        public Provider<support.SupportPresenter<support.SupportView>> supportPresenterProvider;
        public Provider<signup.SignupPresenter<app.di.signup.SignupView>> signupPresenterProvider;
        public Provider<solutions.SolutionsPresenter<solutions.SolutionsView>> solutionsPresenterProvider;
        public Provider<enquiry.EnquiryPresenterImpl<enquiry.EnquiryView>> enquiryPresenterImplProvider;
        public Provider<groups.GroupsPresenter<groups.GroupsView>> groupsPresenterProvider;
        public Provider<enquiry.EnquiryPresenter<enquiry.EnquiryView>> enquiryPresenterProvider;
        public Provider<dashboard.DashboardPresenter<dashboard.DashboardView>> dashboardPresenterProvider;
        public Provider<ContactsPresenter<ContactsView>> contactsPresenterProvider;
        /**
         * Injection depends on this final pair. parentComponent supplies the dependency provider
         * that every activity gets as a lazy wrapper, and activityContextModule is passed to
         * ActivityModuleFactory for each activity.
         */
        public final ApplicationComponent parentComponent;
        public final ActivityModule activityContextModule;

        /**
         * Entry point only. The real work is in injectStudentHwActivity, so any change to what
         * this screen receives belongs there.
         */
        @Override
        public void inject(StudentHwActivity activity) {
            injectStudentHwActivity(activity);
        }

        @Override
        public void inject(UnpaidFragment fragment) {
            injectUnpaidFragment(fragment);
        }

        @Override
        public void inject(FeeStructureActivity activity) {
            injectFeeStructureActivity(activity);
        }

        @Override
        public void inject(SignupActivity activity) {
            injectSignupActivity(activity);
        }

        /**
         * Fragments receive only a view model factory plus an optional presenter. They never get
         * the lazy or module dependencies that activities get. Code in a fragment that needs those
         * must reach them through its host activity.
         */
        public final BatchDetailsTestsFragment injectBatchDetailsTestsFragment(BatchDetailsTestsFragment fragment) {
            // createViewModelFactory() is called fresh on every injection, so two fragments
            // injected one after another each get the result of their own call.
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            return fragment;
        }

        /**
         * Activity injection always runs in the same order: lazy dependency, module dependency,
         * view model factory, then the presenter. The presenter is written last, so by the time it
         * is assigned the base fields are already set. Keep new base fields above the presenter
         * line so this stays true.
         */
        public final CreateNotificationsActivity injectCreateNotificationsActivity(CreateNotificationsActivity activity) {
            // The dependency provider is wrapped with ProviderUtils.lazy, so the activity holds a
            // wrapper instead of a resolved instance. The value itself is looked up later through
            // that wrapper.
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            // The module dependency is built from activityContextModule on each call, so every
            // injected activity gets its own result from ActivityModuleFactory.provide.
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            // get() is called once per injection. Whether two activities share a presenter depends
            // on how the provider is bound, not on this line.
            createnotifications.CreateNotificationsActivityInjector.injectPresenter(activity, createNotificationsPresenterProvider.get());
            return activity;
        }

        public final NotificationDetailActivity injectNotificationDetailActivity(NotificationDetailActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            notificationdetail.NotificationDetailActivityInjector.injectPresenter(activity, notificationDetailPresenter.get());
            return activity;
        }

        /**
         * This is the same four-step activity sequence used above. The presenter type is bound to
         * app.di.signup.SignupView.
         */
        public final SignupActivity injectSignupActivity(SignupActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            app.di.signup.SignupActivityInjector.injectPresenter(activity, signupPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(StructureInstallmentsActivity activity) {
            injectStructureInstallmentsActivity(activity);
        }

        @Override
        public void inject(GlobalFolderStructureFragment fragment) {
            injectGlobalFolderStructureFragment(fragment);
        }

        @Override
        public void inject(CouponShare share) {
            injectCouponShare(share);
        }

        @Override
        public void inject(AddHomeworkActivity activity) {
            injectAddHomeworkActivity(activity);
        }

        /**
         * A fragment whose presenter is set after its view model factory. The same two-step order
         * is used by every fragment helper that has a presenter.
         */
        public final BatchInfoFragment injectBatchInfoFragment(BatchInfoFragment fragment) {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            batchinfo.BatchInfoFragmentInjector.injectPresenter(fragment, batchInfoPresenter.get());
            return fragment;
        }

        public final CreateTestActivity injectCreateTestActivity(CreateTestActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            createtest.CreateTestActivityInjector.injectPresenter(activity, createTestPresenter.get());
            return activity;
        }

        public final NotificationLandingActivity injectNotificationLandingActivity(NotificationLandingActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            // The deeplink landing screen reads its presenter from notificationLandingRepository,
            // which is typed on Object rather than on a view interface.
            deeplink.NotificationLandingActivityInjector.injectPresenter(activity, notificationLandingRepository.get());
            return activity;
        }

        public final SingleQuesFragment injectSingleQuesFragment(SingleQuesFragment fragment) {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            question.SingleQuesFragmentInjector.injectPresenter(fragment, singleQuesPresenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(OfflineDownloadActivity activity) {
            injectOfflineDownloadActivity(activity);
        }

        @Override
        public void inject(CreditInfoActivity activity) {
            injectCreditInfoActivity(activity);
        }

        @Override
        public void inject(AnnouncementPreviewActivity activity) {
            injectAnnouncementPreviewActivity(activity);
        }

        @Override
        public void inject(AddEnquiryActivity activity) {
            injectAddEnquiryActivity(activity);
        }

        /**
         * Same two-step fragment order: view model factory first, then the batch progress
         * presenter.
         */
        public final BatchProgressFragment injectBatchProgressFragment(BatchProgressFragment fragment) {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            batchprogress.BatchProgressFragmentInjector.injectPresenter(fragment, batchProgressPresenterProvider.get());
            return fragment;
        }

        public final CreditInfoActivity injectCreditInfoActivity(CreditInfoActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            creditinfo.CreditInfoActivityInjector.injectPresenter(activity, creditInfoPresenter.get());
            return activity;
        }

        /**
         * The panel activity and the panel fragment read from different provider fields.
         * mvpPresenterProvider is used here and notificationPanelFragmentPresenter is used in the
         * fragment, so they do not get their presenter from one source.
         */
        public final NotificationPanelActivity injectNotificationPanelActivity(NotificationPanelActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            // The presenter comes from the generic MvpPresenter<MvpView> provider, so this
            // screen's field is typed to that interface.
            notificationpanel.NotificationPanelActivityInjector.injectPresenter(activity, mvpPresenterProvider.get());
            return activity;
        }

        public final SmsRechargeActivity injectSmsRechargeActivity(SmsRechargeActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            smsrecharge.SmsRechargeActivityInjector.injectPresenter(activity, smsRechargePresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(CreateGroupActivity activity) {
            injectCreateGroupActivity(activity);
        }

        @Override
        public void inject(StoreCommonWebViewFragment fragment) {
            injectStoreCommonWebViewFragment(fragment);
        }

        @Override
        public void inject(AddStudentFromContactsActivity activity) {
            injectAddStudentFromContactsActivity(activity);
        }

        @Override
        public void inject(TestReportActivity activity) {
            injectTestReportActivity(activity);
        }

        public final BatchSettingsActivity injectBatchSettingsActivity(BatchSettingsActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            batchsettings.BatchSettingsActivityInjector.injectPresenter(activity, batchSettingsRepository.get());
            return activity;
        }

        public final CreditManagementActivity injectCreditManagementActivity(CreditManagementActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            app.di.credit.CreditManagementActivityInjector.injectPresenter(activity, creditManagementPresenter.get());
            return activity;
        }

        /**
         * Uses notificationPanelFragmentPresenter, separate from the provider used by the panel
         * activity.
         */
        public final NotificationPanelFragment injectNotificationPanelFragment(NotificationPanelFragment fragment) {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            notificationpanel.NotificationPanelFragmentInjector.injectPresenter(fragment, notificationPanelFragmentPresenter.get());
            return fragment;
        }

        public final SolutionsActivity injectSolutionsActivity(SolutionsActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            solutions.SolutionsActivityInjector.injectPresenter(activity, solutionsPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(CourseUpdatesFragment fragment) {
            injectCourseUpdatesFragment(fragment);
        }

        @Override
        public void inject(OnlineOverviewFragment fragment) {
            injectOnlineOverviewFragment(fragment);
        }

        @Override
        public void inject(CounsellingActivity activity) {
            injectCounsellingActivity(activity);
        }

        @Override
        public void inject(RecommendReceiptActivity activity) {
            injectRecommendReceiptActivity(activity);
        }

        /**
         * Only a view model factory is set and no presenter. Any presenter this fragment uses must
         * come from elsewhere.
         */
        public final BatchStudentFragment injectBatchStudentFragment(BatchStudentFragment fragment) {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            return fragment;
        }

        public final CustomGradingActivity injectCustomGradingActivity(CustomGradingActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            app.grading.CustomGradingActivityInjector.injectPresenter(activity, customGradingPresenter.get());
            return activity;
        }

        public final NotificationRecipientsActivity injectNotificationRecipientsActivity(NotificationRecipientsActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            notificationrecipients.NotificationRecipientsActivityInjector.injectPresenter(activity, notificationRecipientsRepository.get());
            return activity;
        }

        /**
         * Gets the three base activity fields and no presenter.
         */
        public final StoreCommonWebViewActivity injectStoreCommonWebViewActivity(StoreCommonWebViewActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            return activity;
        }

        @Override
        public void inject(InfoFragment fragment) {
            injectInfoFragment(fragment);
        }

        @Override
        public void inject(UpcomingFragment fragment) {
            injectUpcomingFragment(fragment);
        }

        @Override
        public void inject(BatchDetailsActivity activity) {
            injectBatchDetailsActivity(activity);
        }

        @Override
        public void inject(TestTakingActivity activity) {
            injectTestTakingActivity(activity);
        }

        public final BatchTabsSettingsActivity injectBatchTabsSettingsActivity(BatchTabsSettingsActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            tabsettings.BatchTabsSettingsActivityInjector.injectPresenter(activity, batchTabsSettingsPresenterProvider.get());
            return activity;
        }

        public final DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            dashboard.DashboardFragmentInjector.injectPresenter(fragment, dashboardPresenterProvider.get());
            return fragment;
        }

        /**
         * OfflineDownloadActivity and OfflineDownloadFilesActivity both draw from
         * offlineDownloadPresenterProvider. Each injection makes its own get() call.
         */
        public final OfflineDownloadActivity injectOfflineDownloadActivity(OfflineDownloadActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            offlinedownload.OfflineDownloadActivityInjector.injectPresenter(activity, offlineDownloadPresenterProvider.get());
            return activity;
        }

        /**
         * Only a view model factory is set, just as in the web view activity, which also gets no
         * presenter.
         */
        public final StoreCommonWebViewFragment injectStoreCommonWebViewFragment(StoreCommonWebViewFragment fragment) {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            return fragment;
        }

        @Override
        public void inject(CouponHelp help) {
            injectCouponHelp(help);
        }

        @Override
        public void inject(LiveSessionActivity activity) {
            injectLiveSessionActivity(activity);
        }

        @Override
        public void inject(StudentListActivity activity) {
            injectStudentListActivity(activity);
        }

        @Override
        public void inject(RequestedStudentsActivity activity) {
            injectRequestedStudentsActivity(activity);
        }

        /**
         * Gets the base activity fields only. The batch timing presenter is injected into
         * WelmeVanFragment, not here.
         */
        public final WelmeVanActivity injectWelmeVanActivity(WelmeVanActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            return activity;
        }

        /**
         * The deeplink presenter is typed on Object, so the activity's presenter field must accept
         * that generic parameter.
         */
        public final DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            deeplink.DeepLinkActivityInjector.injectPresenter(activity, deepLinkPresenter.get());
            return activity;
        }

        public final OfflineDownloadFilesActivity injectOfflineDownloadFilesActivity(OfflineDownloadFilesActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            // Shares the presenter provider with OfflineDownloadActivity.
            offlinedownload.OfflineDownloadFilesActivityInjector.injectPresenter(activity, offlineDownloadPresenterProvider.get());
            return activity;
        }

        /**
         * Gets the base fields only, with no presenter.
         */
        public final StoreFacultiesActivity injectStoreFacultiesActivity(StoreFacultiesActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            return activity;
        }

        @Override
        public void inject(OnlineBatchSettingsActivity activity) {
            injectOnlineBatchSettingsActivity(activity);
        }

        @Override
        public void inject(SearchStudentActivity activity) {
            injectSearchStudentActivity(activity);
        }

        @Override
        public void inject(CommonOnlinePayActivity activity) {
            injectCommonOnlinePayActivity(activity);
        }

        @Override
        public void inject(SelectTopicFragment fragment) {
            injectSelectTopicFragment(fragment);
        }

        /**
         * The fragment gets the batch timing presenter after its view model factory.
         */
        public final WelmeVanFragment injectWelmeVanFragment(WelmeVanFragment fragment) {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
            welmevan.WelmeVanFragmentInjector.injectPresenter(fragment, welmeVanPresenterProvider.get());
            return fragment;
        }

        public final DeleteUserActivity injectDeleteUserActivity(DeleteUserActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            deleteuser.DeleteUserActivityInjector.injectPresenter(activity, deleteUserPresenterProvider.get());
            return activity;
        }

        /**
         * The presenter is set through OnlineBatchDetailActivityInjector from app.course.purchase,
         * which is imported directly rather than named by package.
         */
        public final OnlineBatchDetailActivity injectOnlineBatchDetailActivity(OnlineBatchDetailActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            OnlineBatchDetailActivityInjector.injectPresenter(activity, onlineBatchDetailPresenterProvider.get());
            return activity;
        }

        /**
         * Uses the same four-step order as the other activities, with the presenter written last.
         */
        public final StoreTestStatsActivity injectStoreTestStatsActivity(StoreTestStatsActivity activity) {
            BaseActivityMembersInjector.injectLazyDependency(activity, ProviderUtils.lazy(parentComponent.dependencyProvider()));
            BaseActivityMembersInjector.injectModuleDependency(activity, ActivityModuleFactory.provide(activityContextModule));
            BaseActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            teststats.StoreTestStatsActivityInjector.injectPresenter(activity, storeTestStatsPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(ContentActivity activity) {
            injectContentActivity(activity);
        }
    }
}
