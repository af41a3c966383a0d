package app.di;

import android.app.Application;
import co.valmera.app.ui.common.chatV2.options.CategoryActivity;
import co.valmera.app.ui.common.deeplink.DeepLinkActivity;
import co.valmera.app.ui.common.deeplink.NotificationLandingActivity;
import co.valmera.app.ui.common.dynamicStore.DynamicStoreFragment;
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportSelectionTestFragment;
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity;
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity;
import co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;
import co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchTimings.WelmeVanActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;
import co.valmera.app.ui.tutor.couponManagement.couponShare.CouponShare;
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.grow.common.PostersFragment;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import recommendcourse.RecommendCourseView;

import module.ActivityContextProvider;
import app.di.module.ActivityModule;

import javax.inject.Provider;

import chatlist.ChatListPresenter;
import chatlist.ChatListView;

import structures.StructuresView;

import splash.SplashPresenter;
import splash.SplashPresenterImpl;
import splash.SplashView;
import app.mvp.BaseActivityMembersInjector;
import app.mvp.BaseFragmentMembersInjector;
import base.BasePresenter;
import app.mvp.MvpView;

import notificationlanding.NotificationLandingPresenter;

import home.HomeViewModel;

import welmevan.WelmeVanPresenter;

// Dagger component: the component implementation with its provider fields and
// member injection for activities and fragments, plus the builder that creates it.
public final class DaggerAppComponent {

  /**
   * Component implementation. Each screen gets the same three base members (data manager, activity
   * context, view model factory) and then its own presenter, taken from a provider field. Provider
   * fields are public and non-final because the initializer methods assign them after
   * construction.
   */
  public static final class AppComponentImpl implements AppComponent {
    public Provider<WelmeVanPresenter<welmevan.WelmeVanView>> welmeVanPresenterProvider;

    /**
     * The implementation provider and the interface provider below come as a pair. The interface
     * provider is presumably built from the implementation, so the implementation must be assigned
     * first.
     */
    public Provider<couponshare.CouponSharePresenterImpl<Object>> couponSharePresenterImplProvider;

    public Provider<couponshare.CouponSharePresenter<Object>> couponSharePresenterProvider;

    public Provider<couponstudentdetails.CouponStudentDetailsPresenter<couponstudentdetails.CouponStudentDetailsView>> couponStudentDetailsPresenterProvider;

    public Provider<selectedcourses.CouponSelectedCoursesPresenter<selectedcourses.CouponSelectedCoursesView>> couponSelectedCoursesPresenterProvider;

    public Provider<addhomework.AddHomeworkPresenter<addhomework.AddHomeworkView>> addHomeworkPresenterProvider;

    public Provider<editparent.AddEditParentPresenterImpl<editparent.AddEditParentView>> addEditParentPresenterImplProvider;

    public Provider<editparent.AddEditParentPresenter<editparent.AddEditParentView>> addEditParentPresenterProvider;

    public Provider<homeworkdetail.HomeworkDetailPresenter<homeworkdetail.HomeworkDetailView>> homeworkDetailPresenterProvider;

    public Provider<createevent.CreateEventPresenter<createevent.CreateEventView>> createEventPresenterProvider;

    public Provider<linkstudent.SearchStudentPresenter<linkstudent.SearchStudentView>> searchStudentPresenterProvider;

    public Provider<NotificationLandingPresenter<notificationlanding.NotificationLandingView>> notificationLandingPresenterProvider;

    public Provider<recommendreceipt.RecommendReceiptPresenter<recommendreceipt.RecommendReceiptView>> recommendReceiptPresenterProvider;

    public Provider<deeplink.DeepLinkPresenter<Object>> deepLinkPresenterProvider;

    /**
     * Shared by every screen that needs only the base presenter, including the refer-and-earn
     * screen.
     */
    public Provider<BasePresenter<MvpView>> basePresenterProvider;

    public Provider<batchsettings.BatchSettingsPresenter<batchsettings.BatchSettingsView>> batchSettingsPresenterProvider;

    public Provider<notificationrecipients.NotificationRecipientsPresenter<notificationrecipients.NotificationRecipientsView>> notificationRecipientsPresenterProvider;

    public Provider<enquiry.AddEnquiryPresenter<enquiry.AddEnquiryView>> addEnquiryPresenterProvider;

    public Provider<courselist.CourseListLivePresenter<courselist.CourseListLiveView>> courseListLivePresenterProvider;

    public Provider<dynamicstore.DynamicStorePresenter<dynamicstore.DynamicStoreView>> dynamicStorePresenterProvider;

    public Provider<category.CategoryPresenter<Object>> categoryPresenterProvider;

    /**
     * Provider-level access to the data manager for bindings that take it as a dependency. The
     * inject methods read the parent component directly.
     */
    public Provider<data.DataManager> dataManagerProvider;

    public Provider<updateclass.UpdateClassPresenter<updateclass.UpdateClassView>> updateClassPresenterProvider;

    public Provider<editmarks.EditTestMarksPresenter<editmarks.EditTestMarksView>> editTestMarksPresenterProvider;

    public Provider<studenthomework.StudentHomeworkPresenter<studenthomework.StudentHomeworkView>> studentHomeworkPresenterProvider;

    public Provider<selectitem.SelectPresenter<selectitem.SelectView>> selectPresenterProvider;

    public Provider<editstudentparent.EditStudentParentPresenter<editstudentparent.EditStudentParentView>> editStudentParentPresenterProvider;

    public Provider<co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<instructions.InstructionsView>> instructionsPresenterImplProvider;

    public Provider<couponstudentselection.CouponStudentSelectionPresenter<couponstudentselection.CouponStudentSelectionView>> couponStudentSelectionPresenterProvider;

    public Provider<batchupdate.UpdateBatchPresenter<batchupdate.UpdateBatchView>> updateBatchPresenterProvider;

    public Provider<unpaid.UnpaidPresenter<unpaid.UnpaidView>> unpaidPresenterProvider;

    public Provider<instructions.InstructionsPresenter<instructions.InstructionsView>> instructionsPresenterProvider;

    public Provider<enquiryhistory.EnquiryHistoryPresenterImpl<Object>> enquiryHistoryPresenterImplProvider;

    public Provider<taxdetails.TaxDetailsPresenter<taxdetails.TaxDetailsView>> taxDetailsPresenterProvider;

    public Provider<enquiryhistory.EnquiryHistoryPresenter<Object>> enquiryHistoryPresenterProvider;

    public Provider<preferences.AppPreferences> appPreferencesProvider;

    public Provider<feerecord.FeeRecordPresenter<feerecord.FeeRecordView>> feeRecordPresenterProvider;

    public Provider<playvideo.PlayVideoPresenter<playvideo.PlayVideoView>> playVideoPresenterProvider;

    public Provider<recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>> recordPaymentPresenterProvider;

    public Provider<globalfolder.GlobalFolderPresenter<globalfolder.GlobalFolderView>> globalFolderPresenterProvider;

    public Provider<recommendbundle.RecommendBundlePresenterImpl<recommendbundle.RecommendBundleView>> recommendBundlePresenterImplProvider;

    public Provider<common.AppExecutors> appExecutorsProvider;

    public Provider<co.valmera.app.ui.common.signupType.SignUpTypePresenterImpl<signuptype.SignUpTypeView>> signUpTypePresenterImplProvider;

    public Provider<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenterImpl<testupdate.UpdateTestView>> updateTestPresenterImplProvider;

    public Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenterImpl<upcoming.UpcomingView>> upcomingPresenterImplProvider;

    public Provider<coursedetail.CourseDetailPresenterImpl<coursedetail.CourseDetailView>> courseDetailPresenterImplProvider;

    public Provider<recommendbundle.RecommendBundlePresenter<recommendbundle.RecommendBundleView>> recommendBundlePresenterProvider;

    public Provider<common.NetworkChecker> networkCheckerProvider;

    public Provider<signuptype.SignUpTypePresenter<signuptype.SignUpTypeView>> signUpTypePresenterProvider;

    public Provider<testupdate.UpdateTestPresenter<testupdate.UpdateTestView>> updateTestPresenterProvider;

    public Provider<upcoming.UpcomingPresenter<upcoming.UpcomingView>> upcomingPresenterProvider;

    public Provider<coursedetail.CourseDetailPresenter<coursedetail.CourseDetailView>> courseDetailPresenterProvider;

    public Provider<posters.PostersPresenterImpl<posters.PostersView>> postersPresenterImplProvider;

    public Provider<couponusage.CouponUsagePresenterImpl<couponusage.CouponUsageView>> couponUsagePresenterImplProvider;

    public Provider<common.ResourceHelper> resourceHelperProvider;

    public Provider<co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenterImpl<students.StudentsView>> studentsPresenterImplProvider;

    public Provider<co.valmera.app.ui.tutor.home.dashboard.DashboardPresenterImpl<dashboard.DashboardView>> dashboardPresenterImplProvider;

    public Provider<co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenterImpl<paid.PaidView>> paidPresenterImplProvider;

    public Provider<SplashPresenterImpl<SplashView>> splashPresenterImplProvider;

    public Provider<posters.PostersPresenter<posters.PostersView>> postersPresenterProvider;

    public Provider<couponusage.CouponUsagePresenter<couponusage.CouponUsageView>> couponUsagePresenterProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<students.StudentsPresenter<students.StudentsView>> studentsPresenterProvider;

    public Provider<dashboard.DashboardPresenter<dashboard.DashboardView>> dashboardPresenterProvider;

    public Provider<paid.PaidPresenter<paid.PaidView>> paidPresenterProvider;

    public Provider<SplashPresenter<SplashView>> splashPresenterProvider;

    public Provider<batches.BatchesPresenterImpl<batches.BatchesView>> batchesPresenterImplProvider;

    public Provider<structures.StructuresPresenterImpl<StructuresView>> structuresPresenterImplProvider;

    public Provider<files.FileHelper> fileHelperProvider;

    public Provider<co.valmera.app.ui.tutor.createbatch.CreateBatchPresenterImpl<app.batch.CreateBatchView>> createBatchPresenterImplProvider;

    public Provider<recommendcourse.RecommendCoursePresenter<RecommendCourseView>> recommendCoursePresenterProvider;

    public Provider<co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsPresenterImpl<MvpView>> feeSettingsPresenterImplProvider;

    public Provider<ChatListPresenter<ChatListView>> chatListPresenterProvider;

    public Provider<batches.BatchesPresenter<batches.BatchesView>> batchesPresenterProvider;

    public Provider<structures.StructuresPresenter<StructuresView>> structuresPresenterProvider;

    /**
     * Supplies the data manager and application for every inject method and both nested providers.
     * It is final and set once in the constructor.
     */
    public final AppComponent2 parentComponent;

    /**
     * Source of the activity context given to each activity. Because this module is tied to one
     * activity, a component built with it should inject only screens of that activity.
     */
    public final ActivityModule activityContextModule;

    public final RecommendReceiptActivity injectRecommendReceiptActivity(
        RecommendReceiptActivity instance) {
      // The data manager comes straight from the parent component on every call, wrapped by
      // wt.b_2.c, and is not cached in this component.
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      // createViewModelFactory() is called once per injection, so each screen gets its own factory
      // instance.
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      // Calling get() on the provider runs when the activity is injected. Whether each call
      // returns a new presenter or a shared one depends on how the provider was set up in the
      // initializers.
      recommendreceipt.RecommendReceiptActivityInjector.injectPresenter(instance, recommendReceiptPresenterProvider.get());
      return instance;
    }

    /**
     * Fragments receive only the view model factory and their presenter. They get no data manager
     * or context from this component, unlike activities.
     */
    public final UnpaidFragment injectUnpaidFragment(UnpaidFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      unpaid.UnpaidFragmentInjector.injectPresenter(instance, unpaidPresenterProvider.get());
      return instance;
    }

    /**
     * Public interface entry point. It delegates to a numbered helper that does the actual member
     * injection, and the helper's return value is discarded.
     */
    @Override
    public void injectPostersFragment(PostersFragment postersFragment) {
      injectPostersFragment2(postersFragment);
    }

    @Override
    public void injectWelmeVanActivity(WelmeVanActivity activity) {
      injectWelmeVanActivity2(activity);
    }

    @Override
    public void injectEditStudentParentActivity(
        EditStudentParentActivity editStudentParentActivity) {
      injectEditStudentParentActivity2(editStudentParentActivity);
    }

    @Override
    public void injectCategoryActivity(CategoryActivity categoryActivity) {
      injectCategoryActivity2(categoryActivity);
    }

    public final AddEditParentActivity injectAddEditParentActivity2(AddEditParentActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      editparent.AddEditParentActivityInjector.injectPresenter(instance, addEditParentPresenterProvider.get());
      return instance;
    }

    public final CouponSelectedCourses injectCouponSelectedCourses(CouponSelectedCourses instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      selectedcourses.CouponSelectedCoursesInjector.injectPresenter(instance, couponSelectedCoursesPresenterProvider.get());
      return instance;
    }

    /**
     * The home screen gets a new HomeHelper on each injection instead of a presenter from a
     * provider.
     */
    public final HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      // HomeHelper is constructed directly here, so it is never shared between two injected
      // HomeActivity instances.
      home.HomeActivityInjector.injectHomeHelper(instance, new homeutils.HomeHelper());
      return instance;
    }

    public final RecordPaymentActivity injectRecordPaymentActivity(RecordPaymentActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      recordpayment.RecordPaymentActivityInjector.injectPresenter(instance, recordPaymentPresenterProvider.get());
      return instance;
    }

    public final UpcomingFragment injectUpcomingFragment2(UpcomingFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      upcoming.UpcomingFragmentInjector.injectPresenter(instance, upcomingPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectGlobalFolderActivity(GlobalFolderActivity globalFolderActivity) {
      injectGlobalFolderActivity2(globalFolderActivity);
    }

    @Override
    public void injectPlayVideoActivity(PlayVideoActivity playVideoActivity) {
      injectPlayVideoActivity2(playVideoActivity);
    }

    @Override
    public void injectReferEarnActivity(ReferEarnActivity referEarnActivity) {
      injectReferEarnMembers(referEarnActivity);
    }

    @Override
    public void injectRecommendBundleCourseActivity(
        RecommendBundleCourseActivity recommendBundleCourseActivity) {
      injectRecommendBundleCourseActivity2(recommendBundleCourseActivity);
    }

    public final AddEnquiryActivity injectAddEnquiryActivity(AddEnquiryActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      enquiry.AddEnquiryActivityInjector.injectPresenter(instance, addEnquiryPresenterProvider.get());
      return instance;
    }

    public final CouponShare injectCouponShare(CouponShare instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      couponshare.CouponShareInjector.injectPresenter(instance, couponSharePresenterProvider.get());
      return instance;
    }

    /**
     * Only the view model factory is injected, so this fragment relies on that factory for its
     * state.
     */
    public final HomeworkCreateUpdateFragment injectHomeworkCreateUpdateFragment(
        HomeworkCreateUpdateFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * ReferEarnActivity takes the generic base presenter bound to MvpView, not a screen-specific
     * one.
     */
    public final ReferEarnActivity injectReferEarnMembers(ReferEarnActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      // basePresenterProvider serves any screen that needs only the base presenter contract, so a
      // change to its binding affects every such screen.
      referearn.ReferEarnActivityInjector.injectPresenter(instance, basePresenterProvider.get());
      return instance;
    }

    public final UpdateBatchActivity injectUpdateBatchActivity(UpdateBatchActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      batchupdate.UpdateBatchActivityInjector.injectPresenter(instance, updateBatchPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectDynamicStoreFragment(DynamicStoreFragment dynamicStoreFragment) {
      injectDynamicStoreFragment2(dynamicStoreFragment);
    }

    @Override
    public void injectStudentHomeworkDetailActivity(
        StudentHomeworkDetailActivity studentHomeworkDetailActivity) {
      injectStudentHomeworkDetailActivity2(studentHomeworkDetailActivity);
    }

    @Override
    public void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity) {
      injectDeepLinkActivity2(deepLinkActivity);
    }

    @Override
    public void injectNotificationRecipientsActivity(
        NotificationRecipientsActivity notificationRecipientsActivity) {
      injectNotificationRecipientsActivity2(notificationRecipientsActivity);
    }

    /**
     * The data manager is injected twice: once into the base activity field, and once into a field
     * that AddHomeworkActivityInjector sets for this screen. Removing the second call leaves that
     * screen's own field unset.
     */
    public final AddHomeworkActivity injectAddHomeworkActivity(AddHomeworkActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      addhomework.AddHomeworkActivityInjector.injectPresenter(instance, addHomeworkPresenterProvider.get());
      // A separate lookup from the one above. Both values come from the parent component through
      // the same wrapper.
      addhomework.AddHomeworkActivityInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      return instance;
    }

    public final CouponStudentDetails injectCouponStudentDetails(CouponStudentDetails instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      couponstudentdetails.CouponStudentDetailsInjector.injectPresenter(instance, couponStudentDetailsPresenterProvider.get());
      return instance;
    }

    public final HomeworkDetailActivity injectHomeworkDetailActivity(HomeworkDetailActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      homeworkdetail.HomeworkDetailActivityInjector.injectPresenter(instance, homeworkDetailPresenterProvider.get());
      return instance;
    }

    /**
     * This activity and the other activities that end with the three base members get no presenter
     * from this component. Any presenter they use must come from somewhere else.
     */
    public final RequestedStudentsActivity injectRequestedStudentsActivity(
        RequestedStudentsActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public final UpdateClassActivity injectUpdateClassActivity(UpdateClassActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      updateclass.UpdateClassActivityInjector.injectPresenter(instance, updateClassPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectTaxDetailsActivity(TaxDetailsActivity taxDetailsActivity) {
      injectTaxDetailsActivity2(taxDetailsActivity);
    }

    @Override
    public void injectPaidFragment(PaidFragment paidFragment) {
      injectPaidFragment2(paidFragment);
    }

    @Override
    public void injectKSplashActivity(KSplashActivity activity) {
      injectSplash(activity);
    }

    @Override
    public void injectFeeRecordActivity(FeeRecordActivity feeRecordActivity) {
      injectFeeRecordActivity2(feeRecordActivity);
    }

    public final AddParentFromContactsActivity injectAddParentFromContactsActivity(
        AddParentFromContactsActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public final CouponStudentSelection injectCouponStudentSelection(CouponStudentSelection instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      app.di.coupon.CouponStudentSelectionInjector.injectPresenter(instance, couponStudentSelectionPresenterProvider.get());
      return instance;
    }

    public final HomeworkFragment injectHomeworkFragment(HomeworkFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public final ResourcesFragment injectResourcesFragment(ResourcesFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public final UpdateTestActivity injectUpdateTestActivity(UpdateTestActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      testupdate.UpdateTestActivityInjector.injectPresenter(instance, updateTestPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectCourseDetailActivity(CourseDetailActivity courseDetailActivity) {
      injectCourseDetailActivity2(courseDetailActivity);
    }

    @Override
    public void injectEnquiryHistoryActivity(EnquiryHistoryActivity enquiryHistoryActivity) {
      injectEnquiryHistoryActivity2(enquiryHistoryActivity);
    }

    @Override
    public void injectBatchesFragment(BatchesFragment batchesFragment) {
      injectBatchesFragment2(batchesFragment);
    }

    @Override
    public void injectEditTestMarksFragment(EditTestMarksFragment editTestMarksFragment) {
      injectEditTestMarksFragment2(editTestMarksFragment);
    }

    public final AddStudentFromContactsActivity injectAddStudentFromContactsActivity2(
        AddStudentFromContactsActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public final CouponUsageDetails injectCouponUsageDetails(CouponUsageDetails instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      couponusage.CouponUsageDetailsInjector.injectPresenter(instance, couponUsagePresenterProvider.get());
      return instance;
    }

    public final ImportSelectionTestFragment injectImportSelectionTestFragment(
        ImportSelectionTestFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public final SearchStudentActivity injectSearchStudentActivity(SearchStudentActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      linkstudent.SearchStudentActivityInjector.injectPresenter(instance, searchStudentPresenterProvider.get());
      return instance;
    }

    /**
     * Unlike other fragments, this one receives the data manager and no view model factory.
     */
    public final UpgradeProTutorFragment injectUpgradeProTutorFragment(
        UpgradeProTutorFragment instance) {
      // The data manager goes through the fragment's own injector, not
      // BaseFragmentMembersInjector.
      upgradepro.UpgradeProTutorFragmentInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      return instance;
    }

    @Override
    public void injectCourseListLiveActivity(CourseListLiveActivity activity) {
      injectCourseListLive(activity);
    }

    @Override
    public void injectCreateEventActivity(CreateEventActivity createEventActivity) {
      injectCreateEventActivity2(createEventActivity);
    }

    @Override
    public void injectNotificationLandingActivity(
        NotificationLandingActivity notificationLandingActivity) {
      injectNotificationLandingActivity2(notificationLandingActivity);
    }

    @Override
    public void injectBatchSettingsActivity(BatchSettingsActivity batchSettingsActivity) {
      injectBatchSettingsActivity2(batchSettingsActivity);
    }

    /**
     * Add-students reuses the general students presenter rather than a dedicated one.
     */
    public final AddStudentsActivity injectAddStudentsActivity2(AddStudentsActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      // studentsPresenterProvider also backs the students screens, so changing its binding changes
      // this activity too.
      addstudent.AddStudentsActivityInjector.injectPresenter(instance, studentsPresenterProvider.get());
      return instance;
    }

    public final CourseDetailActivity injectCourseDetailActivity2(CourseDetailActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      coursedetail.CourseDetailActivityInjector.injectPresenter(instance, courseDetailPresenterProvider.get());
      return instance;
    }

    public final ImportTestTimelineActivity injectImportTestTimelineActivity2(
        ImportTestTimelineActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public final SelectActivity injectSelectActivity(SelectActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      selectitem.SelectActivityInjector.injectPresenter(instance, selectPresenterProvider.get());
      return instance;
    }

    public final UploadAnswerSheetActivity injectUploadAnswerSheetActivity(
        UploadAnswerSheetActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, wt.b_2.c(parentComponent.getDataManager()));
      BaseActivityMembersInjector.injectContext(instance, ActivityContextProvider.provideContext(activityContextModule));
      BaseActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Stores the parent component and the activity module before any initializer runs, because
     * every inject method and both nested providers read these two fields. The four initializer
     * calls build the provider fields, so a provider that depends on another must be assigned
     * after it; changing their order can leave a provider field null when a later one is built
     * from it.
     */
    public AppComponentImpl(ActivityModule activityModule, AppComponent2 parentComponentParam) {
      this.parentComponent = parentComponentParam;
      this.activityContextModule = activityModule;
      // Core providers come first; the feature and binding groups that follow build on fields set
      // here, such as the data manager, preferences and executors.
      initializeCoreProviders(activityModule, parentComponentParam);
      initializeFeatureProviders(activityModule, parentComponentParam);
      initializeBindingsPartOne(activityModule, parentComponentParam);
      initializeBindingsPartTwo(activityModule, parentComponentParam);
    }

    /**
     * Exposes the parent component's Application as a Provider. The value is looked up again on
     * every get() rather than captured at construction.
     */
    public static final class ApplicationProvider implements Provider<Application> {
      public final AppComponent2 parentComponent;

      public ApplicationProvider(AppComponent2 parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Application get() {
        // Passed through wt.b_2.c like every other value read from the parent component.
        return wt.b_2.c(parentComponent.getApplication());
      }
    }

    /**
     * Despite its name, this returns the data manager from the parent component. It is resolved on
     * each get(), so it always follows whatever the parent currently returns.
     */
    public static final class SessionProvider implements Provider<data.DataManager> {
      public final AppComponent2 parentComponent;

      public SessionProvider(AppComponent2 parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public data.DataManager get() {
        // Uses the same wrapping as the inline data manager lookups in the inject methods, so both
        // paths yield the same kind of value.
        return wt.b_2.c(parentComponent.getDataManager());
      }
    }
  }

  /**
   * Collects the two inputs the component needs. build() requires both to be set and creates a new
   * component for each call.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public AppComponent2 appModule;

    public Builder setActivityModule(ActivityModule activityModule) {
      // The value passes through wt.b_2.b before it is stored; build() still checks the field
      // afterwards, so calling this setter is required.
      this.activityModule = wt.b_2.b(activityModule);
      return this;
    }

    public Builder setAppModule(AppComponent2 appModule) {
      this.appModule = wt.b_2.b(appModule);
      return this;
    }

    // Both modules must have been set before the component can be built.
    public AppComponent build() {
      // Fails at build time if the activity module was never set, so a missing module is reported
      // here rather than as a null deep inside an inject method.
      wt.b_2.a(activityModule, ActivityModule.class);
      // Same check for the parent component, which supplies the data manager and application to
      // every injected screen.
      wt.b_2.a(appModule, AppComponent2.class);
      return new AppComponentImpl(activityModule, appModule);
    }

    /**
     * Private so that callers obtain a builder only through the enclosing class and cannot skip
     * the checks in build().
     */
    private Builder() {
    }
  }
}
