package app.di;

import antmedia.LiveSessionActivityInjector;

import app.di.module.ActivityDependencyFactory;

import appconfig.AppConfig;

import app.assignment2.ProfileTabPresenter;
import app.assignment2.ProfileTabPresenterImpl;
import app.assignment2.ProfileTabView;

import batch.BatchViewModel;

import batchresources.BatchResourcesViewModel;

import chats.ChatsListView;

import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity;
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity;
import co.valmera.app.ui.antmedia.ui.session.fragments.LiveSessionRoomFragment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersMembersInjector;
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity;
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment;
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity;
import co.valmera.app.ui.common.loginV2.LoginSignupFragment;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelFragment;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignUpActivityV2;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.common.userprofile.assignmentfragment.AssignmentFragment;
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity;
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails;
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.valmera.app.ui.tutor.createclass.CreateClassActivity;
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;
import co.valmera.app.ui.tutor.createtest.practiceTest.PracticeTestQuestionUploadFragment;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.valmera.app.ui.tutor.feemanagement.zentelix.schemes.ZenteLixSchemesActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment;
import co.valmera.app.ui.tutor.grow.videos.MyVideosActivity;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;

import core.ApiRequestHelper;
import core.CrashReporter;

import app.tutor.coupon.CouponView;

import app.freetest.FreeTestViewModel;

import history.Entity;
import history.Repository;

import home.HomeScreensViewModel;

import homework.HomeworkViewModel;

import java.util.Map;

import javax.inject.Provider;

import mvp.RetrofitClient;
import mvp.ViewModelFactory;

import preferences.AppPreferences;

import app.course.purchase.BundleRecommendationView;
import app.course.purchase.VideoStorePurchasePresenter;

import app.settings.mvp.SettingsPresenter;
import app.settings.mvp.SettingsView;

import app.attachments.SubjectiveTestViewModel;

import testlist.adapter.BatchDetailsTestsViewModel;

/**
 * Dependency-injection component that wires injectors and view model providers
 * for the app's activities and fragments.
 */
public final class DaggerAppComponent {

  /**
   * Component implementation that fills injected fields on activities and fragments. Each
   * interface method delegates to a helper that returns the same instance it was given, so helpers
   * can also be chained by other injection code.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Provider fields are read at injection time, so each must be assigned before the first inject
     * call that uses it; an unassigned field fails with a NullPointerException on get().
     */
    public Provider<BatchDetailsTestsViewModel> adManagerProvider;

    public Provider<createbatch.BatchSyncPresenter<createbatch.BatchSyncView>> batchSyncProvider;

    public Provider<HomeworkViewModel> testPerformancePresenterProvider;

    public Provider<board.BoardViewModel> boardViewModelProvider;

    public Provider<app.mvp.ApiHelper> appSessionProvider;

    public Provider<Repository<Entity>> assignmentRepoProvider;

    public Provider<batchtabs.BatchTabsPresenter> batchTabsPresenterProvider;

    public Provider<SettingsPresenter<SettingsView>> answerSheetPresenterProvider;

    public Provider<history.Presenter<Entity>> announcementHistoryPresenterProvider;

    public Provider<app.notices.history.NoticeViewModel> basePresenterProvider;

    public Provider<payments.PaymentRepository> paymentRepositoryProvider;

    public Provider<taxdetails.TaxDetailsPresenter<taxdetails.TaxDetailsView>> taxDetailsPresenter;

    public Provider<coursestore.CourseStorePresenter<coursestore.CourseStoreView>> courseStoreProvider;

    public Provider<ProfileTabPresenterImpl<ProfileTabView>> broadcastRepositoryProvider;

    public Provider<livesession.LiveSessionPresenter<livesession.SessionView>> liveSessionPresenter;

    public Provider<BatchViewModel> baseActivityProvider;

    public Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter<ChatsListView>>
        chatsListProvider;

    public Provider<credit.CouponPresenter<credit.CreditInfoView>> couponProvider;

    public Provider<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter<studentparent.StudentParentView>>
        editStudentParentProvider;

    public Provider<app.course.purchase.OnlineOverviewPresenterImpl<BundleRecommendationView>>
        testAssignProvider;

    public Provider<ProfileTabPresenter<ProfileTabView>> assignmentProvider;

    public Provider<livesession.CouponCoursesPresenter<livesession.SessionView>>
        couponCoursesPresenterProvider;

    public Provider<SubjectiveTestViewModel> filterProvider;

    public Provider<chats.ChatsListRepository<ChatsListView>> announcementProvider;

    public Provider<credit.CreditInfoPresenter<credit.CreditInfoView>> creditInfoPresenter;

    public Provider<studentparent.StudentParentPresenter<studentparent.StudentParentView>>
        practiceUploadProvider;

    public Provider<VideoStorePurchasePresenter<BundleRecommendationView>>
        assignmentPresenterProvider;

    public Provider<classcreate.ClassCreatePresenter<classcreate.PaymentsView>> classCreateProvider;

    public Provider<app.purchase.CoursePurchasePresenter<app.purchase.CoursePurchaseView>>
        liveContentProvider;

    public Provider<videostore.OverviewPresenter> batchStoreProvider;

    public Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenter<attendance.AttendanceView>>
        attendanceListProvider;

    public Provider<batchdetail.BatchDetailPresenterImpl<batchdetail.BatchDetailView>>
        batchDetailProvider;

    public Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.CreateHomeworkPresenter<elmera.ElmeRaView>>
        createHomeworkProvider;

    public Provider<batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>>
        attendancePresenterProvider;

    public Provider<classcreate.PaymentsPresenter<classcreate.PaymentsView>> couponCreateProvider;

    public Provider<videostore.VideoStoreManager> videoStoreManagerProvider;

    public Provider<attendance.AttendanceTabPresenter<attendance.AttendanceView>> attendanceProvider;

    public Provider<app.di.presenters.PosterListViewModel> leadRepositoryProvider;

    public Provider<users.UserRepository> userRepositoryProvider;

    public Provider<app.di.presenters.VideoTemplatesViewModel> enquiryRepositoryProvider;

    public Provider<app.di.presenters.ForwardingViewModel> enquiryDaoProvider;

    public Provider<storeform.SessionManager> sessionManager;

    public Provider<AppPreferences> appPreferences;

    public Provider<content.ContentViewModel> contentViewModelProvider;

    public Provider<deeplink.DeepLinkRouter<Object>> deepLinkRouter;

    public Provider<chat.ChatService> chatServiceProvider;

    public Provider<appconfig.LiveSessionViewModel> courseRepositoryProvider;

    public Provider<recommend.RecommendPresenterImpl<recommend.RecommendView>>
        dashboardHelper;

    public Provider<AppConfig> appConfigProvider;

    public Provider<appconfig.AppSettingsHelper> appSettingsHelper;

    public Provider<assignlead.AssignLeadPresenter<assignlead.AssignLeadView>> addEnquiryPresenterProvider;

    public Provider<streams.LiveStreamRepository> liveStreamProvider;

    public Provider<chatgroups.ChatGroupsViewModel> chatGroupsProvider;

    public Provider<app.tutor.ytplayer.YTPlayerViewModel> appUtilsProvider;

    public Provider<downloads.DownloadManager> downloadProvider;

    public Provider<courses.CoursesViewModel> coursesProvider;

    public Provider<app.testlink.TestLinkViewModel> pdfProvider;

    public Provider<batchcreate.BatchCreatePresenter> batchCreatePresenterProvider;

    public Provider<data.DataManager> analyticsProvider;

    public Provider<batchcreate.BatchCreateData> batchCreateDataProvider;

    public Provider<batchcreate.AuthPresenter> authProvider;

    public Provider<xd.ClassTimingPresenterContract<xd.ClassTimingView>> schoolProvider;

    public Provider<contacts.ContactsPresenter> contactsProvider;

    public Provider<fees.FeePresenter> feeProvider;

    public Provider<appconfig.BatchHelper> batchProvider;

    public Provider<co.valmera.app.ui.base.BaseCallbacks> appContextProvider;

    public Provider<CrashReporter> crashReporterProvider;

    public Provider<banners.BannerPresenter<banners.BannerView>> bannerPresenterProvider;

    public Provider<prefs.PrefsHelper> prefsProvider;

    public Provider<app.studymaterial.StudyMaterialViewModel> courseProvider;

    public Provider<topics.TopicPresenter<topics.TopicView>> topicProvider;

    public Provider<assigntest.AssignTestPresenter<assigntest.AssignTestView>> testProvider;

    public Provider<database.DbHelper> dbProvider;

    public Provider<FreeTestViewModel> fileProvider;

    public Provider<livestream.LiveStreamPresenter<livestream.LiveStreamView>> streamProvider;

    public Provider<ApiRequestHelper> apiProvider;

    public Provider<app.freetest2.ImportTestViewModel> accountProvider;

    public Provider<RetrofitClient> retrofitClient;

    public Provider<app.freetest2.FreeTestSaveViewModel> freeTestSaveProvider;

    public Provider<signup.CookieHelper> cookieProvider;

    public Provider<player.PlayerService> playerServiceProvider;

    public Provider<coupons.CouponsViewModel> couponPresenter;

    public Provider<broadcast.BroadcastPresenter<broadcast.BroadcastView>> broadcastProvider;

    public Provider<app.login.LoginViewModel> loginViewModelProvider;

    public Provider<tutorhome.TutorHomeViewModel> tutorHomeProvider;

    public Provider<app.login.OtpLoginViewModel> otpLoginProvider;

    public Provider<batch.ui.BatchDetailViewModel> logProvider;

    public Provider<app.store.tabs.StoreTabsPresenter<app.store.tabs.StoreTabsMvpView>> groupProvider;

    public Provider<app.batch.list.BatchesViewModel> sessionProvider;

    public Provider<createcoupon.CreateCouponPresenter<createcoupon.CreateCouponView>> createCouponProvider;

    public Provider<BatchResourcesViewModel> mapperProvider;

    public Provider<practicetest.PracticeTestViewModel> practiceTestProvider;

    public Provider<service.ApiService> apiServiceProvider;

    public Provider<storeform.ConfigPresenter> configProvider;

    public Provider<storeform.DynamicStoreFormPresenter> dynamicStoreFormProvider;

    public Provider<storeform.ApiPresenter> apiPresenterProvider;

    public Provider<HomeScreensViewModel> injectCourseDetailActivity;

    public Provider<bundles.BundleViewModel> bundleProvider;

    public Provider<app.tutor.coupon.CouponMvpPresenter<CouponView>> importTestProvider;

    /**
     * Source of app-wide objects such as the data manager and application context; every activity
     * injector reads through it.
     */
    public final AppComponent2 parentComponent;

    /**
     * Passed to the dependency factories on every activity injection, so all activities injected
     * by this component share the same module instance.
     */
    public final app.di.module.ActivityModule activityContextModule;

    /**
     * Like the other overrides, this only forwards to the helper, so changing the injected fields
     * means editing the helper, not this method.
     */
    @Override
    public void injectNotificationPanelFragment(NotificationPanelFragment fragment) {
      injectNotificationPanelFragment2(fragment);
    }

    /**
     * Activity injection runs in a fixed order: the base activity fields (data manager, activity
     * dependency, view model factory) first, then the screen's own presenter. The presenter is set
     * last, so it is only assigned once the base injection calls have completed without throwing.
     */
    public final AssignLeadActivity injectAssignLeadActivity2(AssignLeadActivity activity) {
      // checkNotNull throws a NullPointerException right here if the parent component returns
      // null, so the activity never holds a null data manager.
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      // provide is called once per injection, so every injected activity gets whatever the factory
      // returns for that call rather than a value cached here.
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      // Each call to viewModelFactory() builds a fresh map and factory, so every activity gets its
      // own factory instance.
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      // get() is called once per injection; whether the presenter is shared or new depends on how
      // the provider was built, not on this method.
      assignlead.AssignLeadActivityInjector.injectPresenter(activity, addEnquiryPresenterProvider.get());
      return activity;
    }

    public final CreateBatchActivity injectCreateBatchActivity2(CreateBatchActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      createbatch.CreateBatchActivityInjector.injectPresenter(activity, batchSyncProvider.get());
      return activity;
    }

    /**
     * Fills both the base activity fields and the live session fields. The data manager is read
     * and null-checked twice, and ActivityDependencyFactory.provide is called twice, once for each
     * injector, so the base field and the live session field come from separate calls.
     */
    public final LiveSessionActivity injectLiveSessionActivity2(LiveSessionActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      // Null-checked again on its own, so a null here fails even if the earlier read succeeded.
      LiveSessionActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      // Uses the same activity module as the base dependency, so both dependencies are built from
      // one module instance.
      LiveSessionActivityInjector.injectLiveSessionDependency(activity, app.di.module.LiveSessionDependencyFactory.provide(activityContextModule));
      LiveSessionActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      return activity;
    }

    /**
     * Fragment injection sets only the view model factory and a presenter; fragments get no data
     * manager or activity dependency from this component.
     */
    public final SelectTopicFragment injectSelectTopicFragment2(SelectTopicFragment fragment) {
      mvp.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
      topics.SelectTopicFragmentInjector.injectPresenter(fragment, topicProvider.get());
      return fragment;
    }

    // Maps each view model class to the provider that creates it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModelProviders() {
      // The expected size only presizes the builder; adding more or fewer entries still builds a
      // correct map.
      return com.google.common.collect.ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(59)
          .put(co.valmera.app.ui.base.BaseCallbacks.class, (Provider) appContextProvider)
          .put(prefs.PrefsHelper.class, (Provider) prefsProvider)
          .put(database.DbHelper.class, (Provider) dbProvider)
          .put(ApiRequestHelper.class, (Provider) apiProvider)
          .put(RetrofitClient.class, (Provider) retrofitClient)
          .put(signup.CookieHelper.class, (Provider) cookieProvider)
          .put(app.login.LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(app.login.OtpLoginViewModel.class, (Provider) otpLoginProvider)
          .put(batch.ui.BatchDetailViewModel.class, (Provider) logProvider)
          .put(app.batch.list.BatchesViewModel.class, (Provider) sessionProvider)
          .put(BatchResourcesViewModel.class, (Provider) mapperProvider)
          .put(practicetest.PracticeTestViewModel.class, (Provider) practiceTestProvider)
          .put(service.ApiService.class, (Provider) apiServiceProvider)
          .put(storeform.ConfigPresenter.class, (Provider) configProvider)
          .put(storeform.DynamicStoreFormPresenter.class, (Provider) dynamicStoreFormProvider)
          .put(storeform.ApiPresenter.class, (Provider) apiPresenterProvider)
          .put(HomeScreensViewModel.class, (Provider) injectCourseDetailActivity)
          .put(bundles.BundleViewModel.class, (Provider) bundleProvider)
          .put(BatchDetailsTestsViewModel.class, (Provider) adManagerProvider)
          .put(HomeworkViewModel.class, (Provider) testPerformancePresenterProvider)
          .put(board.BoardViewModel.class, (Provider) boardViewModelProvider)
          .put(app.mvp.ApiHelper.class, (Provider) appSessionProvider)
          .put(batchtabs.BatchTabsPresenter.class, (Provider) batchTabsPresenterProvider)
          .put(app.notices.history.NoticeViewModel.class, (Provider) basePresenterProvider)
          .put(payments.PaymentRepository.class, (Provider) paymentRepositoryProvider)
          .put(BatchViewModel.class, (Provider) baseActivityProvider)
          .put(SubjectiveTestViewModel.class, (Provider) filterProvider)
          .put(videostore.OverviewPresenter.class, (Provider) batchStoreProvider)
          .put(videostore.VideoStoreManager.class, (Provider) videoStoreManagerProvider)
          .put(app.di.presenters.PosterListViewModel.class, (Provider) leadRepositoryProvider)
          .put(app.di.presenters.VideoTemplatesViewModel.class, (Provider) enquiryRepositoryProvider)
          .put(app.di.presenters.ForwardingViewModel.class, (Provider) enquiryDaoProvider)
          .put(storeform.SessionManager.class, (Provider) sessionManager)
          .put(AppPreferences.class, (Provider) appPreferences)
          .put(content.ContentViewModel.class, (Provider) contentViewModelProvider)
          .put(chat.ChatService.class, (Provider) chatServiceProvider)
          .put(appconfig.LiveSessionViewModel.class, (Provider) courseRepositoryProvider)
          .put(AppConfig.class, (Provider) appConfigProvider)
          .put(appconfig.AppSettingsHelper.class, (Provider) appSettingsHelper)
          .put(streams.LiveStreamRepository.class, (Provider) liveStreamProvider)
          .put(chatgroups.ChatGroupsViewModel.class, (Provider) chatGroupsProvider)
          .put(app.tutor.ytplayer.YTPlayerViewModel.class, (Provider) appUtilsProvider)
          .put(downloads.DownloadManager.class, (Provider) downloadProvider)
          .put(courses.CoursesViewModel.class, (Provider) coursesProvider)
          .put(app.testlink.TestLinkViewModel.class, (Provider) pdfProvider)
          .put(batchcreate.BatchCreatePresenter.class, (Provider) batchCreatePresenterProvider)
          .put(batchcreate.BatchCreateData.class, (Provider) batchCreateDataProvider)
          .put(batchcreate.AuthPresenter.class, (Provider) authProvider)
          .put(contacts.ContactsPresenter.class, (Provider) contactsProvider)
          .put(fees.FeePresenter.class, (Provider) feeProvider)
          .put(appconfig.BatchHelper.class, (Provider) batchProvider)
          .put(CrashReporter.class, (Provider) crashReporterProvider)
          .put(app.studymaterial.StudyMaterialViewModel.class, (Provider) courseProvider)
          .put(FreeTestViewModel.class, (Provider) fileProvider)
          .put(app.freetest2.ImportTestViewModel.class, (Provider) accountProvider)
          .put(app.freetest2.FreeTestSaveViewModel.class, (Provider) freeTestSaveProvider)
          .put(player.PlayerService.class, (Provider) playerServiceProvider)
          .put(coupons.CouponsViewModel.class, (Provider) couponPresenter)
          .put(tutorhome.TutorHomeViewModel.class, (Provider) tutorHomeProvider)
          .build();
    }

    /**
     * Forwards to the coupon details helper; the result is discarded because the instance is
     * changed in place.
     */
    @Override
    public void injectCouponDetails(CouponDetails details) {
      injectCouponDetails2(details);
    }

    @Override
    public void injectSelectContactsFragment(SelectContactsFragment fragment) {
      injectSelectContacts(fragment);
    }

    @Override
    public void injectSelectChapterFragment(SelectChapterFragment fragment) {
      injectSelectChapter(fragment);
    }

    @Override
    public void injectSignUpActivityV2(SignUpActivityV2 activity) {
      injectSignUpActivityV2Members(activity);
    }

    /**
     * Same base-then-presenter order as the other activities; the presenter comes from
     * testProvider.
     */
    public final AssignTestToStudentsActivity injectAssignTestToStudentsActivity2(AssignTestToStudentsActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      assigntest.AssignTestActivityInjector.injectPresenter(activity, testProvider.get());
      return activity;
    }

    /**
     * The broadcast presenter is set after the base fields, so it is only injected once the base
     * injection has completed without throwing.
     */
    public final CreateBroadcastActivity injectCreateBroadcastActivity2(CreateBroadcastActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      broadcast.CreateBroadcastActivityInjector.injectPresenter(activity, broadcastProvider.get());
      return activity;
    }

    /**
     * Only the view model factory is set; this fragment gets no presenter from this component.
     */
    public final LiveSessionRoomFragment injectLiveSessionRoomFragment2(LiveSessionRoomFragment fragment) {
      mvp.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
      return fragment;
    }

    /**
     * Sets the data manager twice, through the base injector and the preview injector, each time
     * null-checked on its own. No presenter is injected here.
     */
    public final SessionPreviewActivity injectSessionPreviewActivity2(SessionPreviewActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      antmedia.SessionPreviewActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      return activity;
    }

    /**
     * Builds a new helper on every call around the parent's application context. checkNotNull
     * throws at once if that context is null.
     */
    public final helpers.AppContextHelper appContextHelper() {
      return new helpers.AppContextHelper(util.Preconditions.checkNotNull(parentComponent.appContext()));
    }

    @Override
    public void injectAnnouncementHistoryFragment(AnnouncementHistoryFragment fragment) {
      injectAnnouncementHistory(fragment);
    }

    @Override
    public void injectSignUpTypeActivity(SignUpTypeActivity activity) {
      injectSignUpTypeActivity2(activity);
    }

    @Override
    public void injectDashboardFragment(DashboardFragment fragment) {
      injectDashboardFragment2(fragment);
    }

    @Override
    public void injectPracticeTestQuestionUploadFragment(PracticeTestQuestionUploadFragment fragment) {
      injectPracticeTestQuestionUploadFragment2(fragment);
    }

    /**
     * The presenter is read from assignmentProvider, declared with the ProfileTabPresenter type.
     */
    public final AssignmentFragment injectAssignmentFragment2(AssignmentFragment fragment) {
      mvp.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
      assignment.AssignmentFragmentInjector.injectPresenter(fragment, assignmentProvider.get());
      return fragment;
    }

    /**
     * The presenter comes from schoolProvider, declared with the class timing presenter contract
     * type.
     */
    public final CreateClassActivity injectCreateClassActivity2(CreateClassActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      classtiming.CreateClassActivityInjector.injectPresenter(activity, schoolProvider.get());
      return activity;
    }

    public final LiveStreamContentFragment injectLiveStreamContentFragment2(LiveStreamContentFragment fragment) {
      mvp.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
      livestream.LiveStreamContentFragmentInjector.injectPresenter(fragment, streamProvider.get());
      return fragment;
    }

    /**
     * The presenter comes from answerSheetPresenterProvider, declared as a SettingsPresenter for
     * SettingsView.
     */
    public final SettingsActivity injectSettingsActivity2(SettingsActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      settings.SettingsActivityInjector.injectPresenter(activity, answerSheetPresenterProvider.get());
      return activity;
    }

    /**
     * Rebuilds the provider map on each call, so a map built for one screen is never shared with
     * another. The cost is one map build per injected screen.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @Override
    public void injectAllFiltersActivity(AllFiltersActivity activity) {
      injectAllFilters(activity);
    }

    @Override
    public void injectAssignTestToStudentsActivity(AssignTestToStudentsActivity activity) {
      injectAssignTestToStudentsActivity2(activity);
    }

    @Override
    public void injectSelectStudentsFragment(SelectStudentsFragment fragment) {
      injectSelectStudents(fragment);
    }

    @Override
    public void injectImportTestTimelineActivity(ImportTestTimelineActivity activity) {
      injectImportTestTimelineActivity2(activity);
    }

    /**
     * The attendance presenter is set after the three base fields, like the other activities.
     */
    public final AttendanceActivity injectAttendanceActivity2(AttendanceActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      attendance.AttendanceActivityInjector.injectPresenter(activity, attendanceProvider.get());
      return activity;
    }

    /**
     * CreateCoupon goes through the base activity injector, so it needs the same data manager and
     * dependency as any other activity.
     */
    public final CreateCoupon injectCreateCoupon2(CreateCoupon coupon) {
      mvp.BaseActivityInjector.injectDataManager(coupon, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(coupon, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(coupon, viewModelFactory());
      createcoupon.CreateCouponInjector.injectPresenter(coupon, createCouponProvider.get());
      return coupon;
    }

    /**
     * Only base fields are set; this activity gets no presenter from this component.
     */
    public final LoginBottomSheetActivity injectLoginBottomSheetActivity2(LoginBottomSheetActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      return activity;
    }

    /**
     * The presenter is set last, after the base fields, through the members injector for this
     * activity.
     */
    public final ShowAllFiltersActivity injectShowAllFiltersActivity2(ShowAllFiltersActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      ShowAllFiltersMembersInjector.injectPresenter(activity, chatRecipientsProvider.get());
      return activity;
    }

    @Override
    public void injectShowAllFiltersActivity(ShowAllFiltersActivity activity) {
      injectShowAllFiltersActivity2(activity);
    }

    @Override
    public void injectStudentBatchDetailsActivity(StudentBatchDetailsActivity activity) {
      injectStudentBatchDetailsActivity2(activity);
    }

    @Override
    public void injectMyVideosActivity(MyVideosActivity activity) {
      injectMyVideosActivity2(activity);
    }

    @Override
    public void injectAttendanceFragment(AttendanceFragment fragment) {
      injectAttendanceFragment2(fragment);
    }

    /**
     * Only the factory and the attendance mark presenter are set; the fragment gets no data
     * manager.
     */
    public final AttendanceFragment injectAttendanceFragment2(AttendanceFragment fragment) {
      mvp.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
      attendanceview.AttendanceFragmentInjector.injectPresenter(fragment, attendanceMarkPresenterProvider.get());
      return fragment;
    }

    /**
     * The event presenter comes from batchPresenterProvider after the base fields are set.
     */
    public final CreateEventActivity injectCreateEventActivity2(CreateEventActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      events.CreateEventActivityInjector.injectPresenter(activity, batchPresenterProvider.get());
      return activity;
    }

    /**
     * Only the view model factory is set; this fragment gets no presenter.
     */
    public final LoginSignupFragment injectLoginSignupFragment2(LoginSignupFragment fragment) {
      mvp.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
      return fragment;
    }

    /**
     * Base fields only; the helper name differs from the others, but it still returns the same
     * activity instance.
     */
    public final SignUpActivityV2 injectSignUpActivityV2Members(SignUpActivityV2 activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      return activity;
    }

    @Override
    public void injectCouponCourseDetails(CouponCourseDetails details) {
      injectCouponCourseDetails2(details);
    }

    @Override
    public void injectPaymentSettingsActivity(PaymentSettingsActivity activity) {
      injectPaymentSettingsActivity2(activity);
    }

    @Override
    public void injectPaymentsInstallmentsActivity(PaymentsInstallmentsActivity activity) {
      injectPaymentsInstallmentsActivity2(activity);
    }

    @Override
    public void injectPaymentStudentsFragment(PaymentStudentsFragment fragment) {
      injectPaymentStudentsFragment2(fragment);
    }

    /**
     * Sets exactly the three fields every activity injector here sets first, with the same null
     * check on the data manager.
     */
    public final BaseActivity injectBaseActivity2(BaseActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      return activity;
    }

    /**
     * The presenter comes from installmentListPresenter after the base fields are set.
     */
    public final CreateGroupActivity injectCreateGroupActivity2(CreateGroupActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      creategroup.CreateGroupActivityInjector.injectPresenter(activity, installmentListPresenter.get());
      return activity;
    }

    /**
     * The presenter comes from createTestDataSource after the base fields are set.
     */
    public final MultiItemSelectActivity injectMultiItemSelectActivity2(MultiItemSelectActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      multiselect.MultiItemSelectActivityInjector.injectPresenter(activity, createTestDataSource.get());
      return activity;
    }

    /**
     * The sign-up type presenter is set after the base fields.
     */
    public final SignUpTypeActivity injectSignUpTypeActivity2(SignUpTypeActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      signuptype.SignUpTypeActivityInjector.injectPresenter(activity, signUpTypePresenterProvider.get());
      return activity;
    }

    @Override
    public void injectZenteLixSchemesActivity(ZenteLixSchemesActivity activity) {
      injectZenteLixSchemesActivity2(activity);
    }

    @Override
    public void injectStudentAttendanceFragment(StudentAttendanceFragment fragment) {
      injectStudentAttendanceFragment2(fragment);
    }

    @Override
    public void injectRecipientDetailsActivity(RecipientDetailsActivity activity) {
      injectRecipientDetailsActivity2(activity);
    }

    @Override
    public void injectSelectItemActivity(SelectActivity activity) {
      injectSelectActivity(activity);
    }

    /**
     * Base fields only; no presenter is injected for this activity.
     */
    public final BatchDetailsActivity injectBatchDetailsActivity2(BatchDetailsActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      return activity;
    }

    /**
     * The presenter comes from composeMessageRepository after the base fields are set.
     */
    public final CreateMessageActivity injectCreateMessageActivity2(CreateMessageActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      composemessage.CreateMessageActivityInjector.injectPresenter(activity, composeMessageRepository.get());
      return activity;
    }

    /**
     * Base fields only; no presenter is injected for this activity.
     */
    public final MyVideosActivity injectMyVideosActivity2(MyVideosActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      return activity;
    }

    /**
     * The sign-ups presenter is set last, after the base fields.
     */
    public final SignUpsActivity injectSignUpsActivity2(SignUpsActivity activity) {
      mvp.BaseActivityInjector.injectDataManager(activity, util.Preconditions.checkNotNull(parentComponent.dataManager()));
      mvp.BaseActivityInjector.injectActivityDependency(activity, ActivityDependencyFactory.provide(activityContextModule));
      mvp.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
      signups.SignUpsActivityInjector.injectPresenter(activity, signUpsPresenterProvider.get());
      return activity;
    }
  }
}
