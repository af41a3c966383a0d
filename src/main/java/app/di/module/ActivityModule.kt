/*
 * Builds Dagger bindings around one Activity instance. The activity given to the constructor is
 * exposed both as Activity and as Context, and a few helpers (Helper, CompositeDisposable,
 * TimePickerDialogFragment, FirebaseMessaging) are produced on request. The remaining methods each
 * take a presenter implementation as a parameter, so Dagger first builds it through that type's
 * own binding, such as an @Inject constructor, and then hands the same object out under the
 * presenter interface that screens inject. Dagger matches each binding by its exact return type,
 * generic arguments included, and ignores method names. No method here carries a scope annotation,
 * and none depends on another being called first.
 */
package app.di.module

import android.app.Activity
import android.content.Context

import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment

import com.google.firebase.messaging.FirebaseMessaging

import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

/**
 * Because the constructor needs an Activity, Dagger cannot create this module by itself. Whoever
 * builds the component that includes it must pass an ActivityModule instance for the activity
 * being injected. Every binding below that uses the activity refers to that single object.
 */
@Module
class ActivityModule(private val mActivity: Activity) {

    /**
     * Returns the constructor's activity unchanged, so every injection site in one component
     * receives the very same Activity object, not a new activity.
     */
    @Provides
    fun provideActivity(): Activity = mActivity

    /**
     * Binds the same activity object under the Context key too, so a dependency that asks for
     * Context through this module gets the activity itself, and anything that keeps that reference
     * keeps the activity with it.
     */
    @Provides
    fun provideContext(): Context = mActivity

    /**
     * The provider constructs the object inline and has no scope, so each request builds a fresh
     * HelperImpl. Two classes injecting helper.Helper in the same activity hold separate objects
     * and share no state kept inside them.
     */
    @Provides
    fun provideHelper(): helper.Helper = helper.HelperImpl()

    /**
     * A new CompositeDisposable is created per request. If a presenter and its activity both
     * inject one, clearing or disposing the activity's container leaves the presenter's
     * subscriptions untouched, so each holder must dispose its own.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Dagger obtains WebPagePresenterImpl<WebPageView> through that type's own binding, and this
     * method returns it unchanged. A field typed webpage.WebPagePresenter<webpage.WebPageView>
     * therefore receives exactly the object Dagger built, with no wrapping or extra configuration
     * added here.
     */
    @Provides
    fun provideWebPagePresenter(presenter: webpage.WebPagePresenterImpl<webpage.WebPageView>): webpage.WebPagePresenter<webpage.WebPageView> {
        return presenter
    }

    /**
     * The binding key is the whole generic type. A site injecting
     * login.LoginPresenter<login.LoginView> is served here, while one asking for
     * login.LoginPresenter<app.mvp.MvpView> finds no binding, and the Dagger build fails at
     * compile time rather than at run time.
     */
    @Provides
    fun provideLoginPresenter(presenter: login.LoginPresenterImpl<login.LoginView>): login.LoginPresenter<login.LoginView> {
        return presenter
    }

    /**
     * Creates a new TimePickerDialogFragment with its no-argument constructor on every request, so
     * each injection site owns its own dialog instance and nothing is configured on it here.
     */
    @Provides
    fun provideTimePickerDialogFragment(): TimePickerDialogFragment {
        return TimePickerDialogFragment()
    }

    /**
     * The implementation comes from the co.valmera.app.ui.tutor.feemanagement package tree, while
     * the interface and view come from paymentdetails. Only the interface type forms the key, so a
     * screen injecting the interface need not refer to the implementation's package.
     */
    @Provides
    fun providePaymentDetailsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenterImpl<paymentdetails.PaymentDetailsView>): paymentdetails.PaymentDetailsPresenter<paymentdetails.PaymentDetailsView> {
        return presenter
    }

    @Provides
    fun provideCourseSetupPresenter(presenter: coursesetup.CourseSetupPresenterImpl<coursesetup.CourseSetupView>): coursesetup.CourseSetupPresenter<coursesetup.CourseSetupView> {
        return presenter
    }

    /**
     * Whether the home screen and a fragment inside it share one presenter depends on how
     * HomePresenterImpl itself is scoped. This unscoped method simply forwards whatever instance
     * Dagger supplies for the parameter.
     */
    @Provides
    fun provideHomePresenter(presenter: co.valmera.app.ui.tutor.home.HomePresenterImpl<home.HomeView>): home.HomePresenter<home.HomeView> {
        return presenter
    }

    /**
     * The view argument is app.batch.students.BatchStudentsView, not a type from the batchstudents
     * package. An injection site must declare
     * batchstudents.BatchStudentsPresenter<app.batch.students.BatchStudentsView> with that exact
     * view type to be matched.
     */
    @Provides
    fun provideBatchStudentsPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsPresenterImpl<app.batch.students.BatchStudentsView>): batchstudents.BatchStudentsPresenter<app.batch.students.BatchStudentsView> {
        return presenter
    }

    /**
     * The return type must be a supertype of the parameter type for this body to compile. If
     * CreateHomeworkPresenterImpl stops implementing createhomework.CreateHomeworkPresenter for
     * this view, the build fails on this method.
     */
    @Provides
    fun provideCreateHomeworkPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.CreateHomeworkPresenterImpl<createhomework.CreateHomeworkView>): createhomework.CreateHomeworkPresenter<createhomework.CreateHomeworkView> {
        return presenter
    }

    @Provides
    fun provideHomeworkDetailPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl<homeworkdetail.HomeworkDetailView>): homeworkdetail.HomeworkDetailPresenter<homeworkdetail.HomeworkDetailView> {
        return presenter
    }

    @Provides
    fun provideTaxDetailsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl<taxdetails.TaxDetailsView>): taxdetails.TaxDetailsPresenter<taxdetails.TaxDetailsView> {
        return presenter
    }

    /**
     * Delegates to FirebaseMessaging.getInstance(), which returns the default Firebase app's
     * shared messaging object. Although this method is unscoped, every request therefore yields
     * the same instance. The default Firebase app must already be initialized when the first
     * injection happens.
     */
    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    @Provides
    fun provideVideoPlayerPresenter(presenter: videoplayer.VideoPlayerPresenterImpl<videoplayer.VideoPlayerView>): videoplayer.VideoPlayerPresenter<videoplayer.VideoPlayerView> {
        return presenter
    }

    @Provides
    fun provideSplashPresenter(presenter: splash.SplashPresenterImpl<splash.SplashView>): splash.SplashPresenter<splash.SplashView> {
        return presenter
    }

    @Provides
    fun provideTestDetailsPresenter(presenter: co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl<testdetails.TestDetailsView>): testdetails.TestDetailsPresenter<testdetails.TestDetailsView> {
        return presenter
    }

    @Provides
    fun provideTestSectionsPresenter(presenter: testsections.TestSectionsPresenterImpl<testsections.TestSectionsView>): testsections.TestSectionsPresenter<testsections.TestSectionsView> {
        return presenter
    }

    @Provides
    fun provideInstructionsPresenter(presenter: co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<instructions.InstructionsView>): instructions.InstructionsPresenter<instructions.InstructionsView> {
        return presenter
    }

    /**
     * Uses Any as the view argument, so the key is testresult.TestResultPresenter<Any>
     * (java.lang.Object in generated code). A site that declares the presenter with a concrete
     * view interface instead would not match this binding.
     */
    @Provides
    fun provideTestResultPresenter(presenter: testresult.TestResultPresenterImpl<Any>): testresult.TestResultPresenter<Any> {
        return presenter
    }

    @Provides
    fun provideSignInPresenter(presenter: signin.SignInPresenterImpl<signin.SignInView>): signin.SignInPresenter<signin.SignInView> {
        return presenter
    }

    @Provides
    fun provideGuestLoginPresenter(presenter: guestlogin.GuestLoginPresenterImpl<guestlogin.GuestLoginView>): guestlogin.GuestLoginPresenter<guestlogin.GuestLoginView> {
        return presenter
    }

    @Provides
    fun provideTakeTestPresenter(presenter: co.valmera.app.ui.student.cms.taketest.TakeTestPresenterImpl<taketest.TakeTestView>): taketest.TakeTestPresenter<taketest.TakeTestView> {
        return presenter
    }

    /**
     * The view type is the star-projected app.attendance.AttendanceView<*>, which is part of the
     * key. The injection site has to repeat that projection, because AttendanceView with a
     * concrete type argument is a different type to Dagger.
     */
    @Provides
    fun provideAttendancePresenter(presenter: co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<app.attendance.AttendanceView<*>>): attendance.AttendancePresenter<app.attendance.AttendanceView<*>> {
        return presenter
    }

    @Provides
    fun provideLanguagePresenter(presenter: language.LanguagePresenterImpl<language.LanguageView>): language.LanguagePresenter<language.LanguageView> {
        return presenter
    }

    /**
     * Another binding keyed with Any as the view argument. Changing the argument here requires
     * changing, in the same way, every site that injects questionbank.QuestionBankPresenter<Any>,
     * or those sites lose their binding.
     */
    @Provides
    fun provideQuestionBankPresenter(presenter: questionbank.QuestionBankPresenterImpl<Any>): questionbank.QuestionBankPresenter<Any> {
        return presenter
    }

    @Provides
    fun provideViewMarkAttendancePresenter(presenter: co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl<viewmark.ViewMarkAttendanceView>): viewmark.ViewMarkAttendancePresenter<viewmark.ViewMarkAttendanceView> {
        return presenter
    }

    /**
     * The method name does not affect the binding, because Dagger keys it by the return type. Any
     * site injecting app.mvp.MvpPresenter<app.mvp.MvpView> receives the
     * BasePresenter<app.mvp.MvpView> that Dagger constructs for the parameter.
     */
    @Provides
    fun baseActivity(presenter: BasePresenter<app.mvp.MvpView>): app.mvp.MvpPresenter<app.mvp.MvpView> {
        return presenter
    }

    @Provides
    fun provideTestTypePresenter(presenter: co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<testtype.TestTypeView>): testtype.TestTypePresenter<testtype.TestTypeView> {
        return presenter
    }

    @Provides
    fun provideBatchInfoPresenter(presenter: co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>): batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView> {
        return presenter
    }

    @Provides
    fun provideEditProfilePresenter(presenter: editprofile.EditProfilePresenterImpl<editprofile.EditProfileView>): editprofile.EditProfilePresenter<editprofile.EditProfileView> {
        return presenter
    }

    @Provides
    fun provideStorefrontPresenter(presenter: storefront.StorefrontPresenterImpl<storefront.StorefrontView>): storefront.StorefrontPresenter<storefront.StorefrontView> {
        return presenter
    }

    @Provides
    fun provideOnboardingPresenter(presenter: onboarding.OnboardingPresenterImpl<onboarding.OnboardingView>): onboarding.OnboardingPresenter<onboarding.OnboardingView> {
        return presenter
    }

    @Provides
    fun provideTutorReportPresenter(presenter: tutorreport.TutorReportPresenterImpl<tutorreport.TutorReportView>): tutorreport.TutorReportPresenter<tutorreport.TutorReportView> {
        return presenter
    }

    /**
     * The view argument comes from app.batch2 rather than batchsettings, so the key is
     * batchsettings.BatchSettingsPresenter<app.batch2.BatchSettingsView>. A site using a
     * same-named view type from another package would not match.
     */
    @Provides
    fun provideBatchSettingsPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterImpl<app.batch2.BatchSettingsView>): batchsettings.BatchSettingsPresenter<app.batch2.BatchSettingsView> {
        return presenter
    }

    @Provides
    fun provideFeedbackPresenter(presenter: feedback.FeedbackPresenterImpl<feedback.FeedbackView>): feedback.FeedbackPresenter<feedback.FeedbackView> {
        return presenter
    }

    @Provides
    fun provideBatchTimetablePresenter(presenter: batchtimetable.BatchTimetablePresenterImpl<batchtimetable.BatchTimetableView>): batchtimetable.BatchTimetablePresenter<batchtimetable.BatchTimetableView> {
        return presenter
    }

    @Provides
    fun provideBatchResourcesPresenter(presenter: batchresources.BatchResourcesPresenterImpl<batchresources.BatchResourcesView>): batchresources.BatchResourcesPresenter<batchresources.BatchResourcesView> {
        return presenter
    }

    /**
     * Only the return type matters here as well: this binds
     * location.LocationPresenter<location.LocationView>. provideLocationSearchPresenter below
     * binds location.LocationSearchPresenter instead, so the two are distinct keys and coexist in
     * one component.
     */
    @Provides
    fun locationActivity(presenter: location.LocationPresenterImpl<location.LocationView>): location.LocationPresenter<location.LocationView> {
        return presenter
    }

    @Provides
    fun provideUnpaidFeePresenter(presenter: co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeePresenterImpl<unpaid.UnpaidFeeView>): unpaid.UnpaidFeePresenter<unpaid.UnpaidFeeView> {
        return presenter
    }

    @Provides
    fun provideAttendanceReportPresenter(presenter: attendancereport.AttendanceReportPresenterImpl<attendancereport.AttendanceReportView>): attendancereport.AttendanceReportPresenter<attendancereport.AttendanceReportView> {
        return presenter
    }

    @Provides
    fun provideNotificationsPresenter(presenter: notifications.NotificationsPresenterImpl<notifications.NotificationsView>): notifications.NotificationsPresenter<notifications.NotificationsView> {
        return presenter
    }

    @Provides
    fun provideUpcomingFeePresenter(presenter: co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeePresenterImpl<upcoming.UpcomingFeeView>): upcoming.UpcomingFeePresenter<upcoming.UpcomingFeeView> {
        return presenter
    }

    @Provides
    fun provideAnnouncementsPresenter(presenter: announcements.AnnouncementsPresenterImpl<announcements.AnnouncementsView>): announcements.AnnouncementsPresenter<announcements.AnnouncementsView> {
        return presenter
    }

    @Provides
    fun providePaymentsPresenter(presenter: payments.PaymentsPresenterImpl<payments.PaymentsView>): payments.PaymentsPresenter<payments.PaymentsView> {
        return presenter
    }

    @Provides
    fun provideBatchUpdatePresenter(presenter: co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenterImpl<batchupdate.BatchUpdateView>): batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView> {
        return presenter
    }

    @Provides
    fun provideTestSummaryPresenter(presenter: testsummary.TestSummaryPresenterImpl<Any>): testsummary.TestSummaryPresenter<Any> {
        return presenter
    }

    @Provides
    fun provideCoursesPresenter(presenter: courses.CoursesPresenterImpl<courses.CoursesView>): courses.CoursesPresenter<courses.CoursesView> {
        return presenter
    }

    @Provides
    fun provideTestUpdatePresenter(presenter: co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenterImpl<testupdate.TestUpdateView>): testupdate.TestUpdatePresenter<testupdate.TestUpdateView> {
        return presenter
    }

    @Provides
    fun provideCaretakerPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl<caretaker.CaretakerView>): caretaker.CaretakerPresenter<caretaker.CaretakerView> {
        return presenter
    }

    /**
     * The implementation is from co.valmera.app.ui.common.otp, the interface from otp and the view
     * from app.otp. The key is otp.OtpPresenter<app.otp.OtpView>, so the view must be named
     * through its app.otp package at the injection site.
     */
    @Provides
    fun provideOtpPresenter(presenter: co.valmera.app.ui.common.otp.OtpPresenterImpl<app.otp.OtpView>): otp.OtpPresenter<app.otp.OtpView> {
        return presenter
    }

    @Provides
    fun provideReferralPresenter(presenter: referral.ReferralPresenterImpl<referral.ReferralView>): referral.ReferralPresenter<referral.ReferralView> {
        return presenter
    }

    /**
     * Here the class named BatchListPresenter is the concrete parameter and
     * BatchListPresenterContract is the exposed type. Sites typed with
     * app.batch.list.BatchListPresenterContract<app.batch.list.BatchListView> resolve through this
     * method.
     */
    @Provides
    fun provideBatchListPresenter(presenter: app.batch.list.BatchListPresenter<app.batch.list.BatchListView>): app.batch.list.BatchListPresenterContract<app.batch.list.BatchListView> {
        return presenter
    }

    @Provides
    fun providePaidFeePresenter(presenter: co.valmera.app.ui.tutor.feemanagement.paid.PaidFeePresenterImpl<paid.PaidFeeView>): paid.PaidFeePresenter<paid.PaidFeeView> {
        return presenter
    }

    @Provides
    fun provideRegistrationPresenter(presenter: registration.RegistrationPresenterImpl<registration.RegistrationView>): registration.RegistrationPresenter<registration.RegistrationView> {
        return presenter
    }

    @Provides
    fun provideChatsListPresenter(presenter: co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<chatslist.ChatsListView>): chatslist.ChatsListPresenter<chatslist.ChatsListView> {
        return presenter
    }

    @Provides
    fun provideAssignmentsPresenter(presenter: assignments.AssignmentsPresenterImpl<assignments.AssignmentsView>): assignments.AssignmentsPresenter<assignments.AssignmentsView> {
        return presenter
    }

    @Provides
    fun provideLiveClassPresenter(presenter: liveclass.LiveClassPresenterImpl<liveclass.LiveClassView>): liveclass.LiveClassPresenter<liveclass.LiveClassView> {
        return presenter
    }

    /**
     * Every type in this binding is written fully qualified from
     * co.valmera.app.ui.common.chat.chatwindow. Interface, implementation and view all share that
     * package, and the key is ChatWindowPresenter<ChatWindowView> from it.
     */
    @Provides
    fun provideChatWindowPresenter(presenter: co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>): co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView> {
        return presenter
    }

    /**
     * Despite its name, this binds feenotifications.FeeNotificationsPresenter, served by
     * FeeNotificationsPresenterImpl. provideFeeSettingsPresenter further down returns a different
     * key, so the two methods do not clash.
     */
    @Provides
    fun provideFeeSettingsPresnter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.notifications.FeeNotificationsPresenterImpl<feenotifications.FeeNotificationsView>): feenotifications.FeeNotificationsPresenter<feenotifications.FeeNotificationsView> {
        return presenter
    }

    @Provides
    fun provideBatchOverviewPresenter(presenter: batchoverview.BatchOverviewPresenterImpl<batchoverview.BatchOverviewView>): batchoverview.BatchOverviewPresenter<batchoverview.BatchOverviewView> {
        return presenter
    }

    @Provides
    fun provideCheckUserPresenter(presenter: co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl<checkuser.CheckUserView>): checkuser.CheckUserPresenter<checkuser.CheckUserView> {
        return presenter
    }

    /**
     * The view argument is the general app.mvp.MvpView rather than a screen-specific view. A site
     * must inject feesettings.FeeSettingsPresenter<app.mvp.MvpView> to be served here.
     */
    @Provides
    fun provideFeeSettingsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsPresenterImpl<app.mvp.MvpView>): feesettings.FeeSettingsPresenter<app.mvp.MvpView> {
        return presenter
    }

    @Provides
    fun provideComposeMessagePresenter(presenter: co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<composemessage.ComposeMessageView>): composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView> {
        return presenter
    }

    @Provides
    fun provideFeeRecordInstallmentsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.feerecord.installments.FeeRecordInstallmentsPresenterImpl<recordinstallments.FeeRecordInstallmentsView>): recordinstallments.FeeRecordInstallmentsPresenter<recordinstallments.FeeRecordInstallmentsView> {
        return presenter
    }

    @Provides
    fun provideContactsPresenter(presenter: contacts.ContactsPresenterImpl<contacts.ContactsView>): contacts.ContactsPresenter<contacts.ContactsView> {
        return presenter
    }

    /**
     * Another provider named after an activity. It binds
     * search.SearchPresenter<search.SearchView>, and renaming the method would change nothing for
     * injection sites.
     */
    @Provides
    fun searchActivity(presenter: search.SearchPresenterImpl<search.SearchView>): search.SearchPresenter<search.SearchView> {
        return presenter
    }

    @Provides
    fun provideFeeManagementPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.FeeManagementPresenterImpl<feemanagement.FeeManagementView>): feemanagement.FeeManagementPresenter<feemanagement.FeeManagementView> {
        return presenter
    }

    @Provides
    fun provideMediaPickerPresenter(presenter: mediapicker.MediaPickerPresenterImpl<mediapicker.MediaPickerView>): mediapicker.MediaPickerPresenter<mediapicker.MediaPickerView> {
        return presenter
    }

    @Provides
    fun provideSubscriptionPresenter(presenter: subscription.SubscriptionPresenterImpl<subscription.SubscriptionView>): subscription.SubscriptionPresenter<subscription.SubscriptionView> {
        return presenter
    }

    @Provides
    fun provideDoubtsPresenter(presenter: doubts.DoubtsPresenterImpl<doubts.DoubtsView>): doubts.DoubtsPresenter<doubts.DoubtsView> {
        return presenter
    }

    /**
     * The type argument here is app.counselling.CounsellingCallback rather than a view type. The
     * key is counselling.CounsellingPresenter<app.counselling.CounsellingCallback>, and sites must
     * declare it that way.
     */
    @Provides
    fun provideCounsellingPresenter(presenter: co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<app.counselling.CounsellingCallback>): counselling.CounsellingPresenter<app.counselling.CounsellingCallback> {
        return presenter
    }

    @Provides
    fun provideGalleryPresenter(presenter: gallery.GalleryPresenterImpl<gallery.GalleryView>): gallery.GalleryPresenter<gallery.GalleryView> {
        return presenter
    }

    @Provides
    fun provideLeaderboardPresenter(presenter: leaderboard.LeaderboardPresenterImpl<leaderboard.LeaderboardView>): leaderboard.LeaderboardPresenter<leaderboard.LeaderboardView> {
        return presenter
    }

    @Provides
    fun provideDownloadsPresenter(presenter: downloads.DownloadsPresenterImpl<downloads.DownloadsView>): downloads.DownloadsPresenter<downloads.DownloadsView> {
        return presenter
    }

    @Provides
    fun provideRecordPaymentPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<recordpayment.RecordPaymentView>): recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView> {
        return presenter
    }

    @Provides
    fun provideHomeworkListPresenter(presenter: homeworklist.HomeworkListPresenterImpl<homeworklist.HomeworkListView>): homeworklist.HomeworkListPresenter<homeworklist.HomeworkListView> {
        return presenter
    }

    @Provides
    fun provideFilePickerPresenter(presenter: filepicker.FilePickerPresenterImpl<filepicker.FilePickerView>): filepicker.FilePickerPresenter<filepicker.FilePickerView> {
        return presenter
    }

    @Provides
    fun provideStudyMaterialPresenter(presenter: studymaterial.StudyMaterialPresenterImpl<studymaterial.StudyMaterialView>): studymaterial.StudyMaterialPresenter<studymaterial.StudyMaterialView> {
        return presenter
    }

    @Provides
    fun provideDocumentViewerPresenter(presenter: documentviewer.DocumentViewerPresenterImpl<documentviewer.DocumentViewerView>): documentviewer.DocumentViewerPresenter<documentviewer.DocumentViewerView> {
        return presenter
    }

    @Provides
    fun provideFoldersPresenter(presenter: folders.FoldersPresenterImpl<folders.FoldersView>): folders.FoldersPresenter<folders.FoldersView> {
        return presenter
    }

    @Provides
    fun provideLinkStudentPresenter(presenter: co.valmera.app.ui.parent.linkstudent.LinkStudentPresenterImpl<linkstudent.LinkStudentView>): linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView> {
        return presenter
    }

    @Provides
    fun provideBatchJoinPresenter(presenter: batchjoin.BatchJoinPresenterImpl<batchjoin.BatchJoinView>): batchjoin.BatchJoinPresenter<batchjoin.BatchJoinView> {
        return presenter
    }

    @Provides
    fun provideCoOwnerDetailsPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenterImpl<coownerdetails.CoOwnerDetailsView>): coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView> {
        return presenter
    }

    @Provides
    fun provideSelectChapterPresenter(presenter: co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<selectchapter.SelectChapterView>): selectchapter.SelectChapterPresenter<selectchapter.SelectChapterView> {
        return presenter
    }

    /**
     * The implementation comes from app.category2 and is exposed as app.category2.CategoryPresenter.
     * Injection sites must use that interface.
     */

    /**
     * The implementation comes from app.category2 and is exposed as app.category2.CategoryPresenter.
     * Injection sites must use that interface.
     */
    @Provides
    fun provideCategoryPresenter(presenter: app.category2.CategoryPresenterImpl<app.category2.CategoryView>): app.category2.CategoryPresenter<app.category2.CategoryView> {
        // As with the other presenters, a second provider returning
        // app.category2.CategoryPresenter<app.category2.CategoryView> in the same component would
        // make Dagger report a duplicate binding at compile time.
        return presenter
    }

    /**
     * Like the attendance binding, the view argument is star-projected, here
     * app.batch.CreateBatchView<*>. The injection site must use
     * createbatch.CreateBatchPresenter<app.batch.CreateBatchView<*>> with the same projection.
     */
    @Provides
    fun provideCreateBatchPresenter(presenter: co.valmera.app.ui.tutor.createbatch.CreateBatchPresenterImpl<app.batch.CreateBatchView<*>>): createbatch.CreateBatchPresenter<app.batch.CreateBatchView<*>> {
        return presenter
    }

    @Provides
    fun provideSelectItemPresenter(presenter: co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl<selectitem.SelectItemView>): selectitem.SelectItemPresenter<selectitem.SelectItemView> {
        return presenter
    }

    /**
     * Binds service.ServicePresenter<service.ServiceView>. The activity-style method name has no
     * effect on which sites it serves.
     */
    @Provides
    fun serviceActivity(presenter: service.ServicePresenterImpl<service.ServiceView>): service.ServicePresenter<service.ServiceView> {
        return presenter
    }

    @Provides
    fun provideTutorProfilePresenter(presenter: tutorprofile.TutorProfilePresenterImpl<tutorprofile.TutorProfileView>): tutorprofile.TutorProfilePresenter<tutorprofile.TutorProfileView> {
        return presenter
    }

    @Provides
    fun provideCouponsPresenter(presenter: coupons.CouponsPresenterImpl<coupons.CouponsView>): coupons.CouponsPresenter<coupons.CouponsView> {
        return presenter
    }

    /**
     * Keyed with Any as the view argument. Whether the same presenter object is shared between
     * screens depends on how AppUpdatePresenterImpl is scoped, not on this method.
     */
    @Provides
    fun provideAppUpdatePresenter(presenter: appupdate.AppUpdatePresenterImpl<Any>): appupdate.AppUpdatePresenter<Any> {
        return presenter
    }

    @Provides
    fun provideChooseInstitutePresenter(presenter: chooseinstitute.ChooseInstitutePresenterImpl<chooseinstitute.ChooseInstituteView>): chooseinstitute.ChooseInstitutePresenter<chooseinstitute.ChooseInstituteView> {
        return presenter
    }

    /**
     * Binds app.settings.mvp.SettingsPresenter<app.settings.mvp.SettingsView>, with interface,
     * implementation and view all taken from app.settings.mvp.
     */
    @Provides
    fun settingsActivity(presenter: app.settings.mvp.SettingsPresenterImpl<app.settings.mvp.SettingsView>): app.settings.mvp.SettingsPresenter<app.settings.mvp.SettingsView> {
        return presenter
    }

    /**
     * Shares the location package with the LocationPresenter binding above but returns a different
     * interface, so neither key ever resolves to the other's implementation.
     */
    @Provides
    fun provideLocationSearchPresenter(presenter: location.LocationSearchPresenterImpl<location.LocationSearchView>): location.LocationSearchPresenter<location.LocationSearchView> {
        return presenter
    }

    @Provides
    fun provideCreateTestPresenter(presenter: co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<createtest.CreateTestView>): createtest.CreateTestPresenter<createtest.CreateTestView> {
        return presenter
    }

    @Provides
    fun provideSelectStudentsPresenter(presenter: co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl<selectstudents.SelectStudentsView>): selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView> {
        return presenter
    }

    /**
     * createcontent.CreateContentPresenter and app.videocontent.ContentPresenter below come from
     * different packages and are separate keys, each with its own implementation.
     */
    @Provides
    fun provideCreateContentPresenter(presenter: createcontent.CreateContentPresenterImpl<createcontent.CreateContentView>): createcontent.CreateContentPresenter<createcontent.CreateContentView> {
        return presenter
    }

    /**
     * Both interface and implementation are in app.videocontent, as is the view type.
     */
    @Provides
    fun provideContentPresenter(presenter: app.videocontent.ContentPresenterImpl<app.videocontent.CourseContentView>): app.videocontent.ContentPresenter<app.videocontent.CourseContentView> {
        // The view argument is CourseContentView, so the key is
        // app.videocontent.ContentPresenter<app.videocontent.CourseContentView>, and sites must
        // name that view type.
        return presenter
    }


    @Provides
    fun provideOrdersPresenter(presenter: orders.OrdersPresenterImpl<orders.OrdersView>): orders.OrdersPresenter<orders.OrdersView> {
        return presenter
    }

    @Provides
    fun provideMessageHistoryPresenter(presenter: messagehistory.MessageHistoryPresenterImpl<messagehistory.MessageHistoryView>): messagehistory.MessageHistoryPresenter<messagehistory.MessageHistoryView> {
        return presenter
    }

    @Provides
    fun provideFaqPresenter(presenter: faq.FaqPresenterImpl<faq.FaqView>): faq.FaqPresenter<faq.FaqView> {
        return presenter
    }

    @Provides
    fun provideSelectTopicPresenter(presenter: co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<selecttopic.SelectTopicView>): selecttopic.SelectTopicPresenter<selecttopic.SelectTopicView> {
        return presenter
    }

    @Provides
    fun provideRecipientsPresenter(presenter: recipients.RecipientsPresenterImpl<recipients.RecipientsView>): recipients.RecipientsPresenter<recipients.RecipientsView> {
        return presenter
    }

    @Provides
    fun provideDashboardPresenter(presenter: co.valmera.app.ui.tutor.home.dashboard.DashboardPresenterImpl<dashboard.DashboardView>): dashboard.DashboardPresenter<dashboard.DashboardView> {
        return presenter
    }

    @Provides
    fun provideSharingPresenter(presenter: sharing.SharingPresenterImpl<sharing.SharingView>): sharing.SharingPresenter<sharing.SharingView> {
        return presenter
    }

    @Provides
    fun provideSchedulePresenter(presenter: schedule.SchedulePresenterImpl<schedule.ScheduleView>): schedule.SchedulePresenter<schedule.ScheduleView> {
        return presenter
    }

    @Provides
    fun provideDeleteUserPresenter(presenter: co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<deleteuser.DeleteUserView>): deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView> {
        return presenter
    }

    /**
     * Despite the method name, the key is
     * signuptype.SignupTypePresenter<signuptype.SignupTypeView>, served by SignupTypePresenterImpl
     * from co.valmera.app.ui.common.signupType.
     */
    @Provides
    fun provideSelectUserPresenter(presenter: co.valmera.app.ui.common.signupType.SignupTypePresenterImpl<signuptype.SignupTypeView>): signuptype.SignupTypePresenter<signuptype.SignupTypeView> {
        return presenter
    }

    @Provides
    fun provideRemindersPresenter(presenter: reminders.RemindersPresenterImpl<Any>): reminders.RemindersPresenter<Any> {
        return presenter
    }

    @Provides
    fun provideFeedPresenter(presenter: feed.FeedPresenterImpl<feed.FeedView>): feed.FeedPresenter<feed.FeedView> {
        return presenter
    }

    /**
     * signups.SignupsPresenter here and signup.SignupPresenter further down are distinct interface
     * types, so they bind independently of each other.
     */
    @Provides
    fun provideSignupsPresenter(presenter: co.valmera.app.ui.tutor.signups.SignupsPresenterImpl<signups.SignupsView>): signups.SignupsPresenter<signups.SignupsView> {
        return presenter
    }

    @Provides
    fun provideGroupsPresenter(presenter: groups.GroupsPresenterImpl<groups.GroupsView>): groups.GroupsPresenter<groups.GroupsView> {
        return presenter
    }

    @Provides
    fun provideImageViewerPresenter(presenter: imageviewer.ImageViewerPresenterImpl<Any>): imageviewer.ImageViewerPresenter<Any> {
        return presenter
    }

    /**
     * The view type comes from app.di.signup.SignupMvpView, so the key is
     * signup.SignupPresenter<app.di.signup.SignupMvpView>. A site naming a view type from another
     * package instead would find no binding.
     */
    @Provides
    fun provideSignupPresenter(presenter: co.valmera.app.ui.common.signup.SignupPresenterImpl<app.di.signup.SignupMvpView>): signup.SignupPresenter<app.di.signup.SignupMvpView> {
        return presenter
    }

    @Provides
    fun provideUserProfilePresenter(presenter: userprofile.UserProfilePresenterImpl<userprofile.UserProfileView>): userprofile.UserProfilePresenter<userprofile.UserProfileView> {
        return presenter
    }

    @Provides
    fun provideEnrollmentPresenter(presenter: enrollment.EnrollmentPresenterImpl<enrollment.EnrollmentView>): enrollment.EnrollmentPresenter<enrollment.EnrollmentView> {
        return presenter
    }

    /**
     * The testresult, testsummary and testanalysis presenters are all keyed with Any but are
     * different interface types, so each site still receives only its own implementation.
     */
    @Provides
    fun provideTestAnalysisPresenter(presenter: testanalysis.TestAnalysisPresenterImpl<Any>): testanalysis.TestAnalysisPresenter<Any> {
        return presenter
    }

    @Provides
    fun provideContactDetailsPresenter(presenter: contactdetails.ContactDetailsPresenterImpl<contactdetails.ContactDetailsView>): contactdetails.ContactDetailsPresenter<contactdetails.ContactDetailsView> {
        return presenter
    }

    @Provides
    fun provideEnquiryDetailsPresenter(presenter: enquirydetails.EnquiryDetailsPresenterImpl<enquirydetails.EnquiryDetailsView>): enquirydetails.EnquiryDetailsPresenter<enquirydetails.EnquiryDetailsView> {
        return presenter
    }

    @Provides
    fun provideStudentReportPresenter(presenter: studentreport.StudentReportPresenterImpl<studentreport.StudentReportView>): studentreport.StudentReportPresenter<studentreport.StudentReportView> {
        return presenter
    }

    @Provides
    fun provideTemplatesPresenter(presenter: templates.TemplatesPresenterImpl<Any>): templates.TemplatesPresenter<Any> {
        return presenter
    }

    /**
     * updatehomework.UpdateHomeworkPresenter and the createhomework binding near the top come from
     * sibling createupdate packages but are separate keys, so each screen gets its own
     * implementation.
     */
    @Provides
    fun provideUpdateHomeworkPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenterImpl<updatehomework.UpdateHomeworkView>): updatehomework.UpdateHomeworkPresenter<updatehomework.UpdateHomeworkView> {
        return presenter
    }

    @Provides
    fun provideSolutionsPresenter(presenter: co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl<solutions.SolutionsView>): solutions.SolutionsPresenter<solutions.SolutionsView> {
        return presenter
    }

    @Provides
    fun provideScheduledMessagesPresenter(presenter: scheduledmessages.ScheduledMessagesPresenterImpl<scheduledmessages.ScheduledMessagesView>): scheduledmessages.ScheduledMessagesPresenter<scheduledmessages.ScheduledMessagesView> {
        return presenter
    }

    /**
     * The interface and view come from student.profile while the implementation lives under
     * co.valmera.app.ui.common.profile. Only the interface type is visible to injection sites.
     */
    @Provides
    fun provideProfilePresenter(presenter: student.profile.ProfilePresenter<student.profile.ProfileView>): student.profile.ProfilePresenterContract<student.profile.ProfileView> {
        // The parameter type is student.profile.ProfilePresenter, so that class is what Dagger
        // constructs and passes in here. It is exposed only under
        // student.profile.ProfilePresenterContract<student.profile.ProfileView>.
        return presenter
    }

    @Provides
    fun provideAccountPresenter(presenter: account.AccountPresenterImpl<Any>): account.AccountPresenter<Any> {
        return presenter
    }

    @Provides
    fun provideBroadcastPresenter(presenter: broadcast.BroadcastPresenterImpl<broadcast.BroadcastView>): broadcast.BroadcastPresenter<broadcast.BroadcastView> {
        return presenter
    }

    @Provides
    fun provideVideoListPresenter(presenter: videolist.VideoListPresenterImpl<videolist.VideoListView>): videolist.VideoListPresenter<videolist.VideoListView> {
        return presenter
    }

    @Provides
    fun providePurchasesPresenter(presenter: purchases.PurchasesPresenterImpl<purchases.PurchasesView>): purchases.PurchasesPresenter<purchases.PurchasesView> {
        return presenter
    }

    @Provides
    fun provideMessageDraftsPresenter(presenter: messagedrafts.MessageDraftsPresenterImpl<messagedrafts.MessageDraftsView>): messagedrafts.MessageDraftsPresenter<messagedrafts.MessageDraftsView> {
        return presenter
    }

    /**
     * Despite the method name, the key is
     * editstudentparent.EditStudentParentPresenter<editstudentparent.EditStudentParentView>,
     * provided by the implementation in co.valmera.app.ui.tutor.editstudentparent.
     */
    @Provides
    fun provideEditStudentPresenter(presenter: co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenterImpl<editstudentparent.EditStudentParentView>): editstudentparent.EditStudentParentPresenter<editstudentparent.EditStudentParentView> {
        return presenter
    }

    /**
     * The key is structureinstallments.StructureInstallmentsPresenter, not the
     * recordinstallments.FeeRecordInstallmentsPresenter bound earlier. The method name alone does
     * not say which of the two it serves.
     */
    @Provides
    fun provideInstallmentsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenterImpl<structureinstallments.StructureInstallmentsView>): structureinstallments.StructureInstallmentsPresenter<structureinstallments.StructureInstallmentsView> {
        return presenter
    }

    /**
     * The view argument comes from app.feemanagement, while the interface and implementation come
     * from batchselection. The key is
     * batchselection.BatchSelectionPresenter<app.feemanagement.BatchSelectionView>.
     */
    @Provides
    fun provideBatchSelectionPresenter(presenter: batchselection.BatchSelectionPresenterImpl<app.feemanagement.BatchSelectionView>): batchselection.BatchSelectionPresenter<app.feemanagement.BatchSelectionView> {
        return presenter
    }

    @Provides
    fun provideEditMarksPresenter(presenter: co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenterImpl<editmarks.EditMarksView>): editmarks.EditMarksPresenter<editmarks.EditMarksView> {
        return presenter
    }

    /**
     * feestructures.FeeStructuresPresenter here and feestructure.FeeStructurePresenter further
     * down are separate keys, each with its own implementation.
     */
    @Provides
    fun provideFeeStructuresPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.structures.FeeStructuresPresenterImpl<feestructures.FeeStructuresView>): feestructures.FeeStructuresPresenter<feestructures.FeeStructuresView> {
        return presenter
    }

    @Provides
    fun provideBatchCodePresenter(presenter: batchcode.BatchCodePresenterImpl<batchcode.BatchCodeView>): batchcode.BatchCodePresenter<batchcode.BatchCodeView> {
        return presenter
    }

    /**
     * The method name mentions a tab, but the key is enquirylist.EnquiryListPresenter with
     * tutor.enquiry.EnquiryListSupportView as the view argument, served by
     * EnquiryListPresenterImpl.
     */
    @Provides
    fun provideEnquiryTabPresenter(presenter: co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenterImpl<tutor.enquiry.EnquiryListSupportView>): enquirylist.EnquiryListPresenter<tutor.enquiry.EnquiryListSupportView> {
        return presenter
    }

    @Provides
    fun provideParentHomePresenter(presenter: parenthome.ParentHomePresenterImpl<parenthome.ParentHomeView>): parenthome.ParentHomePresenter<parenthome.ParentHomeView> {
        return presenter
    }

    @Provides
    fun provideBannersPresenter(presenter: banners.BannersPresenterImpl<Any>): banners.BannersPresenter<Any> {
        return presenter
    }

    @Provides
    fun provideTestListPresenter(presenter: testlist.TestListPresenterImpl<testlist.TestListView>): testlist.TestListPresenter<testlist.TestListView> {
        return presenter
    }

    @Provides
    fun provideAddHomeworkPresenter(presenter: addhomework.AddHomeworkPresenterImpl<addhomework.AddHomeworkView>): addhomework.AddHomeworkPresenter<addhomework.AddHomeworkView> {
        return presenter
    }

    /**
     * chatgroup.ChatGroupPresenter is separate from the chat window and chats list bindings above,
     * so each of those keys resolves to its own implementation.
     */
    @Provides
    fun provideChatGroupPresenter(presenter: chatgroup.ChatGroupPresenterImpl<chatgroup.ChatGroupView>): chatgroup.ChatGroupPresenter<chatgroup.ChatGroupView> {
        return presenter
    }

    /**
     * The key is app.di.enquiry.EnquiryFilterPresenter<app.di.enquiry.EnquiryFilterView>, with the
     * implementation taken from co.valmera.app.ui.tutor.enquiry.list.filter. The method name
     * matches neither type.
     */
    @Provides
    fun provideApplyFilterPresenter(presenter: co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenterImpl<app.di.enquiry.EnquiryFilterView>): app.di.enquiry.EnquiryFilterPresenter<app.di.enquiry.EnquiryFilterView> {
        return presenter
    }

    @Provides
    fun provideStudentTestsPresenter(presenter: studenttests.StudentTestsPresenterImpl<studenttests.StudentTestsView>): studenttests.StudentTestsPresenter<studenttests.StudentTestsView> {
        return presenter
    }

    @Provides
    fun provideCertificatesPresenter(presenter: certificates.CertificatesPresenterImpl<certificates.CertificatesView>): certificates.CertificatesPresenter<certificates.CertificatesView> {
        return presenter
    }

    @Provides
    fun provideEnquiryFormPresenter(presenter: enquiryform.EnquiryFormPresenterImpl<enquiryform.EnquiryFormView>): enquiryform.EnquiryFormPresenter<enquiryform.EnquiryFormView> {
        return presenter
    }

    /**
     * Keyed by studentdetails.StudentDetailsPresenter with app.studentdetails.StudentDetailsDataView as
     * the view (app.studentdetails.StudentDetailsView is the presenter contract).
     */
    @Provides
    fun provideStudentDetailsPresenter(presenter: co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenterImpl<app.studentdetails.StudentDetailsDataView>): studentdetails.StudentDetailsPresenter<app.studentdetails.StudentDetailsDataView> {
        return presenter
    }

    /**
     * banners.BannersPresenter<Any> and banners.BannerDetailsPresenter<Any> share a package and
     * the Any view argument but are different interface types. They are therefore separate keys,
     * and each returns its own implementation.
     */
    @Provides
    fun provideBannerDetailsPresenter(presenter: banners.BannerDetailsPresenterImpl<Any>): banners.BannerDetailsPresenter<Any> {
        return presenter
    }

    @Provides
    fun provideStudentHomePresenter(presenter: studenthome.StudentHomePresenterImpl<studenthome.StudentHomeView>): studenthome.StudentHomePresenter<studenthome.StudentHomeView> {
        return presenter
    }

    @Provides
    fun provideInstitutePresenter(presenter: institute.InstitutePresenterImpl<institute.InstituteView>): institute.InstitutePresenter<institute.InstituteView> {
        return presenter
    }

    /**
     * Despite the method name, this binds feerecord.FeeRecordPresenter<feerecord.FeeRecordView> to
     * FeeRecordPresenterImpl from co.valmera.app.ui.tutor.feemanagement.feerecord.
     */
    @Provides
    fun provideBindFeePresenter(presenter: co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl<feerecord.FeeRecordView>): feerecord.FeeRecordPresenter<feerecord.FeeRecordView> {
        return presenter
    }

    /**
     * The key is studenthomework.StudentHomeworkPresenter<studenthomework.StudentHomeworkView>,
     * and the implementation comes from the studenthw package under homework.
     */
    @Provides
    fun provideStudentHomeworkApplyPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHomeworkPresenterImpl<studenthomework.StudentHomeworkView>): studenthomework.StudentHomeworkPresenter<studenthomework.StudentHomeworkView> {
        return presenter
    }

    /**
     * Keyed by feestructure.FeeStructurePresenter<feestructure.FeeStructureView>, which is
     * distinct from the feestructures binding above even though the names differ by one letter.
     */
    @Provides
    fun provideFeeStructurePresenter(presenter: co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl<feestructure.FeeStructureView>): feestructure.FeeStructurePresenter<feestructure.FeeStructureView> {
        return presenter
    }

    /**
     * Binds studentlist.FeeRecordStudentListPresenter<studentlist.FeeRecordStudentListView>. New
     * presenter bindings follow the same shape: take the implementation with its exact view type
     * and return the interface with that same view type.
     */
    @Provides
    fun provideFeeRecordStudentListPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.FeeRecordStudentListPresenterImpl<studentlist.FeeRecordStudentListView>): studentlist.FeeRecordStudentListPresenter<studentlist.FeeRecordStudentListView> {
        return presenter
    }
}
