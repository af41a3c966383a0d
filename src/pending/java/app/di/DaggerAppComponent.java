package app.di;

import resources.ResourcesPresenter;
import resources.ResourcesView;

import catalog.CatalogRepository;

import android.app.Application;

import store.StorePresenter;
import store.StorePresenterImpl;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl;

import com.google.firebase.messaging.FirebaseMessaging;

import login.LoginPresenter;

import parenthome.ParentHomePresenterImpl;
import parenthome.ParentHomePresenter;

import lectures.LecturesRepository;

import app.studentdetails.StudentDetailsView;

import courses.CoursesView;

import uploads.UploadsRepository;

import parentdashboard.ParentDashboardView;
import parentdashboard.ParentDashboardPresenterImpl;

import users.UsersRepository;

import feed.FeedView;

import javax.inject.Provider;

import studenthomework.StudentHomeworkView;
import studenthomework.StudentHomeworkPresenterImpl;

import studio.StudioRepository;

import leaderboard.LeaderboardPresenter;

import materials.MaterialsRepository;

import contacts.ContactsView;
import contacts.ContactsPresenterImpl;
import contacts.ContactsPresenter;
import sessions.SessionsPresenterImpl;
import sessions.SessionsView;

import cache.CacheHelper;

import liveclass.LiveClassPresenter;
import liveclass.LiveClassView;

import files.FilesManager;
import files.FilesRepository;

import live.LiveManager;
import core.CorePresenterImpl;
import core.CoreView;
import core.CoreManager;

import videoplayer.VideoPlayerPresenter;
import videoplayer.VideoPlayerView;

import livestream.LiveStreamPresenter;

import quiz.QuizPresenterImpl;
import quiz.QuizView;
import quiz.QuizPresenter;

import notes.NotesPresenterImpl;
import notes.NotesPresenter;

import chatslist.ChatsListView;

import createtest.CreateTestView;

import videos.VideosView;

/**
 * Entry point for obtaining the app component. It holds no state of its own and only hands out
 * builders.
 */
public final class DaggerAppComponent {
    /**
     * The private constructor keeps this class from being instantiated, so it is reached only
     * through the static builder() method.
     */
    private DaggerAppComponent() {}

    /**
     * Every call returns a new Builder, so no configuration is shared between two calls.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Holds the providers from which the app's dependencies are built.
    public static final class AppComponentImpl implements app.di.AppComponent {
        /**
         * The fields are public and not final, and nothing in this class assigns them. Each one
         * stays null until code outside this class sets it, and calling get() on an unset field
         * throws a NullPointerException. Anything that reads these fields must therefore run after
         * they have been filled in.
         */
        public Provider<CatalogRepository> catalogRepositoryProvider;
        /**
         * Under javax.inject, Provider.get() may return a new object on each call or the same one
         * every time. Which one depends on how the provider was created, not on this field, so
         * callers should not cache or share a presenter unless they know how it was created.
         */
        public Provider<coursecontent.CourseContentPresenter<app.videocontent.CourseContentView>> courseContentPresenterProvider;
        public Provider<courses.CoursesPresenter<CoursesView>> coursesPresenterProvider;
        public Provider<corefeature.CoreFeaturePresenter<CoreView>> coreFeaturePresenterProvider;
        public Provider<LiveClassPresenter<LiveClassView>> liveClassPresenterProvider;
        public Provider<NotesPresenter<notes.NotesView>> notesPresenterProvider;
        public Provider<feed.FeedPresenter<FeedView>> feedPresenterProvider;
        public Provider<LecturesRepository> lecturesRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenter<CreateTestView>> createTestPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter<StudentDetailsView>> studentDetailsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.notifications.NotificationSettingsPresenter<feenotifications.NotificationSettingsView>> notificationSettingsPresenterProvider;
        public Provider<LeaderboardPresenter<leaderboard.LeaderboardView>> leaderboardPresenterProvider;
        /**
         * Most screens have two providers: one typed by the presenter interface and one typed by
         * its Impl class, for example NotesPresenter and NotesPresenterImpl. The two fields are
         * independent. Assigning one does not fill the other, and nothing here makes them return
         * the same instance.
         */
        public Provider<NotesPresenterImpl<notes.NotesView>> notesPresenterImplProvider;
        public Provider<feed.FeedPresenterImpl<FeedView>> feedPresenterImplProvider;
        public Provider<classroom.ClassroomRepository> classroomRepositoryProvider;
        public Provider<createtest.CreateTestPresenterImpl<CreateTestView>> createTestPresenterImplProvider;
        public Provider<studentdetails.StudentDetailsPresenterImpl<StudentDetailsView>> studentDetailsPresenterImplProvider;
        public Provider<feenotifications.NotificationSettingsPresenterImpl<feenotifications.NotificationSettingsView>> notificationSettingsPresenterImplProvider;
        public Provider<leaderboard.LeaderboardPresenterImpl<leaderboard.LeaderboardView>> leaderboardPresenterImplProvider;
        public Provider<videos.VideosPresenter<VideosView>> videosPresenterProvider;
        /**
         * A few presenters are parameterised with Object instead of a specific view type, for
         * example drawer, batch members, messages, downloads, conversations and subjects. Their
         * view type is not checked here, so a mismatched view shows up only where the view is
         * used.
         */
        public Provider<drawer.DrawerPresenter<Object>> drawerPresenterProvider;
        public Provider<core.CoreRepository> coreRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView>> batchInfoPresenterProvider;
        public Provider<ContactsPresenter<ContactsView>> contactsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenter<structuresettings.StructuresSettingsView>> structuresSettingsPresenterProvider;
        public Provider<ResourcesPresenter<ResourcesView>> resourcesPresenterProvider;
        public Provider<videos.VideosPresenterImpl<VideosView>> videosPresenterImplProvider;
        public Provider<drawer.DrawerPresenterImpl<Object>> drawerPresenterImplProvider;
        public Provider<assignments.AssignmentsRepository> assignmentsRepositoryProvider;
        public Provider<batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>> batchInfoPresenterImplProvider;
        public Provider<ContactsPresenterImpl<ContactsView>> contactsPresenterImplProvider;
        public Provider<structuresettings.StructuresSettingsPresenterImpl<structuresettings.StructuresSettingsView>> structuresSettingsPresenterImplProvider;
        public Provider<resources.ResourcesPresenterImpl<ResourcesView>> resourcesPresenterImplProvider;
        public Provider<doubts.DoubtsPresenter<doubts.DoubtsView>> doubtsPresenterProvider;
        public Provider<batch.timing.WelmeVanPresenter<batch.timing.WelmeVanView>> welmeVanPresenterProvider;
        public Provider<exams.ExamsRepository> examsRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<feerecord.FeeRecordView>> feeRecordPresenterProvider;
        public Provider<ParentHomePresenter<parenthome.ParentHomeView>> parentHomePresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter<taxdetails.TaxDetailsView>> taxDetailsPresenterProvider;
        public Provider<studentprofile.StudentProfilePresenter<studentprofile.StudentProfileView>> studentProfilePresenterProvider;
        public Provider<doubts.DoubtsPresenterImpl<doubts.DoubtsView>> doubtsPresenterImplProvider;
        public Provider<batch.timing.WelmeVanPresenterImpl<batch.timing.WelmeVanView>> welmeVanPresenterImplProvider;
        public Provider<batchchat.BatchChatRepository> batchChatRepositoryProvider;
        public Provider<feerecord.FeeRecordPresenterImpl<feerecord.FeeRecordView>> feeRecordPresenterImplProvider;
        public Provider<ParentHomePresenterImpl<parenthome.ParentHomeView>> parentHomePresenterImplProvider;
        public Provider<taxdetails.TaxDetailsPresenterImpl<taxdetails.TaxDetailsView>> taxDetailsPresenterImplProvider;
        public Provider<studentprofile.StudentProfilePresenterImpl<studentprofile.StudentProfileView>> studentProfilePresenterImplProvider;
        public Provider<QuizPresenter<QuizView>> quizPresenterProvider;
        public Provider<announcements.AnnouncementsPresenter<announcements.AnnouncementsView>> announcementsPresenterProvider;
        public Provider<MaterialsRepository> materialsRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter<ChatsListView>> chatsListPresenterProvider;
        public Provider<chatinfo.ChatInfoPresenter<chatinfo.ChatInfoView>> chatInfoPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter<editstudentparent.EditStudentParentView>> editStudentParentPresenterProvider;
        public Provider<sessions.SessionsPresenter<SessionsView>> sessionsPresenterProvider;
        public Provider<QuizPresenterImpl<QuizView>> quizPresenterImplProvider;
        public Provider<announcements.AnnouncementsPresenterImpl<announcements.AnnouncementsView>> announcementsPresenterImplProvider;
        public Provider<UsersRepository> usersRepositoryProvider;
        public Provider<chatslist.ChatsListPresenterImpl<ChatsListView>> chatsListPresenterImplProvider;
        public Provider<chatinfo.ChatInfoPresenterImpl<chatinfo.ChatInfoView>> chatInfoPresenterImplProvider;
        public Provider<editstudentparent.EditStudentParentPresenterImpl<editstudentparent.EditStudentParentView>> editStudentParentPresenterImplProvider;
        public Provider<SessionsPresenterImpl<SessionsView>> sessionsPresenterImplProvider;
        public Provider<payments.PaymentsPresenter<payments.PaymentsView>> paymentsPresenterProvider;
        public Provider<onboarding.OnboardingPresenter<onboarding.OnboardingView>> onboardingPresenterProvider;
        public Provider<accounts.AccountsRepository> accountsRepositoryProvider;
        /**
         * The attendance presenter and its Impl both use app.attendance.AttendanceView, even
         * though the Impl lives in the attendance package. A view typed from that package would
         * not fit either field.
         */
        public Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenter<app.attendance.AttendanceView>> attendancePresenterProvider;
        public Provider<studentbatches.StudentBatchesPresenter<studentbatches.StudentBatchesView>> studentBatchesPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.CreateHomeworkPresenter<createhomework.CreateHomeworkView>> createHomeworkPresenterProvider;
        public Provider<tests.TestsPresenter<tests.TestsView>> testsPresenterProvider;
        public Provider<payments.PaymentsPresenterImpl<payments.PaymentsView>> paymentsPresenterImplProvider;
        public Provider<onboarding.OnboardingPresenterImpl<onboarding.OnboardingView>> onboardingPresenterImplProvider;
        public Provider<accounts.AccountsManager> accountsManagerProvider;
        public Provider<attendance.AttendancePresenterImpl<app.attendance.AttendanceView>> attendancePresenterImplProvider;
        public Provider<studentbatches.StudentBatchesPresenterImpl<studentbatches.StudentBatchesView>> studentBatchesPresenterImplProvider;
        public Provider<createhomework.CreateHomeworkPresenterImpl<createhomework.CreateHomeworkView>> createHomeworkPresenterImplProvider;
        public Provider<tests.TestsPresenterImpl<tests.TestsView>> testsPresenterImplProvider;
        public Provider<polls.PollsPresenter<polls.PollsView>> pollsPresenterProvider;
        public Provider<batchmembers.BatchMembersPresenter<Object>> batchMembersPresenterProvider;
        public Provider<fees.FeesRepository> feesRepositoryProvider;
        public Provider<ChatWindowPresenter<ChatWindowView>> chatWindowPresenterProvider;
        public Provider<studenthome.StudentHomePresenter<studenthome.StudentHomeView>> studentHomePresenterProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter<homeworkdetail.HomeworkDetailView>> homeworkDetailPresenterProvider;
        public Provider<notifications.NotificationsRepository> notificationsRepositoryProvider;
        public Provider<polls.PollsPresenterImpl<polls.PollsView>> pollsPresenterImplProvider;
        public Provider<batchmembers.BatchMembersPresenterImpl<Object>> batchMembersPresenterImplProvider;
        public Provider<fees.FeesManager> feesManagerProvider;
        public Provider<ChatWindowPresenterImpl<ChatWindowView>> chatWindowPresenterImplProvider;
        public Provider<studenthome.StudentHomePresenterImpl<studenthome.StudentHomeView>> studentHomePresenterImplProvider;
        public Provider<homeworkdetail.HomeworkDetailPresenterImpl<homeworkdetail.HomeworkDetailView>> homeworkDetailPresenterImplProvider;
        public Provider<LoginPresenter<login.LoginView>> loginPresenterProvider;
        public Provider<StorePresenter<store.StoreView>> storePresenterProvider;
        public Provider<calllogs.CallLogsPresenter<calllogs.CallLogsView>> callLogsPresenterProvider;
        public Provider<fees.FeesHelper> feesHelperProvider;
        public Provider<chatgroups.ChatGroupsPresenter<chatgroups.ChatGroupsView>> chatGroupsPresenterProvider;
        public Provider<parentattendance.ParentAttendancePresenter<parentattendance.ParentAttendanceView>> parentAttendancePresenterProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHomeworkPresenter<StudentHomeworkView>> studentHomeworkPresenterProvider;
        public Provider<login.LoginPresenterImpl<login.LoginView>> loginPresenterImplProvider;
        public Provider<StorePresenterImpl<store.StoreView>> storePresenterImplProvider;
        public Provider<calllogs.CallLogsPresenterImpl<calllogs.CallLogsView>> callLogsPresenterImplProvider;
        public Provider<tutorhome.TutorHomeRepository> tutorHomeRepositoryProvider;
        public Provider<chatgroups.ChatGroupsPresenterImpl<chatgroups.ChatGroupsView>> chatGroupsPresenterImplProvider;
        public Provider<parentattendance.ParentAttendancePresenterImpl<parentattendance.ParentAttendanceView>> parentAttendancePresenterImplProvider;
        public Provider<StudentHomeworkPresenterImpl<StudentHomeworkView>> studentHomeworkPresenterImplProvider;
        public Provider<notices.NoticesPresenter<notices.NoticesView>> noticesPresenterProvider;
        public Provider<cart.CartPresenter<cart.CartView>> cartPresenterProvider;
        public Provider<homeworklist.HomeworkListPresenter<homeworklist.HomeworkListView>> homeworkListPresenterProvider;
        public Provider<StudioRepository> studioRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView>> composeMessagePresenterProvider;
        public Provider<co.valmera.app.ui.parent.linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView>> linkStudentPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenter<updatehomework.UpdateHomeworkView>> updateHomeworkPresenterProvider;
        public Provider<notices.NoticesPresenterImpl<notices.NoticesView>> noticesPresenterImplProvider;
        public Provider<cart.CartPresenterImpl<cart.CartView>> cartPresenterImplProvider;
        public Provider<homeworklist.HomeworkListPresenterImpl<homeworklist.HomeworkListView>> homeworkListPresenterImplProvider;
        public Provider<homeworkdata.HomeworkRepository> homeworkRepositoryProvider;
        public Provider<composemessage.ComposeMessagePresenterImpl<composemessage.ComposeMessageView>> composeMessagePresenterImplProvider;
        public Provider<linkstudent.LinkStudentPresenterImpl<linkstudent.LinkStudentView>> linkStudentPresenterImplProvider;
        public Provider<updatehomework.UpdateHomeworkPresenterImpl<updatehomework.UpdateHomeworkView>> updateHomeworkPresenterImplProvider;
        public Provider<LiveStreamPresenter<livestream.LiveStreamView>> liveStreamPresenterProvider;
        public Provider<schedule.SchedulePresenter<schedule.ScheduleView>> schedulePresenterProvider;
        public Provider<chatcommon.MessagesPresenter<Object>> messagesPresenterProvider;
        public Provider<webinars.WebinarsRepository> webinarsRepositoryProvider;
        public Provider<batchoverview.BatchOverviewPresenter<batchoverview.BatchOverviewView>> batchOverviewPresenterProvider;
        /**
         * This BasePresenter provider is typed with CoreView. It is a separate field from the core
         * presenter providers, so setting it has no effect on corePresenterImplProvider or
         * coreFeaturePresenterProvider.
         */
        public Provider<BasePresenter<CoreView>> basePresenterProvider;
        public Provider<parentdashboard.ParentDashboardPresenter<ParentDashboardView>> parentDashboardPresenterProvider;
        public Provider<livestream.LiveStreamPresenterImpl<livestream.LiveStreamView>> liveStreamPresenterImplProvider;
        public Provider<schedule.SchedulePresenterImpl<schedule.ScheduleView>> schedulePresenterImplProvider;
        public Provider<chatcommon.MessagesPresenterImpl<Object>> messagesPresenterImplProvider;
        public Provider<live.LiveRepository> liveRepositoryProvider;
        public Provider<batchoverview.BatchOverviewPresenterImpl<batchoverview.BatchOverviewView>> batchOverviewPresenterImplProvider;
        /**
         * This provider is typed by CorePresenterImpl, not by an interface, so anything that reads
         * it depends on the concrete class.
         */
        public Provider<CorePresenterImpl<CoreView>> corePresenterImplProvider;
        public Provider<ParentDashboardPresenterImpl<ParentDashboardView>> parentDashboardPresenterImplProvider;
        public Provider<faq.FaqPresenter<faq.FaqView>> faqPresenterProvider;
        public Provider<ebooks.EbooksPresenter<ebooks.EbooksView>> ebooksPresenterProvider;
        public Provider<downloads.DownloadsPresenter<Object>> downloadsPresenterProvider;
        public Provider<LiveManager> liveManagerProvider;
        public Provider<co.valmera.app.ui.tutor.testdetails.TestDetailsPresenter<testdetails.TestDetailsView>> testDetailsPresenterProvider;
        public Provider<enquirydetails.EnquiryDetailsPresenter<enquirydetails.EnquiryDetailsView>> enquiryDetailsPresenterProvider;
        public Provider<co.valmera.app.ui.common.counselling.CounsellingPresenter<app.counselling.CounsellingView>> counsellingPresenterProvider;
        public Provider<faq.FaqPresenterImpl<faq.FaqView>> faqPresenterImplProvider;
        public Provider<ebooks.EbooksPresenterImpl<ebooks.EbooksView>> ebooksPresenterImplProvider;
        public Provider<downloads.DownloadsPresenterImpl<Object>> downloadsPresenterImplProvider;
        public Provider<live.LiveHelper> liveHelperProvider;
        public Provider<testdetails.TestDetailsPresenterImpl<testdetails.TestDetailsView>> testDetailsPresenterImplProvider;
        public Provider<enquirydetails.EnquiryDetailsPresenterImpl<enquirydetails.EnquiryDetailsView>> enquiryDetailsPresenterImplProvider;
        public Provider<counselling.CounsellingPresenterImpl<app.counselling.CounsellingView>> counsellingPresenterImplProvider;
        public Provider<grades.GradesPresenter<grades.GradesView>> gradesPresenterProvider;
        public Provider<tutors.TutorsPresenter<tutors.TutorsView>> tutorsPresenterProvider;
        public Provider<chatcommon.ConversationsPresenter<Object>> conversationsPresenterProvider;
        public Provider<tickets.TicketsRepository> ticketsRepositoryProvider;
        public Provider<testresults.TestResultsPresenter<testresults.TestResultsView>> testResultsPresenterProvider;
        public Provider<addenquiry.AddEnquiryPresenter<addenquiry.AddEnquiryView>> addEnquiryPresenterProvider;
        public Provider<coupons.CouponsPresenter<coupons.CouponsView>> couponsPresenterProvider;
        public Provider<grades.GradesPresenterImpl<grades.GradesView>> gradesPresenterImplProvider;
        public Provider<tutors.TutorsPresenterImpl<tutors.TutorsView>> tutorsPresenterImplProvider;
        public Provider<chatcommon.ConversationsPresenterImpl<Object>> conversationsPresenterImplProvider;
        public Provider<checkout.CheckoutRepository> checkoutRepositoryProvider;
        public Provider<testresults.TestResultsPresenterImpl<testresults.TestResultsView>> testResultsPresenterImplProvider;
        public Provider<addenquiry.AddEnquiryPresenterImpl<addenquiry.AddEnquiryView>> addEnquiryPresenterImplProvider;
        public Provider<coupons.CouponsPresenterImpl<coupons.CouponsView>> couponsPresenterImplProvider;
        public Provider<referrals.ReferralsPresenter<referrals.ReferralsView>> referralsPresenterProvider;
        public Provider<practice.PracticePresenter<practice.PracticeView>> practicePresenterProvider;
        public Provider<batchsync.BatchSyncRepository> batchSyncRepositoryProvider;
        public Provider<co.valmera.app.ui.common.profile.ProfilePresenter<profile.ProfileView>> profilePresenterProvider;
        /**
         * The view type here is tutor.enquiry.EnquiryListView, and the Impl at
         * enquiryListPresenterImplProvider uses the same type. Both fields must change together.
         */
        public Provider<co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenter<tutor.enquiry.EnquiryListView>> enquiryListPresenterProvider;
        public Provider<gallery.GalleryPresenter<gallery.GalleryView>> galleryPresenterProvider;
        public Provider<referrals.ReferralsPresenterImpl<referrals.ReferralsView>> referralsPresenterImplProvider;
        public Provider<practice.PracticePresenterImpl<practice.PracticeView>> practicePresenterImplProvider;
        public Provider<certificates.CertificatesRepository> certificatesRepositoryProvider;
        public Provider<profile.ProfilePresenterImpl<profile.ProfileView>> profilePresenterImplProvider;
        public Provider<enquirylist.EnquiryListPresenterImpl<tutor.enquiry.EnquiryListView>> enquiryListPresenterImplProvider;
        public Provider<gallery.GalleryPresenterImpl<gallery.GalleryView>> galleryPresenterImplProvider;
        public Provider<reports.ReportsPresenter<reports.ReportsView>> reportsPresenterProvider;
        public Provider<sessions.SessionDetailsPresenter<sessions.SessionDetailsView>> sessionDetailsPresenterProvider;
        public Provider<studentdata.StudentRepository> studentRepositoryProvider;
        /**
         * The field names say Timetable, but the types come from the package named ag. Only the
         * type parameters tie this provider to the one at timetablePresenterImplProvider.
         */
        public Provider<ag.TimetablePresenter<ag.TimetableView>> timetablePresenterProvider;
        public Provider<enquiryfollowup.EnquiryFollowUpPresenter<enquiryfollowup.EnquiryFollowUpView>> enquiryFollowUpPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenter<caretaker.CaretakerView>> caretakerPresenterProvider;
        public Provider<reports.ReportsPresenterImpl<reports.ReportsView>> reportsPresenterImplProvider;
        public Provider<sessions.SessionDetailsPresenterImpl<sessions.SessionDetailsView>> sessionDetailsPresenterImplProvider;
        public Provider<attendancedata.AttendanceRepository> attendanceRepositoryProvider;
        /**
         * The Impl comes from the timetable package but is parameterised with ag.TimetableView.
         * Both fields must use the same view type for a view to work with either presenter.
         */
        public Provider<timetable.TimetablePresenterImpl<ag.TimetableView>> timetablePresenterImplProvider;
        public Provider<enquiryfollowup.EnquiryFollowUpPresenterImpl<enquiryfollowup.EnquiryFollowUpView>> enquiryFollowUpPresenterImplProvider;
        public Provider<caretaker.CaretakerPresenterImpl<caretaker.CaretakerView>> caretakerPresenterImplProvider;
        public Provider<subjects.SubjectsPresenter<Object>> subjectsPresenterProvider;
        public Provider<markattendance.MarkAttendancePresenter<markattendance.MarkAttendanceView>> markAttendancePresenterProvider;
        public Provider<chat.ChatRepository> chatRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter<batchsettings.BatchSettingsView>> batchSettingsPresenterProvider;
        public Provider<enquirysettings.EnquirySettingsPresenter<enquirysettings.EnquirySettingsView>> enquirySettingsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView>> selectStudentsPresenterProvider;
        public Provider<subjects.SubjectsPresenterImpl<Object>> subjectsPresenterImplProvider;
        public Provider<markattendance.MarkAttendancePresenterImpl<markattendance.MarkAttendanceView>> markAttendancePresenterImplProvider;
        public Provider<data.DataManager> dataManagerProvider;
        public Provider<chat.ChatManager> chatManagerProvider;
        public Provider<batchsettings.BatchSettingsPresenterImpl<batchsettings.BatchSettingsView>> batchSettingsPresenterImplProvider;
        public Provider<enquirysettings.EnquirySettingsPresenterImpl<enquirysettings.EnquirySettingsView>> enquirySettingsPresenterImplProvider;
        public Provider<selectstudents.SelectStudentsPresenterImpl<selectstudents.SelectStudentsView>> selectStudentsPresenterImplProvider;
        /**
         * The interface and view for enquiry filtering come from app.di.enquiry, and the Impl
         * comes from enquiryfilter. Changing the view type in one place means changing it in both
         * fields.
         */
        public Provider<app.di.enquiry.EnquiryFilterPresenter<app.di.enquiry.EnquiryFilterView>> enquiryFilterPresenterProvider;
        /**
         * The ClassTimingPresenter and its view come from the package named xd, while the Impl at
         * classTimingPresenterImplProvider comes from classtiming. The shared view type
         * xd.ClassTimingView is what links them.
         */
        public Provider<xd.ClassTimingPresenter<xd.ClassTimingView>> classTimingPresenterProvider;
        /**
         * This field supplies the schedulers used by the app's background work. Replacing it, for
         * example in a test, changes threading for everything that reads it.
         */
        public Provider<scheduling.AppSchedulers> appSchedulersProvider;
        public Provider<chat.ChatHelper> chatHelperProvider;
        public Provider<co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenter<testtype.TestTypeView>> testTypePresenterProvider;
        public Provider<co.valmera.app.ui.tutor.signups.SignupsPresenter<signups.SignupsView>> signupsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>> deleteUserPresenterProvider;
        public Provider<enquiryfilter.EnquiryFilterPresenterImpl<app.di.enquiry.EnquiryFilterView>> enquiryFilterPresenterImplProvider;
        public Provider<classtiming.ClassTimingPresenterImpl<xd.ClassTimingView>> classTimingPresenterImplProvider;
        /**
         * This field supplies the Android Application. Any object built from it should not outlive
         * the process, and it is not an Activity, so it should not be used for work that needs an
         * Activity.
         */
        public Provider<Application> applicationProvider;
        public Provider<parents.ParentsRepository> parentsRepositoryProvider;
        public Provider<testtype.TestTypePresenterImpl<testtype.TestTypeView>> testTypePresenterImplProvider;
        public Provider<signups.SignupsPresenterImpl<signups.SignupsView>> signupsPresenterImplProvider;
        public Provider<deleteuser.DeleteUserPresenterImpl<deleteuser.DeleteUserView>> deleteUserPresenterImplProvider;
        public Provider<invites.InvitesPresenter<invites.InvitesView>> invitesPresenterProvider;
        public Provider<homeworksubmission.HomeworkSubmissionPresenter<homeworksubmission.HomeworkSubmissionView>> homeworkSubmissionPresenterProvider;
        /**
         * This field supplies the FirebaseMessaging instance. It is kept alongside the app's own
         * types so that presenters and managers receive it rather than looking it up themselves.
         */
        public Provider<FirebaseMessaging> firebaseMessagingProvider;
        public Provider<signin.SignInRepository> signInRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter<selectchapter.SelectChapterView>> selectChapterPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenter<feestructure.FeeStructureView>> feeStructurePresenterProvider;
        public Provider<batchfaculty.BatchFacultyPresenter<batchfaculty.BatchFacultyView>> batchFacultyPresenterProvider;
        public Provider<invites.InvitesPresenterImpl<invites.InvitesView>> invitesPresenterImplProvider;
        public Provider<homeworksubmission.HomeworkSubmissionPresenterImpl<homeworksubmission.HomeworkSubmissionView>> homeworkSubmissionPresenterImplProvider;
        /**
         * The subscription tracker is a separate field. Nothing here links it to the presenters,
         * so any sharing between them depends on how the provider is set.
         */
        public Provider<subscriptions.SubscriptionTracker> subscriptionTrackerProvider;
        public Provider<live.LiveStore> liveStoreProvider;
        public Provider<selectchapter.SelectChapterPresenterImpl<selectchapter.SelectChapterView>> selectChapterPresenterImplProvider;
        public Provider<feestructure.FeeStructurePresenterImpl<feestructure.FeeStructureView>> feeStructurePresenterImplProvider;
        public Provider<batchfaculty.BatchFacultyPresenterImpl<batchfaculty.BatchFacultyView>> batchFacultyPresenterImplProvider;
        public Provider<chatmembers.ChatMembersPresenter<chatmembers.ChatMembersView>> chatMembersPresenterProvider;
        public Provider<app.settings.mvp.SettingsPresenter<app.settings.mvp.SettingsView>> settingsPresenterProvider;
        public Provider<co.valmera.app.ui.base.BaseHelper> baseHelperProvider;
        public Provider<FilesRepository> filesRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenter<selecttopic.SelectTopicView>> selectTopicPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenter<structureinstallments.StructureInstallmentsView>> structureInstallmentsPresenterProvider;
        public Provider<batchsubjects.BatchSubjectsPresenter<batchsubjects.BatchSubjectsView>> batchSubjectsPresenterProvider;
        public Provider<chatmembers.ChatMembersPresenterImpl<chatmembers.ChatMembersView>> chatMembersPresenterImplProvider;
        public Provider<app.settings.mvp.SettingsPresenterImpl<app.settings.mvp.SettingsView>> settingsPresenterImplProvider;
        public Provider<preferences.PreferencesHelper> preferencesHelperProvider;
        public Provider<media.MediaRepository> mediaRepositoryProvider;
        public Provider<selecttopic.SelectTopicPresenterImpl<selecttopic.SelectTopicView>> selectTopicPresenterImplProvider;
        public Provider<structureinstallments.StructureInstallmentsPresenterImpl<structureinstallments.StructureInstallmentsView>> structureInstallmentsPresenterImplProvider;
        public Provider<batchsubjects.BatchSubjectsPresenterImpl<batchsubjects.BatchSubjectsView>> batchSubjectsPresenterImplProvider;
        public Provider<broadcast.BroadcastPresenter<broadcast.BroadcastView>> broadcastPresenterProvider;
        public Provider<livechat.LiveChatPresenter<livechat.LiveChatView>> liveChatPresenterProvider;
        /**
         * The database, preferences, cache, files and network helpers all have their own fields.
         * Each one must be assigned before any presenter that needs it is requested.
         */
        public Provider<database.DatabaseHelper> databaseHelperProvider;
        public Provider<UploadsRepository> uploadsRepositoryProvider;
        public Provider<batchmaterial.BatchMaterialPresenter<Object>> batchMaterialPresenterProvider;
        /**
         * The fee student list uses app.batch.students.FeeStudentListView for both the interface
         * and the Impl provider. Those two type arguments must stay identical.
         */
        public Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.FeeStudentListPresenter<app.batch.students.FeeStudentListView>> feeStudentListPresenterProvider;
        public Provider<feereminders.FeeRemindersPresenter<feereminders.FeeRemindersView>> feeRemindersPresenterProvider;
        public Provider<broadcast.BroadcastPresenterImpl<broadcast.BroadcastView>> broadcastPresenterImplProvider;
        public Provider<livechat.LiveChatPresenterImpl<livechat.LiveChatView>> liveChatPresenterImplProvider;
        public Provider<FilesManager> filesManagerProvider;
        public Provider<analytics.AnalyticsRepository> analyticsRepositoryProvider;
        public Provider<batchmaterial.BatchMaterialPresenterImpl<Object>> batchMaterialPresenterImplProvider;
        public Provider<feestudentlist.FeeStudentListPresenterImpl<app.batch.students.FeeStudentListView>> feeStudentListPresenterImplProvider;
        public Provider<feereminders.FeeRemindersPresenterImpl<feereminders.FeeRemindersView>> feeRemindersPresenterImplProvider;
        public Provider<groups.GroupsPresenter<groups.GroupsView>> groupsPresenterProvider;
        public Provider<files.FilesPresenter<files.FilesView>> filesPresenterProvider;
        public Provider<CoreManager> coreManagerProvider;
        public Provider<analytics.AnalyticsManager> analyticsManagerProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenter<selectitem.SelectItemView>> selectItemPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.FeeManagementPresenter<feemanagement.FeeManagementView>> feeManagementPresenterProvider;
        public Provider<doubtlist.DoubtListPresenter<Object>> doubtListPresenterProvider;
        public Provider<groups.GroupsPresenterImpl<groups.GroupsView>> groupsPresenterImplProvider;
        public Provider<files.FilesPresenterImpl<files.FilesView>> filesPresenterImplProvider;
        public Provider<signup.SignupHelper> signupHelperProvider;
        public Provider<login.LoginRepository> loginRepositoryProvider;
        public Provider<selectitem.SelectItemPresenterImpl<selectitem.SelectItemView>> selectItemPresenterImplProvider;
        public Provider<feemanagement.FeeManagementPresenterImpl<feemanagement.FeeManagementView>> feeManagementPresenterImplProvider;
        public Provider<doubtlist.DoubtListPresenterImpl<Object>> doubtListPresenterImplProvider;
        public Provider<folders.FoldersPresenter<folders.FoldersView>> foldersPresenterProvider;
        public Provider<batchfees.BatchFeesPresenter<batchfees.BatchFeesView>> batchFeesPresenterProvider;
        public Provider<network.NetworkHelper> networkHelperProvider;
        public Provider<testdata.TestRepository> testRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView>> coOwnerDetailsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenter<paymentdetails.PaymentDetailsView>> paymentDetailsPresenterProvider;
        public Provider<co.valmera.app.ui.student.cms.taketest.TakeTestPresenter<taketest.TakeTestView>> takeTestPresenterProvider;
        public Provider<folders.FoldersPresenterImpl<folders.FoldersView>> foldersPresenterImplProvider;
        public Provider<batchfees.BatchFeesPresenterImpl<batchfees.BatchFeesView>> batchFeesPresenterImplProvider;
        public Provider<player.PlayerHelper> playerHelperProvider;
        public Provider<messaging.MessagingRepository> messagingRepositoryProvider;
        public Provider<coownerdetails.CoOwnerDetailsPresenterImpl<coownerdetails.CoOwnerDetailsView>> coOwnerDetailsPresenterImplProvider;
        public Provider<paymentdetails.PaymentDetailsPresenterImpl<paymentdetails.PaymentDetailsView>> paymentDetailsPresenterImplProvider;
        public Provider<taketest.TakeTestPresenterImpl<taketest.TakeTestView>> takeTestPresenterImplProvider;
        public Provider<VideoPlayerPresenter<VideoPlayerView>> videoPlayerPresenterProvider;
        public Provider<offlinebatches.OfflineBatchesPresenter<offlinebatches.OfflineBatchesView>> offlineBatchesPresenterProvider;
        public Provider<player.PlayerManager> playerManagerProvider;
        public Provider<co.valmera.app.ui.common.checkUser.CheckUserPresenter<checkuser.CheckUserView>> checkUserPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>> batchUpdatePresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<unpaid.UnpaidView>> unpaidPresenterProvider;
        public Provider<co.valmera.app.ui.student.cms.instructions.InstructionsPresenter<instructions.InstructionsView>> instructionsPresenterProvider;
        public Provider<videoplayer.VideoPlayerPresenterImpl<VideoPlayerView>> videoPlayerPresenterImplProvider;
        public Provider<offlinebatches.OfflineBatchesPresenterImpl<offlinebatches.OfflineBatchesView>> offlineBatchesPresenterImplProvider;
        public Provider<permissions.PermissionsHelper> permissionsHelperProvider;
        public Provider<checkuser.CheckUserPresenterImpl<checkuser.CheckUserView>> checkUserPresenterImplProvider;
        public Provider<batchupdate.BatchUpdatePresenterImpl<batchupdate.BatchUpdateView>> batchUpdatePresenterImplProvider;
        public Provider<unpaid.UnpaidPresenterImpl<unpaid.UnpaidView>> unpaidPresenterImplProvider;
        public Provider<instructions.InstructionsPresenterImpl<instructions.InstructionsView>> instructionsPresenterImplProvider;
        public Provider<discussion.DiscussionPresenter<discussion.DiscussionView>> discussionPresenterProvider;
        public Provider<batchtests.BatchTestsPresenter<batchtests.BatchTestsView>> batchTestsPresenterProvider;
        public Provider<deeplinks.DeepLinkHelper> deepLinkHelperProvider;
        public Provider<co.valmera.app.ui.common.signup.SignupPresenter<app.di.signup.SignupView>> signupPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenter<viewmark.ViewMarkView>> viewMarkPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.RecordInstallmentsPresenter<recordinstallments.RecordInstallmentsView>> recordInstallmentsPresenterProvider;
        public Provider<testanalysis.TestAnalysisPresenter<Object>> testAnalysisPresenterProvider;
        public Provider<discussion.DiscussionPresenterImpl<discussion.DiscussionView>> discussionPresenterImplProvider;
        public Provider<batchtests.BatchTestsPresenterImpl<batchtests.BatchTestsView>> batchTestsPresenterImplProvider;
        public Provider<CacheHelper> cacheHelperProvider;
        public Provider<signup.SignupPresenterImpl<app.di.signup.SignupView>> signupPresenterImplProvider;
        public Provider<viewmark.ViewMarkPresenterImpl<viewmark.ViewMarkView>> viewMarkPresenterImplProvider;
        public Provider<recordinstallments.RecordInstallmentsPresenterImpl<recordinstallments.RecordInstallmentsView>> recordInstallmentsPresenterImplProvider;
        public Provider<testanalysis.TestAnalysisPresenterImpl<Object>> testAnalysisPresenterImplProvider;
        public Provider<community.CommunityPresenter<Object>> communityPresenterProvider;
        public Provider<batchnotes.BatchNotesPresenter<batchnotes.BatchNotesView>> batchNotesPresenterProvider;
        public Provider<events.EventsHelper> eventsHelperProvider;
        public Provider<co.valmera.app.ui.common.otp.OtpPresenter<app.otp.OtpView>> otpPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenter<editmarks.EditMarksView>> editMarksPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>> recordPaymentPresenterProvider;
        public Provider<co.valmera.app.ui.student.cms.solutions.SolutionsPresenter<solutions.SolutionsView>> solutionsPresenterProvider;
        public Provider<community.CommunityPresenterImpl<Object>> communityPresenterImplProvider;
        public Provider<batchnotes.BatchNotesPresenterImpl<batchnotes.BatchNotesView>> batchNotesPresenterImplProvider;
        public Provider<usersession.SessionHelper> sessionHelperProvider;
        public Provider<otp.OtpPresenterImpl<app.otp.OtpView>> otpPresenterImplProvider;
        public Provider<editmarks.EditMarksPresenterImpl<editmarks.EditMarksView>> editMarksPresenterImplProvider;
        public Provider<recordpayment.RecordPaymentPresenterImpl<recordpayment.RecordPaymentView>> recordPaymentPresenterImplProvider;
        public Provider<solutions.SolutionsPresenterImpl<solutions.SolutionsView>> solutionsPresenterImplProvider;
        public Provider<questionbank.QuestionBankPresenter<questionbank.QuestionBankView>> questionBankPresenterProvider;
        public Provider<batchhomework.BatchHomeworkPresenter<batchhomework.BatchHomeworkView>> batchHomeworkPresenterProvider;
        public Provider<tutorhome.TutorHomeHelper> tutorHomeHelperProvider;
        public Provider<co.valmera.app.ui.common.signupType.SignupTypePresenter<signuptype.SignupTypeView>> signupTypePresenterProvider;
        public Provider<co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter<testupdate.TestUpdateView>> testUpdatePresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter<upcoming.UpcomingView>> upcomingPresenterProvider;
        public Provider<testseries.TestSeriesPresenter<testseries.TestSeriesView>> testSeriesPresenterProvider;
        public Provider<questionbank.QuestionBankPresenterImpl<questionbank.QuestionBankView>> questionBankPresenterImplProvider;
    }
}
