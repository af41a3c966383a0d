/*
 * Declares the Dagger component through which the app's screens receive their dependencies. Each
 * method with one argument is a members-injection method: the implementation Dagger generates sets
 * every @Inject field and calls every @Inject method of the object passed in. Bindings come from
 * ActivityModule, NetworkModule and the provision methods of AppComponent2, and the generated
 * builder needs an AppComponent2 instance before it can build the component. Dagger checks at
 * build time that each injected member of each listed class has a binding. If one has none,
 * compilation fails, so the error never waits for runtime. A caller must run the matching method
 * on an object before reading any of its injected members.
 */
package app.di

import co.valmera.app.ValmeraBuildInfo
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity
import co.valmera.app.ui.antmedia.ui.session.fragments.LiveSessionRoomFragment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.valmera.app.ui.common.chatV2.options.CategoryActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.ui.common.checkUser.CheckUserActivity
import co.valmera.app.ui.common.counselling.CounsellingActivity
import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity
import co.valmera.app.ui.common.customgrading.CustomGradingActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.common.deeplink.NotificationLandingActivity
import co.valmera.app.ui.common.dynamicStore.DynamicStoreFragment
import co.valmera.app.ui.common.dynamiccard.WelleNiaFragment
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity
import co.valmera.app.ui.common.liveClasses.GlobalFolderStructureFragment
import co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import co.valmera.app.ui.common.loginV2.LastLoginDetailsFragment
import co.valmera.app.ui.common.loginV2.LoginSignupFragment
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.loginV2.OtpFragment
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity
import co.valmera.app.ui.common.notifications.landing.LandingActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.otp.OtpActivity
import co.valmera.app.ui.common.profile.EditProfileActivity
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.common.signup.SignUpActivityV2
import co.valmera.app.ui.common.signup.SignupActivity
import co.valmera.app.ui.common.signupType.SignUpTypeActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.common.userprofile.assignmentfragment.AssignmentFragment
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment
import co.valmera.app.ui.common.userprofile.coursesfragment.CoursesFragment
import co.valmera.app.ui.common.userprofile.infofragment.InfoFragment
import co.valmera.app.ui.common.userprofile.paymentsfragment.PaymentsFragment
import co.valmera.app.ui.common.userprofile.performancefragment.childfragment.PerformanceChildFragment
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.ui.common.videostore.VideoStoreFragment
import co.valmera.app.ui.common.videostore.coursestab.CoursesTabFragment
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.content.ContentFragment
import co.valmera.app.ui.common.videostore.batchdetail.courseupdates.CourseUpdatesFragment
import co.valmera.app.ui.common.videostore.batchdetail.overview.OnlineOverviewFragment
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewActivity
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewFragment
import co.valmera.app.ui.common.zoom.ZoomWebViewActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.question.SingleQuesFragment
import co.valmera.app.ui.student.cms.report.TestReportActivity
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment
import co.valmera.app.ui.student.onboardingKyc.StudentKycActivity
import co.valmera.app.ui.student.payfee.PayFeeActivity
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment
import co.valmera.app.ui.tutor.batchTimings.WelmeVanActivity
import co.valmera.app.ui.tutor.batchTimings.WelmeVanFragment
import co.valmera.app.ui.tutor.batchTimings.batchTimingsWithCalender.BatchTimingsWithCalender
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment
import co.valmera.app.ui.tutor.callnhelp.CallBackRequestBottomSheet
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp
import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses
import co.valmera.app.ui.tutor.couponManagement.couponShare.CouponShare
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity
import co.valmera.app.ui.tutor.feemanagement.zentelix.schemes.ZenteLixSchemesActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment
import co.valmera.app.ui.tutor.grow.common.PostersFragment
import co.valmera.app.ui.tutor.grow.common.VideoTemplatesFragment
import co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity
import co.valmera.app.ui.tutor.grow.videos.MyVideosActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity
import co.valmera.app.ui.tutor.signups.SignUpsActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment

import dagger.Component

import app.di.module.ActivityModule
import app.di.module.NetworkModule
import co.valmera.app.ui.common.freeresources.freetest.FreeTestFragment
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportSelectionTestFragment
import co.valmera.app.ui.common.leaderboard.LeaderBoardFragment
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelFragment
import co.valmera.app.ui.tutor.createtest.practiceTest.PracticeTestQuestionUploadFragment

// Dagger component that performs members injection into the app's activities and fragments
@Component(dependencies = [AppComponent2::class], modules = [ActivityModule::class, NetworkModule::class])
interface AppComponent {
    /**
     * The parameter is nullable, so Kotlin inserts no null check and accepts a null argument. Only
     * members declared on ValmeraBuildInfo and its supertypes are filled in, never members of a
     * subclass.
     */
    fun injectValmeraBuildInfo(instance: ValmeraBuildInfo?)

    fun injectCheckUserActivity(instance: CheckUserActivity)
    fun injectGrowVideoPlayActivity(instance: GrowVideoPlayActivity)
    fun injectTestPerformanceActivity(instance: TestPerformanceActivity)
    /**
     * Dagger would also accept a members-injection method that returns its argument, which lets a
     * caller chain the call. Every method in this interface returns Unit instead.
     */
    fun injectEditEnquiryActivity(instance: EditEnquiryActivity)
    /**
     * A fragment is filled only by its own call. Injecting the activity that hosts
     * SingleQuesFragment does not reach the fragment, because each method writes only into the one
     * object passed to it.
     */
    fun injectSingleQuesFragment(instance: SingleQuesFragment)
    fun injectCouponListing(instance: CouponListing)
    /**
     * Calling this twice on the same DeleteUserActivity assigns every injected member again.
     * Unscoped bindings then supply new objects rather than the ones from the first call.
     */
    fun injectDeleteUserActivity(instance: DeleteUserActivity)
    /**
     * This component gets bindings from AppComponent2 by calling its provision methods whenever
     * they are needed. So AppComponent2, not this component, decides whether OtpActivity shares an
     * object with other screens.
     */
    fun injectOtpActivity(instance: OtpActivity)
    /**
     * Until this method runs, the injected fields of HomeworkDetailActivity keep their default
     * values, so code that reads them must run after the call.
     */
    fun injectHomeworkDetailActivity(instance: HomeworkDetailActivity)
    /**
     * The parameter type is non-null, so Kotlin callers cannot pass null here, unlike the nullable
     * ValmeraBuildInfo method above.
     */
    fun injectDynamicScreenActivity(instance: DynamicScreenActivity)
    fun injectPayFeeActivity(instance: PayFeeActivity)
    fun injectInstructionsActivity(instance: InstructionsActivity)
    /**
     * This component carries no scope annotation. A binding that either module provides under a
     * scope annotation therefore fails to compile here; it is not shared between screens.
     */
    fun injectStoreTestStatsActivity(instance: StoreTestStatsActivity)
    fun injectStoreCommonWebViewActivity(instance: StoreCommonWebViewActivity)
    fun injectBatchTabsSettingsActivity(instance: BatchTabsSettingsActivity)
    fun injectStoreFacultiesActivity(instance: StoreFacultiesActivity)
    fun injectUploadAnswerSheetActivity(instance: UploadAnswerSheetActivity)
    fun injectUpdateTestActivity(instance: UpdateTestActivity)
    fun injectBaseActivity(instance: BaseActivity)
    fun injectHomeworkFragment(instance: HomeworkFragment)
    fun injectStudentDashboardFragment(instance: StudentDashboardFragment)
    fun injectLeaderBoardFragment(instance: LeaderBoardFragment)
    /**
     * Injected fields must be mutable. A Kotlin val compiles to a final field, which Dagger
     * refuses to inject, so each injected property of PeerChallengeWebViewActivity has to be a
     * var.
     */
    fun injectPeerChallengeWebViewActivity(instance: PeerChallengeWebViewActivity)
    fun injectCustomGradingActivity(instance: CustomGradingActivity)
    fun injectCategoryListingActivity(instance: CategoryListingActivity)
    fun injectNotificationPanelFragment(instance: NotificationPanelFragment)
    fun injectCouponDetails(instance: CouponDetails)
    /**
     * The generated code keeps no reference to SelectContactsFragment once the call returns.
     * Injection therefore does not tie the fragment's lifetime to the component, but the injected
     * objects may outlive it if a binding shares them.
     */
    fun injectSelectContactsFragment(instance: SelectContactsFragment)
    fun injectSelectChapterFragment(instance: SelectChapterFragment)
    /**
     * SignUpActivityV2 and SignupActivity, further down, are separate types with separate
     * generated injection code. Injecting one never fills the members of the other.
     */
    fun injectSignUpActivityV2(instance: SignUpActivityV2)
    fun injectAnnouncementHistoryFragment(instance: AnnouncementHistoryFragment)
    fun injectSignUpTypeActivity(instance: SignUpTypeActivity)
    fun injectDashboardFragment(instance: DashboardFragment)
    fun injectPracticeTestQuestionUploadFragment(instance: PracticeTestQuestionUploadFragment)
    fun injectAllFiltersActivity(instance: AllFiltersActivity)
    fun injectAssignTestToStudentsActivity(instance: AssignTestToStudentsActivity)
    fun injectSelectStudentsFragment(instance: SelectStudentsFragment)
    fun injectImportTestTimelineActivity(instance: ImportTestTimelineActivity)
    fun injectShowAllFiltersActivity(instance: ShowAllFiltersActivity)
    fun injectStudentBatchDetailsActivity(instance: StudentBatchDetailsActivity)
    fun injectMyVideosActivity(instance: MyVideosActivity)
    fun injectAttendanceFragment(instance: AttendanceFragment)
    fun injectCouponCourseDetails(instance: CouponCourseDetails)
    fun injectPaymentSettingsActivity(instance: PaymentSettingsActivity)
    fun injectPaymentsInstallmentsActivity(instance: PaymentsInstallmentsActivity)
    fun injectPaymentStudentsFragment(instance: PaymentStudentsFragment)
    fun injectZenteLixSchemesActivity(instance: ZenteLixSchemesActivity)
    fun injectStudentAttendanceFragment(instance: StudentAttendanceFragment)
    fun injectRecipientDetailsActivity(instance: RecipientDetailsActivity)
    fun injectSelectActivity(instance: SelectActivity)
    fun injectStudentHwActivity(instance: StudentHwActivity)
    fun injectUnpaidFragment(instance: UnpaidFragment)
    /**
     * If a provider throws while FeeStructureActivity is being filled, the exception propagates
     * out of this call. Fields assigned before the failure keep their new values, and the rest
     * stay at their defaults.
     */
    fun injectFeeStructureActivity(instance: FeeStructureActivity)
    fun injectSignupActivity(instance: SignupActivity)
    fun injectStructureInstallmentsActivity(instance: StructureInstallmentsActivity)
    fun injectGlobalFolderStructureFragment(instance: GlobalFolderStructureFragment)
    fun injectCouponShare(instance: CouponShare)
    fun injectAddHomeworkActivity(instance: AddHomeworkActivity)
    fun injectOfflineDownloadActivity(instance: OfflineDownloadActivity)
    fun injectCreditInfoActivity(instance: CreditInfoActivity)
    fun injectAnnouncementPreviewActivity(instance: AnnouncementPreviewActivity)
    fun injectAddEnquiryActivity(instance: AddEnquiryActivity)
    fun injectCreateGroupActivity(instance: CreateGroupActivity)
    fun injectStoreCommonWebViewFragment(instance: StoreCommonWebViewFragment)
    fun injectAddStudentFromContactsActivity(instance: AddStudentFromContactsActivity)
    fun injectTestReportActivity(instance: TestReportActivity)
    fun injectCourseUpdatesFragment(instance: CourseUpdatesFragment)
    fun injectOnlineOverviewFragment(instance: OnlineOverviewFragment)
    fun injectCounsellingActivity(instance: CounsellingActivity)
    fun injectRecommendReceiptActivity(instance: RecommendReceiptActivity)
    fun injectUpcomingFragment(instance: UpcomingFragment)
    /**
     * BatchDetailsActivity and StudentBatchDetailsActivity are unrelated types as far as this
     * interface shows. Each is filled only by its own method.
     */
    fun injectBatchDetailsActivity(instance: BatchDetailsActivity)
    fun injectTestTakingActivity(instance: TestTakingActivity)
    fun injectCouponHelp(instance: CouponHelp)
    fun injectLiveSessionActivity(instance: LiveSessionActivity)
    fun injectStudentListActivity(instance: StudentListActivity)
    fun injectRequestedStudentsActivity(instance: RequestedStudentsActivity)
    fun injectOnlineBatchSettingsActivity(instance: OnlineBatchSettingsActivity)
    fun injectSearchStudentActivity(instance: SearchStudentActivity)
    fun injectCommonOnlinePayActivity(instance: CommonOnlinePayActivity)
    fun injectSelectTopicFragment(instance: SelectTopicFragment)
    fun injectContentActivity(instance: ContentActivity)
    fun injectImportSelectionTestFragment(instance: ImportSelectionTestFragment)
    fun injectEnquiriesActivity(instance: EnquiriesActivity)
    fun injectCallBackRequestBottomSheet(instance: CallBackRequestBottomSheet)
    fun injectChatWindowActivity(instance: ChatWindowActivity)
    fun injectCreateBroadcastActivity(instance: CreateBroadcastActivity)
    fun injectCreateBatchActivity(instance: CreateBatchActivity)
    fun injectCreateClassActivity(instance: CreateClassActivity)
    fun injectEditProfileActivity(instance: EditProfileActivity)
    fun injectWelmeVanFragment(instance: WelmeVanFragment)
    fun injectOverviewFragment(instance: OverviewFragment)
    fun injectCreateCoupon(instance: CreateCoupon)
    fun injectSettingsActivity(instance: SettingsActivity)
    fun injectHomeworkCreateUpdateFragment(instance: HomeworkCreateUpdateFragment)
    fun injectCreateMessageActivity(instance: CreateMessageActivity)
    fun injectEnquiryDetailsActivity(instance: EnquiryDetailsActivity)
    fun injectTestStatsFragment(instance: TestStatsFragment)
    fun injectCMSWebviewActivity(instance: CMSWebviewActivity)
    fun injectStructuresSettingsActivity(instance: StructuresSettingsActivity)
    /**
     * AttendanceActivity, AttendanceFragment, StudentAttendanceFragment and
     * TutorAttendanceFragment are four separate parameter types. Each receives only the members
     * filled by its own method.
     */
    fun injectAttendanceActivity(instance: AttendanceActivity)
    fun injectFolderDetailActivity(instance: FolderDetailActivity)
    fun injectStudentPaymentDetailsActivity(instance: StudentPaymentDetailsActivity)
    fun injectPaymentNotificationsActivity(instance: PaymentNotificationsActivity)
    fun injectRecommendCourseActivity(instance: RecommendCourseActivity)
    fun injectTestTimingsFragment(instance: TestTimingsFragment)
    fun injectSmsRechargeActivity(instance: SmsRechargeActivity)
    fun injectRecordPaymentActivity(instance: RecordPaymentActivity)
    fun injectCreditManagementActivity(instance: CreditManagementActivity)
    fun injectStudentsFragment(instance: StudentsFragment)
    fun injectTestTypeFragment(instance: TestTypeFragment)
    fun injectAssignLeadActivity(instance: AssignLeadActivity)
    fun injectStudentDetailsActivity(instance: StudentDetailsActivity)
    fun injectEditHomeworkActivity(instance: EditHomeworkActivity)
    /**
     * LiveSessionRoomFragment and LiveSessionActivity are injected by separate calls. They receive
     * the same object only when the binding itself hands back one shared instance, for example
     * through AppComponent2.
     */
    fun injectLiveSessionRoomFragment(instance: LiveSessionRoomFragment)
    fun injectUpdateBatchActivity(instance: UpdateBatchActivity)
    fun injectBatchTimingsWithCalender(instance: BatchTimingsWithCalender)
    fun injectStudyMaterialFragment(instance: StudyMaterialFragment)
    fun injectLandingActivity(instance: LandingActivity)
    fun injectAddStudentsActivity(instance: AddStudentsActivity)
    fun injectLoginSignupFragment(instance: LoginSignupFragment)
    fun injectCouponStudentDetails(instance: CouponStudentDetails)
    fun injectZoomWebViewActivity(instance: ZoomWebViewActivity)
    fun injectAgoraLiveClassesActivity(instance: AgoraLiveClassesActivity)
    fun injectSelectHomeworkStudentActivity(instance: SelectHomeworkStudentActivity)
    fun injectCownerDetailsActivity(instance: CownerDetailsActivity)
    fun injectCreateTestActivity(instance: CreateTestActivity)
    fun injectFreeTestFragment(instance: FreeTestFragment)
    fun injectWelleNiaFragment(instance: WelleNiaFragment)
    fun injectVideoStoreFragment(instance: VideoStoreFragment)
    fun injectCoursesTabFragment(instance: CoursesTabFragment)
    fun injectAddContactManuallyActivity(instance: AddContactManuallyActivity)
    fun injectSelectRecipientActivity(instance: SelectRecipientActivity)
    fun injectUpgradeProTutorFragment(instance: UpgradeProTutorFragment)
    fun injectSignUpsActivity(instance: SignUpsActivity)
    fun injectParentHomeActivity(instance: ParentHomeActivity)
    fun injectStudentTestPerformanceActivity(instance: StudentTestPerformanceActivity)
    fun injectStudentHomeActivity(instance: StudentHomeActivity)
    fun injectVideoTemplatesFragment(instance: VideoTemplatesFragment)
    fun injectOnlineExoPlayerActivity(instance: OnlineExoPlayerActivity)
    fun injectCreateNotificationsActivity(instance: CreateNotificationsActivity)
    fun injectEnquiryFilterActivity(instance: EnquiryFilterActivity)
    /**
     * The method name does not need to match the class. Dagger reads only the parameter type, so
     * this injects the imported student-side BatchesFragment, and the tutor-side class with the
     * same simple name has its own method further down.
     */
    fun injectStudentBatchesFragment(instance: BatchesFragment)
    fun injectCommonRefreshWebViewActivity(instance: CommonRefreshWebViewActivity)
    fun injectCouponSelectedCourses(instance: CouponSelectedCourses)
    fun injectOfflineDownloadFilesActivity(instance: OfflineDownloadFilesActivity)
    fun injectAddParentFromContactsActivity(instance: AddParentFromContactsActivity)
    fun injectHomeActivity(instance: HomeActivity)
    fun injectSessionPreviewActivity(instance: SessionPreviewActivity)
    fun injectCouponHistory(instance: CouponHistory)
    fun injectUpdateClassActivity(instance: UpdateClassActivity)
    fun injectSelectTagsActivity(instance: SelectTagsActivity)
    fun injectBatchInfoFragment(instance: BatchInfoFragment)
    fun injectChatContactsActivity(instance: ChatContactsActivity)
    fun injectLoginBottomSheetActivity(instance: LoginBottomSheetActivity)
    /**
     * NotificationPanelActivity and NotificationPanelFragment each need their own call. Injecting
     * one does not reach the other, even when the fragment is shown inside the activity.
     */
    fun injectNotificationPanelActivity(instance: NotificationPanelActivity)
    fun injectFreeResourcesActivity(instance: FreeResourcesActivity)
    fun injectChatsListFragment(instance: ChatsListFragment)
    fun injectStudentKycActivity(instance: StudentKycActivity)
    fun injectAddEditParentActivity(instance: AddEditParentActivity)
    fun injectContentFragment(instance: ContentFragment)
    fun injectBatchDetailsTestsFragment(instance: BatchDetailsTestsFragment)
    fun injectLastLoginDetailsFragment(instance: LastLoginDetailsFragment)
    /**
     * PaymentsActivity, PaymentsFragment and PaymentsListingActivity are distinct types with
     * distinct methods. A change to the injected members of one leaves the others' generated code
     * untouched.
     */
    fun injectPaymentsActivity(instance: PaymentsActivity)
    fun injectPaymentsListingActivity(instance: PaymentsListingActivity)
    fun injectCouponStudentSelection(instance: CouponStudentSelection)
    fun injectTimeTableFragment(instance: TimeTableFragment)
    fun injectEditInstallmentActivity(instance: EditInstallmentActivity)
    fun injectCaretakerSettingsActivity(instance: CaretakerSettingsActivity)
    /**
     * Dagger would also accept a single overloaded name such as inject for all of these methods,
     * since it matches each one by its parameter type.
     */
    fun injectOnlineBatchDetailActivity(instance: OnlineBatchDetailActivity)
    fun injectResourcesFragment(instance: ResourcesFragment)
    fun injectSolutionsActivity(instance: SolutionsActivity)
    fun injectCommonWebViewActivity(instance: CommonWebViewActivity)
    fun injectYTPlayerActivity(instance: YTPlayerActivity)
    fun injectCourseResellPermissionsActivity(instance: CourseResellPermissionsActivity)
    fun injectAfterTutorSignupActivity(instance: AfterTutorSignupActivity)
    fun injectEnquiryDetailsFragment(instance: EnquiryDetailsFragment)
    fun injectLiveStreamContentFragment(instance: LiveStreamContentFragment)
    fun injectBatchStudentFragment(instance: BatchStudentFragment)
    /**
     * The order of declarations in this interface has no effect on the generated code. A new
     * screen's method can go anywhere, as long as it takes that screen's exact class.
     */
    fun injectAllBatchesActivity(instance: AllBatchesActivity)
    fun injectNotificationDetailActivity(instance: NotificationDetailActivity)
    fun injectMultiItemSelectActivity(instance: MultiItemSelectActivity)
    fun injectEditUserProfile(instance: EditUserProfile)
    fun injectOtpFragment(instance: OtpFragment)
    fun injectEditCourseActivity(instance: EditCourseActivity)
    fun injectUserProfileActivity(instance: UserProfileActivity)
    fun injectBatchProgressFragment(instance: BatchProgressFragment)
    fun injectInfoFragment(instance: InfoFragment)
    fun injectPerformanceChildFragment(instance: PerformanceChildFragment)
    fun injectAssignmentFragment(instance: AssignmentFragment)
    fun injectCoursesFragment(instance: CoursesFragment)
    /**
     * The fragments from the userprofile package listed next to this entry each need their own
     * call. Injecting UserProfileFragment does not reach them, even when they sit inside it.
     */
    fun injectUserProfileFragment(instance: UserProfileFragment)
    fun injectPaymentsFragment(instance: PaymentsFragment)
    fun injectCouponUsageDetails(instance: CouponUsageDetails)
    fun injectTutorAttendanceFragment(instance: TutorAttendanceFragment)
    fun injectCourseListingActivity(instance: CourseListingActivity)
    fun injectCouponCreateDiscountType(instance: CouponCreateDiscountType)
    fun injectPostersFragment(instance: PostersFragment)
    fun injectWelmeVanActivity(instance: WelmeVanActivity)
    fun injectEditStudentParentActivity(instance: EditStudentParentActivity)
    fun injectCategoryActivity(instance: CategoryActivity)
    fun injectGlobalFolderActivity(instance: GlobalFolderActivity)
    fun injectPlayVideoActivity(instance: PlayVideoActivity)
    /**
     * Parameter names play no part in how Dagger matches methods, so referEarnActivity in place of
     * instance changes nothing in the generated code.
     */
    fun injectReferEarnActivity(referEarnActivity: ReferEarnActivity)
    fun injectRecommendBundleCourseActivity(instance: RecommendBundleCourseActivity)
    fun injectDynamicStoreFragment(instance: DynamicStoreFragment)
    fun injectStudentHomeworkDetailActivity(instance: StudentHomeworkDetailActivity)
    /**
     * Every method on this interface runs against bindings that already exist when the component
     * is built. None of them can add or replace a binding for DeepLinkActivity at runtime.
     */
    fun injectDeepLinkActivity(instance: DeepLinkActivity)
    fun injectNotificationRecipientsActivity(instance: NotificationRecipientsActivity)
    fun injectTaxDetailsActivity(instance: TaxDetailsActivity)
    fun injectPaidFragment(instance: PaidFragment)
    /**
     * The generated builder's build() throws if no AppComponent2 instance has been set. No method
     * here, KSplashActivity's included, can run until the component is built.
     */
    fun injectKSplashActivity(instance: KSplashActivity)
    fun injectFeeRecordActivity(instance: FeeRecordActivity)
    fun injectCourseDetailActivity(instance: CourseDetailActivity)
    fun injectEnquiryHistoryActivity(instance: EnquiryHistoryActivity)
    /**
     * The type is fully qualified because BatchesFragment is already imported from the student
     * home package. This method targets the tutor home batches list class and is separate from
     * injectStudentBatchesFragment.
     */
    fun injectTutorBatchesFragment(instance: co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment)
    fun injectEditTestMarksFragment(instance: EditTestMarksFragment)
    fun injectCourseListLiveActivity(instance: CourseListLiveActivity)
    fun injectCreateEventActivity(instance: CreateEventActivity)
    fun injectNotificationLandingActivity(instance: NotificationLandingActivity)
    fun injectBatchSettingsActivity(instance: BatchSettingsActivity)
}
