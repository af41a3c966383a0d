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
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHomeworkPresenterImpl;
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
import genericfilters.GenericFiltersPresenterImpl;
import genericfilters.GenericFiltersView;
import coupons.CouponsViewModel;
import co.valmera.app.ValmeraBuildInfo;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;
import co.valmera.app.ui.common.dynamiccard.WelleNiaFragment;
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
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
import co.valmera.app.ui.common.userprofile.assignmentfragment.AssignmentFragment;
import co.valmera.app.ui.common.userprofile.performancefragment.childfragment.PerformanceChildFragment;
import co.valmera.app.ui.common.userprofile.paymentsfragment.PaymentsFragment;
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity;
import co.valmera.app.ui.common.videostore.VideoStoreFragment;
import co.valmera.app.ui.common.videostore.coursestab.CoursesTabFragment;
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
import chat.ChatView;
import testcreation.TestCreationView;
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
import app.mvp.MvpView;
import homescreen.HomeScreenViewModel;
import batchprogress.BatchProgressPresenter;
import batchprogress.BatchProgressPresenterImpl;
import app.profile.info.InfoView;
import antmedia.LiveSessionActivityInjector;
import appconfig.AppConfig;
import app.assignment2.ProfileTabPresenter;
import app.assignment2.ProfileTabPresenterImpl;
import app.assignment2.ProfileTabView;
import batch.BatchViewModel;
import batchresources.BatchResourcesViewModel;
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity;
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity;
import co.valmera.app.ui.antmedia.ui.session.fragments.LiveSessionRoomFragment;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersMembersInjector;
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity;
import co.valmera.app.ui.common.leaderboard.LeaderBoardFragment;
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelFragment;
import co.valmera.app.ui.tutor.createtest.practiceTest.PracticeTestQuestionUploadFragment;
import co.valmera.app.ui.common.freeresources.freetest.FreeTestFragment;
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportSelectionTestFragment;
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity;
import co.valmera.app.ui.common.loginV2.LoginSignupFragment;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignUpActivityV2;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails;
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createclass.CreateClassActivity;
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;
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
import mvp.RetrofitClient;
import app.mvp.ViewModelFactory;
import app.preferences.AppPreferences;
import app.course.purchase.BundleRecommendationView;
import app.course.purchase.VideoStorePurchasePresenter;
import app.settings.mvp.SettingsPresenter;
import app.settings.mvp.SettingsView;
import app.attachments.SubjectiveTestViewModel;
import testlist.adapter.BatchDetailsTestsViewModel;
import app.assignment.AssignmentDetailPresenter;
import app.assignment.AssignmentDetailView;
import app.course.purchase.OnlineBatchDetailActivityInjector;
import app.di.module.ActivityModule;
import app.mvp.BaseActivityMembersInjector;
import app.mvp.BaseFragmentMembersInjector;
import app.mvp.MvpPresenter;
import app.ui.courseplan.CoursePlanPresenter;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity;
import co.valmera.app.ui.common.deeplink.DeepLinkActivity;
import co.valmera.app.ui.common.deeplink.NotificationLandingActivity;
import co.valmera.app.ui.common.liveClasses.GlobalFolderStructureFragment;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity;
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity;
import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.batchdetail.courseupdates.CourseUpdatesFragment;
import co.valmera.app.ui.common.videostore.batchdetail.overview.OnlineOverviewFragment;
import co.valmera.app.ui.tutor.batchTimings.WelmeVanFragment;
import co.valmera.app.ui.common.videostore.batchdetail.content.ContentFragment;
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment;
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity;
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewFragment;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.student.cms.report.TestReportActivity;
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity;
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity;
import co.valmera.app.ui.tutor.batchTimings.WelmeVanActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment;
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp;
import co.valmera.app.ui.tutor.couponManagement.couponShare.CouponShare;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import createnotifications.CreateNotificationsPresenterImpl;
import di.player.BatchDetailsPresenterImpl;
import homework2.HomeworkAttachmentPresenter;
import homework2.HomeworkAttachmentView;
import id.InfoFragmentView;
import listing.ListingView;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowMvpPresenter;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import begonia.BegoniaViewModel;
import app.di.module.ProvideTestTimingsPresenterFactory;
import app.di.module.ProvideTestTypePresenterFactory;
import app.di.module.ProvideElderPresenterFactory;
import app.di.module.ProvideCrocusPresenterFactory;
import app.di.module.ProvideHyacinthPresenterFactory;
import app.di.module.ProvideHollyPresenterFactory;
import app.di.module.ProvideCherryPresenterFactory;
import app.di.module.ProvidePeriwinklePresenterFactory;
import app.di.module.ProvideHeatherPresenterFactory;
import app.di.module.ProvideMimosaPresenterFactory;
import app.di.module.ProvideSignupPresenterFactory;
import app.di.module.ProvideGardeniaPresenterFactory;
import app.di.module.ProvideLupinPresenterFactory;
import app.di.module.ProvideValerianPresenterFactory;
import app.di.module.ProvideOtpPresenterFactory;
import app.di.module.ProvideNasturtiumPresenterFactory;
import app.di.module.ProvideCosmosPresenterFactory;
import app.di.module.ProvideProfilePresenterFactory;
import app.di.module.ProvideSnowdropPresenterFactory;
import app.di.module.ProvideComposeMessagePresenterFactory;
import app.di.module.ProvideKalmiaPresenterFactory;
import app.di.module.ProvideHoneysucklePresenterFactory;
import app.di.module.ProvideCoralPresenterFactory;
import app.di.module.ProvideSweetpeaPresenterFactory;
import app.di.module.ProvideSaffronPresenterFactory;
import app.di.module.ProvideIvyPresenterFactory;
import app.di.module.ProvideGorsePresenterFactory;
import app.di.module.ProvideRosemaryPresenterFactory;
import app.di.module.ProvideJonquilPresenterFactory;
import app.di.module.ProvideChatWindowPresenterFactory;
import app.di.module.ProvideMagnoliaPresenterFactory;
import app.di.module.ProvidePetuniaPresenterFactory;
import app.di.module.ProvideHibiscusPresenterFactory;
import app.di.module.ProvideMallowPresenterFactory;
import app.di.module.ProvideOleanderPresenterFactory;
import app.di.module.ProvideVerbenaPresenterFactory;
import app.di.module.ProvideTrilliumPresenterFactory;
import app.di.module.ProvideNettlePresenterFactory;
import app.di.module.ProvidePhloxPresenterFactory;
import app.di.module.ProvidePeonyPresenterFactory;
import app.di.module.ProvideFeeRecordPresenterFactory;
import app.di.module.ProvideChestnutPresenterFactory;
import app.di.module.ProvideLaburnumPresenterFactory;
import app.di.module.ProvideSunflowerPresenterFactory;
import app.di.module.ProvideEdelweissPresenterFactory;
import app.di.module.ProvideTestDetailsPresenterFactory;
import app.di.module.ProvideFreesiaPresenterFactory;
import app.di.module.ProvideFoxglovePresenterFactory;
import pansy.PansyViewModel;
import rose.RoseViewModel;
import hazel.HazelViewModel;
import hazel.HazelViewModelFactory;
import cedar.CedarViewModel;
import cedar.CypressViewModel;
import spruce.SorrelViewModel;
import base.BirchViewModelFactory;
import base.BirchViewModel;
import lilac.LilacViewModel;
import lilac.LilacViewModelFactory;
import co.valmera.app.ui.common.chatV2.options.CategoryActivity;
import co.valmera.app.ui.common.dynamicStore.DynamicStoreFragment;
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity;
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity;
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;
import co.valmera.app.ui.tutor.grow.common.PostersFragment;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import recommendcourse.RecommendCourseView;
import chatlist.ChatListPresenter;
import chatlist.ChatListView;
import structures.StructuresView;
import splash.SplashPresenter;
import splash.SplashPresenterImpl;
import splash.SplashView;
import notificationlanding.NotificationLandingPresenter;
import home.HomeViewModel;
import batch.timing.WelmeVanPresenter;
import dagger.internal.Preconditions;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.callnhelp.CallBackRequestBottomSheet;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity;
import co.valmera.app.ui.tutor.batchTimings.batchTimingsWithCalender.BatchTimingsWithCalender;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity;
import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.student.onboardingKyc.StudentKycActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity;
import co.valmera.app.ui.common.edituserprofile.EditUserProfile;
import co.valmera.app.ui.common.loginV2.OtpFragment;
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity;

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
        public Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<createtest.CreateTestView>> createTestPresenterProvider;
        public Provider<studentdetails.StudentDetailsPresenter<StudentDetailsView>> studentDetailsPresenterProvider;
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
        public Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<CreateTestView>> createTestPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenterImpl<app.studentdetails.StudentDetailsDataView>> studentDetailsPresenterImplProvider;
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
        public Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>> batchInfoPresenterProvider;
        public Provider<ContactsPresenter<ContactsView>> contactsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenter<structuresettings.StructuresSettingsView>> structuresSettingsPresenterProvider;
        public Provider<ResourcesPresenter<ResourcesView>> resourcesPresenterProvider;
        public Provider<videos.VideosPresenterImpl<VideosView>> videosPresenterImplProvider;
        public Provider<drawer.DrawerPresenterImpl<Object>> drawerPresenterImplProvider;
        public Provider<assignments.AssignmentsRepository> assignmentsRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>> batchInfoPresenterImplProvider;
        public Provider<ContactsPresenterImpl<ContactsView>> contactsPresenterImplProvider;
        public Provider<structuresettings.StructuresSettingsPresenterImpl<structuresettings.StructuresSettingsView>> structuresSettingsPresenterImplProvider;
        public Provider<resources.ResourcesPresenterImpl<ResourcesView>> resourcesPresenterImplProvider;
        public Provider<doubts.DoubtsPresenter<doubts.DoubtsView>> doubtsPresenterProvider;
        public Provider<batch.timing.WelmeVanPresenter<batch.timing.WelmeVanView>> welmeVanPresenterProvider;
        public Provider<exams.ExamsRepository> examsRepositoryProvider;
        public Provider<ParentHomePresenter<parenthome.ParentHomeView>> parentHomePresenterProvider;
        public Provider<studentprofile.StudentProfilePresenter<studentprofile.StudentProfileView>> studentProfilePresenterProvider;
        public Provider<doubts.DoubtsPresenterImpl<doubts.DoubtsView>> doubtsPresenterImplProvider;
        public Provider<batch.timing.WelmeVanPresenterImpl<batch.timing.WelmeVanView>> welmeVanPresenterImplProvider;
        public Provider<batchchat.BatchChatRepository> batchChatRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl<feerecord.FeeRecordView>> feeRecordPresenterImplProvider;
        public Provider<ParentHomePresenterImpl<parenthome.ParentHomeView>> parentHomePresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl<taxdetails.TaxDetailsView>> taxDetailsPresenterImplProvider;
        public Provider<studentprofile.StudentProfilePresenterImpl<studentprofile.StudentProfileView>> studentProfilePresenterImplProvider;
        public Provider<QuizPresenter<QuizView>> quizPresenterProvider;
        public Provider<announcements.AnnouncementsPresenter<announcements.AnnouncementsView>> announcementsPresenterProvider;
        public Provider<MaterialsRepository> materialsRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<chatslist.ChatsListView>> chatsListPresenterProvider;
        public Provider<chatinfo.ChatInfoPresenter<chatinfo.ChatInfoView>> chatInfoPresenterProvider;
        public Provider<sessions.SessionsPresenter<SessionsView>> sessionsPresenterProvider;
        public Provider<QuizPresenterImpl<QuizView>> quizPresenterImplProvider;
        public Provider<announcements.AnnouncementsPresenterImpl<announcements.AnnouncementsView>> announcementsPresenterImplProvider;
        public Provider<UsersRepository> usersRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<ChatsListView>> chatsListPresenterImplProvider;
        public Provider<chatinfo.ChatInfoPresenterImpl<chatinfo.ChatInfoView>> chatInfoPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenterImpl<editstudentparent.EditStudentParentView>> editStudentParentPresenterImplProvider;
        public Provider<SessionsPresenterImpl<SessionsView>> sessionsPresenterImplProvider;
        public Provider<payments.PaymentsPresenter<payments.PaymentsView>> paymentsPresenterProvider;
        public Provider<onboarding.OnboardingPresenter<onboarding.OnboardingView>> onboardingPresenterProvider;
        public Provider<accounts.AccountsRepository> accountsRepositoryProvider;
        /**
         * The attendance presenter and its Impl both use app.attendance.AttendanceView, even
         * though the Impl lives in the attendance package. A view typed from that package would
         * not fit either field.
         */
        public Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<app.attendance.AttendanceView<?>>> attendancePresenterProvider;
        public Provider<studentbatches.StudentBatchesPresenter<studentbatches.StudentBatchesView>> studentBatchesPresenterProvider;
        public Provider<createhomework.CreateHomeworkPresenter<createhomework.CreateHomeworkView>> createHomeworkPresenterProvider;
        public Provider<tests.TestsPresenter<tests.TestsView>> testsPresenterProvider;
        public Provider<payments.PaymentsPresenterImpl<payments.PaymentsView>> paymentsPresenterImplProvider;
        public Provider<onboarding.OnboardingPresenterImpl<onboarding.OnboardingView>> onboardingPresenterImplProvider;
        public Provider<accounts.AccountsManager> accountsManagerProvider;
        public Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<app.attendance.AttendanceView>> attendancePresenterImplProvider;
        public Provider<studentbatches.StudentBatchesPresenterImpl<studentbatches.StudentBatchesView>> studentBatchesPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.CreateHomeworkPresenterImpl<createhomework.CreateHomeworkView>> createHomeworkPresenterImplProvider;
        public Provider<tests.TestsPresenterImpl<tests.TestsView>> testsPresenterImplProvider;
        public Provider<polls.PollsPresenter<polls.PollsView>> pollsPresenterProvider;
        public Provider<batchmembers.BatchMembersPresenter<Object>> batchMembersPresenterProvider;
        public Provider<fees.FeesRepository> feesRepositoryProvider;
        public Provider<co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>> chatWindowPresenterProvider;
        public Provider<studenthome.StudentHomePresenter<studenthome.StudentHomeView>> studentHomePresenterProvider;
        public Provider<notifications.NotificationsRepository> notificationsRepositoryProvider;
        public Provider<polls.PollsPresenterImpl<polls.PollsView>> pollsPresenterImplProvider;
        public Provider<batchmembers.BatchMembersPresenterImpl<Object>> batchMembersPresenterImplProvider;
        public Provider<fees.FeesManager> feesManagerProvider;
        public Provider<ChatWindowPresenterImpl<ChatWindowView>> chatWindowPresenterImplProvider;
        public Provider<studenthome.StudentHomePresenterImpl<studenthome.StudentHomeView>> studentHomePresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl<homeworkdetail.HomeworkDetailView>> homeworkDetailPresenterImplProvider;
        public Provider<LoginPresenter<login.LoginView>> loginPresenterProvider;
        public Provider<StorePresenter<store.StoreView>> storePresenterProvider;
        public Provider<calllogs.CallLogsPresenter<calllogs.CallLogsView>> callLogsPresenterProvider;
        public Provider<fees.FeesHelper> feesHelperProvider;
        public Provider<chatgroups.ChatGroupsPresenter<chatgroups.ChatGroupsView>> chatGroupsPresenterProvider;
        public Provider<parentattendance.ParentAttendancePresenter<parentattendance.ParentAttendanceView>> parentAttendancePresenterProvider;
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
        public Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<composemessage.ComposeMessageView>> composeMessagePresenterProvider;
        public Provider<linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView>> linkStudentPresenterProvider;
        public Provider<updatehomework.UpdateHomeworkPresenter<updatehomework.UpdateHomeworkView>> updateHomeworkPresenterProvider;
        public Provider<notices.NoticesPresenterImpl<notices.NoticesView>> noticesPresenterImplProvider;
        public Provider<cart.CartPresenterImpl<cart.CartView>> cartPresenterImplProvider;
        public Provider<homeworklist.HomeworkListPresenterImpl<homeworklist.HomeworkListView>> homeworkListPresenterImplProvider;
        public Provider<homeworkdata.HomeworkRepository> homeworkRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<composemessage.ComposeMessageView>> composeMessagePresenterImplProvider;
        public Provider<co.valmera.app.ui.parent.linkstudent.LinkStudentPresenterImpl<linkstudent.LinkStudentView>> linkStudentPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenterImpl<updatehomework.UpdateHomeworkView>> updateHomeworkPresenterImplProvider;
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
        public Provider<downloads.DownloadsPresenter<downloads.DownloadsView>> downloadsPresenterProvider;
        public Provider<LiveManager> liveManagerProvider;
        public Provider<enquirydetails.EnquiryDetailsPresenter<enquirydetails.EnquiryDetailsView>> enquiryDetailsPresenterProvider;
        public Provider<counselling.CounsellingPresenter<app.counselling.CounsellingCallback>> counsellingPresenterProvider;
        public Provider<faq.FaqPresenterImpl<faq.FaqView>> faqPresenterImplProvider;
        public Provider<ebooks.EbooksPresenterImpl<ebooks.EbooksView>> ebooksPresenterImplProvider;
        public Provider<downloads.DownloadsPresenterImpl<downloads.DownloadsView>> downloadsPresenterImplProvider;
        public Provider<live.LiveHelper> liveHelperProvider;
        public Provider<co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl<testdetails.TestDetailsView>> testDetailsPresenterImplProvider;
        public Provider<enquirydetails.EnquiryDetailsPresenterImpl<enquirydetails.EnquiryDetailsView>> enquiryDetailsPresenterImplProvider;
        public Provider<co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<app.counselling.CounsellingCallback>> counsellingPresenterImplProvider;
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
        public Provider<student.profile.ProfilePresenter<student.profile.ProfileView>> profilePresenterProvider;
        /**
         * The view type here is tutor.enquiry.EnquiryListView, and the Impl at
         * enquiryListPresenterImplProvider uses the same type. Both fields must change together.
         */
        public Provider<enquirylist.EnquiryListPresenter<tutor.enquiry.EnquiryListSupportView>> enquiryListPresenterProvider;
        public Provider<gallery.GalleryPresenter<gallery.GalleryView>> galleryPresenterProvider;
        public Provider<referrals.ReferralsPresenterImpl<referrals.ReferralsView>> referralsPresenterImplProvider;
        public Provider<practice.PracticePresenterImpl<practice.PracticeView>> practicePresenterImplProvider;
        public Provider<certificates.CertificatesRepository> certificatesRepositoryProvider;
        public Provider<profile.ProfilePresenterImpl<student.profile.ProfileView>> profilePresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenterImpl<tutor.enquiry.EnquiryListSupportView>> enquiryListPresenterImplProvider;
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
        public Provider<caretaker.CaretakerPresenter<caretaker.CaretakerView>> caretakerPresenterProvider;
        public Provider<reports.ReportsPresenterImpl<reports.ReportsView>> reportsPresenterImplProvider;
        public Provider<sessions.SessionDetailsPresenterImpl<sessions.SessionDetailsView>> sessionDetailsPresenterImplProvider;
        public Provider<attendancedata.AttendanceRepository> attendanceRepositoryProvider;
        /**
         * The Impl comes from the timetable package but is parameterised with ag.TimetableView.
         * Both fields must use the same view type for a view to work with either presenter.
         */
        public Provider<timetable.TimetablePresenterImpl<ag.TimetableView>> timetablePresenterImplProvider;
        public Provider<enquiryfollowup.EnquiryFollowUpPresenterImpl<enquiryfollowup.EnquiryFollowUpView>> enquiryFollowUpPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl<caretaker.CaretakerView>> caretakerPresenterImplProvider;
        public Provider<subjects.SubjectsPresenter<Object>> subjectsPresenterProvider;
        public Provider<markattendance.MarkAttendancePresenter<markattendance.MarkAttendanceView>> markAttendancePresenterProvider;
        public Provider<chat.ChatRepository> chatRepositoryProvider;
        public Provider<enquirysettings.EnquirySettingsPresenter<enquirysettings.EnquirySettingsView>> enquirySettingsPresenterProvider;
        public Provider<subjects.SubjectsPresenterImpl<Object>> subjectsPresenterImplProvider;
        public Provider<markattendance.MarkAttendancePresenterImpl<markattendance.MarkAttendanceView>> markAttendancePresenterImplProvider;
        public Provider<co.valmera.app.data.DataManager> dataManagerProvider;
        public Provider<chat.ChatManager> chatManagerProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterImpl<app.batch2.BatchSettingsView>> batchSettingsPresenterImplProvider;
        public Provider<enquirysettings.EnquirySettingsPresenterImpl<enquirysettings.EnquirySettingsView>> enquirySettingsPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl<selectstudents.SelectStudentsView>> selectStudentsPresenterImplProvider;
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
        public Provider<co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<testtype.TestTypeView>> testTypePresenterProvider;
        public Provider<signups.SignupsPresenter<signups.SignupsView>> signupsPresenterProvider;
        public Provider<deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>> deleteUserPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenterImpl<app.di.enquiry.EnquiryFilterView>> enquiryFilterPresenterImplProvider;
        public Provider<classtiming.ClassTimingPresenterImpl<xd.ClassTimingView>> classTimingPresenterImplProvider;
        /**
         * This field supplies the Android Application. Any object built from it should not outlive
         * the process, and it is not an Activity, so it should not be used for work that needs an
         * Activity.
         */
        public Provider<Application> applicationProvider;
        public Provider<parents.ParentsRepository> parentsRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<testtype.TestTypeView>> testTypePresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.signups.SignupsPresenterImpl<signups.SignupsView>> signupsPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<deleteuser.DeleteUserView>> deleteUserPresenterImplProvider;
        public Provider<invites.InvitesPresenter<invites.InvitesView>> invitesPresenterProvider;
        public Provider<homeworksubmission.HomeworkSubmissionPresenter<homeworksubmission.HomeworkSubmissionView>> homeworkSubmissionPresenterProvider;
        /**
         * This field supplies the FirebaseMessaging instance. It is kept alongside the app's own
         * types so that presenters and managers receive it rather than looking it up themselves.
         */
        public Provider<FirebaseMessaging> firebaseMessagingProvider;
        public Provider<signin.SignInRepository> signInRepositoryProvider;
        public Provider<feestructure.FeeStructurePresenter<feestructure.FeeStructureView>> feeStructurePresenterProvider;
        public Provider<batchfaculty.BatchFacultyPresenter<batchfaculty.BatchFacultyView>> batchFacultyPresenterProvider;
        public Provider<invites.InvitesPresenterImpl<invites.InvitesView>> invitesPresenterImplProvider;
        public Provider<homeworksubmission.HomeworkSubmissionPresenterImpl<homeworksubmission.HomeworkSubmissionView>> homeworkSubmissionPresenterImplProvider;
        /**
         * The subscription tracker is a separate field. Nothing here links it to the presenters,
         * so any sharing between them depends on how the provider is set.
         */
        public Provider<subscriptions.SubscriptionTracker> subscriptionTrackerProvider;
        public Provider<live.LiveStore> liveStoreProvider;
        public Provider<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<selectchapter.SelectChapterView>> selectChapterPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl<feestructure.FeeStructureView>> feeStructurePresenterImplProvider;
        public Provider<batchfaculty.BatchFacultyPresenterImpl<batchfaculty.BatchFacultyView>> batchFacultyPresenterImplProvider;
        public Provider<chatmembers.ChatMembersPresenter<chatmembers.ChatMembersView>> chatMembersPresenterProvider;
        public Provider<app.settings.mvp.SettingsPresenter<app.settings.mvp.SettingsView>> settingsPresenterProvider;
        public Provider<co.valmera.app.ui.base.BaseHelper> baseHelperProvider;
        public Provider<FilesRepository> filesRepositoryProvider;
        public Provider<selecttopic.SelectTopicPresenter<selecttopic.SelectTopicView>> selectTopicPresenterProvider;
        public Provider<structureinstallments.StructureInstallmentsPresenter<structureinstallments.StructureInstallmentsView>> structureInstallmentsPresenterProvider;
        public Provider<batchsubjects.BatchSubjectsPresenter<batchsubjects.BatchSubjectsView>> batchSubjectsPresenterProvider;
        public Provider<chatmembers.ChatMembersPresenterImpl<chatmembers.ChatMembersView>> chatMembersPresenterImplProvider;
        public Provider<app.settings.mvp.SettingsPresenterImpl<app.settings.mvp.SettingsView>> settingsPresenterImplProvider;
        public Provider<preferences.PreferencesHelper> preferencesHelperProvider;
        public Provider<media.MediaRepository> mediaRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<selecttopic.SelectTopicView>> selectTopicPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenterImpl<structureinstallments.StructureInstallmentsView>> structureInstallmentsPresenterImplProvider;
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
        public Provider<selectitem.SelectItemPresenter<selectitem.SelectItemView>> selectItemPresenterProvider;
        public Provider<feemanagement.FeeManagementPresenter<feemanagement.FeeManagementView>> feeManagementPresenterProvider;
        public Provider<doubtlist.DoubtListPresenter<Object>> doubtListPresenterProvider;
        public Provider<groups.GroupsPresenterImpl<groups.GroupsView>> groupsPresenterImplProvider;
        public Provider<files.FilesPresenterImpl<files.FilesView>> filesPresenterImplProvider;
        public Provider<signup.SignupHelper> signupHelperProvider;
        public Provider<login.LoginRepository> loginRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl<selectitem.SelectItemView>> selectItemPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.FeeManagementPresenterImpl<feemanagement.FeeManagementView>> feeManagementPresenterImplProvider;
        public Provider<doubtlist.DoubtListPresenterImpl<Object>> doubtListPresenterImplProvider;
        public Provider<folders.FoldersPresenter<folders.FoldersView>> foldersPresenterProvider;
        public Provider<batchfees.BatchFeesPresenter<batchfees.BatchFeesView>> batchFeesPresenterProvider;
        public Provider<network.NetworkHelper> networkHelperProvider;
        public Provider<testdata.TestRepository> testRepositoryProvider;
        public Provider<coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView>> coOwnerDetailsPresenterProvider;
        public Provider<paymentdetails.PaymentDetailsPresenter<paymentdetails.PaymentDetailsView>> paymentDetailsPresenterProvider;
        public Provider<taketest.TakeTestPresenter<taketest.TakeTestView>> takeTestPresenterProvider;
        public Provider<folders.FoldersPresenterImpl<folders.FoldersView>> foldersPresenterImplProvider;
        public Provider<batchfees.BatchFeesPresenterImpl<batchfees.BatchFeesView>> batchFeesPresenterImplProvider;
        public Provider<player.PlayerHelper> playerHelperProvider;
        public Provider<messaging.MessagingRepository> messagingRepositoryProvider;
        public Provider<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenterImpl<coownerdetails.CoOwnerDetailsView>> coOwnerDetailsPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenterImpl<paymentdetails.PaymentDetailsView>> paymentDetailsPresenterImplProvider;
        public Provider<co.valmera.app.ui.student.cms.taketest.TakeTestPresenterImpl<taketest.TakeTestView>> takeTestPresenterImplProvider;
        public Provider<VideoPlayerPresenter<VideoPlayerView>> videoPlayerPresenterProvider;
        public Provider<offlinebatches.OfflineBatchesPresenter<offlinebatches.OfflineBatchesView>> offlineBatchesPresenterProvider;
        public Provider<player.PlayerManager> playerManagerProvider;
        public Provider<batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>> batchUpdatePresenterProvider;
        public Provider<unpaid.UnpaidFeePresenter<unpaid.UnpaidFeeView>> unpaidPresenterProvider;
        public Provider<videoplayer.VideoPlayerPresenterImpl<VideoPlayerView>> videoPlayerPresenterImplProvider;
        public Provider<offlinebatches.OfflineBatchesPresenterImpl<offlinebatches.OfflineBatchesView>> offlineBatchesPresenterImplProvider;
        public Provider<permissions.PermissionsHelper> permissionsHelperProvider;
        public Provider<co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl<checkuser.CheckUserView>> checkUserPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenterImpl<batchupdate.BatchUpdateView>> batchUpdatePresenterImplProvider;
        public Provider<unpaid.UnpaidPresenterImpl<unpaid.UnpaidView>> unpaidPresenterImplProvider;
        public Provider<co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<instructions.InstructionsView>> instructionsPresenterImplProvider;
        public Provider<discussion.DiscussionPresenter<discussion.DiscussionView>> discussionPresenterProvider;
        public Provider<batchtests.BatchTestsPresenter<batchtests.BatchTestsView>> batchTestsPresenterProvider;
        public Provider<deeplinks.DeepLinkHelper> deepLinkHelperProvider;
        public Provider<viewmark.ViewMarkAttendancePresenter<viewmark.ViewMarkAttendanceView>> viewMarkPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.RecordInstallmentsPresenter<recordinstallments.RecordInstallmentsView>> recordInstallmentsPresenterProvider;
        public Provider<testanalysis.TestAnalysisPresenter<Object>> testAnalysisPresenterProvider;
        public Provider<discussion.DiscussionPresenterImpl<discussion.DiscussionView>> discussionPresenterImplProvider;
        public Provider<batchtests.BatchTestsPresenterImpl<batchtests.BatchTestsView>> batchTestsPresenterImplProvider;
        public Provider<CacheHelper> cacheHelperProvider;
        public Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<app.di.signup.SignupMvpView>> signupPresenterImplProvider;
        public Provider<viewmark.ViewMarkPresenterImpl<viewmark.ViewMarkView>> viewMarkPresenterImplProvider;
        public Provider<recordinstallments.RecordInstallmentsPresenterImpl<recordinstallments.RecordInstallmentsView>> recordInstallmentsPresenterImplProvider;
        public Provider<testanalysis.TestAnalysisPresenterImpl<Object>> testAnalysisPresenterImplProvider;
        public Provider<community.CommunityPresenter<Object>> communityPresenterProvider;
        public Provider<batchnotes.BatchNotesPresenter<batchnotes.BatchNotesView>> batchNotesPresenterProvider;
        public Provider<events.EventsHelper> eventsHelperProvider;
        public Provider<co.valmera.app.ui.common.otp.OtpPresenterImpl<app.otp.OtpView>> otpPresenterProvider;
        public Provider<editmarks.EditMarksPresenter<editmarks.EditMarksView>> editMarksPresenterProvider;
        public Provider<community.CommunityPresenterImpl<Object>> communityPresenterImplProvider;
        public Provider<batchnotes.BatchNotesPresenterImpl<batchnotes.BatchNotesView>> batchNotesPresenterImplProvider;
        public Provider<usersession.SessionHelper> sessionHelperProvider;
        public Provider<co.valmera.app.ui.common.otp.OtpPresenterImpl<app.otp.OtpView>> otpPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenterImpl<editmarks.EditMarksView>> editMarksPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<recordpayment.RecordPaymentView>> recordPaymentPresenterImplProvider;
        public Provider<co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl<solutions.SolutionsView>> solutionsPresenterImplProvider;
        public Provider<questionbank.QuestionBankPresenter<questionbank.QuestionBankView>> questionBankPresenterProvider;
        public Provider<batchhomework.BatchHomeworkPresenter<batchhomework.BatchHomeworkView>> batchHomeworkPresenterProvider;
        public Provider<tutorhome.TutorHomeHelper> tutorHomeHelperProvider;
        public Provider<signuptype.SignupTypePresenter<signuptype.SignupTypeView>> signupTypePresenterProvider;
        public Provider<testupdate.TestUpdatePresenter<testupdate.TestUpdateView>> testUpdatePresenterProvider;
        public Provider<upcoming.UpcomingFeePresenter<upcoming.UpcomingFeeView>> upcomingPresenterProvider;
        public Provider<testseries.TestSeriesPresenter<testseries.TestSeriesView>> testSeriesPresenterProvider;
        public Provider<questionbank.QuestionBankPresenterImpl<questionbank.QuestionBankView>> questionBankPresenterImplProvider;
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
        public Provider<co.valmera.app.ui.tutor.createbatch.CreateBatchPresenterImpl<app.batch.CreateBatchView>> createBatchPresenterImplProvider;
        public Provider<chat.ChatPresenter<ChatView>> chatPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsPresenterImpl<MvpView>> feeSettingsPresenterImplProvider;
        public Provider<BatchProgressPresenterImpl<batchprogress.BatchProgressView>> batchProgressPresenterImplProvider;
        public Provider<testcreation.TestCreationPresenterImpl<TestCreationView>> testCreationPresenterImplProvider;
        public Provider<BatchDetailsViewModel> batchDetailsViewModelProvider;
        public Provider<VideoStorePresenterImpl<videostore.VideoStoreView>> videoStorePresenterImplProvider;
        public Provider<batchlist.ui.BatchPresenterContract<batchlist.ui.BatchView>> batchProgressPresenterProvider;
        public Provider<testcreation.TestCreationPresenter<TestCreationView>> testCreationPresenterProvider;
        public Provider<couponlisting.CouponListingViewModel> couponListingViewModelProvider;
        public Provider<tabs.TabsPresenterContract<tabs.TabsView>> videoStorePresenterProvider;
        public Provider<app.profile.info.InfoPresenterImpl<InfoView>> infoPresenterImplProvider;
        public Provider<base.BaseViewModel> baseViewModelProvider;
        public Provider<ParentSignupPresenterImpl<ParentSignupView>> parentSignupPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresPresenter<structures.StructuresView>> structuresPresenterProvider;
        public Provider<GenericFiltersPresenterImpl<GenericFiltersView>> genericFiltersPresenterImplProvider;
        public Provider<app.profile.info.InfoPresenter<InfoView>> infoPresenterProvider;
        public Provider<homework.HomeworkViewModel> homeworkViewModelProvider;
        public Provider<ParentSignupPresenter<ParentSignupView>> parentSignupPresenterProvider;
        public Provider<structures.StructuresPresenterImpl<structures.StructuresView>> structuresPresenterImplProvider;
        public Provider<genericfilters.GenericFiltersPresenter<GenericFiltersView>> genericFiltersPresenterProvider;
        public Provider<customgrading.CustomGradingPresenterImpl<customgrading.CustomGradingView>> customGradingPresenterImplProvider;
        public Provider<assignment.AssignmentViewModel> assignmentViewModelProvider;
        public Provider<StudentBatchPresenterImpl<studentbatch.StudentBatchView>> studentBatchPresenterImplProvider;
        public Provider<teststats.TestStatsPresenter<teststats.TestStatsView>> testStatsPresenterProvider;
        public Provider<customgrading.CustomGradingPresenter<customgrading.CustomGradingView>> customGradingPresenterProvider;
        public Provider<batchtests.BatchTestsViewModel> batchTestsViewModelProvider;
        public Provider<StudentBatchPresenter<studentbatch.StudentBatchView>> studentBatchPresenterProvider;
        public Provider<offline.OfflineViewModel> offlineViewModelProvider;
        public Provider<homeworkstudents.SelectHomeworkStudentPresenter<homeworkstudents.SelectHomeworkStudentView>> selectHomeworkStudentPresenterProvider;
        public Provider<storefilters.StoreFiltersPresenter<storefilters.StoreFiltersView>> storeFiltersPresenterProvider;
        public Provider<announcements.AnnouncementPreviewPresenter<announcements.AnnouncementPreviewView>> announcementPreviewPresenterProvider;
        public Provider<landing.LandingPresenterImpl<landing.LandingView>> landingPresenterImplProvider;
        public Provider<landing.LandingPresenter<landing.LandingView>> landingPresenterProvider;
        public Provider<allfilters.AllFiltersPresenterImpl<allfilters.AllFiltersView>> allFiltersPresenterImplProvider;
        public Provider<allfilters.AllFiltersPresenter<allfilters.AllFiltersView>> allFiltersPresenterProvider;
        public Provider<app.tag.AddTagPresenter<app.tag.AddTagView>> selectTagsPresenterProvider;
        public Provider<categorylisting.CategoryListingPresenter<categorylisting.CategoryListingView>> categoryListingPresenterProvider;
        public Provider<storebatchdetail.StoreBatchDetailPresenter<storebatchdetail.StoreBatchDetailView>> storeBatchDetailPresenterProvider;
        public Provider<co.valmera.app.data.AppRepository> appRepositoryProvider;
        public Provider<selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView>> selectStudentsPresenterProvider;
        public Provider<leaderboard.Presenter<leaderboard.LeaderboardView>> leaderBoardPresenterProvider;
        public Provider<selectchapter.SelectChapterPresenter<selectchapter.SelectChapterView>> selectChapterPresenterProvider;
        public Provider<co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl<checkuser.CheckUserView>> checkUserPresenterProvider;
        public Provider<selectrecipient.SelectRecipientPresenter<selectrecipient.SelectRecipientView>> selectRecipientPresenterProvider;
        public Provider<liveclasses.AgoraLiveClassesPresenter<liveclasses.AgoraLiveClassesView>> agoraLiveClassesPresenterProvider;
        public Provider<coowner.CownerDetailsPresenter<coowner.CownerDetailsView>> cownerDetailsPresenterProvider;
        public Provider<instructions.InstructionsPresenter<instructions.InstructionsView>> instructionsPresenterProvider;
        /**
         * ContentPresenter is parameterised with Object, the same as the delete-user providers
         * above.
         */
        public Provider<app.videocontent.ContentPresenter<app.mvp.MvpView>> contentPresenterProvider;
        public Provider<testschedule.TestSchedulePresenter<testschedule.TestScheduleView>> testSchedulePresenterProvider;
        public Provider<courselisting.CourseListingPresenter<courselisting.CourseListingView>> courseListingPresenterProvider;
        public Provider<testquestions.TestQuestionsPresenter<testquestions.TestQuestionsView>> testQuestionsPresenterProvider;
        public Provider<tutorhome.TutorHomeViewModel> tutorHomeViewModelProvider;
        public Provider<tutorsignup.AfterTutorSignupPresenter<tutorsignup.AfterTutorSignupView>> afterTutorSignupPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl<testdetails.TestDetailsView>> testDetailsPresenterProvider;
        public Provider<grow.GrowPresenter<grow.GrowView>> growPresenterProvider;
        public Provider<courseedit.CourseEditPresenter<courseedit.CourseEditView>> courseEditPresenterProvider;
        public Provider<userprofile.UserProfilePresenterImpl<userprofile.UserProfileView>> userProfilePresenterImplProvider;
        public Provider<enquirydetail.EnquiryDetailPresenterImpl<enquirydetail.EnquiryDetailView>> enquiryDetailPresenterImplProvider;
        public Provider<batchstudents.BatchStudentsPresenter<app.batch.students.BatchStudentsView>> studentsPresenterProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenter<paid.PaidView>> paidPresenterProvider;
        public Provider<StoreFacultiesPresenterImpl<StoreFacultiesView>> storeFacultiesPresenterImplProvider;
        public Provider<userprofile.UserProfilePresenter<userprofile.UserProfileView>> userProfilePresenterProvider;
        public Provider<enquirydetail.EnquiryDetailPresenter<enquirydetail.EnquiryDetailView>> enquiryDetailPresenterProvider;
        public Provider<HomeScreenViewModel> homeScreenViewModelProvider;
        public Provider<students.StudentsPresenterImpl<students.StudentsView>> studentsPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.home.dashboard.DashboardPresenterImpl<dashboard.DashboardView>> dashboardPresenterImplProvider;
        public Provider<paid.PaidPresenterImpl<paid.PaidView>> paidPresenterImplProvider;
        public Provider<StoreFacultiesPresenter<StoreFacultiesView>> storeFacultiesPresenterProvider;
        public Provider<editenquiry.EditEnquiryPresenterImpl<EditEnquiryView>> editEnquiryPresenterImplProvider;
        public Provider<studentcms.StudentCmsViewModel> studentCmsViewModelProvider;
        public Provider<createbatch.CreateBatchPresenter<app.batch.CreateBatchView>> createBatchPresenterProvider;
        public Provider<chat.ChatPresenterImpl<ChatView>> chatPresenterImplProvider;
        public Provider<feesettings.FeeSettingsPresenter<MvpView>> feeSettingsPresenterProvider;
        public Provider<editenquiry.EditEnquiryPresenter<EditEnquiryView>> editEnquiryPresenterProvider;

        /**
         * Entry point for the build-info holder. Like every inject overload, it only delegates;
         * the field-setting order lives in the injectX method.
         */
        @Override
        public void injectValmeraBuildInfo(ValmeraBuildInfo info) {
            injectValmeraBuildInfo2(info);
        }

        @Override
        public void injectCheckUserActivity(CheckUserActivity activity) {
            injectCheckUserActivity2(activity);
        }


        @Override
        public void injectGrowVideoPlayActivity(GrowVideoPlayActivity activity) {
            injectGrowVideoPlayActivity2(activity);
        }

        /**
         * Fills an activity in three base steps: data manager, scheduler provider, view model
         * factory. Its own presenter comes last, so a screen-level setter runs after the base
         * fields exist. Returns the same instance for chaining.
         */
        public final AfterTutorSignupActivity injectAfterTutorSignupActivity2(AfterTutorSignupActivity activity) {
            // The data manager from the application component is passed through Preconditions.checkNotNullFromProvides before
            // injection, as in every activity injector here.
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            // Uses the interface-typed provider, so afterTutorSignupPresenterProvider must be set
            // when this runs.
            signup.AfterTutorSignupActivityMembersInjector.injectPresenter(activity, afterTutorSignupPresenterProvider.get());
            return activity;
        }

        /**
         * Gets only the three base fields; this screen has no presenter injected here.
         */
        public final CourseListLiveActivity injectCourseListLiveActivity2(CourseListLiveActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            return activity;
        }


        public final SelectChapterFragment injectSelectChapterFragment2(SelectChapterFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            selectchapter.SelectChapterFragmentMembersInjector.injectPresenter(fragment, selectChapterPresenterProvider.get());
            return fragment;
        }

        public final UserProfileActivity injectUserProfileActivity2(UserProfileActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            // userProfilePresenterProvider being set.
            userprofile.UserProfileActivityMembersInjector.injectPresenter(activity, userProfilePresenterProvider.get());
            return activity;
        }

        @Override
        public void injectTestPerformanceActivity(TestPerformanceActivity activity) {
            injectTestPerformanceActivity2(activity);
        }

        @Override
        public void injectEditEnquiryActivity(EditEnquiryActivity activity) {
            injectEditEnquiryActivity2(activity);
        }

        @Override
        public void injectSingleQuesFragment(SingleQuesFragment fragment) {
            injectSingleQuesFragment2(fragment);
        }

        @Override
        public void injectCouponListing(CouponListing listing) {
            injectCouponListing2(listing);
        }

        /**
         * Base fields first, then the live-class presenter from agoraLiveClassesPresenterProvider.
         */
        public final AgoraLiveClassesActivity injectAgoraLiveClassesActivity2(AgoraLiveClassesActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            liveclasses.AgoraLiveClassesActivityMembersInjector.injectPresenter(activity, liveClassPresenterProvider.get());
            return activity;
        }

        public final CourseListingActivity injectCourseListingActivity2(CourseListingActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            courselisting.CourseListingActivityMembersInjector.injectPresenter(activity, courseListingPresenterProvider.get());
            return activity;
        }

        public final InstructionsActivity injectInstructionsActivity2(InstructionsActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            instructions.InstructionsActivityMembersInjector.injectPresenter(activity, instructionsPresenterProvider.get());
            return activity;
        }

        /**
         * This fragment gets two screen-level fields. The presenter is the generic BasePresenter,
         * and the contacts helper comes from contactsHelper(), called once per injection.
         */
        public final SelectContactsFragment injectSelectContactsFragment2(SelectContactsFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            // Typed BasePresenter<MvpView>, so the fragment sees no screen-specific presenter
            // methods.
            selectcontacts.SelectContactsFragmentMembersInjector.injectPresenter(fragment, basePresenterProvider.get());
            selectcontacts.SelectContactsFragmentMembersInjector.injectContactsHelper(fragment, contactsHelper());
            return fragment;
        }

        /** A new contacts helper for each injection. */
        public final selectcontacts.ContactsHelper contactsHelper() {
            return new selectcontacts.ContactsHelper();
        }


        @Override
        public void injectDeleteUserActivity(DeleteUserActivity activity) {
            injectDeleteUserActivity2(activity);
        }

        @Override
        public void injectOtpActivity(OtpActivity activity) {
            injectOtpActivity2(activity);
        }

        @Override
        public void injectHomeworkDetailActivity(HomeworkDetailActivity activity) {
            injectHomeworkDetailActivity2(activity);
        }

        @Override
        public void injectDynamicScreenActivity(DynamicScreenActivity activity) {
            injectDynamicScreenActivity2(activity);
        }

        /**
         * The presenter comes from batchesListPresenter(), not from a provider field, so no
         * provider needs to be set for this screen.
         */
        public final AllBatchesActivity injectAllBatchesActivity2(AllBatchesActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            allbatches.AllBatchesActivityMembersInjector.injectPresenter(activity, batchesListPresenter());
            return activity;
        }

        /**
         * Only the three base fields; no screen-specific presenter is set.
         */
        public final CourseResellPermissionsActivity injectCourseResellPermissionsActivity2(CourseResellPermissionsActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            return activity;
        }

        /**
         * The data manager is injected twice: once through the base injector and again into the
         * splash screen's own field. Both calls run Preconditions.checkNotNullFromProvides on a fresh dataManager() lookup, so
         * the two fields come from separate calls.
         */
        public final KSplashActivity injectKSplashActivity2(KSplashActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            // Runs after the base injection, so the splash screen's own data-manager field is set
            // last.
            splash.KSplashActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            return activity;
        }

        public final SelectHomeworkStudentActivity injectSelectHomeworkStudentActivity2(SelectHomeworkStudentActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            homeworkstudents.SelectHomeworkStudentActivityMembersInjector.injectPresenter(activity, selectHomeworkStudentPresenterProvider.get());
            return activity;
        }

        /**
         * Reads the interface-typed videoStorePresenterProvider; videoStorePresenterImplProvider
         * is not used here.
         */
        public final VideoStoreFragment injectVideoStoreFragment2(VideoStoreFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            videostore.VideoStoreFragmentMembersInjector.injectPresenter(fragment, videoStorePresenterProvider.get());
            return fragment;
        }


        @Override
        public void injectPayFeeActivity(PayFeeActivity activity) {
            injectPayFeeActivity2(activity);
        }

        @Override
        public void injectInstructionsActivity(InstructionsActivity activity) {
            injectInstructionsActivity2(activity);
        }

        @Override
        public void injectStoreTestStatsActivity(StoreTestStatsActivity activity) {
            injectStoreTestStatsActivity2(activity);
        }

        @Override
        public void injectStoreCommonWebViewActivity(StoreCommonWebViewActivity activity) {
            injectStoreCommonWebViewActivity2(activity);
        }

        /**
         * Base fields, then the presenter from allFiltersPresenterProvider.
         */
        public final AllFiltersActivity injectAllFiltersActivity2(AllFiltersActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            allfilters.AllFiltersActivityMembersInjector.injectPresenter(activity, allFiltersPresenterProvider.get());
            return activity;
        }


        /**
         * Base fields, then landingPresenterProvider; landingPresenterImplProvider is not read
         * here.
         */
        public final LandingActivity injectLandingActivity2(LandingActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            landing.LandingActivityMembersInjector.injectPresenter(activity, landingPresenterProvider.get());
            return activity;
        }

        public final SelectRecipientActivity injectSelectRecipientActivity2(SelectRecipientActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            selectrecipient.SelectRecipientActivityMembersInjector.injectPresenter(activity, selectRecipientPresenterProvider.get());
            return activity;
        }

        /**
         * Only the view model factory is injected.
         */
        public final VideoTemplatesFragment injectVideoTemplatesFragment2(VideoTemplatesFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            return fragment;
        }

        @Override
        public void injectBatchTabsSettingsActivity(BatchTabsSettingsActivity activity) {
            injectBatchTabsSettingsActivity2(activity);
        }

        @Override
        public void injectStoreFacultiesActivity(StoreFacultiesActivity activity) {
            injectStoreFacultiesActivity2(activity);
        }

        @Override
        public void injectUploadAnswerSheetActivity(UploadAnswerSheetActivity activity) {
            injectUploadAnswerSheetActivity2(activity);
        }

        @Override
        public void injectUpdateTestActivity(UpdateTestActivity activity) {
            injectUpdateTestActivity2(activity);
        }

        /**
         * Only the view model factory is injected.
         */
        public final AnnouncementHistoryFragment injectAnnouncementHistoryFragment2(AnnouncementHistoryFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            return fragment;
        }


        /**
         * Only the view model factory is injected.
         */
        public final LastLoginDetailsFragment injectLastLoginDetailsFragment2(LastLoginDetailsFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            return fragment;
        }

        public final SelectStudentsFragment injectSelectStudentsFragment2(SelectStudentsFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            selectstudents.SelectStudentsFragmentMembersInjector.injectPresenter(fragment, selectStudentsPresenterProvider.get());
            return fragment;
        }

        /**
         * Only the three base fields are set.
         */
        public final YTPlayerActivity injectYTPlayerActivity2(YTPlayerActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            return activity;
        }

        @Override
        public void injectBaseActivity(BaseActivity activity) {
            injectBaseActivity2(activity);
        }

        @Override
        public void injectHomeworkFragment(HomeworkFragment fragment) {
            injectHomeworkFragment2(fragment);
        }

        @Override
        public void injectStudentDashboardFragment(StudentDashboardFragment fragment) {
            injectStudentDashboardFragment2(fragment);
        }


        @Override
        public void injectLeaderBoardFragment(LeaderBoardFragment fragment) {
            injectLeaderBoardFragment2(fragment);
        }

        /**
         * Base fields, then announcementPreviewPresenterProvider.get().
         */
        public final AnnouncementPreviewActivity injectAnnouncementPreviewActivity2(AnnouncementPreviewActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            announcements.AnnouncementPreviewActivityMembersInjector.injectPresenter(activity, announcementPreviewPresenterProvider.get());
            return activity;
        }

        public final CownerDetailsActivity injectCownerDetailsActivity2(CownerDetailsActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            coowner.CownerDetailsActivityMembersInjector.injectPresenter(activity, coOwnerDetailsPresenterProvider.get());
            return activity;
        }


        /**
         * Reached through inject(LeaderBoardFragment). Sets the view model factory, then the
         * presenter from leaderBoardPresenterProvider.
         */
        public final LeaderBoardFragment injectLeaderBoardFragment2(LeaderBoardFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            leaderboard.LeaderBoardFragmentMembersInjector.injectPresenter(fragment, leaderBoardPresenterProvider.get());
            return fragment;
        }

        public final SelectTagsActivity injectSelectTagsActivity2(SelectTagsActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            selecttags.SelectTagsActivityMembersInjector.injectPresenter(activity, selectTagsPresenterProvider.get());
            return activity;
        }

        /**
         * After the base fields, the web-view screen's own fields are set. The data manager and
         * scheduler provider are obtained again rather than reused from the base step, and a
         * composite disposable is added from activityContextModule.
         */
        public final ZoomWebViewActivity injectZoomWebViewActivity2(ZoomWebViewActivity activity) {
            app.mvp.BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            app.mvp.BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            app.mvp.BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            // Second, separate data-manager lookup for the screen's own field; it is set after the
            // base field of the same kind.
            zoom.ZoomWebViewActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            // The composite disposable comes from the same activityContextModule that supplies the
            // scheduler provider.
            zoom.ZoomWebViewActivityMembersInjector.injectCompositeDisposable(activity, activityContextModule.provideCompositeDisposable());
            // The scheduler provider is also obtained a second time for the screen's own field,
            // after the base one.
            zoom.ZoomWebViewActivityMembersInjector.injectSchedulerProvider(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            return activity;
        }

        @Override
        public void injectPeerChallengeWebViewActivity(PeerChallengeWebViewActivity activity) {
            injectPeerChallengeWebViewActivity2(activity);
        }

        @Override
        public void injectCustomGradingActivity(CustomGradingActivity activity) {
            injectCustomGradingActivity2(activity);
        }

        @Override
        public void injectCategoryListingActivity(CategoryListingActivity activity) {
            injectCategoryListingActivity2(activity);
        }
    /**
     * Provider fields are read at injection time, so each must be assigned before the first inject
     * call that uses it; an unassigned field fails with a NullPointerException on get().
     */
    public Provider<BatchDetailsTestsViewModel> adManagerProvider;

    public Provider<createbatch.CreateBatchPresenter<app.batch.CreateBatchView<?>>> batchSyncProvider;

    public Provider<HomeworkViewModel> testPerformancePresenterProvider;

    public Provider<board.BoardViewModel> boardViewModelProvider;

    public Provider<app.mvp.ApiHelper> appSessionProvider;

    public Provider<Repository<Entity>> assignmentRepoProvider;

    public Provider<app.batch.tabs.BatchTabsPresenter> batchTabsPresenterProvider;

    public Provider<SettingsPresenter<SettingsView>> answerSheetPresenterProvider;

    public Provider<leaderboard.Presenter<leaderboard.LeaderboardView>> announcementHistoryPresenterProvider;

    public Provider<payments.PaymentRepository> paymentRepositoryProvider;

    public Provider<taxdetails.TaxDetailsPresenter<taxdetails.TaxDetailsView>> taxDetailsPresenter;

    public Provider<coursestore.CourseStorePresenter<coursestore.CourseStoreView>> courseStoreProvider;

    public Provider<ProfileTabPresenterImpl<ProfileTabView>> broadcastRepositoryProvider;

    public Provider<livesession.LiveSessionPresenter<livesession.SessionView>> liveSessionPresenter;

    public Provider<BatchViewModel> baseActivityProvider;

    public Provider<chatslist.ChatsListPresenter<ChatsListView>>
        chatsListProvider;

    public Provider<app.coupon2.CouponPresenter<app.coupon2.CouponView>> couponProvider;

    public Provider<editstudentparent.EditStudentParentPresenter<editstudentparent.EditStudentParentView>>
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

    public Provider<classcreate.ClassCreatePresenter<payments.PaymentsView>> classCreateProvider;

    public Provider<app.purchase.CoursePurchasePresenter<app.purchase.CoursePurchaseView>>
        liveContentProvider;

    public Provider<videostore.OverviewPresenter> batchStoreProvider;

    public Provider<attendance.AttendancePresenter<app.attendance.AttendanceView>>
        attendanceListProvider;

    public Provider<batchdetail.BatchDetailPresenterImpl<batchdetail.BatchDetailView>>
        batchDetailProvider;

    public Provider<createhomework.CreateHomeworkPresenter<createhomework.CreateHomeworkView>>
        createHomeworkProvider;

    public Provider<payments.PaymentsPresenter<payments.PaymentsView>> couponCreateProvider;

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

    public Provider<streams.LiveStreamRepository> liveStreamProvider;

    public Provider<chatgroups.ChatGroupsViewModel> chatGroupsProvider;

    public Provider<app.tutor.ytplayer.YTPlayerViewModel> appUtilsProvider;

    public Provider<downloads.DownloadManager> downloadProvider;

    public Provider<courses.CoursesViewModel> coursesProvider;

    public Provider<app.testlink.TestLinkViewModel> pdfProvider;

    public Provider<batchcreate.BatchCreatePresenter> batchCreatePresenterProvider;

    public Provider<co.valmera.app.data.DataManager> analyticsProvider;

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

    public Provider<app.notices.history.NoticeViewModel> noticeViewModelProvider;

    public Provider<app.di.network.ApiService> apiServiceProvider;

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
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      // provide is called once per injection, so every injected activity gets whatever the factory
      // returns for that call rather than a value cached here.
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      // Each call to viewModelFactory() builds a fresh map and factory, so every activity gets its
      // own factory instance.
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      // get() is called once per injection; whether the presenter is shared or new depends on how
      // the provider was built, not on this method.
      assignlead.AssignLeadActivityInjector.injectPresenter(activity, addEnquiryPresenterProvider.get());
      return activity;
    }

    public final CreateBatchActivity injectCreateBatchActivity2(CreateBatchActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      createbatch.CreateBatchActivityInjector.injectPresenter(activity, batchSyncProvider.get());
      return activity;
    }

    /**
     * Fills both the base activity fields and the live session fields. The data manager is read
     * and null-checked twice, and the scheduler provider is read from the parent twice, once for each
     * injector, so the base field and the live session field come from separate calls.
     */
    public final LiveSessionActivity injectLiveSessionActivity2(LiveSessionActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      // Null-checked again on its own, so a null here fails even if the earlier read succeeded.
      LiveSessionActivityInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      // Uses the same activity module as the base dependency, so both dependencies are built from
      // one module instance.
      //STAGED LiveSessionActivityInjector.injectLiveSessionDependency(activity, app.di.module.LiveSessionDependencyFactory.provide(activityContextModule));
      LiveSessionActivityInjector.injectActivityDependency(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      return activity;
    }

    /**
     * Fragment injection sets only the view model factory and a presenter; fragments get no data
     * manager or scheduler provider from this component.
     */
    public final SelectTopicFragment injectSelectTopicFragment2(SelectTopicFragment fragment) {
      BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
      topics.SelectTopicFragmentInjector.injectPresenter(fragment, selectTopicPresenterProvider.get());
      return fragment;
    }

    // Maps each view model class to the provider that creates it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModelProviders() {
      // The expected size only presizes the builder; adding more or fewer entries still builds a
      // correct map.
      return dagger.internal.MapBuilder.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>newMapBuilder(59)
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
          .put(app.di.network.ApiService.class, (Provider) apiServiceProvider)
          .put(storeform.ConfigPresenter.class, (Provider) configProvider)
          .put(storeform.DynamicStoreFormPresenter.class, (Provider) dynamicStoreFormProvider)
          .put(storeform.ApiPresenter.class, (Provider) apiPresenterProvider)
          .put(HomeScreensViewModel.class, (Provider) injectCourseDetailActivity)
          .put(bundles.BundleViewModel.class, (Provider) bundleProvider)
          .put(BatchDetailsTestsViewModel.class, (Provider) adManagerProvider)
          .put(HomeworkViewModel.class, (Provider) testPerformancePresenterProvider)
          .put(board.BoardViewModel.class, (Provider) boardViewModelProvider)
          .put(app.mvp.ApiHelper.class, (Provider) appSessionProvider)
          .put(app.batch.tabs.BatchTabsPresenter.class, (Provider) batchTabsPresenterProvider)
          .put(app.notices.history.NoticeViewModel.class, (Provider) noticeViewModelProvider)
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
          .put(studentcms.StudentCmsViewModel.class, (Provider) studentCmsViewModelProvider)
          .put(chat.ChatService.class, (Provider) chatServiceProvider)
          .put(appconfig.LiveSessionViewModel.class, (Provider) courseRepositoryProvider)
          .put(AppConfig.class, (Provider) appConfigProvider)
          .put(appconfig.AppSettingsHelper.class, (Provider) appSettingsHelper)
          .put(streams.LiveStreamRepository.class, (Provider) liveStreamProvider)
          .put(chatgroups.ChatGroupsViewModel.class, (Provider) chatGroupsProvider)
          .put(app.tutor.ytplayer.YTPlayerViewModel.class, (Provider) appUtilsProvider)
          .put(app.liveclass.GlobalFolderViewModel.class, (Provider) app.liveclass.GlobalFolderViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider, applicationProvider))
          .put(app.liveclass.LiveCourseListViewModel.class, (Provider) app.liveclass.LiveCourseListViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider))
          .put(viewmodels.LiveSessionRoomViewModel.class, (Provider) viewmodels.LiveSessionRoomViewModelFactory.create())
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
          .put(viewmodel.CallBackRequestViewModel.class, (Provider) (Provider<viewmodel.CallBackRequestViewModel>) () -> new viewmodel.CallBackRequestViewModel(Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), activityContextModule.provideCompositeDisposable()))
          .put(app.di.base2.CourseUpdatesViewModel.class, (Provider) (Provider<app.di.base2.CourseUpdatesViewModel>) () -> new app.di.base2.CourseUpdatesViewModel(Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), activityContextModule.provideCompositeDisposable()))
          .put(viewmodel.OtpVerifyViewModel.class, (Provider) (Provider<viewmodel.OtpVerifyViewModel>) () -> new viewmodel.OtpVerifyViewModel(Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), activityContextModule.provideCompositeDisposable()))
          .put(viewmodel.EmailViewModel.class, (Provider) (Provider<viewmodel.EmailViewModel>) () -> new viewmodel.EmailViewModel(Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), activityContextModule.provideCompositeDisposable()))
          .put(viewmodel.TermsAndConditionViewModel.class, (Provider) (Provider<viewmodel.TermsAndConditionViewModel>) () -> new viewmodel.TermsAndConditionViewModel(Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), activityContextModule.provideCompositeDisposable()))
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
      injectSelectContactsFragment2(fragment);
    }

    @Override
    public void injectSelectChapterFragment(SelectChapterFragment fragment) {
      injectSelectChapterFragment2(fragment);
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
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      assigntest.AssignTestActivityInjector.injectPresenter(activity, testProvider.get());
      return activity;
    }

    /**
     * The broadcast presenter is set after the base fields, so it is only injected once the base
     * injection has completed without throwing.
     */
    public final CreateBroadcastActivity injectCreateBroadcastActivity2(CreateBroadcastActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      broadcast.CreateBroadcastActivityInjector.injectPresenter(activity, broadcastProvider.get());
      return activity;
    }

    /**
     * Only the view model factory is set; this fragment gets no presenter from this component.
     */
    public final LiveSessionRoomFragment injectLiveSessionRoomFragment2(LiveSessionRoomFragment fragment) {
      BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
      return fragment;
    }

    /**
     * Sets the data manager twice, through the base injector and the preview injector, each time
     * null-checked on its own. No presenter is injected here.
     */
    public final SessionPreviewActivity injectSessionPreviewActivity2(SessionPreviewActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      antmedia.SessionPreviewActivityInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      return activity;
    }

    /**
     * Builds a new helper on every call around the parent's application context. checkNotNull
     * throws at once if that context is null.
     */
    public final helpers.AppContextHelper appContextHelper() {
      return new helpers.AppContextHelper(Preconditions.checkNotNullFromProvides(parentComponent.context()));
    }

    @Override
    public void injectAnnouncementHistoryFragment(AnnouncementHistoryFragment fragment) {
      injectAnnouncementHistoryFragment2(fragment);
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
     * The presenter comes from schoolProvider, declared with the class timing presenter contract
     * type.
     */
    public final CreateClassActivity injectCreateClassActivity2(CreateClassActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      classtiming.CreateClassActivityInjector.injectPresenter(activity, schoolProvider.get());
      return activity;
    }

    public final LiveStreamContentFragment injectLiveStreamContentFragment2(LiveStreamContentFragment fragment) {
      BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
      livestream.LiveStreamContentFragmentInjector.injectPresenter(fragment, streamProvider.get());
      return fragment;
    }


    /**
     * The presenter comes from answerSheetPresenterProvider, declared as a SettingsPresenter for
     * SettingsView.
     */
    public final SettingsActivity injectSettingsActivity2(SettingsActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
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

    /**
     * A new batch-list presenter for each injection, built from the parent's data manager and
     * scheduler and a composite disposable from the activity module.
     */
    public final app.batch.list.BatchListPresenter<app.batch.list.BatchListView> batchesListPresenter() {
      return new app.batch.list.BatchListPresenter<>(Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), activityContextModule.provideCompositeDisposable());
    }

    @Override
    public void injectAllFiltersActivity(AllFiltersActivity activity) {
      injectAllFiltersActivity2(activity);
    }

    @Override
    public void injectAssignTestToStudentsActivity(AssignTestToStudentsActivity activity) {
      injectAssignTestToStudentsActivity2(activity);
    }

    @Override
    public void injectSelectStudentsFragment(SelectStudentsFragment fragment) {
      injectSelectStudentsFragment2(fragment);
    }

    @Override
    public void injectImportTestTimelineActivity(ImportTestTimelineActivity activity) {
      injectImportTestTimelineActivity2(activity);
    }

    /**
     * The attendance presenter is set after the three base fields, like the other activities.
     */
    public final AttendanceActivity injectAttendanceActivity2(AttendanceActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      attendance.AttendanceActivityInjector.injectPresenter(activity, attendanceProvider.get());
      return activity;
    }

    /**
     * CreateCoupon goes through the base activity injector, so it needs the same data manager and
     * dependency as any other activity.
     */
    public final CreateCoupon injectCreateCoupon2(CreateCoupon coupon) {
      BaseActivityMembersInjector.injectDataManager(coupon, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(coupon, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(coupon, viewModelFactory());
      createcoupon.CreateCouponInjector.injectPresenter(coupon, createcoupon.CreateCouponInjector.presenter(parentComponent.dataManager(), parentComponent.schedulerProvider()));
      return coupon;
    }

    /**
     * Only base fields are set; this activity gets no presenter from this component.
     */
    public final LoginBottomSheetActivity injectLoginBottomSheetActivity2(LoginBottomSheetActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      return activity;
    }

    /**
     * The presenter is set last, after the base fields, through the members injector for this
     * activity.
     */
    public final ShowAllFiltersActivity injectShowAllFiltersActivity2(ShowAllFiltersActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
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
      BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
      attendanceview.AttendanceFragmentInjector.injectPresenter(fragment, viewMarkPresenterProvider.get());
      return fragment;
    }

    /**
     * The event presenter comes from batchPresenterProvider after the base fields are set.
     */
    public final CreateEventActivity injectCreateEventActivity2(CreateEventActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      events.CreateEventActivityInjector.injectPresenter(activity, createEventPresenterProvider.get());
      return activity;
    }


    /**
     * Only the view model factory is set; this fragment gets no presenter.
     */
    public final LoginSignupFragment injectLoginSignupFragment2(LoginSignupFragment fragment) {
      BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
      return fragment;
    }

    /**
     * Base fields only; the helper name differs from the others, but it still returns the same
     * activity instance.
     */
    public final SignUpActivityV2 injectSignUpActivityV2Members(SignUpActivityV2 activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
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
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      return activity;
    }

    /**
     * The presenter comes from installmentListPresenter after the base fields are set.
     */
    public final CreateGroupActivity injectCreateGroupActivity2(CreateGroupActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      creategroup.CreateGroupActivityInjector.injectPresenter(activity, installmentListPresenter.get());
      return activity;
    }

    /**
     * The presenter comes from createTestDataSource after the base fields are set.
     */
    public final MultiItemSelectActivity injectMultiItemSelectActivity2(MultiItemSelectActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      multiselect.MultiItemSelectActivityInjector.injectPresenter(activity, createTestDataSource.get());
      return activity;
    }

    /**
     * The sign-up type presenter is set after the base fields.
     */
    public final SignUpTypeActivity injectSignUpTypeActivity2(SignUpTypeActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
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
    public void injectSelectActivity(SelectActivity activity) {
      injectSelectActivity2(activity);
    }

    /**
     * Base fields only; no presenter is injected for this activity.
     */
    public final BatchDetailsActivity injectBatchDetailsActivity2(BatchDetailsActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      return activity;
    }

    /**
     * The presenter comes from composeMessageRepository after the base fields are set.
     */
    public final CreateMessageActivity injectCreateMessageActivity2(CreateMessageActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      composemessage.CreateMessageActivityInjector.injectPresenter(activity, composeMessageRepository.get());
      return activity;
    }

    /**
     * Base fields only; no presenter is injected for this activity.
     */
    public final MyVideosActivity injectMyVideosActivity2(MyVideosActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      return activity;
    }

    /**
     * The sign-ups presenter is set last, after the base fields.
     */
    public final SignUpsActivity injectSignUpsActivity2(SignUpsActivity activity) {
      BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
      signups.SignUpsActivityInjector.injectPresenter(activity, signupsPresenterProvider.get());
      return activity;
    }
        /**
         * Providers are read when a screen is injected, not when it is built. Each field must be
         * assigned before the first inject call that uses it, or that call fails when get() is
         * invoked. Many presenters have two providers: one typed by the Impl class and one by its
         * interface. Helpers read the interface-typed field, so the screen's field type decides
         * which one is used.
         */
        public Provider<id.InfoFragmentPresenter<InfoFragmentView>> infoFragmentPresenter;
        public Provider<createtest.CreateTestPresenter<CreateTestView>> createTestPresenter;
        public Provider<listing.ListingPresenter<ListingView>> listingPresenterProvider;
        public Provider<batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView>> batchInfoPresenter;
        public Provider<teststats.StoreTestStatsPresenterImpl<teststats.StoreTestStatsView>> announcementPreviewPresenter;
        public Provider<addeditparent.AddEditParentPresenter<addeditparent.AddEditParentView>> addEditParentPresenterProvider;
        public Provider<BatchDetailsPresenterImpl<di.player.BatchDetailsView>> batchDetailsPresenterImplProvider;
        public Provider<helper.AppHelper> appHelperProvider;
        public Provider<creditmanagement.CreditManagementPresenterImpl<creditmanagement.CreditManagementView>> creditManagementRepository;
        public Provider<coupon.CouponSharePresenterImpl<coupon.CouponShareView>> couponShareRepository;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenterImpl<AssignmentDetailView>> studentHwPresenterProvider;
        public Provider<di.player.BatchDetailsPresenter<di.player.BatchDetailsView>> batchDetailsRepository;
        public Provider<CoursePlanPresenter<app.ui.courseplan.CoursePlanView>> createNotificationsPresenter;
        public Provider<media.MediaPresenter<media.MediaView>> mediaPresenterProvider;
        public Provider<recharge.RechargePresenterImpl<recharge.RechargeView>> creditManagementPresenter;
        public Provider<coupon.CouponSharePresenter<coupon.CouponShareView>> couponShareHelper;
        public Provider<AssignmentDetailPresenter<AssignmentDetailView>> addHomeworkPresenter;
        public Provider<notificationpanel.NotificationPanelPresenterImpl<notificationpanel.NotificationPanelView>> notificationPanelPresenterImplProvider;
        public Provider<enrollment.EnrollmentPresenterImpl<enrollment.EnrollmentView>> enrollmentPresenterImplProvider;
        public Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<composemessage.ComposeMessageView>> composeMessagePresenter;
        public Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenterImpl<updatehomework.UpdateHomeworkView>> createUpdatePresenter;
        public Provider<notificationpanel.NotificationPanelPresenter<notificationpanel.NotificationPanelView>> notificationPanelFragmentPresenter;
        public Provider<enrollment.EnrollmentPresenter<enrollment.EnrollmentView>> enrollmentPresenterProvider;
        public Provider<service.ServiceHelper> serviceHelperProvider;
        public Provider<composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView>> composeMessageRepository;
        public Provider<linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView>> linkStudentRepository;
        public Provider<updatehomework.UpdateHomeworkPresenter<updatehomework.UpdateHomeworkView>> homeworkPresenterProvider;
        public Provider<CreateNotificationsPresenterImpl<createnotifications.CreateNotificationsView>> createNotificationsPresenterImplProvider;
        public Provider<credit.CreditPresenterImpl<credit.CreditView>> creditPresenterProvider;
        public Provider<batchtests.BatchTestDetailsPresenterImpl<batchtests.BatchTestDetailsView>> batchTestDetailsViewModelProvider;
        public Provider<BasePresenter<MvpView>> basePresenter;
        public Provider<homework2.HomeworkAttachmentPresenterImpl<HomeworkAttachmentView>> batchStudentsRepository;
        public Provider<sms.notification.SmsNotificationContract<sms.notification.SmsNotificationView>> createNotificationsPresenterProvider;
        public Provider<credit.CreditPresenter<credit.CreditView>> creditMvpPresenterProvider;
        public Provider<deeplink.DeepLinkPresenter<Object>> deepLinkPresenter;
        public Provider<config.ConfigRepository> configRepositoryProvider;
        public Provider<batchtests.BatchTestDetailsPresenter<batchtests.BatchTestDetailsView>> batchTestDetailsRepositoryProvider;
        public Provider<MvpPresenter<MvpView>> mvpPresenterProvider;
        public Provider<HomeworkAttachmentPresenter<HomeworkAttachmentView>> batchStudentPresenter;
        public Provider<batchtabs.BatchTabsPresenterImpl<app.batch.tabs.BatchTabsView>> batchTabsPresenter;
        public Provider<offlinefiles.OfflineFilesHelperImpl<Object>> offlineFilesHelperImplProvider;
        public Provider<section.SectionPresenter<section.SectionView>> sectionPresenterProvider;
        public Provider<counselling.CounsellingPresenter<app.counselling.CounsellingCallback>> counsellingPresenter;
        public Provider<app.batch.tabs.BatchTabsPresenter<app.batch.tabs.BatchTabsView>> batchTabsRepository;
        public Provider<offlinefiles.OfflineFilesHelper<Object>> offlineDownloadFilesHelper;
        public Provider<config.ConfigHelper> configHelperProvider;
        public Provider<mitevo.MiteVoActions<mitevo.MiteVoView>> notificationRecipientsRepository;
        public Provider<deeplink.NotificationLandingPresenter<Object>> notificationLandingRepository;
        public Provider<notificationdetail.NotificationDetailPresenter<notificationdetail.NotificationDetailView>> notificationDetailPresenter;
        public Provider<batchsettings.BatchSettingsPresenter<app.batch2.BatchSettingsView>> batchSettingsRepository;
        public Provider<tabsettings.BatchTabsSettingsPresenter<tabsettings.BatchTabsSettingsView>> batchTabsSettingsPresenterProvider;
        public Provider<app.grading.GradingPresenter<app.grading.GradingView>> customGradingPresenter;
        public Provider<offlinedownload.OfflineDownloadPresenter<offlinedownload.OfflineDownloadView>> offlineDownloadPresenterProvider;
        public Provider<recharge.RechargePresenterImpl<recharge.RechargeView>> smsRechargePresenterProvider;
        public Provider<question.SingleQuesPresenter<Object>> singleQuesPresenterProvider;
        public Provider<support.SupportPresenter<support.SupportView>> supportPresenterProvider;
        public Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<app.di.signup.SignupMvpView>> signupPresenterProvider;
        public Provider<solutions.SolutionsPresenter<solutions.SolutionsView>> solutionsPresenterProvider;
        public Provider<enquiry.EnquiryPresenter<enquiry.EnquiryView>> enquiryPresenterImplProvider;
        public Provider<enquiry.EnquiryPresenterContract<enquiry.EnquiryView>> enquiryPresenterProvider;
        public Provider<dashboard.DashboardPresenter<dashboard.DashboardView>> dashboardPresenterProvider;

        /**
         * Entry point only. The real work is in injectStudentHwActivity, so any change to what
         * this screen receives belongs there.
         */
        @Override
        public void injectStudentHwActivity(StudentHwActivity activity) {
            injectStudentHwActivity2(activity);
        }

        @Override
        public void injectUnpaidFragment(UnpaidFragment fragment) {
            injectUnpaidFragment2(fragment);
        }

        @Override
        public void injectFeeStructureActivity(FeeStructureActivity activity) {
            injectFeeStructureActivity2(activity);
        }

        @Override
        public void injectSignupActivity(SignupActivity activity) {
            injectSignupActivity2(activity);
        }

        /**
         * Fragments receive only a view model factory plus an optional presenter. They never get
         * the data manager or scheduler provider that activities get. Code in a fragment that needs those
         * must reach them through its host activity.
         */
        public final BatchDetailsTestsFragment injectBatchDetailsTestsFragment2(BatchDetailsTestsFragment fragment) {
            // viewModelFactory() is called fresh on every injection, so two fragments
            // injected one after another each get the result of their own call.
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * Activity injection always runs in the same order: data manager, scheduler provider,
         * view model factory, then the presenter. The presenter is written last, so by the time it
         * is assigned the base fields are already set. Keep new base fields above the presenter
         * line so this stays true.
         */
        public final CreateNotificationsActivity injectCreateNotificationsActivity2(CreateNotificationsActivity activity) {
            // The data manager is read from the parent component and null-checked on every call.
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            // The scheduler provider is the parent component's single instance, read on each call.
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            // get() is called once per injection. Whether two activities share a presenter depends
            // on how the provider is bound, not on this line.
            createnotifications.CreateNotificationsActivityInjector.injectPresenter(activity, createNotificationsPresenterProvider.get());
            return activity;
        }

        public final NotificationDetailActivity injectNotificationDetailActivity2(NotificationDetailActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            notificationdetail.NotificationDetailActivityInjector.injectPresenter(activity, notificationDetailPresenter.get());
            return activity;
        }

        /**
         * This is the same activity sequence used above. The presenter type is bound to
         * app.di.signup.SignupView.
         */
        public final SignupActivity injectSignupActivity2(SignupActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            app.di.signup.SignupActivityInjector.injectPresenter(activity, signupPresenterProvider.get());
            return activity;
        }

        @Override
        public void injectStructureInstallmentsActivity(StructureInstallmentsActivity activity) {
            injectStructureInstallmentsActivity2(activity);
        }

        @Override
        public void injectGlobalFolderStructureFragment(GlobalFolderStructureFragment fragment) {
            injectGlobalFolderStructureFragment2(fragment);
        }

        @Override
        public void injectCouponShare(CouponShare share) {
            injectCouponShare2(share);
        }

        @Override
        public void injectAddHomeworkActivity(AddHomeworkActivity activity) {
            injectAddHomeworkActivity2(activity);
        }

        /**
         * A fragment whose presenter is set after its view model factory. The same two-step order
         * is used by every fragment helper that has a presenter.
         */
        public final BatchInfoFragment injectBatchInfoFragment2(BatchInfoFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            batchinfo.BatchInfoFragmentInjector.injectPresenter(fragment, batchInfoPresenter.get());
            return fragment;
        }

        public final CreateTestActivity injectCreateTestActivity2(CreateTestActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            createtest.CreateTestActivityInjector.injectPresenter(activity, createTestPresenter.get());
            return activity;
        }

        public final NotificationLandingActivity injectNotificationLandingActivity2(NotificationLandingActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            // The deeplink landing screen reads its presenter from notificationLandingRepository,
            // which is typed on Object rather than on a view interface.
            deeplink.NotificationLandingActivityInjector.injectPresenter(activity, notificationLandingRepository.get());
            return activity;
        }

        public final SingleQuesFragment injectSingleQuesFragment2(SingleQuesFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            question.SingleQuesFragmentInjector.injectPresenter(fragment, singleQuesPresenterProvider.get());
            return fragment;
        }

        @Override
        public void injectOfflineDownloadActivity(OfflineDownloadActivity activity) {
            injectOfflineDownloadActivity2(activity);
        }

        @Override
        public void injectCreditInfoActivity(CreditInfoActivity activity) {
            injectCreditInfoActivity2(activity);
        }

        @Override
        public void injectAnnouncementPreviewActivity(AnnouncementPreviewActivity activity) {
            injectAnnouncementPreviewActivity2(activity);
        }

        @Override
        public void injectAddEnquiryActivity(AddEnquiryActivity activity) {
            injectAddEnquiryActivity2(activity);
        }


        public final CreditInfoActivity injectCreditInfoActivity2(CreditInfoActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            creditinfo.CreditInfoActivityInjector.injectPresenter(activity, creditInfoPresenter.get());
            return activity;
        }

        /**
         * The panel activity and the panel fragment read from different provider fields.
         * mvpPresenterProvider is used here and notificationPanelFragmentPresenter is used in the
         * fragment, so they do not get their presenter from one source.
         */
        public final NotificationPanelActivity injectNotificationPanelActivity2(NotificationPanelActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            // The presenter comes from the generic MvpPresenter<MvpView> provider, so this
            // screen's field is typed to that interface.
            notificationpanel.NotificationPanelActivityInjector.injectPresenter(activity, mvpPresenterProvider.get());
            return activity;
        }

        public final SmsRechargeActivity injectSmsRechargeActivity2(SmsRechargeActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            smsrecharge.SmsRechargeActivityInjector.injectPresenter(activity, smsRechargePresenterProvider.get());
            return activity;
        }

        @Override
        public void injectCreateGroupActivity(CreateGroupActivity activity) {
            injectCreateGroupActivity2(activity);
        }

        @Override
        public void injectStoreCommonWebViewFragment(StoreCommonWebViewFragment fragment) {
            injectStoreCommonWebViewFragment2(fragment);
        }

        @Override
        public void injectAddStudentFromContactsActivity(AddStudentFromContactsActivity activity) {
            injectAddStudentFromContactsActivity2(activity);
        }

        @Override
        public void injectTestReportActivity(TestReportActivity activity) {
            injectTestReportActivity2(activity);
        }

        public final BatchSettingsActivity injectBatchSettingsActivity2(BatchSettingsActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            batchsettings.BatchSettingsActivityInjector.injectPresenter(activity, batchSettingsRepository.get());
            return activity;
        }

        public final CreditManagementActivity injectCreditManagementActivity2(CreditManagementActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            app.di.credit.CreditManagementActivityInjector.injectPresenter(activity, creditManagementPresenter.get());
            return activity;
        }


        /**
         * Uses notificationPanelFragmentPresenter, separate from the provider used by the panel
         * activity.
         */
        public final NotificationPanelFragment injectNotificationPanelFragment2(NotificationPanelFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            notificationpanel.NotificationPanelFragmentInjector.injectPresenter(fragment, notificationPanelFragmentPresenter.get());
            return fragment;
        }

        public final SolutionsActivity injectSolutionsActivity2(SolutionsActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            solutions.SolutionsActivityInjector.injectPresenter(activity, solutionsPresenterProvider.get());
            return activity;
        }



        @Override
        public void injectCounsellingActivity(CounsellingActivity activity) {
            injectCounsellingActivity2(activity);
        }

        @Override
        public void injectRecommendReceiptActivity(RecommendReceiptActivity activity) {
            injectRecommendReceiptActivity2(activity);
        }

        /**
         * Only a view model factory is set and no presenter. Any presenter this fragment uses must
         * come from elsewhere.
         */
        public final BatchStudentFragment injectBatchStudentFragment2(BatchStudentFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            return fragment;
        }

        public final CustomGradingActivity injectCustomGradingActivity2(CustomGradingActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            app.grading.CustomGradingActivityInjector.injectPresenter(activity, customGradingPresenter.get());
            return activity;
        }

        public final NotificationRecipientsActivity injectNotificationRecipientsActivity2(NotificationRecipientsActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            notificationrecipients.NotificationRecipientsActivityInjector.injectPresenter(activity, notificationRecipientsRepository.get());
            return activity;
        }

        /**
         * Gets the three base activity fields and no presenter.
         */
        public final StoreCommonWebViewActivity injectStoreCommonWebViewActivity2(StoreCommonWebViewActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            return activity;
        }


        @Override
        public void injectUpcomingFragment(UpcomingFragment fragment) {
            injectUpcomingFragment2(fragment);
        }

        @Override
        public void injectBatchDetailsActivity(BatchDetailsActivity activity) {
            injectBatchDetailsActivity2(activity);
        }

        @Override
        public void injectTestTakingActivity(TestTakingActivity activity) {
            injectTestTakingActivity2(activity);
        }

        public final BatchTabsSettingsActivity injectBatchTabsSettingsActivity2(BatchTabsSettingsActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            tabsettings.BatchTabsSettingsActivityInjector.injectPresenter(activity, batchTabsRepository.get());
            return activity;
        }

        public final DashboardFragment injectDashboardFragment2(DashboardFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            dashboard.DashboardFragmentInjector.injectPresenter(fragment, dashboardPresenterProvider.get());
            return fragment;
        }

        /**
         * OfflineDownloadActivity and OfflineDownloadFilesActivity both draw from
         * offlineDownloadPresenterProvider. Each injection makes its own get() call.
         */
        public final OfflineDownloadActivity injectOfflineDownloadActivity2(OfflineDownloadActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            offlinedownload.OfflineDownloadActivityInjector.injectPresenter(activity, offlineDownloadPresenterProvider.get());
            return activity;
        }

        /**
         * Only a view model factory is set, just as in the web view activity, which also gets no
         * presenter.
         */
        public final StoreCommonWebViewFragment injectStoreCommonWebViewFragment2(StoreCommonWebViewFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            return fragment;
        }

        @Override
        public void injectCouponHelp(CouponHelp help) {
            injectCouponHelp2(help);
        }

        @Override
        public void injectLiveSessionActivity(LiveSessionActivity activity) {
            injectLiveSessionActivity2(activity);
        }

        @Override
        public void injectStudentListActivity(StudentListActivity activity) {
            injectStudentListActivity2(activity);
        }

        @Override
        public void injectRequestedStudentsActivity(RequestedStudentsActivity activity) {
            injectRequestedStudentsActivity2(activity);
        }

        /**
         * Gets the base activity fields only. The batch timing presenter is injected into
         * WelmeVanFragment, not here.
         */
        public final WelmeVanActivity injectWelmeVanActivity2(WelmeVanActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            return activity;
        }

        /**
         * The deeplink presenter is typed on Object, so the activity's presenter field must accept
         * that generic parameter.
         */
        public final DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            deeplink.DeepLinkActivityInjector.injectPresenter(activity, deepLinkPresenter.get());
            return activity;
        }

        public final OfflineDownloadFilesActivity injectOfflineDownloadFilesActivity2(OfflineDownloadFilesActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            // Shares the presenter provider with OfflineDownloadActivity.
            offlinedownload.OfflineDownloadFilesActivityInjector.injectPresenter(activity, offlineDownloadPresenterProvider.get());
            return activity;
        }

        /**
         * Gets the base fields only, with no presenter.
         */
        public final StoreFacultiesActivity injectStoreFacultiesActivity2(StoreFacultiesActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            return activity;
        }

        @Override
        public void injectOnlineBatchSettingsActivity(OnlineBatchSettingsActivity activity) {
            injectOnlineBatchSettingsActivity2(activity);
        }

        @Override
        public void injectSearchStudentActivity(SearchStudentActivity activity) {
            injectSearchStudentActivity2(activity);
        }

        @Override
        public void injectCommonOnlinePayActivity(CommonOnlinePayActivity activity) {
            injectCommonOnlinePayActivity2(activity);
        }

        @Override
        public void injectSelectTopicFragment(SelectTopicFragment fragment) {
            injectSelectTopicFragment2(fragment);
        }


        /**
         * Only the view model factory is injected; this fragment takes no presenter here.
         */
        public final CourseUpdatesFragment injectCourseUpdatesFragment2(CourseUpdatesFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            return fragment;
        }

        @Override
        public void injectCourseUpdatesFragment(CourseUpdatesFragment fragment) {
            injectCourseUpdatesFragment2(fragment);
        }

        @Override
        public void injectOnlineOverviewFragment(OnlineOverviewFragment fragment) {
            injectOnlineOverviewFragment2(fragment);
        }

        /**
         * The fragment gets the batch timing presenter after its view model factory.
         */
        public final WelmeVanFragment injectWelmeVanFragment2(WelmeVanFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            welmevan.WelmeVanFragmentInjector.injectPresenter(fragment, welmeVanPresenterProvider.get());
            return fragment;
        }

        @Override
        public void injectWelmeVanFragment(WelmeVanFragment instance) {
            injectWelmeVanFragment2(instance);
        }

        @Override
        public void injectContentFragment(ContentFragment instance) {
            injectContentFragment2(instance);
        }

        @Override
        public void injectTutorAttendanceFragment(TutorAttendanceFragment instance) {
            injectTutorAttendanceFragment2(instance);
        }

        public final OnlineOverviewFragment injectOnlineOverviewFragment2(OnlineOverviewFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            instance.presenter = new videostore.overview.CourseOverviewPresenter<>(Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), activityContextModule.provideCompositeDisposable());
            return instance;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public final ContentFragment injectContentFragment2(ContentFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            instance.presenter = (app.videocontent.ContentPresenter) contentPresenterProvider.get();
            return instance;
        }

        /**
         * The class-events presenter is set here too: the activity component that set it is not
         * built for fragments.
         */
        public final TutorAttendanceFragment injectTutorAttendanceFragment2(TutorAttendanceFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            app.welmevan.TutorAttendanceFragmentInjector.injectFragment(instance, app.welmevan.TutorAttendancePresenterFactory.<app.welmevan.ClassEventsView>create(dataManagerProvider, schedulerProvider, disposableContainerProvider).get());
            return instance;
        }

        public final DeleteUserActivity injectDeleteUserActivity2(DeleteUserActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            deleteuser.DeleteUserActivityInjector.injectPresenter(activity, deleteUserPresenterProvider.get());
            return activity;
        }

        /**
         * The presenter is set through OnlineBatchDetailActivityInjector from app.course.purchase,
         * which is imported directly rather than named by package.
         */
        public final OnlineBatchDetailActivity injectOnlineBatchDetailActivity2(OnlineBatchDetailActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            OnlineBatchDetailActivityInjector.injectPresenter(activity, onlineBatchDetailPresenterProvider.get());
            return activity;
        }

        /**
         * Uses the same order as the other activities, with the presenter written last.
         */
        public final StoreTestStatsActivity injectStoreTestStatsActivity2(StoreTestStatsActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            teststats.StoreTestStatsActivityInjector.injectPresenter(activity, storeTestStatsPresenterProvider.get());
            return activity;
        }

        @Override
        public void injectContentActivity(ContentActivity activity) {
            injectContentActivity2(activity);
        }
        public Provider<BatchDetailsTestsViewModel> batchDetailsTestsViewModelProvider;
        public Provider<clematis.ClematisPresenter<clematis.ClematisView>> clematisMvpPresenterProvider;
        public Provider<nutmeg.NutmegViewModel> nutmegViewModelProvider;
        public Provider<createtest.CreateTestPresenter<createtest.CreateTestView>> createTestMvpPresenterProvider;
        public Provider<base.CloverViewModel> cloverViewModelProvider;
        public Provider<oak.OakViewModel> oakViewModelProvider;
        public Provider<batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView>> batchInfoMvpPresenterProvider;
        public Provider<olive.OliveViewModel> oliveViewModelProvider;
        public Provider<orchid.OrchidViewModel> orchidViewModelProvider;
        public Provider<feerecord.FeeRecordPresenter<feerecord.FeeRecordView>> feeRecordMvpPresenterProvider;
        public Provider<BatchViewModel> batchViewModelProvider;
        public Provider<PansyViewModel> pansyViewModelProvider;
        public Provider<chatslist.ChatsListPresenter<chatslist.ChatsListView>> chatsListMvpPresenterProvider;
        public Provider<pine.PineViewModel> pineViewModelProvider;
        public Provider<pine.PoplarViewModel> poplarViewModelProvider;
        public Provider<attendance.AttendancePresenter<app.attendance.AttendanceView<?>>> attendanceMvpPresenterProvider;
        public Provider<poppy.PoppyViewModel> poppyViewModelProvider;
        public Provider<poppy.PrimroseViewModel> primroseViewModelProvider;
        public Provider<co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>> chatWindowMvpPresenterProvider;
        public Provider<poppy.QuinceViewModel> quinceViewModelProvider;
        public Provider<coral.CoralPresenter<coral.CoralView>> coralPresenterProvider;
        public Provider<juniper.LaurelViewModel> laurelViewModelProvider;
        public Provider<coral.CoralPresenter<coral.CoralView>> coralMvpPresenterProvider;
        public Provider<RoseViewModel> roseViewModelProvider;
        public Provider<rowan.RowanViewModel> rowanViewModelProvider;
        public Provider<composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView>> composeMessageMvpPresenterProvider;
        public Provider<sage.SageViewModel> sageViewModelProvider;
        public Provider<cosmos.CosmosPresenter<cosmos.CosmosView>> cosmosPresenterProvider;
        public Provider<spruce.SpruceViewModel> spruceViewModelProvider;
        public Provider<cosmos.CosmosPresenter<cosmos.CosmosView>> cosmosMvpPresenterProvider;
        public Provider<SorrelViewModel> sorrelViewModelProvider;
        public Provider<spruce.TansyViewModel> tansyViewModelProvider;
        public Provider<testdetails.TestDetailsPresenter<testdetails.TestDetailsView>> testDetailsMvpPresenterProvider;
        public Provider<tulip.TulipViewModel> tulipViewModelProvider;
        public Provider<crocus.CrocusPresenter<crocus.CrocusView>> crocusPresenterProvider;
        public Provider<violet.VioletViewModel> violetViewModelProvider;
        public Provider<crocus.CrocusPresenter<crocus.CrocusView>> crocusMvpPresenterProvider;
        public Provider<walnut.WalnutViewModel> walnutViewModelProvider;
        public Provider<willow.WillowViewModel> willowViewModelProvider;
        public Provider<yarrow.YarrowViewModel> yarrowViewModelProvider;
        public Provider<yew.YewViewModel> yewViewModelProvider;
        public Provider<zinnia.ZinniaViewModel> zinniaViewModelProvider;
        public Provider<zinnia.AlderViewModel> alderViewModelProvider;
        public Provider<co.valmera.app.utils.SchedulerProvider> schedulerProvider;
        public Provider<zinnia.AsterViewModel> asterViewModelProvider;
        public Provider<azalea.AzaleaViewModel> azaleaViewModelProvider;
        public Provider<bamboo.BambooViewModel> bambooViewModelProvider;
        public Provider<io.reactivex.disposables.CompositeDisposable> disposableContainerProvider;
        public Provider<spruce.ThymeViewModel> thymeViewModelProvider;
        public Provider<CypressViewModel> cypressViewModelProvider;
        public Provider<wisteria.WisteriaMvpPresenter<wisteria.WisteriaView>> wisteriaMvpPresenterProvider;
        public Provider<amber.AmberViewModel> amberViewModelProvider;
        public Provider<beech.BeechViewModel> beechViewModelProvider;
        public Provider<basil.BasilViewModel> basilViewModelProvider;
        public Provider<BegoniaViewModel> begoniaViewModelProvider;
        public Provider<CedarViewModel> cedarViewModelProvider;
        public Provider<bluebell.BluebellViewModel> bluebellViewModelProvider;
        public Provider<BirchViewModel> birchViewModelProvider;
        public Provider<bluebell.BrambleViewModel> brambleViewModelProvider;
        public Provider<signup.SignupViewModel> signupViewModelProvider;
        public Provider<buttercup.ButtercupViewModel> buttercupViewModelProvider;
        public Provider<daisy.DaisyManager> daisyManagerProvider;
        public Provider<cactus.CactusViewModel> cactusViewModelProvider;
        public Provider<elm.ElmViewModel> elmViewModelProvider;
        public Provider<camellia.CamelliaViewModel> camelliaViewModelProvider;
        public Provider<elm.FernViewModel> fernViewModelProvider;
        public Provider<fig.FigViewModel> figViewModelProvider;
        public Provider<checkuser.CheckUserPresenter<checkuser.CheckUserView>> checkUserMvpPresenterProvider;
        public Provider<ginger.GingerViewModel> gingerViewModelProvider;
        public Provider<HazelViewModel> hazelViewModelProvider;
        public Provider<signup.SignupPresenter<app.di.signup.SignupMvpView>> signupMvpPresenterProvider;
        public Provider<iris.IrisViewModel> irisViewModelProvider;
        public Provider<jasmine.JasmineViewModel> jasmineViewModelProvider;
        public Provider<otp.OtpPresenter<app.otp.OtpView>> otpMvpPresenterProvider;
        public Provider<juniper.JuniperViewModel> juniperViewModelProvider;
        public Provider<juniper.KaleViewModel> kaleViewModelProvider;
        public Provider<LilacViewModel> lilacViewModelProvider;

        public Provider<juniper.LarchViewModel> larchViewModelProvider;
        public Provider<lotus.LotusViewModel> lotusViewModelProvider;
        public Provider<cherry.CherryPresenterImpl<app.mvp.MvpView>> cherryPresenterProvider;
        public Provider<chestnut.ChestnutPresenterImpl<app.mvp.MvpView>> chestnutPresenterProvider;
        public Provider<clematis.ClematisPresenterImpl<clematis.ClematisView>> clematisPresenterProvider;
        public Provider<daffodil.DaffodilPresenterImpl<app.mvp.MvpView>> daffodilPresenterProvider;
        public Provider<dogwood.DogwoodPresenterImpl<app.mvp.MvpView>> dogwoodPresenterProvider;
        public Provider<edelweiss.EdelweissPresenterImpl<app.mvp.MvpView>> edelweissPresenterProvider;
        public Provider<elder.ElderPresenterImpl<app.mvp.MvpView>> elderPresenterProvider;
        public Provider<testtimings.TestTimingsPresenterImpl<app.mvp.MvpView>> testTimingsPresenterProvider;
        public Provider<foxglove.FoxglovePresenterImpl<app.mvp.MvpView>> foxglovePresenterProvider;
        public Provider<freesia.FreesiaPresenterImpl<app.mvp.MvpView>> freesiaPresenterProvider;
        public Provider<gardenia.GardeniaPresenterImpl<app.mvp.MvpView>> gardeniaPresenterProvider;
        public Provider<geranium.GeraniumPresenterImpl<app.mvp.MvpView>> geraniumPresenterProvider;
        public Provider<gorse.GorsePresenterImpl<app.mvp.MvpView>> gorsePresenterProvider;
        public Provider<hawthorn.HawthornPresenterImpl<app.mvp.MvpView>> hawthornPresenterProvider;
        public Provider<heather.HeatherPresenterImpl<app.mvp.MvpView>> heatherPresenterProvider;
        public Provider<hemlock.HemlockPresenterImpl<app.mvp.MvpView>> hemlockPresenterProvider;
        public Provider<hibiscus.HibiscusPresenterImpl<app.mvp.MvpView>> hibiscusPresenterProvider;
        public Provider<holly.HollyPresenterImpl<app.mvp.MvpView>> hollyPresenterProvider;
        public Provider<honeysuckle.HoneysucklePresenterImpl<app.mvp.MvpView>> honeysucklePresenterProvider;
        public Provider<hyacinth.HyacinthPresenterImpl<app.mvp.MvpView>> hyacinthPresenterProvider;
        public Provider<ivy.IvyPresenterImpl<app.mvp.MvpView>> ivyPresenterProvider;
        public Provider<jonquil.JonquilPresenterImpl<app.mvp.MvpView>> jonquilPresenterProvider;
        public Provider<kalmia.KalmiaPresenterImpl<app.mvp.MvpView>> kalmiaPresenterProvider;
        public Provider<laburnum.LaburnumPresenterImpl<app.mvp.MvpView>> laburnumPresenterProvider;
        public Provider<base.DahliaPresenterImpl<app.mvp.MvpView>> dahliaPresenterProvider;
        public Provider<lavender.LavenderPresenterImpl<app.mvp.MvpView>> lavenderPresenterProvider;
        public Provider<lupin.LupinPresenterImpl<app.mvp.MvpView>> lupinPresenterProvider;
        public Provider<magnolia.MagnoliaPresenterImpl<app.mvp.MvpView>> magnoliaPresenterProvider;
        public Provider<mallow.MallowPresenterImpl<app.mvp.MvpView>> mallowPresenterProvider;
        public Provider<marigold.MarigoldPresenterImpl<app.mvp.MvpView>> marigoldPresenterProvider;
        public Provider<mimosa.MimosaPresenterImpl<app.mvp.MvpView>> mimosaPresenterProvider;
        public Provider<myrtle.MyrtlePresenterImpl<app.mvp.MvpView>> myrtlePresenterProvider;
        public Provider<nasturtium.NasturtiumPresenterImpl<app.mvp.MvpView>> nasturtiumPresenterProvider;
        public Provider<nettle.NettlePresenterImpl<app.mvp.MvpView>> nettlePresenterProvider;
        public Provider<oleander.OleanderPresenterImpl<app.mvp.MvpView>> oleanderPresenterProvider;
        public Provider<peony.PeonyPresenterImpl<app.mvp.MvpView>> peonyPresenterProvider;
        public Provider<periwinkle.PeriwinklePresenterImpl<app.mvp.MvpView>> periwinklePresenterProvider;
        public Provider<petunia.PetuniaPresenterImpl<app.mvp.MvpView>> petuniaPresenterProvider;
        public Provider<phlox.PhloxPresenterImpl<app.mvp.MvpView>> phloxPresenterProvider;
        public Provider<privet.PrivetPresenterImpl<app.mvp.MvpView>> privetPresenterProvider;
        public Provider<ragwort.RagwortPresenterImpl<app.mvp.MvpView>> ragwortPresenterProvider;
        public Provider<rosemary.RosemaryPresenterImpl<app.mvp.MvpView>> rosemaryPresenterProvider;
        public Provider<saffron.SaffronPresenterImpl<app.mvp.MvpView>> saffronPresenterProvider;
        public Provider<snowdrop.SnowdropPresenterImpl<app.mvp.MvpView>> snowdropPresenterProvider;
        public Provider<sunflower.SunflowerPresenterImpl<app.mvp.MvpView>> sunflowerPresenterProvider;
        public Provider<sweetpea.SweetpeaPresenterImpl<app.mvp.MvpView>> sweetpeaPresenterProvider;
        public Provider<teasel.TeaselPresenterImpl<app.mvp.MvpView>> teaselPresenterProvider;
        public Provider<thistle.ThistlePresenterImpl<app.mvp.MvpView>> thistlePresenterProvider;
        public Provider<trillium.TrilliumPresenterImpl<app.mvp.MvpView>> trilliumPresenterProvider;
        public Provider<valerian.ValerianPresenterImpl<app.mvp.MvpView>> valerianPresenterProvider;
        public Provider<verbena.VerbenaPresenterImpl<app.mvp.MvpView>> verbenaPresenterProvider;
        public Provider<vetch.VetchPresenterImpl<app.mvp.MvpView>> vetchPresenterProvider;
        public Provider<cherry.CherryPresenter<app.mvp.MvpView>> cherryMvpPresenterProvider;
        public Provider<chestnut.ChestnutPresenter<app.mvp.MvpView>> chestnutMvpPresenterProvider;
        public Provider<student.profile.ProfilePresenterContract<student.profile.ProfileView>> profileMvpPresenterProvider;
        public Provider<daffodil.DaffodilPresenter<app.mvp.MvpView>> daffodilMvpPresenterProvider;
        public Provider<dogwood.DogwoodPresenter<app.mvp.MvpView>> dogwoodMvpPresenterProvider;
        public Provider<testtype.TestTypePresenter<testtype.TestTypeView>> testTypeMvpPresenterProvider;
        public Provider<edelweiss.EdelweissPresenter<app.mvp.MvpView>> edelweissMvpPresenterProvider;
        public Provider<elder.ElderPresenter<app.mvp.MvpView>> elderMvpPresenterProvider;
        public Provider<testtimings.TestTimingsPresenter<app.mvp.MvpView>> testTimingsMvpPresenterProvider;
        public Provider<foxglove.FoxglovePresenter<app.mvp.MvpView>> foxgloveMvpPresenterProvider;
        public Provider<freesia.FreesiaPresenter<app.mvp.MvpView>> freesiaMvpPresenterProvider;
        public Provider<gardenia.GardeniaPresenter<app.mvp.MvpView>> gardeniaMvpPresenterProvider;
        public Provider<geranium.GeraniumPresenter<app.mvp.MvpView>> geraniumMvpPresenterProvider;
        public Provider<gorse.GorsePresenter<app.mvp.MvpView>> gorseMvpPresenterProvider;
        public Provider<hawthorn.HawthornPresenter<app.mvp.MvpView>> hawthornMvpPresenterProvider;
        public Provider<heather.HeatherPresenter<app.mvp.MvpView>> heatherMvpPresenterProvider;
        public Provider<hemlock.HemlockPresenter<app.mvp.MvpView>> hemlockMvpPresenterProvider;
        public Provider<hibiscus.HibiscusPresenter<app.mvp.MvpView>> hibiscusMvpPresenterProvider;
        public Provider<holly.HollyPresenter<app.mvp.MvpView>> hollyMvpPresenterProvider;
        public Provider<honeysuckle.HoneysucklePresenter<app.mvp.MvpView>> honeysuckleMvpPresenterProvider;
        public Provider<hyacinth.HyacinthPresenter<app.mvp.MvpView>> hyacinthMvpPresenterProvider;
        public Provider<ivy.IvyPresenter<app.mvp.MvpView>> ivyMvpPresenterProvider;
        public Provider<jonquil.JonquilPresenter<app.mvp.MvpView>> jonquilMvpPresenterProvider;
        public Provider<kalmia.KalmiaPresenter<app.mvp.MvpView>> kalmiaMvpPresenterProvider;
        public Provider<laburnum.LaburnumPresenter<app.mvp.MvpView>> laburnumMvpPresenterProvider;
        public Provider<base.DahliaPresenter<app.mvp.MvpView>> dahliaMvpPresenterProvider;
        public Provider<lavender.LavenderPresenter<app.mvp.MvpView>> lavenderMvpPresenterProvider;
        public Provider<lupin.LupinPresenter<app.mvp.MvpView>> lupinMvpPresenterProvider;
        public Provider<magnolia.MagnoliaPresenter<app.mvp.MvpView>> magnoliaMvpPresenterProvider;
        public Provider<mallow.MallowPresenter<app.mvp.MvpView>> mallowMvpPresenterProvider;
        public Provider<marigold.MarigoldPresenter<app.mvp.MvpView>> marigoldMvpPresenterProvider;
        public Provider<mimosa.MimosaPresenter<app.mvp.MvpView>> mimosaMvpPresenterProvider;
        public Provider<myrtle.MyrtlePresenter<app.mvp.MvpView>> myrtleMvpPresenterProvider;
        public Provider<nasturtium.NasturtiumPresenter<app.mvp.MvpView>> nasturtiumMvpPresenterProvider;
        public Provider<nettle.NettlePresenter<app.mvp.MvpView>> nettleMvpPresenterProvider;
        public Provider<oleander.OleanderPresenter<app.mvp.MvpView>> oleanderMvpPresenterProvider;
        public Provider<peony.PeonyPresenter<app.mvp.MvpView>> peonyMvpPresenterProvider;
        public Provider<periwinkle.PeriwinklePresenter<app.mvp.MvpView>> periwinkleMvpPresenterProvider;
        public Provider<petunia.PetuniaPresenter<app.mvp.MvpView>> petuniaMvpPresenterProvider;
        public Provider<phlox.PhloxPresenter<app.mvp.MvpView>> phloxMvpPresenterProvider;
        public Provider<privet.PrivetPresenter<app.mvp.MvpView>> privetMvpPresenterProvider;
        public Provider<ragwort.RagwortPresenter<app.mvp.MvpView>> ragwortMvpPresenterProvider;
        public Provider<rosemary.RosemaryPresenter<app.mvp.MvpView>> rosemaryMvpPresenterProvider;
        public Provider<saffron.SaffronPresenter<app.mvp.MvpView>> saffronMvpPresenterProvider;
        public Provider<snowdrop.SnowdropPresenter<app.mvp.MvpView>> snowdropMvpPresenterProvider;
        public Provider<sunflower.SunflowerPresenter<app.mvp.MvpView>> sunflowerMvpPresenterProvider;
        public Provider<sweetpea.SweetpeaPresenter<app.mvp.MvpView>> sweetpeaMvpPresenterProvider;
        public Provider<teasel.TeaselPresenter<app.mvp.MvpView>> teaselMvpPresenterProvider;
        public Provider<thistle.ThistlePresenter<app.mvp.MvpView>> thistleMvpPresenterProvider;
        public Provider<trillium.TrilliumPresenter<app.mvp.MvpView>> trilliumMvpPresenterProvider;
        public Provider<valerian.ValerianPresenter<app.mvp.MvpView>> valerianMvpPresenterProvider;
        public Provider<verbena.VerbenaPresenter<app.mvp.MvpView>> verbenaMvpPresenterProvider;

        public Provider<app.chat.recipients.ChatUsersPresenter<app.chat.recipients.ChatUsersView>> chatRecipientsProvider;
        public Provider<creategroup.CreateGroupPresenterImpl<creategroup.CreateGroupView>> installmentListPresenter;
        public Provider<multiselect.MultiItemSelectPresenterImpl<multiselect.MultiItemSelectView>> createTestDataSource;
        public Provider<app.course.purchase.OnlineBatchDetailPresenterImpl<app.course.purchase.OnlineBatchDetailView>> onlineBatchDetailPresenterProvider;
        public Provider<teststats.StoreTestStatsPresenterImpl<teststats.StoreTestStatsView>> storeTestStatsPresenterProvider;
        public Provider<coupontype.CouponCreateDiscountTypePresenterImpl<coupontype.CouponCreateDiscountTypeView>> couponCreateDiscountTypePresenterProvider;
        public Provider<coupondetails.CouponDetailsPresenterImpl<coupondetails.CouponDetailsView>> couponDetailsPresenterProvider;
        public Provider<recipientdetails.RecipientDetailsPresenterImpl<recipientdetails.RecipientDetailsView>> recipientDetailsPresenterProvider;

        // Wires the shared dependencies, the view-model providers and the first group of presenters.
        public final void initializeProviders(app.di.module.ActivityModule module, AppComponent2 component) {
            // The data manager, the application and the scheduler come from the parent component.
            // Firebase messaging and the disposable container come from the activity module. All five
            // must be assigned before any factory below captures them, or it would hold null.
            dataManagerProvider = new SessionProvider(component);
            schedulerProvider = () -> Preconditions.checkNotNullFromProvides(component.schedulerProvider());
            applicationProvider = new ApplicationProvider(component);
            firebaseMessagingProvider = module::provideFirebaseMessaging;
            disposableContainerProvider = module::provideCompositeDisposable;
            // Every view-model factory below takes baseViewModelProvider. It must therefore come
            // after the five shared providers it is built from and before the first view-model
            // line.
            baseViewModelProvider = base.BaseViewModelFactory.create(dataManagerProvider, schedulerProvider, applicationProvider, firebaseMessagingProvider, disposableContainerProvider);
            amberViewModelProvider = amber.AmberViewModelFactory.create(baseViewModelProvider, dataManagerProvider);
            basilViewModelProvider = basil.BasilViewModelFactory.create(baseViewModelProvider, dataManagerProvider);
            cedarViewModelProvider = cedar.CedarViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            // birchViewModelProvider is assigned here because fernViewModelProvider, a few lines
            // down, takes it as an argument. Moving it below that line would hand a null provider
            // to the fern factory.
            birchViewModelProvider = BirchViewModelFactory.create(baseViewModelProvider, applicationProvider, dataManagerProvider);
            signupViewModelProvider = signup.SignupViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            // The daisy manager depends only on the application. It must precede the elm and
            // nutmeg view-model factories, which both take it.
            daisyManagerProvider = daisy.DaisyManagerFactory.create(applicationProvider);
            elmViewModelProvider = elm.ElmViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, daisyManagerProvider, baseViewModelProvider);
            // The fern view model is the only one here that depends on another view model's
            // provider, birch. That is one source of the ordering constraint in this method.
            fernViewModelProvider = elm.FernViewModelFactory.create(disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider, dataManagerProvider, birchViewModelProvider);
            figViewModelProvider = fig.FigViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            gingerViewModelProvider = ginger.GingerViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            hazelViewModelProvider = HazelViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            irisViewModelProvider = iris.IrisViewModelFactory.create(dataManagerProvider, baseViewModelProvider);
            jasmineViewModelProvider = jasmine.JasmineViewModelFactory.create(baseViewModelProvider, dataManagerProvider, schedulerProvider, applicationProvider);
            juniperViewModelProvider = juniper.JuniperViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            kaleViewModelProvider = juniper.KaleViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            larchViewModelProvider = juniper.LarchViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            lilacViewModelProvider = LilacViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            lotusViewModelProvider = lotus.LotusViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            batchDetailsTestsViewModelProvider = testlist.BatchDetailsTestsViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, app.mvp.MessagingBaseFactory.create(dataManagerProvider, schedulerProvider, applicationProvider, firebaseMessagingProvider, disposableContainerProvider));
            adManagerProvider = batchDetailsTestsViewModelProvider;
            homeworkViewModelProvider = homework.HomeworkViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, app.mvp.MessagingBaseFactory.create(dataManagerProvider, schedulerProvider, applicationProvider, firebaseMessagingProvider, disposableContainerProvider));
            testPerformancePresenterProvider = homeworkViewModelProvider;
            nutmegViewModelProvider = nutmeg.NutmegViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, daisyManagerProvider);
            // cloverViewModelProvider has to be set before oakViewModelProvider, the next line,
            // which receives it as a dependency.
            cloverViewModelProvider = base.CloverViewModelFactory.create(dataManagerProvider, baseViewModelProvider);
            // oak takes the clover provider rather than a clover instance. A clover is only
            // produced when the oak factory asks for one.
            oakViewModelProvider = oak.OakViewModelFactory.create(dataManagerProvider, baseViewModelProvider, cloverViewModelProvider);
            oliveViewModelProvider = olive.OliveViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            orchidViewModelProvider = orchid.OrchidViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            batchViewModelProvider = batch.BatchViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, app.mvp.MessagingBaseFactory.create(dataManagerProvider, schedulerProvider, applicationProvider, firebaseMessagingProvider, disposableContainerProvider), applicationProvider);
            baseActivityProvider = batchViewModelProvider;
            pansyViewModelProvider = pansy.PansyViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            pineViewModelProvider = pine.PineViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            poplarViewModelProvider = pine.PoplarViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            poppyViewModelProvider = poppy.PoppyViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            primroseViewModelProvider = poppy.PrimroseViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            quinceViewModelProvider = poppy.QuinceViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            laurelViewModelProvider = juniper.LaurelViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            roseViewModelProvider = rose.RoseViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            rowanViewModelProvider = rowan.RowanViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            sageViewModelProvider = sage.SageViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            spruceViewModelProvider = spruce.SpruceViewModelFactory.create(applicationProvider, dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            sorrelViewModelProvider = spruce.SorrelViewModelFactory.create(applicationProvider, dataManagerProvider, baseViewModelProvider);
            tansyViewModelProvider = spruce.TansyViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            tulipViewModelProvider = tulip.TulipViewModelFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider, baseViewModelProvider);
            violetViewModelProvider = violet.VioletViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            walnutViewModelProvider = walnut.WalnutViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            willowViewModelProvider = willow.WillowViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            yarrowViewModelProvider = yarrow.YarrowViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            yewViewModelProvider = yew.YewViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            zinniaViewModelProvider = zinnia.ZinniaViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            alderViewModelProvider = zinnia.AlderViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            asterViewModelProvider = zinnia.AsterViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            azaleaViewModelProvider = azalea.AzaleaViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            bambooViewModelProvider = bamboo.BambooViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            thymeViewModelProvider = spruce.ThymeViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            cypressViewModelProvider = cedar.CypressViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            beechViewModelProvider = beech.BeechViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            begoniaViewModelProvider = begonia.BegoniaViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            bluebellViewModelProvider = bluebell.BluebellViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            brambleViewModelProvider = bluebell.BrambleViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            buttercupViewModelProvider = buttercup.ButtercupViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            cactusViewModelProvider = cactus.CactusViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            camelliaViewModelProvider = camellia.CamelliaViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            // Each presenter is wired in two steps. The concrete presenter factory comes first,
            // built from the data manager, scheduler and disposable container. The module method
            // that exposes it under its Mvp interface comes second. Swapping the two lines would
            // pass a null provider into the module factory.
            checkUserPresenterProvider = checkuser.CheckUserPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            // Views receive the presenter through the Mvp-typed provider. The wrapped module
            // provider, not the concrete one, is what injection methods call get() on.
            checkUserMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideCheckUserPresenterFactory.create(module, checkUserPresenterProvider));
            // The signup presenter is distinct from signupViewModelProvider above. Both exist side
            // by side, and views may use either path.
            signupPresenterProvider = signup.SignupPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            signupMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideSignupPresenterFactory.create(module, signupPresenterProvider));
            enquiryPresenterImplProvider = enquiry.EnquiryPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            enquiryPresenterProvider = enquiryPresenterImplProvider::get;
            enquiryListPresenterImplProvider = tutor.enquiry.EnquiryListPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            enquiryFilterPresenterImplProvider = app.di.enquiry.EnquiryFilterPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            enquiryFilterPresenterProvider = enquiryFilterPresenterImplProvider::get;
            counsellingPresenterImplProvider = app.counselling.CounsellingPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            otpPresenterProvider = app.otp.OtpPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            otpMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideOtpPresenterFactory.create(module, otpPresenterProvider));
            cherryPresenterProvider = cherry.CherryPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            cherryMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideCherryPresenterFactory.create(module, cherryPresenterProvider));
            chestnutPresenterProvider = chestnut.ChestnutPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            chestnutMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideChestnutPresenterFactory.create(module, chestnutPresenterProvider));
            clematisPresenterProvider = clematis.ClematisPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            clematisMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideClematisPresenterFactory.create(module, clematisPresenterProvider));
            createTestPresenterProvider = createtest.CreateTestPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            createTestMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideCreateTestPresenterFactory.create(module, createTestPresenterProvider));
            batchInfoPresenterProvider = batchinfo.BatchInfoPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            batchInfoMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideBatchInfoPresenterFactory.create(module, batchInfoPresenterProvider));
            feeRecordPresenterProvider = feerecord.FeeRecordPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            feeRecordMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideFeeRecordPresenterFactory.create(module, feeRecordPresenterProvider));
            chatsListPresenterProvider = chatslist.ChatsListPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            chatsListMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideChatsListPresenterFactory.create(module, chatsListPresenterProvider));
            // The attendance presenter factory lives under the module package rather than next to
            // its view. Its wiring still follows the same two-step pattern as its neighbours.
            attendancePresenterProvider = app.di.module.AttendancePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            attendanceMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideAttendancePresenterFactory.create(module, attendancePresenterProvider));
            chatWindowPresenterProvider = ChatWindowPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            chatWindowMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideChatWindowPresenterFactory.create(module, chatWindowPresenterProvider));
            coralPresenterProvider = coral.CoralPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            coralMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideCoralPresenterFactory.create(module, coralPresenterProvider));
            composeMessagePresenterProvider = composemessage.ComposeMessagePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            composeMessageMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideComposeMessagePresenterFactory.create(module, composeMessagePresenterProvider));
            cosmosPresenterProvider = cosmos.CosmosPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            cosmosMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideCosmosPresenterFactory.create(module, cosmosPresenterProvider));
            testDetailsPresenterProvider = testdetails.TestDetailsPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            testDetailsMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideTestDetailsPresenterFactory.create(module, testDetailsPresenterProvider));
            crocusPresenterProvider = crocus.CrocusPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            crocusMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideCrocusPresenterFactory.create(module, crocusPresenterProvider));
            // Only the concrete profile presenter is created here. Its Mvp provider is wrapped at
            // the start of initializeMoreProviders, which is why that method must not run first.
            profilePresenterProvider = profile.ProfilePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
        }

        /**
         * Injection order for activities: data manager, then scheduler provider, then view-model
         * factory, then screen-specific members. The base members come first so that anything
         * relying on them is already populated when the presenter is set.
         */
        public final CouponCreateDiscountType injectCouponCreateDiscountType2(CouponCreateDiscountType type) {
            // The data manager from the parent component goes through checkNotNullFromProvides before
            // being set. A missing value is caught at injection time instead of surfacing later as
            // a null in the activity.
            BaseActivityMembersInjector.injectDataManager(type, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            // The scheduler comes straight from the activity module on each injection. It does not
            // come from schedulerProvider, the field the presenters were built with.
            BaseActivityMembersInjector.injectNetwork(type, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(type, viewModelFactory());
            // get() is called here, at injection time. The presenter is obtained when the activity
            // is injected, not when providers are initialized.
            coupontype.CouponCreateDiscountTypeInjector.injectPresenter(type, couponCreateDiscountTypePresenterProvider.get());
            // A new date picker fragment is constructed on every injection. Two injected coupon
            // screens never share one dialog instance.
            coupontype.CouponCreateDiscountTypeInjector.injectDatePickerDialog(type, new DatePickerDialogFragment());
            return type;
        }

        /**
         * This activity only needs the three base members. It has no presenter of its own to
         * inject.
         */
        public final FreeResourcesActivity injectFreeResourcesActivity2(FreeResourcesActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            return activity;
        }


        /**
         * Fragments receive only the view-model factory. The data manager and scheduler are not
         * set on them by this component.
         */
        public final PracticeTestQuestionUploadFragment injectPracticeTestQuestionUploadFragment2(PracticeTestQuestionUploadFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * testTimingsMvpPresenterProvider is assigned in initializeMoreProviders. Injecting this
         * fragment before that method has run would call get() on null.
         */
        public final TestTimingsFragment injectTestTimingsFragment2(TestTimingsFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            testtimings.TestTimingsFragmentInjector.injectPresenter(fragment, testTimingsMvpPresenterProvider.get());
            return fragment;
        }

        /**
         * The interface method delegates to the typed injector. The returned instance is dropped,
         * since the caller already holds the activity.
         */
        @Override
        public void injectCourseResellPermissionsActivity(CourseResellPermissionsActivity activity) {
            injectCourseResellPermissionsActivity2(activity);
        }

        /**
         * Same delegation: the interface name differs from the typed injector it forwards to.
         */
        @Override
        public void injectAfterTutorSignupActivity(AfterTutorSignupActivity activity) {
            injectAfterTutorSignupActivity2(activity);
        }

        /**
         * The interface method carries a distinct name but forwards to the ordinary enquiry
         * details injector.
         */
        @Override
        public void injectEnquiryDetailsFragment(EnquiryDetailsFragment fragment) {
            injectEnquiryDetailsFragment2(fragment);
        }

        /**
         * The interface-facing entry point for the live stream fragment simply forwards to the
         * typed injector.
         */
        @Override
        public void injectLiveStreamContentFragment(LiveStreamContentFragment fragment) {
            injectLiveStreamContentFragment2(fragment);
        }


        // Wires the remaining presenters, each one scoped through the activity module.
        public final void initializeMoreProviders(app.di.module.ActivityModule module, AppComponent2 component) {
            // This completes the profile pair started at the end of initializeProviders. It must
            // stay the first line here if other code expects the profile Mvp provider before the
            // rest.
            profileMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideProfilePresenterFactory.create(module, profilePresenterProvider));
            leaderBoardPresenterProvider = () -> new leaderboard.LeaderboardPresenterImpl<leaderboard.LeaderboardView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            schoolProvider = () -> new xd.ClassTimingPresenter<xd.ClassTimingView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            streamProvider = () -> new livestream.LiveStreamPresenterImpl<livestream.LiveStreamView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            videoStorePresenterProvider = () -> new tabs.TabsPresenter<tabs.TabsView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            notificationPanelFragmentPresenter = () -> new notificationpanel.NotificationPanelPresenterImpl<notificationpanel.NotificationPanelView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            mvpPresenterProvider = (Provider) notificationPanelFragmentPresenter;
            fileProvider = () -> new FreeTestViewModel(dataManagerProvider.get(), disposableContainerProvider.get(), schedulerProvider.get(), new co.valmera.app.ui.base.BaseCallbacks(dataManagerProvider.get(), schedulerProvider.get(), applicationProvider.get(), firebaseMessagingProvider.get(), disposableContainerProvider.get()));
            accountProvider = () -> new app.freetest2.ImportTestViewModel(dataManagerProvider.get(), disposableContainerProvider.get(), schedulerProvider.get(), new co.valmera.app.ui.base.BaseCallbacks(dataManagerProvider.get(), schedulerProvider.get(), applicationProvider.get(), firebaseMessagingProvider.get(), disposableContainerProvider.get()), applicationProvider.get());
            practiceTestProvider = () -> new practicetest.PracticeTestViewModel(dataManagerProvider.get());
            noticeViewModelProvider = () -> new app.notices.history.NoticeViewModel(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            loginViewModelProvider = () -> new app.login.LoginViewModel(dataManagerProvider.get(), disposableContainerProvider.get(), schedulerProvider.get(), new mg.PhoneUtil(), appContextProvider.get());
            otpLoginProvider = () -> new app.login.OtpLoginViewModel(disposableContainerProvider.get(), schedulerProvider.get(), appContextProvider.get(), applicationProvider.get(), dataManagerProvider.get(), new app.mvp.BottomSheetBaseActivityViewModel(appContextProvider.get(), applicationProvider.get(), dataManagerProvider.get()));
            daffodilPresenterProvider = daffodil.DaffodilPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            daffodilMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideDaffodilPresenterFactory.create(module, daffodilPresenterProvider));
            dogwoodPresenterProvider = dogwood.DogwoodPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            dogwoodMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideDogwoodPresenterFactory.create(module, dogwoodPresenterProvider));
            // The test type presenter pair is wired here. injectTestTypeFragment reads the wrapped
            // provider.
            testTypePresenterProvider = testtype.TestTypePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            testTypeMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideTestTypePresenterFactory.create(module, testTypePresenterProvider));
            edelweissPresenterProvider = edelweiss.EdelweissPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            edelweissMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideEdelweissPresenterFactory.create(module, edelweissPresenterProvider));
            elderPresenterProvider = elder.ElderPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            elderMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideElderPresenterFactory.create(module, elderPresenterProvider));
            // The test timings pair is set here. injectTestTimingsFragment depends on
            // testTimingsMvpPresenterProvider being non-null.
            testTimingsPresenterProvider = testtimings.TestTimingsPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            testTimingsMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideTestTimingsPresenterFactory.create(module, testTimingsPresenterProvider));
            foxglovePresenterProvider = foxglove.FoxglovePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            foxgloveMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideFoxglovePresenterFactory.create(module, foxglovePresenterProvider));
            freesiaPresenterProvider = freesia.FreesiaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            freesiaMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideFreesiaPresenterFactory.create(module, freesiaPresenterProvider));
            gardeniaPresenterProvider = gardenia.GardeniaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            gardeniaMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideGardeniaPresenterFactory.create(module, gardeniaPresenterProvider));
            geraniumPresenterProvider = geranium.GeraniumPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            geraniumMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideGeraniumPresenterFactory.create(module, geraniumPresenterProvider));
            gorsePresenterProvider = gorse.GorsePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            gorseMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideGorsePresenterFactory.create(module, gorsePresenterProvider));
            hawthornPresenterProvider = hawthorn.HawthornPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hawthornMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideHawthornPresenterFactory.create(module, hawthornPresenterProvider));
            heatherPresenterProvider = heather.HeatherPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            heatherMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideHeatherPresenterFactory.create(module, heatherPresenterProvider));
            hemlockPresenterProvider = hemlock.HemlockPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hemlockMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideHemlockPresenterFactory.create(module, hemlockPresenterProvider));
            hibiscusPresenterProvider = hibiscus.HibiscusPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hibiscusMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideHibiscusPresenterFactory.create(module, hibiscusPresenterProvider));
            hollyPresenterProvider = holly.HollyPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hollyMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideHollyPresenterFactory.create(module, hollyPresenterProvider));
            honeysucklePresenterProvider = honeysuckle.HoneysucklePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            honeysuckleMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideHoneysucklePresenterFactory.create(module, honeysucklePresenterProvider));
            hyacinthPresenterProvider = hyacinth.HyacinthPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hyacinthMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideHyacinthPresenterFactory.create(module, hyacinthPresenterProvider));
            ivyPresenterProvider = ivy.IvyPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            ivyMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideIvyPresenterFactory.create(module, ivyPresenterProvider));
            jonquilPresenterProvider = jonquil.JonquilPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            jonquilMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideJonquilPresenterFactory.create(module, jonquilPresenterProvider));
            kalmiaPresenterProvider = kalmia.KalmiaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            kalmiaMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideKalmiaPresenterFactory.create(module, kalmiaPresenterProvider));
            laburnumPresenterProvider = laburnum.LaburnumPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            laburnumMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideLaburnumPresenterFactory.create(module, laburnumPresenterProvider));
            // The dahlia presenter factory sits in the base package. It is still wrapped by its
            // own module method like the others.
            dahliaPresenterProvider = base.DahliaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            dahliaMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideDahliaPresenterFactory.create(module, dahliaPresenterProvider));
            lavenderPresenterProvider = lavender.LavenderPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            lavenderMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideLavenderPresenterFactory.create(module, lavenderPresenterProvider));
            lupinPresenterProvider = lupin.LupinPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            lupinMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideLupinPresenterFactory.create(module, lupinPresenterProvider));
            magnoliaPresenterProvider = magnolia.MagnoliaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            magnoliaMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideMagnoliaPresenterFactory.create(module, magnoliaPresenterProvider));
            mallowPresenterProvider = mallow.MallowPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            mallowMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideMallowPresenterFactory.create(module, mallowPresenterProvider));
            marigoldPresenterProvider = marigold.MarigoldPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            marigoldMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideMarigoldPresenterFactory.create(module, marigoldPresenterProvider));
            mimosaPresenterProvider = mimosa.MimosaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            mimosaMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideMimosaPresenterFactory.create(module, mimosaPresenterProvider));
            myrtlePresenterProvider = myrtle.MyrtlePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            myrtleMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideMyrtlePresenterFactory.create(module, myrtlePresenterProvider));
            nasturtiumPresenterProvider = nasturtium.NasturtiumPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            nasturtiumMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideNasturtiumPresenterFactory.create(module, nasturtiumPresenterProvider));
            nettlePresenterProvider = nettle.NettlePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            nettleMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideNettlePresenterFactory.create(module, nettlePresenterProvider));
            oleanderPresenterProvider = oleander.OleanderPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            oleanderMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideOleanderPresenterFactory.create(module, oleanderPresenterProvider));
            peonyPresenterProvider = peony.PeonyPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            peonyMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvidePeonyPresenterFactory.create(module, peonyPresenterProvider));
            periwinklePresenterProvider = periwinkle.PeriwinklePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            periwinkleMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvidePeriwinklePresenterFactory.create(module, periwinklePresenterProvider));
            petuniaPresenterProvider = petunia.PetuniaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            petuniaMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvidePetuniaPresenterFactory.create(module, petuniaPresenterProvider));
            phloxPresenterProvider = phlox.PhloxPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            phloxMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvidePhloxPresenterFactory.create(module, phloxPresenterProvider));
            privetPresenterProvider = privet.PrivetPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            privetMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvidePrivetPresenterFactory.create(module, privetPresenterProvider));
            ragwortPresenterProvider = ragwort.RagwortPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            ragwortMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideRagwortPresenterFactory.create(module, ragwortPresenterProvider));
            rosemaryPresenterProvider = rosemary.RosemaryPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            rosemaryMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideRosemaryPresenterFactory.create(module, rosemaryPresenterProvider));
            saffronPresenterProvider = saffron.SaffronPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            saffronMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideSaffronPresenterFactory.create(module, saffronPresenterProvider));
            snowdropPresenterProvider = snowdrop.SnowdropPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            snowdropMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideSnowdropPresenterFactory.create(module, snowdropPresenterProvider));
            sunflowerPresenterProvider = sunflower.SunflowerPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            sunflowerMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideSunflowerPresenterFactory.create(module, sunflowerPresenterProvider));
            sweetpeaPresenterProvider = sweetpea.SweetpeaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            sweetpeaMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideSweetpeaPresenterFactory.create(module, sweetpeaPresenterProvider));
            teaselPresenterProvider = teasel.TeaselPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            teaselMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideTeaselPresenterFactory.create(module, teaselPresenterProvider));
            thistlePresenterProvider = thistle.ThistlePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            thistleMvpPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ProvideThistlePresenterFactory.create(module, thistlePresenterProvider));
            trilliumPresenterProvider = trillium.TrilliumPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            trilliumMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideTrilliumPresenterFactory.create(module, trilliumPresenterProvider));
            valerianPresenterProvider = valerian.ValerianPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            valerianMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideValerianPresenterFactory.create(module, valerianPresenterProvider));
            verbenaPresenterProvider = verbena.VerbenaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            verbenaMvpPresenterProvider = dagger.internal.DoubleCheck.provider(ProvideVerbenaPresenterFactory.create(module, verbenaPresenterProvider));
            // The vetch presenter factory is created without an Mvp wrapper in this method.
            // Anything needing a vetch Mvp provider cannot get it from the lines shown here.
            vetchPresenterProvider = vetch.VetchPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            // Presenters for screens whose inject methods read these providers.
            chatRecipientsProvider = app.chat.recipients.ChatUsersPresenter_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            installmentListPresenter = creategroup.CreateGroupPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            createTestDataSource = multiselect.MultiItemSelectPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            onlineBatchDetailPresenterProvider = app.course.purchase.OnlineBatchDetailPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            contentPresenterProvider = (Provider) app.videocontent.ContentPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            welmeVanPresenterProvider = () -> new batch.timing.WelmeVanPresenterImpl<batch.timing.WelmeVanView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            storeTestStatsPresenterProvider = teststats.StoreTestStatsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            couponCreateDiscountTypePresenterProvider = coupontype.CouponCreateDiscountTypePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            couponDetailsPresenterProvider = coupondetails.CouponDetailsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            recipientDetailsPresenterProvider = recipientdetails.RecipientDetailsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            // Presenters that inject methods read, bound through ActivityModule.
            coOwnerDetailsPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCoOwnerDetailsPresenterFactory.create(module, co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            selectTopicPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSelectTopicPresenterFactory.create(module, co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            liveClassPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideLiveClassPresenterFactory.create(module, liveclass.LiveClassPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            studentsPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideBatchStudentsPresenterFactory.create(module, co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            notificationRecipientsRepository = () -> new mitevo.MiteVoPresenter<mitevo.MiteVoView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            unpaidPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideUnpaidFeePresenterFactory.create(module, co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            upcomingPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideUpcomingFeePresenterFactory.create(module, co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            viewMarkPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideViewMarkAttendancePresenterFactory.create(module, co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            signUpTypePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSelectUserPresenterFactory.create(module, co.valmera.app.ui.common.signupType.SignupTypePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            updateTestPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideTestUpdatePresenterFactory.create(module, co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            updateBatchPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideBatchUpdatePresenterFactory.create(module, co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            selectPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSelectItemPresenterFactory.create(module, app.batch.SelectItemPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            batchSyncProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCreateBatchPresenterFactory.create(module, co.valmera.app.ui.tutor.createbatch.CreateBatchPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            searchStudentPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideLinkStudentPresenterFactory.create(module, co.valmera.app.ui.parent.linkstudent.LinkStudentPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            signupsPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSignupsPresenterFactory.create(module, co.valmera.app.ui.tutor.signups.SignupsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            deleteUserPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideDeleteUserPresenterFactory.create(module, co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            selectStudentsPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSelectStudentsPresenterFactory.create(module, co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            selectChapterPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSelectChapterPresenterFactory.create(module, co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            instructionsPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideInstructionsPresenterFactory.create(module, co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            takeTestPresenterProvider = dagger.internal.DoubleCheck.provider(() -> module.provideTakeTestPresenter(new co.valmera.app.ui.student.cms.taketest.TakeTestPresenterImpl<>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get())));
            studentCmsViewModelProvider = studentcms.StudentCmsViewModel::new;
            userProfilePresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideUserProfilePresenterFactory.create(module, userprofile.UserProfilePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            infoPresenterProvider = () -> new app.profile.info.InfoPresenterImpl<>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            batchProgressPresenterProvider = () -> new batchlist.ui.BatchPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            paymentsPresenterProvider = () -> new payments.PaymentsPresenterImpl<>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            assignmentProvider = app.assignment2.AssignmentPresenterFactory.<ProfileTabView>create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            broadcastProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideBroadcastPresenterFactory.create(module, broadcast.BroadcastPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            createTestPresenter = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideCreateTestPresenterFactory.create(module, co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            batchInfoPresenter = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideBatchInfoPresenterFactory.create(module, co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            composeMessageRepository = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideComposeMessagePresenterFactory.create(module, co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            batchSettingsRepository = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideBatchSettingsPresenterFactory.create(module, co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            solutionsPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideSolutionsPresenterFactory.create(module, co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            dashboardPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideDashboardPresenterFactory.create(module, co.valmera.app.ui.tutor.home.dashboard.DashboardPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            addHomeworkPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideAddHomeworkPresenterFactory.create(module, addhomework.AddHomeworkPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            // A homework's detail is its submissions, through the first commit's AssignmentStudentsPresenterImpl.
            homeworkDetailPresenterProvider = dagger.internal.DoubleCheck.provider((Provider<app.assignments.AssignmentStudentsPresenter<app.assignments.AssignmentStudentsView>>) () -> new app.assignments.AssignmentStudentsPresenterImpl<app.assignments.AssignmentStudentsView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get()));
            recordPaymentPresenterProvider = dagger.internal.DoubleCheck.provider(app.di.module.ActivityModule_ProvideRecordPaymentPresenterFactory.create(module, co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider)));
            // Presenters that inject methods read and that ActivityModule does not bind.
            couponSharePresenterProvider = couponshare.CouponSharePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            basePresenterProvider = app.mvp.BasePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            addEnquiryPresenterProvider = addenquiry.AddEnquiryPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            selectHomeworkStudentPresenterProvider = homeworkstudents.SelectHomeworkStudentPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            announcementPreviewPresenterProvider = announcements.AnnouncementPreviewPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            landingPresenterProvider = landing.LandingPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            allFiltersPresenterProvider = allfilters.AllFiltersPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            selectTagsPresenterProvider = app.tag.AddTagPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            selectRecipientPresenterProvider = selectrecipient.SelectRecipientPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            courseListingPresenterProvider = courselisting.CourseListingPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            afterTutorSignupPresenterProvider = tutorsignup.AfterTutorSignupPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            creditInfoPresenter = credit.CreditInfoPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            attendanceProvider = attendance.AttendanceTabPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            testProvider = assigntest.AssignTestPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            createCouponProvider = createcoupon.CreateCouponPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            importTestProvider = (Provider) app.di.coupon.CouponPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            addEditParentPresenterProvider = addeditparent.AddEditParentPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            creditManagementPresenter = app.di.credit.CreditManagementPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            createNotificationsPresenterProvider = () -> new sms.notification.SmsNotificationPresenter<sms.notification.SmsNotificationView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            deepLinkPresenter = deeplink.DeepLinkPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            notificationLandingRepository = deeplink.NotificationLandingPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            notificationDetailPresenter = notificationdetail.NotificationDetailPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            batchTabsSettingsPresenterProvider = tabsettings.BatchTabsSettingsPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            batchTabsRepository = () -> new app.batch.tabs.BatchTabsPresenter<app.batch.tabs.BatchTabsView>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
            offlineDownloadPresenterProvider = offlinedownload.OfflineDownloadPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            smsRechargePresenterProvider = app.di.credit.CreditManagementPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            singleQuesPresenterProvider = question.SingleQuesPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            couponStudentDetailsPresenterProvider = couponstudentdetails.CouponStudentDetailsPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            couponSelectedCoursesPresenterProvider = selectedcourses.CouponSelectedCoursesPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            createEventPresenterProvider = createevent.CreateEventPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            recommendReceiptPresenterProvider = recommendreceipt.RecommendReceiptPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            updateClassPresenterProvider = updateclass.UpdateClassPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            couponStudentSelectionPresenterProvider = app.coupon2.CouponPresenter_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            courseDetailPresenterProvider = coursedetail.CourseDetailPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            couponUsagePresenterProvider = couponusage.CouponUsagePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            liveContentProvider = app.purchase.CoursePurchasePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            createNotificationsPresenter = app.ui.courseplan.CoursePlanPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            // The shared callbacks each view model below registers with: a new one per view model.
            appContextProvider = app.mvp.MessagingBaseFactory.create(dataManagerProvider, schedulerProvider, applicationProvider, firebaseMessagingProvider, disposableContainerProvider);
            filterProvider = app.attachments.SubjectiveTestViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider);
            courseProvider = app.studymaterial.StudyMaterialViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider);
            freeTestSaveProvider = app.freetest2.FreeTestSaveViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider, applicationProvider);
            logProvider = batch.ui.BatchDetailViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider);
            injectCourseDetailActivity = home.HomeScreensViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider, applicationProvider);
            appUtilsProvider = app.tutor.ytplayer.YTPlayerViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider);
            leadRepositoryProvider = app.di.presenters.PresenterProvider.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider);
            enquiryRepositoryProvider = app.di.presenters.BasePresenterProvider.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider);
            enquiryDaoProvider = app.di.presenters.SignupPresenterProvider.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider);
            pdfProvider = app.testlink.TestLinkViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider);
            sessionProvider = app.batch.list.FourDependencyFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, appContextProvider);
            settingsPresenterImplProvider = app.settings.mvp.SettingsPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            settingsPresenterProvider = app.di.module.ActivityModule_SettingsActivityFactory.create(module, settingsPresenterImplProvider);
            answerSheetPresenterProvider = settingsPresenterProvider;
            batchStudentsRepository = homework2.HomeworkAttachmentPresenterImpl_Factory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            batchStudentPresenter = (Provider) batchStudentsRepository;
            customGradingPresenter = (Provider) app.grading.GradingPresenterImpl_Factory.<app.grading.GradingView>create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
        }

        /**
         * Same order as the other activity injectors. The coupon details presenter is
         * fetched only after the base members are set.
         */
        public final CouponDetails injectCouponDetails2(CouponDetails details) {
            BaseActivityMembersInjector.injectDataManager(details, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(details, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(details, viewModelFactory());
            coupondetails.CouponDetailsInjector.injectPresenter(details, new app.tutor.coupon.CouponPresenter<>(parentComponent.dataManager(), parentComponent.schedulerProvider(), new io.reactivex.disposables.CompositeDisposable()));
            return details;
        }


        /**
         * Like the practice test fragment, this one only needs the view-model factory.
         */
        public final FreeTestFragment injectFreeTestFragment2(FreeTestFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * The data manager, scheduler and view-model factory are set before the recipient
         * details presenter is fetched and injected.
         */
        public final RecipientDetailsActivity injectRecipientDetailsActivity2(RecipientDetailsActivity activity) {
            BaseActivityMembersInjector.injectDataManager(activity, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(activity, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(activity, viewModelFactory());
            // recipientDetailsPresenterProvider is not assigned in the initialize methods shown.
            // It must be populated before this injector is used.
            recipientdetails.RecipientDetailsInjector.injectPresenter(activity, recipientDetailsPresenterProvider.get());
            return activity;
        }

        /**
         * This depends on testTypeMvpPresenterProvider from initializeMoreProviders. The
         * view-model factory is set first, matching the other fragment injectors.
         */
        public final TestTypeFragment injectTestTypeFragment2(TestTypeFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            testtype.TestTypeFragmentInjector.injectPresenter(fragment, testTypeMvpPresenterProvider.get());
            return fragment;
        }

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

    public Provider<app.assignments.AssignmentStudentsPresenter<app.assignments.AssignmentStudentsView>> homeworkDetailPresenterProvider;

    public Provider<createevent.CreateEventPresenter<createevent.CreateEventView>> createEventPresenterProvider;

    public Provider<linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView>> searchStudentPresenterProvider;

    public Provider<NotificationLandingPresenter<notificationlanding.NotificationLandingView>> notificationLandingPresenterProvider;

    public Provider<recommendreceipt.RecommendReceiptPresenter<recommendreceipt.RecommendReceiptView>> recommendReceiptPresenterProvider;

    public Provider<deeplink.DeepLinkPresenter<Object>> deepLinkPresenterProvider;

    public Provider<batchsettings.BatchSettingsPresenter<app.batch2.BatchSettingsView>> batchSettingsPresenterProvider;

    public Provider<notificationrecipients.NotificationRecipientsPresenter<notificationrecipients.NotificationRecipientsView>> notificationRecipientsPresenterProvider;

    public Provider<courselist.CourseListLivePresenter<courselist.CourseListLiveView>> courseListLivePresenterProvider;

    public Provider<dynamicstore.DynamicStorePresenter<dynamicstore.DynamicStoreView>> dynamicStorePresenterProvider;

    public Provider<app.category.CategoryPresenter<app.category.CategoryView>> categoryPresenterProvider;

    public Provider<updateclass.UpdateClassPresenter<updateclass.UpdateClassView>> updateClassPresenterProvider;

    public Provider<editmarks.EditTestMarksPresenter<editmarks.EditTestMarksView>> editTestMarksPresenterProvider;

    public Provider<studenthomework.StudentHomeworkPresenter<studenthomework.StudentHomeworkView>> studentHomeworkPresenterProvider;

    public Provider<selectitem.SelectItemPresenter<selectitem.SelectItemView>> selectPresenterProvider;

    public Provider<editstudentparent.EditStudentParentPresenter<editstudentparent.EditStudentParentView>> editStudentParentPresenterProvider;

    public Provider<app.coupon2.CouponPresenter<app.coupon2.CouponView>> couponStudentSelectionPresenterProvider;

    public Provider<batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>> updateBatchPresenterProvider;

    public Provider<enquiryhistory.EnquiryHistoryPresenterImpl<Object>> enquiryHistoryPresenterImplProvider;

    public Provider<taxdetails.TaxDetailsPresenter<taxdetails.TaxDetailsView>> taxDetailsPresenterProvider;

    public Provider<enquiryhistory.EnquiryHistoryPresenter<Object>> enquiryHistoryPresenterProvider;

    public Provider<app.preferences.AppPreferences> appPreferencesProvider;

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

    public Provider<signuptype.SignupTypePresenter<signuptype.SignupTypeView>> signUpTypePresenterProvider;

    public Provider<testupdate.TestUpdatePresenter<testupdate.TestUpdateView>> updateTestPresenterProvider;

    public Provider<coursedetail.CourseDetailPresenter<coursedetail.CourseDetailView>> courseDetailPresenterProvider;

    public Provider<posters.PostersPresenterImpl<posters.PostersView>> postersPresenterImplProvider;

    public Provider<couponusage.CouponUsagePresenterImpl<couponusage.CouponUsageView>> couponUsagePresenterImplProvider;

    public Provider<common.ResourceHelper> resourceHelperProvider;

    public Provider<SplashPresenterImpl<SplashView>> splashPresenterImplProvider;

    public Provider<posters.PostersPresenter<posters.PostersView>> postersPresenterProvider;

    public Provider<couponusage.CouponUsagePresenter<couponusage.CouponUsageView>> couponUsagePresenterProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<SplashPresenter<SplashView>> splashPresenterProvider;

    public Provider<batches.BatchesPresenterImpl<batches.BatchesView>> batchesPresenterImplProvider;

    public Provider<files.FileHelper> fileHelperProvider;

    public Provider<recommendcourse.RecommendCoursePresenter<RecommendCourseView>> recommendCoursePresenterProvider;

    public Provider<ChatListPresenter<ChatListView>> chatListPresenterProvider;

    public Provider<batches.BatchesPresenter<batches.BatchesView>> batchesPresenterProvider;

    public final RecommendReceiptActivity injectRecommendReceiptActivity2(
        RecommendReceiptActivity instance) {
      // The data manager comes straight from the parent component on every call, wrapped by
      // Preconditions.checkNotNullFromProvides, and is not cached in this component.
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      // viewModelFactory() is called once per injection, so each screen gets its own factory
      // instance.
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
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
    public final UnpaidFragment injectUnpaidFragment2(UnpaidFragment instance) {
      BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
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
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      editparent.AddEditParentActivityInjector.injectPresenter(instance, addEditParentPresenterProvider.get());
      return instance;
    }

    public final CouponSelectedCourses injectCouponSelectedCourses2(CouponSelectedCourses instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      selectedcourses.CouponSelectedCoursesInjector.injectPresenter(instance, couponSelectedCoursesPresenterProvider.get());
      return instance;
    }

    /**
     * The home screen gets a new HomeHelper on each injection instead of a presenter from a
     * provider.
     */
    public final HomeActivity injectHomeActivity2(HomeActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      // HomeHelper is constructed directly here, so it is never shared between two injected
      // HomeActivity instances.
      home.HomeActivityInjector.injectHomeHelper(instance, new homeutils.HomeHelper());
      return instance;
    }

    public final RecordPaymentActivity injectRecordPaymentActivity2(RecordPaymentActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      recordpayment.RecordPaymentActivityInjector.injectPresenter(instance, recordPaymentPresenterProvider.get());
      return instance;
    }

    public final UpcomingFragment injectUpcomingFragment2(UpcomingFragment instance) {
      BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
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

    public final AddEnquiryActivity injectAddEnquiryActivity2(AddEnquiryActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      enquiry.AddEnquiryActivityInjector.injectPresenter(instance, addEnquiryPresenterProvider.get());
      return instance;
    }

    public final CouponShare injectCouponShare2(CouponShare instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      couponshare.CouponShareInjector.injectPresenter(instance, couponSharePresenterProvider.get());
      return instance;
    }

    /**
     * Only the view model factory is injected, so this fragment relies on that factory for its
     * state.
     */
    public final HomeworkCreateUpdateFragment injectHomeworkCreateUpdateFragment2(
        HomeworkCreateUpdateFragment instance) {
      BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
      instance.attachmentPresenter = batchStudentPresenter.get();
      return instance;
    }

    /**
     * ReferEarnActivity takes the generic base presenter bound to MvpView, not a screen-specific
     * one.
     */
    public final ReferEarnActivity injectReferEarnMembers(ReferEarnActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      // basePresenterProvider serves any screen that needs only the base presenter contract, so a
      // change to its binding affects every such screen.
      referearn.ReferEarnActivityInjector.injectPresenter(instance, basePresenterProvider.get());
      return instance;
    }

    public final UpdateBatchActivity injectUpdateBatchActivity2(UpdateBatchActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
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
    public final AddHomeworkActivity injectAddHomeworkActivity2(AddHomeworkActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      addhomework.AddHomeworkActivityInjector.injectPresenter(instance, addHomeworkPresenterProvider.get());
      // A separate lookup from the one above. Both values come from the parent component through
      // the same wrapper.
      addhomework.AddHomeworkActivityInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      return instance;
    }

    public final CouponStudentDetails injectCouponStudentDetails2(CouponStudentDetails instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      couponstudentdetails.CouponStudentDetailsInjector.injectPresenter(instance, couponStudentDetailsPresenterProvider.get());
      return instance;
    }

    public final HomeworkDetailActivity injectHomeworkDetailActivity2(HomeworkDetailActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      homeworkdetail.HomeworkDetailActivityInjector.injectPresenter(instance, homeworkDetailPresenterProvider.get());
      return instance;
    }

    /**
     * This activity and the other activities that end with the three base members get no presenter
     * from this component. Any presenter they use must come from somewhere else.
     */
    public final RequestedStudentsActivity injectRequestedStudentsActivity2(
        RequestedStudentsActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      return instance;
    }

    public final UpdateClassActivity injectUpdateClassActivity2(UpdateClassActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      updateclass.UpdateClassActivityInjector.injectPresenter(instance, updateClassPresenterProvider.get());
      instance.timingPresenter = schoolProvider.get();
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
      injectKSplashActivity2(activity);
    }

    @Override
    public void injectFeeRecordActivity(FeeRecordActivity feeRecordActivity) {
      injectFeeRecordActivity2(feeRecordActivity);
    }

    public final AddParentFromContactsActivity injectAddParentFromContactsActivity2(
        AddParentFromContactsActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      return instance;
    }

    public final CouponStudentSelection injectCouponStudentSelection2(CouponStudentSelection instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      app.di.coupon.CouponStudentSelectionInjector.injectPresenter(instance, couponStudentSelectionPresenterProvider.get());
      return instance;
    }

    public final HomeworkFragment injectHomeworkFragment2(HomeworkFragment instance) {
      BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
      return instance;
    }

    public final ResourcesFragment injectResourcesFragment2(ResourcesFragment instance) {
      BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
      return instance;
    }

    public final UpdateTestActivity injectUpdateTestActivity2(UpdateTestActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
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
    public void injectTutorBatchesFragment(co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment batchesFragment) {
      injectBatchesFragment2(batchesFragment);
    }

    @Override
    public void injectEditTestMarksFragment(EditTestMarksFragment editTestMarksFragment) {
      injectEditTestMarksFragment2(editTestMarksFragment);
    }

    public final AddStudentFromContactsActivity injectAddStudentFromContactsActivity2(
        AddStudentFromContactsActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      return instance;
    }

    public final CouponUsageDetails injectCouponUsageDetails2(CouponUsageDetails instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      couponusage.CouponUsageDetailsInjector.injectPresenter(instance, couponUsagePresenterProvider.get());
      return instance;
    }

    public final ImportSelectionTestFragment injectImportSelectionTestFragment2(
        ImportSelectionTestFragment instance) {
      BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
      return instance;
    }

    public final SearchStudentActivity injectSearchStudentActivity2(SearchStudentActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      linkstudent.SearchStudentActivityInjector.injectPresenter(instance, searchStudentPresenterProvider.get());
      return instance;
    }

    /**
     * Unlike other fragments, this one receives the data manager and no view model factory.
     */
    public final UpgradeProTutorFragment injectUpgradeProTutorFragment2(
        UpgradeProTutorFragment instance) {
      // The data manager goes through the fragment's own injector, not
      // BaseFragmentMembersInjector.
      upgradepro.UpgradeProTutorFragmentInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      return instance;
    }

    @Override
    public void injectCourseListLiveActivity(CourseListLiveActivity activity) {
      injectCourseListLiveActivity2(activity);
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
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      // studentsPresenterProvider also backs the students screens, so changing its binding changes
      // this activity too.
      addstudent.AddStudentsActivityInjector.injectPresenter(instance, studentsPresenterProvider.get());
      return instance;
    }

    public final CourseDetailActivity injectCourseDetailActivity2(CourseDetailActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      coursedetail.CourseDetailActivityInjector.injectPresenter(instance, courseDetailPresenterProvider.get());
      return instance;
    }

    public final ImportTestTimelineActivity injectImportTestTimelineActivity2(
        ImportTestTimelineActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      return instance;
    }

    public final SelectActivity injectSelectActivity2(SelectActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      selectitem.SelectActivityInjector.injectPresenter(instance, selectPresenterProvider.get());
      return instance;
    }

    public final UploadAnswerSheetActivity injectUploadAnswerSheetActivity2(
        UploadAnswerSheetActivity instance) {
      BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
      BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
      BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
      return instance;
    }

    /**
     * Stores the parent component and the activity module before any initializer runs, because
     * every inject method and both nested providers read these two fields. The two initializer
     * calls build the provider fields, so a provider that depends on another must be assigned
     * after it; changing their order can leave a provider field null when a later one is built
     * from it.
     */
    public AppComponentImpl(ActivityModule activityModule, AppComponent2 parentComponentParam) {
      this.parentComponent = parentComponentParam;
      this.activityContextModule = activityModule;
      // The shared providers and the first presenter group come first; the second group builds on
      // fields set there, such as the data manager, scheduler and disposable container.
      initializeProviders(activityModule, parentComponentParam);
      initializeMoreProviders(activityModule, parentComponentParam);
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
        // Passed through Preconditions.checkNotNullFromProvides like every other value read from the parent component.
        return Preconditions.checkNotNullFromProvides((Application) parentComponent.context().getApplicationContext());
      }
    }

    /**
     * Despite its name, this returns the data manager from the parent component. It is resolved on
     * each get(), so it always follows whatever the parent currently returns.
     */
    public static final class SessionProvider implements Provider<co.valmera.app.data.DataManager> {
      public final AppComponent2 parentComponent;

      public SessionProvider(AppComponent2 parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public co.valmera.app.data.DataManager get() {
        // Uses the same wrapping as the inline data manager lookups in the inject methods, so both
        // paths yield the same kind of value.
        return Preconditions.checkNotNullFromProvides(parentComponent.dataManager());
      }
    }


        @Override
        public void injectImportSelectionTestFragment(ImportSelectionTestFragment instance) {
            injectImportSelectionTestFragment2(instance);
        }

        @Override
        public void injectEnquiriesActivity(EnquiriesActivity instance) {
            injectEnquiriesActivity2(instance);
        }




        @Override
        public void injectCallBackRequestBottomSheet(CallBackRequestBottomSheet instance) {
            injectCallBackRequestBottomSheet2(instance);
        }

        @Override
        public void injectChatWindowActivity(ChatWindowActivity instance) {
            injectChatWindowActivity2(instance);
        }

        @Override
        public void injectCreateBroadcastActivity(CreateBroadcastActivity instance) {
            injectCreateBroadcastActivity2(instance);
        }

        @Override
        public void injectCreateBatchActivity(CreateBatchActivity instance) {
            injectCreateBatchActivity2(instance);
        }

        @Override
        public void injectCreateClassActivity(CreateClassActivity instance) {
            injectCreateClassActivity2(instance);
        }

        @Override
        public void injectEditProfileActivity(EditProfileActivity instance) {
            injectEditProfileActivity2(instance);
        }


        @Override
        public void injectOverviewFragment(OverviewFragment instance) {
            injectOverviewFragment2(instance);
        }

        @Override
        public void injectCreateCoupon(CreateCoupon instance) {
            injectCreateCoupon2(instance);
        }

        @Override
        public void injectSettingsActivity(SettingsActivity instance) {
            injectSettingsActivity2(instance);
        }

        @Override
        public void injectHomeworkCreateUpdateFragment(HomeworkCreateUpdateFragment instance) {
            injectHomeworkCreateUpdateFragment2(instance);
        }

        @Override
        public void injectCreateMessageActivity(CreateMessageActivity instance) {
            injectCreateMessageActivity2(instance);
        }

        @Override
        public void injectEnquiryDetailsActivity(EnquiryDetailsActivity instance) {
            injectEnquiryDetailsActivity2(instance);
        }

        @Override
        public void injectTestStatsFragment(TestStatsFragment instance) {
            injectTestStatsFragment2(instance);
        }

        @Override
        public void injectCMSWebviewActivity(CMSWebviewActivity instance) {
            injectCMSWebviewActivity2(instance);
        }

        @Override
        public void injectStructuresSettingsActivity(StructuresSettingsActivity instance) {
            injectStructuresSettingsActivity2(instance);
        }

        @Override
        public void injectAttendanceActivity(AttendanceActivity instance) {
            injectAttendanceActivity2(instance);
        }

        @Override
        public void injectFolderDetailActivity(FolderDetailActivity instance) {
            injectFolderDetailActivity2(instance);
        }

        @Override
        public void injectStudentPaymentDetailsActivity(StudentPaymentDetailsActivity instance) {
            injectStudentPaymentDetailsActivity2(instance);
        }

        @Override
        public void injectPaymentNotificationsActivity(PaymentNotificationsActivity instance) {
            injectPaymentNotificationsActivity2(instance);
        }

        @Override
        public void injectRecommendCourseActivity(RecommendCourseActivity instance) {
            injectRecommendCourseActivity2(instance);
        }

        @Override
        public void injectTestTimingsFragment(TestTimingsFragment instance) {
            injectTestTimingsFragment2(instance);
        }

        @Override
        public void injectSmsRechargeActivity(SmsRechargeActivity instance) {
            injectSmsRechargeActivity2(instance);
        }

        @Override
        public void injectRecordPaymentActivity(RecordPaymentActivity instance) {
            injectRecordPaymentActivity2(instance);
        }

        @Override
        public void injectCreditManagementActivity(CreditManagementActivity instance) {
            injectCreditManagementActivity2(instance);
        }

        @Override
        public void injectStudentsFragment(StudentsFragment instance) {
            injectStudentsFragment2(instance);
        }


        @Override
        public void injectTestTypeFragment(TestTypeFragment instance) {
            injectTestTypeFragment2(instance);
        }

        @Override
        public void injectAssignLeadActivity(AssignLeadActivity instance) {
            injectAssignLeadActivity2(instance);
        }

        @Override
        public void injectStudentDetailsActivity(StudentDetailsActivity instance) {
            injectStudentDetailsActivity2(instance);
        }

        @Override
        public void injectEditHomeworkActivity(EditHomeworkActivity instance) {
            injectEditHomeworkActivity2(instance);
        }

        @Override
        public void injectLiveSessionRoomFragment(LiveSessionRoomFragment instance) {
            injectLiveSessionRoomFragment2(instance);
        }

        @Override
        public void injectUpdateBatchActivity(UpdateBatchActivity instance) {
            injectUpdateBatchActivity2(instance);
        }

        @Override
        public void injectBatchTimingsWithCalender(BatchTimingsWithCalender instance) {
            injectBatchTimingsWithCalender2(instance);
        }

        @Override
        public void injectStudyMaterialFragment(StudyMaterialFragment instance) {
            injectStudyMaterialFragment2(instance);
        }

        @Override
        public void injectLandingActivity(LandingActivity instance) {
            injectLandingActivity2(instance);
        }

        @Override
        public void injectAddStudentsActivity(AddStudentsActivity instance) {
            injectAddStudentsActivity2(instance);
        }

        @Override
        public void injectLoginSignupFragment(LoginSignupFragment instance) {
            injectLoginSignupFragment2(instance);
        }


        @Override
        public void injectCouponStudentDetails(CouponStudentDetails instance) {
            injectCouponStudentDetails2(instance);
        }

        @Override
        public void injectZoomWebViewActivity(ZoomWebViewActivity instance) {
            injectZoomWebViewActivity2(instance);
        }

        @Override
        public void injectAgoraLiveClassesActivity(AgoraLiveClassesActivity instance) {
            injectAgoraLiveClassesActivity2(instance);
        }

        @Override
        public void injectSelectHomeworkStudentActivity(SelectHomeworkStudentActivity instance) {
            injectSelectHomeworkStudentActivity2(instance);
        }

        @Override
        public void injectCownerDetailsActivity(CownerDetailsActivity instance) {
            injectCownerDetailsActivity2(instance);
        }

        @Override
        public void injectCreateTestActivity(CreateTestActivity instance) {
            injectCreateTestActivity2(instance);
        }





        @Override
        public void injectFreeTestFragment(FreeTestFragment instance) {
            injectFreeTestFragment2(instance);
        }

        @Override
        public void injectWelleNiaFragment(WelleNiaFragment instance) {
            injectWelleNiaFragment2(instance);
        }

        @Override
        public void injectAddContactManuallyActivity(AddContactManuallyActivity instance) {
            injectAddContactManuallyActivity2(instance);
        }

        @Override
        public void injectSelectRecipientActivity(SelectRecipientActivity instance) {
            injectSelectRecipientActivity2(instance);
        }

        @Override
        public void injectUpgradeProTutorFragment(UpgradeProTutorFragment instance) {
            injectUpgradeProTutorFragment2(instance);
        }

        @Override
        public void injectSignUpsActivity(SignUpsActivity instance) {
            injectSignUpsActivity2(instance);
        }

        @Override
        public void injectParentHomeActivity(ParentHomeActivity instance) {
            injectParentHomeActivity2(instance);
        }

        @Override
        public void injectStudentTestPerformanceActivity(StudentTestPerformanceActivity instance) {
            injectStudentTestPerformanceActivity2(instance);
        }

        @Override
        public void injectStudentHomeActivity(StudentHomeActivity instance) {
            injectStudentHomeActivity2(instance);
        }

        @Override
        public void injectVideoTemplatesFragment(VideoTemplatesFragment instance) {
            injectVideoTemplatesFragment2(instance);
        }

        @Override
        public void injectOnlineExoPlayerActivity(OnlineExoPlayerActivity instance) {
            injectOnlineExoPlayerActivity2(instance);
        }

        @Override
        public void injectCreateNotificationsActivity(CreateNotificationsActivity instance) {
            injectCreateNotificationsActivity2(instance);
        }

        @Override
        public void injectEnquiryFilterActivity(EnquiryFilterActivity instance) {
            injectEnquiryFilterActivity2(instance);
        }

        @Override
        public void injectStudentBatchesFragment(BatchesFragment instance) {
            injectStudentBatchesFragment2(instance);
        }

        @Override
        public void injectCommonRefreshWebViewActivity(CommonRefreshWebViewActivity instance) {
            injectCommonRefreshWebViewActivity2(instance);
        }

        @Override
        public void injectCouponSelectedCourses(CouponSelectedCourses instance) {
            injectCouponSelectedCourses2(instance);
        }

        @Override
        public void injectOfflineDownloadFilesActivity(OfflineDownloadFilesActivity instance) {
            injectOfflineDownloadFilesActivity2(instance);
        }

        @Override
        public void injectAddParentFromContactsActivity(AddParentFromContactsActivity instance) {
            injectAddParentFromContactsActivity2(instance);
        }

        @Override
        public void injectHomeActivity(HomeActivity instance) {
            injectHomeActivity2(instance);
        }

        @Override
        public void injectSessionPreviewActivity(SessionPreviewActivity instance) {
            injectSessionPreviewActivity2(instance);
        }

        @Override
        public void injectCouponHistory(CouponHistory instance) {
            injectCouponHistory2(instance);
        }

        @Override
        public void injectUpdateClassActivity(UpdateClassActivity instance) {
            injectUpdateClassActivity2(instance);
        }


        @Override
        public void injectSelectTagsActivity(SelectTagsActivity instance) {
            injectSelectTagsActivity2(instance);
        }

        @Override
        public void injectBatchInfoFragment(BatchInfoFragment instance) {
            injectBatchInfoFragment2(instance);
        }

        @Override
        public void injectChatContactsActivity(ChatContactsActivity instance) {
            injectChatContactsActivity2(instance);
        }

        @Override
        public void injectLoginBottomSheetActivity(LoginBottomSheetActivity instance) {
            injectLoginBottomSheetActivity2(instance);
        }

        @Override
        public void injectNotificationPanelActivity(NotificationPanelActivity instance) {
            injectNotificationPanelActivity2(instance);
        }

        @Override
        public void injectFreeResourcesActivity(FreeResourcesActivity instance) {
            injectFreeResourcesActivity2(instance);
        }

        @Override
        public void injectChatsListFragment(ChatsListFragment instance) {
            injectChatsListFragment2(instance);
        }

        @Override
        public void injectStudentKycActivity(StudentKycActivity instance) {
            injectStudentKycActivity2(instance);
        }

        @Override
        public void injectAddEditParentActivity(AddEditParentActivity instance) {
            injectAddEditParentActivity2(instance);
        }


        @Override
        public void injectBatchDetailsTestsFragment(BatchDetailsTestsFragment instance) {
            injectBatchDetailsTestsFragment2(instance);
        }

        @Override
        public void injectLastLoginDetailsFragment(LastLoginDetailsFragment instance) {
            injectLastLoginDetailsFragment2(instance);
        }

        @Override
        public void injectPaymentsActivity(PaymentsActivity instance) {
            injectPaymentsActivity2(instance);
        }

        @Override
        public void injectPaymentsListingActivity(PaymentsListingActivity instance) {
            injectPaymentsListingActivity2(instance);
        }

        @Override
        public void injectCouponStudentSelection(CouponStudentSelection instance) {
            injectCouponStudentSelection2(instance);
        }

        @Override
        public void injectTimeTableFragment(TimeTableFragment instance) {
            injectTimeTableFragment2(instance);
        }

        @Override
        public void injectEditInstallmentActivity(EditInstallmentActivity instance) {
            injectEditInstallmentActivity2(instance);
        }

        @Override
        public void injectCaretakerSettingsActivity(CaretakerSettingsActivity instance) {
            injectCaretakerSettingsActivity2(instance);
        }

        @Override
        public void injectOnlineBatchDetailActivity(OnlineBatchDetailActivity instance) {
            injectOnlineBatchDetailActivity2(instance);
        }

        @Override
        public void injectResourcesFragment(ResourcesFragment instance) {
            injectResourcesFragment2(instance);
        }

        @Override
        public void injectSolutionsActivity(SolutionsActivity instance) {
            injectSolutionsActivity2(instance);
        }

        @Override
        public void injectCommonWebViewActivity(CommonWebViewActivity instance) {
            injectCommonWebViewActivity2(instance);
        }

        @Override
        public void injectYTPlayerActivity(YTPlayerActivity instance) {
            injectYTPlayerActivity2(instance);
        }

        @Override
        public void injectBatchStudentFragment(BatchStudentFragment instance) {
            injectBatchStudentFragment2(instance);
        }

        @Override
        public void injectAllBatchesActivity(AllBatchesActivity instance) {
            injectAllBatchesActivity2(instance);
        }

        @Override
        public void injectNotificationDetailActivity(NotificationDetailActivity instance) {
            injectNotificationDetailActivity2(instance);
        }

        @Override
        public void injectMultiItemSelectActivity(MultiItemSelectActivity instance) {
            injectMultiItemSelectActivity2(instance);
        }

        @Override
        public void injectEditUserProfile(EditUserProfile instance) {
            injectEditUserProfile2(instance);
        }

        @Override
        public void injectOtpFragment(OtpFragment instance) {
            injectOtpFragment2(instance);
        }

        @Override
        public void injectEditCourseActivity(EditCourseActivity instance) {
            injectEditCourseActivity2(instance);
        }

        @Override
        public void injectUserProfileActivity(UserProfileActivity instance) {
            injectUserProfileActivity2(instance);
        }

        @Override
        public void injectBatchProgressFragment(BatchProgressFragment fragment) {
            injectBatchProgressFragment2(fragment);
        }

        @Override
        public void injectInfoFragment(InfoFragment fragment) {
            injectInfoFragment2(fragment);
        }

        @Override
        public void injectPerformanceChildFragment(PerformanceChildFragment instance) {
            injectPerformanceChildFragment2(instance);
        }

        @Override
        public void injectAssignmentFragment(AssignmentFragment instance) {
            injectAssignmentFragment2(instance);
        }

        @Override
        public void injectCoursesFragment(CoursesFragment instance) {
            injectCoursesFragment2(instance);
        }

        @Override
        public void injectUserProfileFragment(UserProfileFragment instance) {
            injectUserProfileFragment2(instance);
        }

        @Override
        public void injectVideoStoreFragment(VideoStoreFragment instance) {
            injectVideoStoreFragment2(instance);
        }

        /** A store tab: the view model factory, then its own course list presenter. */
        @Override
        public void injectCoursesTabFragment(CoursesTabFragment instance) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            courses.CoursesTabFragmentMembersInjector.injectPresenter(instance, new courses.CoursesTabPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get()));
        }

        @Override
        public void injectPaymentsFragment(PaymentsFragment instance) {
            injectPaymentsFragment2(instance);
        }

        /**
         * Same two-step fragment order: view model factory first, then the batch progress
         * presenter.
         */
        public final BatchProgressFragment injectBatchProgressFragment2(BatchProgressFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            batchprogress.BatchProgressFragmentInjector.injectPresenter(fragment, batchProgressPresenterProvider.get());
            return fragment;
        }

        /**
         * Fragments get only the view model factory from the base injector. They receive no data
         * manager or scheduler provider here, unlike activities.
         */
        public final InfoFragment injectInfoFragment2(InfoFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            // Reads infoPresenterProvider, not infoPresenterImplProvider.
            info.InfoFragmentMembersInjector.injectPresenter(fragment, infoPresenterProvider.get());
            return fragment;
        }

        public final UserProfileFragment injectUserProfileFragment2(UserProfileFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            userprofile.UserProfileFragmentMembersInjector.injectPresenter(fragment, profileMvpPresenterProvider.get());
            return fragment;
        }

        /**
         * The presenter comes from coursesPresenter() on each injection rather than from a
         * provider field.
         */
        public final CoursesFragment injectCoursesFragment2(CoursesFragment fragment) {
            app.mvp.BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            courses.CoursesFragmentMembersInjector.injectPresenter(fragment, coursesPresenter());
            return fragment;
        }

        /** A new courses presenter for each courses tab. */
        public final courses.CoursesPresenter<courses.CoursesView> coursesPresenter() {
            return new courses.CoursesPresenterImpl<>(dataManagerProvider.get(), schedulerProvider.get(), disposableContainerProvider.get());
        }

        /**
         * The presenter is read from assignmentProvider, declared with the ProfileTabPresenter type.
         */
        public final AssignmentFragment injectAssignmentFragment2(AssignmentFragment fragment) {
            BaseFragmentMembersInjector.injectDataManager(fragment, viewModelFactory());
            app.assignment2.AssignmentFragmentMembersInjector.injectDependency(fragment, assignmentProvider.get());
            return fragment;
        }

        public final PerformanceChildFragment injectPerformanceChildFragment2(PerformanceChildFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            app.di.performance.PerformanceChildFragmentInjector.injectS0(instance,
                    app.di.performance.PerformanceChildPresenterFactory.<app.di.performance.ProfilePerformanceView>create(dataManagerProvider, schedulerProvider, disposableContainerProvider).get());
            return instance;
        }

        public final PaymentsFragment injectPaymentsFragment2(PaymentsFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            instance.presenter = paymentsPresenterProvider.get();
            return instance;
        }

        @Override
        public void injectCouponUsageDetails(CouponUsageDetails instance) {
            injectCouponUsageDetails2(instance);
        }


        @Override
        public void injectCourseListingActivity(CourseListingActivity instance) {
            injectCourseListingActivity2(instance);
        }

        @Override
        public void injectCouponCreateDiscountType(CouponCreateDiscountType instance) {
            injectCouponCreateDiscountType2(instance);
        }

        public final ValmeraBuildInfo injectValmeraBuildInfo2(ValmeraBuildInfo instance) {
            if (instance == null) {
                return null;
            }
            app.inject.ValmeraBuildInfoMembersInjector.injectConfig(instance, Preconditions.checkNotNullFromProvides(parentComponent.crashLogger()));
            return instance;
        }

        public final CheckUserActivity injectCheckUserActivity2(CheckUserActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final GrowVideoPlayActivity injectGrowVideoPlayActivity2(GrowVideoPlayActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final TestPerformanceActivity injectTestPerformanceActivity2(TestPerformanceActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final EditEnquiryActivity injectEditEnquiryActivity2(EditEnquiryActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final CouponListing injectCouponListing2(CouponListing instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            couponlisting.CouponListing_MembersInjector.injectPresenter(instance, new app.coupon.CouponListingPresenter<>(parentComponent.dataManager(), parentComponent.schedulerProvider(), new io.reactivex.disposables.CompositeDisposable()));
            return instance;
        }

        public final OtpActivity injectOtpActivity2(OtpActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final DynamicScreenActivity injectDynamicScreenActivity2(DynamicScreenActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final PayFeeActivity injectPayFeeActivity2(PayFeeActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StudentDashboardFragment injectStudentDashboardFragment2(StudentDashboardFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            student.batchtest.StudentDashboardFragmentMembersInjector.injectPresenter(instance, student.batchtest.StudentDashboardPresenterFactory.<student.batchtest.StudentDashboardView>newInstance(
                Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), new io.reactivex.disposables.CompositeDisposable()));
            return instance;
        }

        public final PeerChallengeWebViewActivity injectPeerChallengeWebViewActivity2(PeerChallengeWebViewActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final CategoryListingActivity injectCategoryListingActivity2(CategoryListingActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StudentBatchDetailsActivity injectStudentBatchDetailsActivity2(StudentBatchDetailsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final CouponCourseDetails injectCouponCourseDetails2(CouponCourseDetails instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final PaymentSettingsActivity injectPaymentSettingsActivity2(PaymentSettingsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final PaymentsInstallmentsActivity injectPaymentsInstallmentsActivity2(PaymentsInstallmentsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final PaymentStudentsFragment injectPaymentStudentsFragment2(PaymentStudentsFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final ZenteLixSchemesActivity injectZenteLixSchemesActivity2(ZenteLixSchemesActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StudentAttendanceFragment injectStudentAttendanceFragment2(StudentAttendanceFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final StudentHwActivity injectStudentHwActivity2(StudentHwActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final FeeStructureActivity injectFeeStructureActivity2(FeeStructureActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StructureInstallmentsActivity injectStructureInstallmentsActivity2(StructureInstallmentsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final GlobalFolderStructureFragment injectGlobalFolderStructureFragment2(GlobalFolderStructureFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final TestReportActivity injectTestReportActivity2(TestReportActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }


        public final CounsellingActivity injectCounsellingActivity2(CounsellingActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            app.counselling.CounsellingActivityMembersInjector.injectPresenter(instance, counsellingPresenterImplProvider.get());
            return instance;
        }

        public final TestTakingActivity injectTestTakingActivity2(TestTakingActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            instance.presenter = takeTestPresenterProvider.get();
            return instance;
        }

        public final CouponHelp injectCouponHelp2(CouponHelp instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StudentListActivity injectStudentListActivity2(StudentListActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final OnlineBatchSettingsActivity injectOnlineBatchSettingsActivity2(OnlineBatchSettingsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final CommonOnlinePayActivity injectCommonOnlinePayActivity2(CommonOnlinePayActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            di.payment.CommonOnlinePayMembersInjector.injectPaymentSession(instance, (app.mvp.MvpPresenter) new app.purchase.CoursePurchasePresenter<>(parentComponent.dataManager(), parentComponent.schedulerProvider(), new io.reactivex.disposables.CompositeDisposable()));
            instance.checkout = new app.course.purchase.CoursePurchasePresenter<>(parentComponent.dataManager(), parentComponent.schedulerProvider(), new io.reactivex.disposables.CompositeDisposable());
            return instance;
        }

        public final ContentActivity injectContentActivity2(ContentActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final EnquiriesActivity injectEnquiriesActivity2(EnquiriesActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            tutor.enquiry.EnquiriesActivityMembersInjector.injectPresenter(instance, enquiryListPresenterImplProvider.get());
            return instance;
        }



        public final CallBackRequestBottomSheet injectCallBackRequestBottomSheet2(CallBackRequestBottomSheet instance) {
            app.mvp.BaseBottomSheetDialogFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final ChatWindowActivity injectChatWindowActivity2(ChatWindowActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final EditProfileActivity injectEditProfileActivity2(EditProfileActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final OverviewFragment injectOverviewFragment2(OverviewFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final EnquiryDetailsActivity injectEnquiryDetailsActivity2(EnquiryDetailsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            instance.presenter = enquiryPresenterImplProvider.get();
            return instance;
        }

        public final TestStatsFragment injectTestStatsFragment2(TestStatsFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final CMSWebviewActivity injectCMSWebviewActivity2(CMSWebviewActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StructuresSettingsActivity injectStructuresSettingsActivity2(StructuresSettingsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final FolderDetailActivity injectFolderDetailActivity2(FolderDetailActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StudentPaymentDetailsActivity injectStudentPaymentDetailsActivity2(StudentPaymentDetailsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final PaymentNotificationsActivity injectPaymentNotificationsActivity2(PaymentNotificationsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final RecommendCourseActivity injectRecommendCourseActivity2(RecommendCourseActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StudentsFragment injectStudentsFragment2(StudentsFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final StudentDetailsActivity injectStudentDetailsActivity2(StudentDetailsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final EditHomeworkActivity injectEditHomeworkActivity2(EditHomeworkActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final BatchTimingsWithCalender injectBatchTimingsWithCalender2(BatchTimingsWithCalender instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StudyMaterialFragment injectStudyMaterialFragment2(StudyMaterialFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }


        public final WelleNiaFragment injectWelleNiaFragment2(WelleNiaFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            instance.presenter = new app.wellenia.HomeCardsPresenter<>(Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), activityContextModule.provideCompositeDisposable());
            return instance;
        }

        public final AddContactManuallyActivity injectAddContactManuallyActivity2(AddContactManuallyActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final ParentHomeActivity injectParentHomeActivity2(ParentHomeActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StudentTestPerformanceActivity injectStudentTestPerformanceActivity2(StudentTestPerformanceActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final StudentHomeActivity injectStudentHomeActivity2(StudentHomeActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final OnlineExoPlayerActivity injectOnlineExoPlayerActivity2(OnlineExoPlayerActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final EnquiryFilterActivity injectEnquiryFilterActivity2(EnquiryFilterActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            instance.presenter = enquiryFilterPresenterProvider.get();
            return instance;
        }

        public final BatchesFragment injectStudentBatchesFragment2(BatchesFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final CommonRefreshWebViewActivity injectCommonRefreshWebViewActivity2(CommonRefreshWebViewActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final CouponHistory injectCouponHistory2(CouponHistory instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }


        public final ChatContactsActivity injectChatContactsActivity2(ChatContactsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final ChatsListFragment injectChatsListFragment2(ChatsListFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final StudentKycActivity injectStudentKycActivity2(StudentKycActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }


        public final PaymentsActivity injectPaymentsActivity2(PaymentsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final PaymentsListingActivity injectPaymentsListingActivity2(PaymentsListingActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final TimeTableFragment injectTimeTableFragment2(TimeTableFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final EditInstallmentActivity injectEditInstallmentActivity2(EditInstallmentActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final CaretakerSettingsActivity injectCaretakerSettingsActivity2(CaretakerSettingsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final CommonWebViewActivity injectCommonWebViewActivity2(CommonWebViewActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final EnquiryDetailsFragment injectEnquiryDetailsFragment2(EnquiryDetailsFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final EditUserProfile injectEditUserProfile2(EditUserProfile instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final OtpFragment injectOtpFragment2(OtpFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final EditCourseActivity injectEditCourseActivity2(EditCourseActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }


        public final PostersFragment injectPostersFragment2(PostersFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final EditStudentParentActivity injectEditStudentParentActivity2(EditStudentParentActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final CategoryActivity injectCategoryActivity2(CategoryActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final GlobalFolderActivity injectGlobalFolderActivity2(GlobalFolderActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final PlayVideoActivity injectPlayVideoActivity2(PlayVideoActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final RecommendBundleCourseActivity injectRecommendBundleCourseActivity2(RecommendBundleCourseActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }


        public final DynamicStoreFragment injectDynamicStoreFragment2(DynamicStoreFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            co.valmera.app.ui.common.dynamicStore.DynamicStoreFragmentMembersInjector.injectPresenter(instance, new app.store.tabs.StoreTabsPresenter<>(Preconditions.checkNotNullFromProvides(parentComponent.dataManager()), Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()), activityContextModule.provideCompositeDisposable()));
            return instance;
        }

        public final StudentHomeworkDetailActivity injectStudentHomeworkDetailActivity2(StudentHomeworkDetailActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            instance.presenter = batchStudentPresenter.get();
            return instance;
        }

        public final TaxDetailsActivity injectTaxDetailsActivity2(TaxDetailsActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final PaidFragment injectPaidFragment2(PaidFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final FeeRecordActivity injectFeeRecordActivity2(FeeRecordActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final EnquiryHistoryActivity injectEnquiryHistoryActivity2(EnquiryHistoryActivity instance) {
            BaseActivityMembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromProvides(parentComponent.dataManager()));
            BaseActivityMembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromProvides(parentComponent.schedulerProvider()));
            BaseActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            return instance;
        }

        public final co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment injectBatchesFragment2(co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }

        public final EditTestMarksFragment injectEditTestMarksFragment2(EditTestMarksFragment instance) {
            BaseFragmentMembersInjector.injectDataManager(instance, viewModelFactory());
            return instance;
        }
    }

  /**
   * Collects the two inputs the component needs. build() requires both to be set and creates a new
   * component for each call.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public AppComponent2 appModule;

    public Builder activityModule(ActivityModule activityModule) {
      // The value passes through Preconditions.checkNotNull before it is stored; build() still
      // checks the field afterwards, so calling this setter is required.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(AppComponent2 appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    // Both modules must have been set before the component can be built.
    public AppComponent build() {
      // Fails at build time if the activity module was never set, so a missing module is reported
      // here rather than as a null deep inside an inject method.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Same check for the parent component, which supplies the data manager and application to
      // every injected screen.
      Preconditions.checkBuilderRequirement(appModule, AppComponent2.class);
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
