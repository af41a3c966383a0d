/*
 * Declares the app's HTTP requests to its back end as one Retrofit interface. Retrofit.create
 * turns it into an implementation, and each call builds a request from the method's annotations
 * and arguments. Callers pass a token on each call as a header, usually x-access-token, and for
 * some services x-wl-access-token, x-cms-access-token or x-session-token, so the interface keeps
 * no state and needs no call order. Replies come back in four shapes: a cold RxJava Observable, a
 * Call to execute or enqueue, a suspend function returning Response or the body, or LiveData of
 * ApiResource; each shape needs a matching call adapter. Many methods post a JsonObject to
 * /cams/graph-api and differ only in the model the reply is decoded into.
 */
package app.di.network

import androidx.lifecycle.LiveData

import videostore.overview.StudentAddressDetails
import videostore.overview.StudentAddressResponse

import cards.GraphCardResponse

import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.AddCoownerResponseV2
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.NameIdModelV1
import co.valmera.app.data.model.base.SessionResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.batch.welmevan.WelmeVanModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.callnhelp.CallbackRequestResponse
import co.valmera.app.data.model.callnhelp.PremiumTutorsList
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ConversationResponse
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.ReportConversationModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse
import co.valmera.app.data.model.cms.submit.SubmitTestResponse
import co.valmera.app.data.model.cms.test.TestGetResponse
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.model.grow.videos.CreateVideoTemplateResponseModel
import co.valmera.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.valmera.app.data.model.grow.videos.MyVideosTemplatesModel
import co.valmera.app.data.model.grow.videos.VideoCollateralFiltersResponse
import co.valmera.app.data.model.grow.videos.VideoTemplates
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.GetLiveSessionV3Response
import co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.valmera.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.payments.zentelix.ZenteLixSchemesResponse
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.reviewer.ReviewerResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.signups.AllStudentsResponse
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentlist.StudentsArrayModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.user.WebEngageUserDataResponseModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

import co.valmera.app.utils.AppConstants

import dialog.prompt.DialogResponse

import filters.CourseFiltersResponse

import graph.GraphDataResponse
import graph.GraphListResponse
import graph.GraphResponse

import java.util.HashMap

import livesession.CreateSessionRequest
import livesession.EndSessionRequest
import livesession.JoinSessionRequest
import livesession.StartSessionRequest

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import app.api.ApiResource

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import di.app.UserSession

interface ApiService {
    /**
     * Posts the graph-api query in payload to the host-rooted /cams/graph-api and decodes the
     * reply as PurchaseCourseResponseModel. Many methods below share this endpoint and differ only
     * in their reply model, so the payload must ask for data shaped like that model. cacheKey goes
     * out as a query, for example ?cacheKey=home, and is dropped when null. No token header is
     * declared.
     */
    @POST("/cams/graph-api")
    fun getPurchaseCourseGraph(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<PurchaseCourseResponseModel?>

    /**
     * The fixed type=unpaid stays in the URL and the other queries follow it, so search "ram" with
     * the rest null gives students/fees/summary?type=unpaid&search=ram. The Observable is cold:
     * nothing is sent until it is subscribed, each subscription sends the request again, and a
     * non-2xx status reaches onError as an HttpException.
     */
    @GET("students/fees/summary?type=unpaid")
    fun getUnpaidFeeSummary(@Header("x-access-token") token: String, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): Observable<UnpaidSummaryModel?>

    /**
     * Retrofit fills {batchCode} and {studentId} by name, not by argument order, so studentId 7
     * with batchCode "B12" gives students/batches/B12/7. A "/" inside batchCode is percent-encoded
     * as %2F, so it does not split the path.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    fun removeStudentFromBatch(@Header("x-access-token") token: String, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel?>

    /**
     * The leading slash makes the path host-rooted. The converter serializes the JsonObject body
     * as it is given, and a null body fails the request instead of sending an empty one.
     */
    @POST("/v2/live/classes/createSession")
    fun createLiveSession(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<CreateLiveSessionResponseModel>

    /**
     * Because this suspend function returns Response, a non-2xx status does not throw: the caller
     * checks isSuccessful() and reads body() or errorBody(). Only network or decoding failures
     * throw. createAnalyticsSessionTokenCall sends the same request as a Call.
     */
    @POST("analytics-api/v1/session/token")
    suspend fun createAnalyticsSessionToken(@Header("x-access-token") token: String, @Body body: JsonObject?): Response<SessionResponseModel>

    /**
     * PATCH on the host-rooted /enquiries/{enquiryId}. payload is non-null in Kotlin, so callers
     * must build a JsonObject. tutorId is added only when set, for example
     * /enquiries/42?tutorId=9. updateEnquiryDetails sends the same request with a nullable token
     * and body.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiry(@Header("x-access-token") accessToken: String, @Path("enquiryId") enquiryId: Int, @Body payload: JsonObject, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * The token parameter is a non-null String, so the header always goes out; sessionId fills the
     * path as a plain Int.
     */
    @GET("v2/live/student/existing/{sessionId}")
    fun getExistingTrialClassDeeplink(@Header("x-access-token") token: String, @Path("sessionId") sessionId: Int): Observable<TrialClassDeeplinkResponseModel>

    @PATCH("profiles")
    @Headers("Content-Type: application/json")
    fun updateProfileByUser(@Header("x-access-token") token: String, @Body body: JsonObject?, @Query("userId") userId: Int): Observable<BaseResponseModel?>

    @DELETE("v2/course/buynowsticky/remove")
    fun removeBuyNowSticky(@Header("x-access-token") accessToken: String): Observable<BaseResponseModel>

    /**
     * Suspend form returning Response, so HTTP errors arrive as a non-successful Response rather
     * than an exception. testId is a String while courseId and contentId are Ints, and any null
     * among them is dropped from the query.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    suspend fun getSubscribedTestAccess(@Header("x-access-token") token: String?, @Query("testId") testId: String?, @Query("courseId") courseId: Int?, @Query("contentId") contentId: Int?): Response<BaseResponseModel>

    /**
     * Posts the caller's JsonObject to the host-rooted /v2/enquiries/caretaker/multiple path and
     * decodes a non-null BaseResponseModel.
     */
    @POST("/v2/enquiries/caretaker/multiple")
    fun addCaretakersToEnquiries(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Returns Gson's raw JsonObject rather than a model, so callers read the reply's fields by
     * name. A GET has no body for the static Content-Type to describe, so Retrofit sends it as a
     * plain request header. getBatchCodeDetail uses the same path with a batchId query and a typed
     * model.
     */
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    fun checkBatchCode(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<JsonObject>

    /**
     * Tutor-side form of the unpaid summary on the host-rooted /fees/summary, filtered by tutorId
     * and batchIds instead of studentId. batchIds is one percent-encoded value, so "3,4" goes out
     * as batchIds=3%2C4.
     */
    @GET("/fees/summary?type=unpaid")
    fun getTutorUnpaidFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<UnpaidSummaryModel>

    /**
     * limit and offset are non-null and always sent. batchId is a path Int?, so a null batchId
     * fails the request, while a null studentId, month or year is just left out.
     */
    @GET("v2/attendance/tab/student/{batchId}")
    fun getStudentAttendanceTab(@Header("x-access-token") accessToken: String, @Path("batchId") batchId: Int?,
            @Query("studentId") studentId: Int?,
            @Query("month") month: Int?,
            @Query("year") year: Int?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int): Observable<StudentAttendanceModel>

    /**
     * Token-only GET; the nullable element type is Kotlin typing only and adds no query.
     */
    @GET("v2/org/details/liveRecharge")
    fun getLiveRechargeDetails(@Header("x-access-token") accessToken: String): Observable<LiveStreamResponseModel?>

    @HTTP(hasBody = true, method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun deleteBatchTest(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int?, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Returns a Call, so the caller chooses execute() on a background thread or enqueue() with a
     * callback. A Call runs only once and must be clone()d to send again.
     */
    @POST("v2/users/userTrack")
    fun trackUserEvent(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Call<BaseResponseModel>

    /**
     * Another /cams/graph-api post, decoded as SafetyNetBaseResponseModel, with an optional
     * cacheKey.
     */
    @POST("/cams/graph-api")
    fun getSafetyNetGraph(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<SafetyNetBaseResponseModel?>

    /**
     * A GET whose query carries a state change. Both values are non-null Ints and always sent, for
     * example studentId 5 with isActive 0 gives
     * /v2/tutors/student/makeInactive?studentId=5&isActive=0.
     */
    @GET("/v2/tutors/student/makeInactive")
    fun updateStudentActiveStatus(@Header("x-access-token") token: String?, @Query("studentId") studentId: Int, @Query("isActive") isActive: Int): Observable<BaseResponseModel>

    /**
     * Posts the new subcategory as JSON. The reply decodes as NameIdModel, the model the category,
     * course and subject lookups in this interface also use.
     */
    @POST("/v2/course/subcategory")
    fun createCourseSubcategory(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<NameIdModel>

    /**
     * Same shape as getSmsRechargeDetails on the emailRecharge path, but the token is nullable,
     * and a null token sends no header at all.
     */
    @GET("v2/org/details/emailRecharge")
    fun getEmailRechargeDetails(@Header("x-access-token") accessToken: String?): Observable<SmsDetailsModel?>

    /**
     * Posts the recharge JsonObject to the relative v2/org/liveVideoRecharge path and decodes
     * BaseResponseModel.
     */
    @POST("v2/org/liveVideoRecharge")
    fun rechargeLiveVideo(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel?>

    /**
     * categoryId is a non-null Int and always sent, for example v2/batch/courses?categoryId=3.
     */
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    fun getBatchCourses(@Header("x-access-token") token: String?, @Query("categoryId") categoryId: Int): Observable<NameIdModel>

    /**
     * PUT with the session id in the path and a JSON body. startLiveSession is the
     * /mm/v3/session/start form with a typed request.
     */
    @PUT("v2/live/start/{sessionId}")
    fun startOvLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int, @Body payload: JsonObject?): Observable<CreateOVLiveSessionResponseModel>

    /**
     * Token-only GET on a relative path with no version segment.
     */
    @GET("conversationContacts")
    fun getConversationContacts(@Header("x-access-token") token: String?): Observable<ChatContactApiModel>

    /**
     * Call form for adding an announcement; updateAnnouncement is its counterpart on
     * v1/announcement/update.
     */
    @POST("v1/announcement/add")
    fun addAnnouncement(@Header("x-access-token") token: String, @Body body: JsonObject?): Call<BaseResponseModel?>

    /**
     * One JSON body posted to the relative batches/students/multiple path; the element type is
     * non-null BaseResponseModel.
     */
    @POST("batches/students/multiple")
    fun addStudentsToMultipleBatches(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Only the path is required, and every filter is dropped when null. batchCode "B12" with
     * isActive 1 and limit 20 gives v2/batches/B12/students?isActive=1&limit=20.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    fun getBatchStudentList(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("isActive") isActive: Int?, @Query("type") type: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): Observable<StudentListModel>

    /**
     * Token-only GET. getOrgDetailsByCode reads an organisation by its code with no token header.
     */
    @GET("v2/org/details")
    fun getOrgDetails(@Header("x-access-token") token: String): Observable<OrgDetailsResponse>

    /**
     * Sends x-wl-access-token, not x-access-token, so the caller must pass that service's token.
     * folderId is a String path value: Retrofit rejects "." or "..", and a null one fails the
     * request.
     */
    @GET("tutor/api/v2/diy/batchtest-mapping/{folderId}")
    fun getDiyBatchTestMapping(
            @Header("x-wl-access-token") accessToken: String,
            @Path("folderId") folderId: String?,
            @Query("limit") limit: Int?,
            @Query("offset") offset: Int?,
            @Query("search") search: String?,
            @Query("isDiyBatch") isDiyBatch: Int?,
            @Query("batchId") batchId: Int?
    ): Observable<FreeTestResponseModel>

    /**
     * graph-api post with no cacheKey parameter, decoded into GraphDataResponse.
     */
    @POST("/cams/graph-api")
    fun getGraphDataResponse(@Body payload: JsonObject?): Observable<GraphDataResponse>

    /**
     * PATCH on the same host-rooted path that createLiveSession posts to, so an update differs
     * from a create only in method and body.
     */
    @PATCH("/v2/live/classes/createSession")
    fun updateLiveSession(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<CreateLiveSessionResponseModel>

    /**
     * Posts the caller's JsonObject to v3/users/identityVerify; the token may be null, in which
     * case no header goes out.
     */
    @POST("v3/users/identityVerify")
    fun verifyIdentity(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Token-only GET on the relative tutors/dashboard path.
     */
    @GET("tutors/dashboard")
    fun getTutorDashboard(@Header("x-access-token") token: String?): Observable<TutorDashboardModel>

    /**
     * Host-rooted GET; the reply decodes as GetTutorResponse, the model the enquiry sources and
     * subjects lookups also use.
     */
    @GET("/v2/tutors/get")
    fun getTutorProfile(@Header("x-access-token") token: String): Observable<GetTutorResponse?>

    /**
     * type is optional, so with null the URL is just v2/notifications/receivers/data.
     */
    @GET("v2/notifications/receivers/data")
    fun getNotificationRecipients(@Header("x-access-token") accessToken: String?, @Query("type") type: String?): Observable<NotificationRecipientsModel>

    /**
     * Posts attendance feedback as JSON with a non-null token.
     */
    @POST("v2/attendance/feedback")
    fun submitAttendanceFeedback(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts a feedback answer to v3/customerFeedback/answer. getCustomerFeedbackQuestion reads
     * questions from the same service.
     */
    @POST("v3/customerFeedback/answer")
    fun submitCustomerFeedbackAnswer(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * structureId must be non-null, and tutorId is added only when given, for example
     * /fees/structure/8?tutorId=2.
     */
    @DELETE("/fees/structure/{structureId}")
    fun deleteFeeStructure(@Header("x-access-token") token: String?, @Path("structureId") structureId: Int, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * v2/users with paging and filters, each dropped when null. getAllStudents and getSignUps use
     * the same path with type=1 fixed in it.
     */
    @GET("v2/users")
    fun getUsersForDeletion(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("type") type: String?, @Query("search") search: String?, @Query("signedUp") signedUp: Int?): Observable<DeleteUserApiModel>

    /**
     * graph-api post with no cacheKey, decoded as CourseMaxDiscountCouponModel.
     */
    @POST("/cams/graph-api")
    fun getCourseMaxDiscountCoupon(@Body payload: JsonObject?): Observable<CourseMaxDiscountCouponModel>

    /**
     * A GET that fills two ids into the path: record 10 with instalment 3 gives
     * /fees/record/10/instalment/3/reminder, and tutorId follows as a query when set.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    fun sendInstalmentReminder(@Header("x-access-token") token: String?, @Path("recordId") recordId: Int, @Path("instalmentId") instalmentId: Int, @Query("tutorId") tutorId: Int?): Observable<SendReminderModel>

    /**
     * The reply decodes as DialogResponse rather than BaseResponseModel, like createFeeRecord's
     * POST on the same /fees/record path.
     */
    @PATCH("/fees/record")
    fun updateFeeRecord(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<DialogResponse>

    /**
     * Call form, so it can be sent with execute() outside an Rx chain. postOfflineContentActivity
     * posts to the sibling host-rooted /v2/course/content/activity/offline.
     */
    @POST("v2/course/content/download/activity/offline")
    fun postOfflineDownloadActivity(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Call<OfflineActivityResponse>

    /**
     * graph-api card with an optional cacheKey; the reply model is nullable.
     */
    @POST("/cams/graph-api")
    fun getInlineVideoCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<InlineVideoResponseModel?>

    /**
     * graph-api card decoded as StatsCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getStatsCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<StatsCardBaseResponseModel>

    /**
     * Same v2/course/{courseId} path as getOnlineBatchOverview, which adds storeEvent and
     * endSession queries; here courseId is a non-null Int.
     */
    @GET("v2/course/{courseId}")
    fun getCourseDetail(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int): Observable<GetCourseDetailModel>

    /**
     * PATCH with the folder id in the path and a JSON body; the token may be null and is then not
     * sent.
     */
    @PATCH("v2/videos/folders/{folderId}")
    fun updateVideoFolder(@Header("x-access-token") token: String?, @Path("folderId") folderId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * graph-api card decoded as InfoBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getInfoCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<InfoBaseResponseModel?>

    /**
     * Relative path, whereas the enquiry caretaker delete uses the host-rooted
     * /v2/enquiry/caretakers/{id}.
     */
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    fun deleteFeeCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel>

    /**
     * graph-api post with no cacheKey, decoded as CourseCouponsModel.
     */
    @POST("/cams/graph-api")
    fun getCourseCoupons(@Body payload: JsonObject?): Observable<CourseCouponsModel>

    /**
     * limit, offset and courseId are non-null and always sent: contentId 4 gives
     * /v2/course/content/leaderboard/4?limit=10&offset=0&courseId=7.
     */
    @GET("/v2/course/content/leaderboard/{contentId}")
    fun getContentLeaderboard(
            @Header("x-access-token") token: String?,
            @Path("contentId") contentId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("courseId") courseId: Int
    ): Observable<LeaderboardResponse>

    /**
     * Posts a new test to the wl/v1 service and decodes CreateTestOkModel, the same reply
     * createBatchTestV2 gets from v2/batches/tests.
     */
    @POST("wl/v1/batches/tests")
    fun createWlBatchTest(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<CreateTestOkModel>

    /**
     * x-wl-access-token service. search and sortBy are optional, and so are limit and offset, as
     * Int?.
     */
    @GET("tutor/api/v2/diy/shared-test/list/{folderId}")
    fun getSharedTestList(@Header("x-wl-access-token") accessToken: String, @Path("folderId") folderId: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?,
                          @Query("search") search: String?, @Query("sortBy") sortBy: String?): Observable<FreeTestResponseModel>

    /**
     * Posts a move request to the wl service with the x-wl-access-token header.
     */
    @POST("tutor/api/v2/diy/shared-test/multi/move")
    fun moveSharedTests(@Header("x-wl-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * The reply decodes as CourseCouponApplyModel, the same model applyCourseCoupon gets through
     * graph-api.
     */
    @POST("v2/course/dropcard/redemptionId")
    fun applyDropCardCoupon(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<CourseCouponApplyModel>

    /**
     * Takes a typed CreateSessionRequest, which the converter serializes. This PATCH on
     * /mm/v3/session pairs with createLiveSessionV3's POST and deleteLiveSessionV3's DELETE on the
     * same path.
     */
    @PATCH("/mm/v3/session")
    fun updateLiveSessionV3(@Header("x-access-token") accessToken: String, @Body request: CreateSessionRequest?): Observable<CreateLiveSessionResponseModel>

    /**
     * Host-rooted chat filters: type, search, limit and offset are all nullable and dropped when
     * null.
     */
    @GET("/v2/chats/filter/get")
    fun getChatFilters(@Header("x-access-token") accessToken: String, @Query("type") type: String?, @Query("search") search: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Observable<FiltersData>

    /**
     * Tutor-side form of the attendance tab; a nullable token is omitted when null, and limit and
     * offset are always sent.
     */
    @GET("v2/attendance/tab/{batchId}")
    fun getBatchStudentAttendanceTab(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int?, @Query("studentId") studentId: Int?, @Query("month") month: Int?, @Query("year") year: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<StudentAttendanceModel>

    /**
     * graph-api post with no cacheKey, decoded into a nullable CouponListingBaseModel.
     */
    @POST("/cams/graph-api")
    fun getCouponListing(@Body payload: JsonObject?): Observable<CouponListingBaseModel?>

    /**
     * Posts profile fields to tutors/update/profile with a non-null token.
     */
    @POST("tutors/update/profile")
    fun updateTutorProfile(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * postGraphQuery, fetchGraphQuery, queryGraph, runGraphQuery and requestGraph carry identical
     * annotations and the GraphResponse type, so each sends the same request.
     */
    @POST("/cams/graph-api")
    fun postGraphQuery(@Body payload: JsonObject?): Observable<GraphResponse>

    /**
     * batchId, limit and offset are always sent; search, studentId and sortBy are dropped when
     * null.
     */
    @GET("v3/student/homeworks/{batchId}")
    fun getStudentHomeworks(@Header("x-access-token") token: String, @Path("batchId") batchId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("studentId") studentId: Int?, @Query("sortBy") sortBy: String?): Observable<HomeworkListModel?>

    /**
     * Retrofit ignores the order of annotations. The JSON body of this PATCH goes out under the
     * declared Content-Type.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    fun updatePracticeTest(@Header("x-access-token") accessToken: String, @Path("batchTestId") batchTestId: Int, @Body payload: JsonObject?): Observable<CreatedPracticeTestResponse?>

    /**
     * Token-only GET on v2/course/coursesTabList. getCourseTabsOrder reads a single course's tab
     * order instead.
     */
    @GET("v2/course/coursesTabList")
    fun getCoursesTabList(@Header("x-access-token") accessToken: String?): Observable<TabsListModel?>

    /**
     * The query name keeps its leading underscore, _conversationId, and conversationId is non-null
     * here, whereas getConversationMessages allows null.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationById(@Header("x-access-token") accessToken: String, @Query("_conversationId") conversationId: String): Observable<ConversationModelV2>

    /**
     * notificationId is a String path value; a null one fails the request.
     */
    @DELETE("v2/notifications/{notificationId}")
    fun deleteNotification(@Header("x-access-token") accessToken: String?, @Path("notificationId") notificationId: String?): Observable<BaseResponseModel?>

    /**
     * GET that returns a DynamicCardCommonResponseModel, the model getDynamicCard gets through
     * graph-api.
     */
    @GET("v2/course/buynowsticky/graphquery")
    fun getBuyNowStickyGraph(@Header("x-access-token") accessToken: String): Observable<DynamicCardCommonResponseModel>

    /**
     * No token header; the JsonObject body is required, since a null one fails the request.
     */
    @POST("v2/otp/retry/identification")
    fun retryIdentificationOtp(@Body body: JsonObject?): Observable<GenerateOtp>

    /**
     * graph-api card decoded as KycVideoCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun getKycVideoCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<KycVideoCardResposeModel>

    /**
     * isAgora is an Int flag in the query; both queries are dropped when null.
     */
    @GET("/v2/course/live/videos")
    fun getLiveClassInfo(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("isAgora") isAgora: Int?): Observable<LiveClassInfoResponseModel>

    /**
     * graph-api card decoded as CourseFeedbackBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getCourseFeedbackCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<CourseFeedbackBaseResponseModel>

    @PUT
    fun putUrl(@Url url: String?): Observable<BaseResponseModel?>

    /**
     * Host-rooted enquiry history with optional paging and tutorId.
     */
    @GET("/enquiries/{enquiryId}/history")
    fun getEnquiryHistory(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("tutorId") tutorId: Int?): Observable<EnquiryHistoryList>

    /**
     * batchCode and videoId both fill the path, for example batches/B12/resources/30.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    fun deleteBatchResource(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("videoId") videoId: Int): Observable<BaseResponseModel?>

    /**
     * PATCH whose JSON body carries the status change.
     */
    @PATCH("v2/batches/student/changeStatus")
    fun changeBatchStudentStatus(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * graph-api card with a nullable LiveClassesNewResponseModel reply.
     */
    @POST("/cams/graph-api")
    fun getLiveClassesNewCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<LiveClassesNewResponseModel?>

    /**
     * Host-rooted path; the nullable token is omitted when null.
     */
    @GET("/survey/active")
    fun getActiveSurveys(@Header("x-access-token") accessToken: String?): Observable<ActiveSurveysResponseModel?>

    /**
     * Token-only GET on v3/posterTemplateCategories.
     */
    @GET("v3/posterTemplateCategories")
    fun getPosterFilterTags(@Header("x-access-token") token: String): Observable<PosterFilterTagsResponseModel?>

    /**
     * date is a required String and myClasses a required Int flag. studentId, search and filter
     * are dropped when null, and limit and offset are always sent.
     */
    @GET("v2/events")
    fun getTimetableEvents(
            @Header("x-access-token") token: String,
            @Query("date") date: String,
            @Query("studentId") studentId: Int?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("search") search: String?,
            @Query("filter") filter: String?,
            @Query("myClasses") myClasses: Int
    ): Observable<TimetableEventModel>

    /**
     * Same GET /mm/v3/session as getExistingSessionV3 and getLiveSessionData; they differ in token
     * nullability and reply model. Null session or entity values are dropped from the query.
     */
    @GET("/mm/v3/session")
    fun getLiveSessionV3(@Header("x-access-token") accessToken: String, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): Observable<GetLiveSessionV3Response>

    /**
     * PATCH with a body. updateNotificationCall is its Call form, and updateNotificationStatus is
     * a PUT on the same path with no body.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotification(@Header("x-access-token") token: String, @Path("notificationId") notificationId: String?, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Posts to v3/receiveCallBack and decodes CallbackRequestResponse.
     */
    @POST("v3/receiveCallBack")
    fun requestCallback(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<CallbackRequestResponse>

    /**
     * folderId, courseId and freeContent are Int? and, like search, dropped when null; limit and
     * offset always go out.
     */
    @GET("v2/course/content/get")
    fun getBatchContent(
            @Header("x-access-token") token: String?,
            @Query("folderId") folderId: Int?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("search") search: String?,
            @Query("courseId") courseId: Int?,
            @Query("freeContent") freeContent: Int?
    ): Observable<GetBatchContentModel?>

    /**
     * POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("v3/chat/createStudentChat")
    fun createStudentChat(@Header("x-access-token") accessToken: String): Observable<ConversationResponse>

    /**
     * tutorId is optional, so with null the URL is just v2/tutors/batches.
     */
    @GET("v2/tutors/batches")
    fun getTutorBatches(@Header("x-access-token") accessToken: String?, @Query("tutorId") tutorId: Int?): Observable<GetBatchesModel>

    /**
     * Posts a tag; the reply decodes into a nullable NewAddedTagModel.
     */
    @POST("v2/tags")
    fun addTag(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<NewAddedTagModel?>

    /**
     * batchCode is a non-null String here; the static Content-Type is sent as a header since a GET
     * has no body.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    fun getBatchSettings(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String): Observable<BatchSettingsModel>

    /**
     * DELETE to a caller-given URL with the token header. deleteFromUrl is the same without a
     * header.
     */
    @DELETE
    fun deleteWithUrl(@Header("x-access-token") token: String?, @Url url: String?): Observable<BaseResponseModel>

    /**
     * graph-api post with no cacheKey, decoded as GraphListResponse.
     */
    @POST("/cams/graph-api")
    fun fetchGraphList(@Body payload: JsonObject?): Observable<GraphListResponse>

    /**
     * Host-rooted grade stats read with an optional token.
     */
    @GET("/v2/batches/tests/grades/stats")
    fun getGradeStats(@Header("x-access-token") accessToken: String?): Observable<GradeResponse?>

    /**
     * graph-api card with a nullable CourseListingCardBaseResponseModel reply.
     */
    @POST("/cams/graph-api")
    fun getCourseListingCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<CourseListingCardBaseResponseModel?>

    /**
     * limit and offset are non-null and always sent, for example credits?limit=20&offset=0.
     */
    @GET("credits")
    fun getCredits(@Header("x-access-token") token: String, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CreditsModel?>

    /**
     * Two cursor queries, _parentMessageId and _childMessageId, each dropped when null.
     * getConversationMessagesByLast pages by _lastMessageId instead.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessages(@Header("x-access-token") accessToken: String, @Query("_conversationId") conversationId: String?, @Query("_parentMessageId") _parentMessageId: String?, @Query("_childMessageId") _childMessageId: String?): Observable<ConversationMessagesResponse>

    /**
     * batchTestId and batchIdArray are Strings in the query, so a list of ids must be joined by
     * the caller; testId fills the path.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    fun getBatchTestLeaderboard(@Header("x-access-token") accessToken: String, @Path("testId") testId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int,
                                @Query("batchTestId") batchTestId: String?, @Query("batchIdArray") batchIdArray: String?): Observable<LeaderboardResponse>

    /**
     * videoId is a String path value; Retrofit percent-encodes it, so a "/" in it cannot add a
     * path segment.
     */
    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    fun deleteMarketingVideo(@Header("x-access-token") token: String, @Path("videoId") videoId: String?): Observable<BaseResponseModel?>

    /**
     * Posts the cart to v2/course/cart/subscribe and decodes SubscribeCartResponseModel.
     */
    @POST("v2/course/cart/subscribe")
    fun subscribeCart(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<SubscribeCartResponseModel>

    /**
     * A POST whose folderId fills the path and whose JSON body is sent with it; the reply decodes
     * into a nullable MultilevelFolderResponse.
     */
    @POST("v2/folder/{folderId}")
    fun getMultilevelFolder(
            @Header("x-access-token") accessToken: String,
            @Path("folderId") folderId: Int,
            @Body payload: JsonObject?
    ): Observable<MultilevelFolderResponse?>

    /**
     * Takes a JsonElement rather than a JsonObject, so an array body can be sent as well as an
     * object. updateFeeStructure PATCHes the same path with the same shape.
     */
    @POST("/fees/structure")
    fun createFeeStructure(@Header("x-access-token") token: String?, @Body structure: JsonElement?, @Query("tutorId") tutorId: Int?): Observable<FeeStructurePostModel>

    /**
     * Posts a course to tutors/courses with an explicit JSON Content-Type; the reply is a nullable
     * NameIdModelV1.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    fun createTutorCourse(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<NameIdModelV1?>

    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    fun getShareableTestFolders(@Header("x-wl-access-token") accessToken: String, @Path("parentFolderId") folderId: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?,
                                @Query("search") search: String?): Observable<FreeTestResponseModel>

    /**
     * POST with no body parameter, so an empty body is sent; only the token identifies the caller.
     */
    @POST("/mm/v3/session/forceEnd")
    fun forceEndLiveSession(@Header("x-access-token") accessToken: String): Observable<BaseResponseModel>

    /**
     * Same request as postGraphQuery, decoded as GraphResponse.
     */
    @POST("/cams/graph-api")
    fun fetchGraphQuery(@Body payload: JsonObject?): Observable<GraphResponse>

    /**
     * attachmentId is Int? in the path, so a null one fails the request.
     */
    @POST("/v2/folder/file/{attachmentId}")
    fun addFileToFolder(@Header("x-access-token") token: String, @Path("attachmentId") attachmentId: Int?, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Retrofit keeps the type argument of BatchDetailResponseModel<BatchList>, so the converter
     * decodes the inner data as BatchList.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverview(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<BatchDetailResponseModel<BatchList>>

    /**
     * No token header. The country code, time zone and orgId are non-null and always sent, and
     * orgCode is dropped when null. getOrgSettingsLiveData sends the same request but returns
     * LiveData.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettingsLogin(@Query("appCountryCode") appCountryCode: String, @Query("appTimeZone") appTimeZone: String, @Query("orgId") orgId: Int, @Query("orgCode") orgCode: String?): Observable<OrgSettingsResponse>

    /**
     * homeworkId is a non-null Int in the path.
     */
    @DELETE("v3/homework/delete/{homeworkId}")
    fun deleteHomework(@Header("x-access-token") token: String, @Path("homeworkId") homeworkId: Int): Observable<BaseResponseModel>

    /**
     * PATCH with the event as JSON. createTutorEvent POSTs and deleteTutorEvent DELETEs on the
     * same resource.
     */
    @PATCH("tutors/events")
    fun updateTutorEvent(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * batchCode is non-null here; the reply decodes into a nullable AddFacultyContactsModel.
     */
    @POST("v2/batches/coowners/{batchCode}")
    @Headers("Content-Type: application/json")
    fun addBatchCoowners(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String, @Body payload: JsonObject?): Observable<AddFacultyContactsModel?>

    /**
     * The fixed type=1 comes before the optional queries, for example
     * v2/users?type=1&limit=20&offset=0.
     */
    @GET("v2/users?type=1")
    fun getAllStudents(@Header("x-access-token") token: String, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("batchIdColl") batchIdColl: String?): Observable<AllStudentsResponse?>

    /**
     * Host-rooted GET decoded as GetTutorResponse.
     */
    @GET("/v2/enquiries/sources")
    fun getEnquirySources(@Header("x-access-token") token: String?): Observable<GetTutorResponse>

    /**
     * graph-api post with no cacheKey. getStudentCouponDetails has the same annotations and so
     * sends the same request.
     */
    @POST("/cams/graph-api")
    fun getStudentCouponListing(@Body payload: JsonObject?): Observable<CouponStudentBaseModel?>

    /**
     * The reply decodes as AddStudentErrorModel, the same model addBatchStudents returns.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    fun updateParentToStudent(@Header("x-access-token") token: String, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): Observable<AddStudentErrorModel?>

    /**
     * manageAnnouncements is a required Int flag, for example
     * v2/chats/batchList?manageAnnouncements=1.
     */
    @GET("v2/chats/batchList")
    fun getChatBatchList(@Header("x-access-token") accessToken: String, @Query("manageAnnouncements") manageAnnouncements: Int): Observable<GetBatchesModel>

    /**
     * folderId is a non-null Int path value.
     */
    @GET("v2/attachments/{folderId}")
    fun getFolderAttachments(@Header("x-access-token") token: String, @Path("folderId") folderId: Int): Observable<FolderDetailModel?>

    /**
     * PUT replaces the course's co-owner data with the JSON body. addCourseCoowner POSTs and
     * getCourseCoowners reads on the same path.
     */
    @PUT("v2/course/coowner/{courseId}")
    fun updateCourseCoowner(@Header("x-access-token") token: String, @Path("courseId") courseId: Int, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Posts a template export job and decodes a nullable CreateVideoTemplateResponseModel.
     */
    @POST("v3/marketingVideoCollateral/video/create")
    fun createMarketingVideo(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<CreateVideoTemplateResponseModel?>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/attachments")
    fun deleteAttachments(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * batchId fills the path, for example v3/12/homework.
     */
    @POST("v3/{batchId}/homework")
    fun createHomework(@Header("x-access-token") token: String, @Path("batchId") batchId: Int, @Body body: JsonObject?): Observable<CreateHomeworkResponseModel>

    /**
     * Posts a class schedule as JSON. updateBatchClass PATCHes and deleteBatchClass DELETEs on the
     * same resource.
     */
    @POST("v2/batch/class")
    @Headers("Content-Type: application/json")
    fun createBatchClass(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Call form with no token header, unlike getSignedUploadUrl, which posts to
     * v2/users/getS3SignedUrl with one.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    fun getSignedProfileUploadUrl(@Body body: JsonObject?): Call<UploadResponseModelProfile?>

    /**
     * Suspend with Response: the typed SafetynetData body is serialized by the converter, and HTTP
     * errors come back as a non-successful Response instead of throwing.
     */
    @POST("v3/verifyDevice")
    suspend fun verifyDeviceAttestation(@Header("x-access-token") token: String, @Body safetynetData: SafetynetData?): Response<DeviceAttestationResponse>

    /**
     * Host-rooted message update with a non-null token.
     */
    @POST("/v2/chats/message/update")
    fun updateChatMessage(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * The /v2/profiles/users/data path also serves getUserInfo, getCoursesTab, getPaymentsTab,
     * getAssignmentTabs and getBatchProgressTab. tabCategoryId, here with subTabId, picks the tab,
     * and each method decodes its own model. All three queries are non-null Ints.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformanceTab(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabId: Int): Observable<PerformanceResponseModel>

    /**
     * status=created is fixed in the path, so tutorId is added after it, for example
     * ...activities?status=created&tutorId=3.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    fun getEnquiryActivities(@Header("x-access-token") accessToken: String, @Path("enquiryId") enquiryId: Int, @Query("tutorId") tutorId: Int?): Observable<EnquiryListActivityModel>

    /**
     * graph-api card decoded as EzCredCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun getEzCredCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<EzCredCardResposeModel>

    /**
     * resourceID is Int? in the path, so a null value fails the request.
     */
    @PATCH("/v2/videos/{resourceID}")
    fun updateVideo(
            @Header("x-access-token") token: String,
            @Path("resourceID") resourceID: Int?,
            @Body body: JsonObject?
    ): Observable<BaseResponseModel?>

    /**
     * Both ids fill the path in order, for example v2/tutors/remove/parent/5/9.
     */
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    fun removeParentFromStudent(@Header("x-access-token") token: String, @Path("studentId") studentId: Int, @Path("parentId") parentId: Int): Observable<BaseResponseModel?>

    /**
     * The Kotlin default of null lets callers leave endSession out. Defaults in an interface are
     * filled in at the call site before the Retrofit proxy is reached, so a null endSession is
     * dropped from the query. storeEvent is sent as true or false, for example
     * v2/course/9?storeEvent=true.
     */
    @GET("v2/course/{courseId}")
    fun getOnlineBatchOverview(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Query("storeEvent") storeEvent: Boolean?, @Query("endSession") endSession: Int? = null): Observable<GetOverviewModel>

    /**
     * Suspend with Response; liveSessionId is a String query and is dropped when null.
     */
    @GET("/v3/live/attendance")
    suspend fun getHybridSessionAttendance(@Header("x-access-token") token: String, @Query("liveSessionId") liveSessionId: String?): Response<HybridSessionStudentCount?>

    /**
     * POST on the host-rooted /v2/resource/{resourceID}; a null id fails the request.
     */
    @POST("/v2/resource/{resourceID}")
    fun updateResource(@Header("x-access-token") token: String?, @Path("resourceID") resourceID: Int?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * graph-api post with no cacheKey, decoded as FetchCardsResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCards(@Body payload: JsonObject?): Observable<FetchCardsResponseModel>

    /**
     * Posts the message text as JSON and decodes SmsCountModel.
     */
    @POST("/v3/utilities/sms_length")
    fun getSmsCount(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<SmsCountModel>

    /**
     * Same annotations as getStudentCouponListing, so it sends the same request.
     */
    @POST("/cams/graph-api")
    fun getStudentCouponDetails(@Body payload: JsonObject?): Observable<CouponStudentBaseModel?>

    /**
     * patchFeeSettings has identical annotations and types, so the two send the same request.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettings(@Header("x-access-token") token: String?, @Body payload: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * The trailing slash is kept: batchId 5 with day 2 gives v2/batch/class/?batchId=5&day=2. Both
     * queries are non-null Ints.
     */
    @GET("v2/batch/class/")
    @Headers("Content-Type: application/json")
    fun getBatchClassTiming(@Header("x-access-token") accessToken: String, @Query("batchId") batchId: Int, @Query("day") day: Int): Observable<WelmeVanModel>

    /**
     * The response decodes into `WelmeVanModel`, not an attendance model. `myClasses` is a
     * `String` here, unlike the `Int` used by `getTimetableEvents`.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    fun getBatchAttendanceTab(@Header("x-access-token") accessToken: String, @Path("batchId") batchId: Int, @Query("attDate") attDate: String?, @Query("myClasses") myClasses: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<WelmeVanModel>

    /**
     * Uses x-cms-access-token, a separate header from x-access-token, as do startTest,
     * evaluateTest and getTestSolutions. testId is a String path value.
     */
    @GET("test/{testId}/instructions")
    fun getTestInstructions(@Header("x-cms-access-token") token: String, @Path("testId") testId: String?): Observable<TestInstructionsResponse>

    /**
     * Paged co-owner list; limit and offset are always sent, and search is dropped when null.
     */
    @GET("v2/course/coowner/{courseId}")
    fun getCourseCoowners(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<AllFacultiesResponseModel>

    /**
     * The body is a non-null JsonObject and is sent with the declared JSON Content-Type.
     */
    @POST("tutor/broadcast")
    @Headers("Content-Type: application/json")
    fun sendTutorBroadcast(@Header("x-access-token") token: String, @Body body: JsonObject): Observable<BaseResponseModel?>

    /**
     * POST to a caller-given URL with a JSON body; an absolute url replaces the base URL entirely.
     */
    @POST
    fun createCartFromUrl(@Header("x-access-token") accessToken: String?, @Url url: String?, @Body payload: JsonObject?): Observable<CartResponseModel>

    /**
     * Returns raw JsonObject, so the caller reads reply fields by name. verifyUserCall is the Call
     * form of the same request.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUser(@Body body: JsonObject?): Observable<JsonObject>

    /**
     * graph-api card decoded as LiveClassesMainResponseModel.
     */
    @POST("/cams/graph-api")
    fun getLiveClassesMainCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<LiveClassesMainResponseModel>

    /**
     * id is a non-null Int path value.
     */
    @DELETE("tutors/events/{id}")
    fun deleteTutorEvent(@Header("x-access-token") token: String, @Path("id") id: Int): Observable<BaseResponseModel?>

    /**
     * Host-rooted GET by record id; tutorId is optional.
     */
    @GET("/fees/record/{recordId}")
    fun getFeeRecord(@Header("x-access-token") token: String?, @Path("recordId") recordId: Int, @Query("tutorId") tutorId: Int?): Observable<FeeRecordModel>

    /**
     * Host-rooted paged list; each of limit, offset and tutorId is dropped when null.
     */
    @GET("/fees/structure")
    fun getFeeStructures(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("tutorId") tutorId: Int?): Observable<FeeStructureModel>

    /**
     * GET /mm/v3/session decoded as GetExistingSessionV3ResponseModel.
     */
    @GET("/mm/v3/session")
    fun getExistingSessionV3(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): Observable<GetExistingSessionV3ResponseModel>

    /**
     * Posts registration data as JSON; a null token sends no header.
     */
    @POST("v2/tutors/register")
    fun registerTutor(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Suspend returning the body directly, so a non-2xx status throws HttpException here, unlike
     * the Response-returning suspend methods. The body is an org.json JSONObject, not Gson's
     * JsonObject. updateYoutubeSubscriberCall and postYoutubeAnalytics target the same path.
     */
    @POST("v2/users/youtube/subscriberActivity")
    suspend fun updateYoutubeSubscriberActivity(@Header("x-access-token") accessToken: String?, @Body body: JSONObject?): BaseResponseModel

    /**
     * studentId fills the path and tutorId is an optional query.
     */
    @GET("/fees/student/{studentId}/summary")
    fun getStudentFeeSummary(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Query("tutorId") tutorId: Int?): Observable<StudentSummaryModel>

    /**
     * Token-only GET on tutors/batches/details.
     */
    @GET("tutors/batches/details")
    fun getBatchesDetails(@Header("x-access-token") accessToken: String): Observable<BatchListModel?>

    /**
     * Call form of the token refresh: it can run synchronously with execute(), while refreshToken
     * sends the same request as an Observable. No token header is declared.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessToken(@Body body: JsonObject?): Call<AuthTokenModel>

    /**
     * level and categoryId are both optional. getFirstLevelCategories fixes level=1 in its path
     * instead.
     */
    @GET("v2/course/categoryList/get")
    fun getCourseCategories(@Header("x-access-token") token: String, @Query("level") level: Int?, @Query("categoryId") categoryId: String?): Observable<GetCategoriesModel>

    /**
     * POST with no body parameter, so an empty body is sent; studentId goes in the query.
     */
    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    fun sendBatchJoinRequest(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<BaseResponseModel>

    /**
     * The typed StartSessionRequest is serialized by the converter, and the reply decodes as
     * GetLiveSessionDetailsResponse.
     */
    @POST("/mm/v3/session/start")
    fun startLiveSession(@Header("x-access-token") accessToken: String, @Body request: StartSessionRequest?): Observable<GetLiveSessionDetailsResponse>

    /**
     * orgId and source are dropped when null. getGatewaysByUrl reads gateways from a caller-given
     * URL.
     */
    @GET("v2/course/payment/gateways")
    fun getPaymentGateways(@Header("x-access-token") accessToken: String?, @Query("orgId") orgId: Int?, @Query("source") source: String?): Observable<GatewaysPayloadResponse>

    /**
     * DELETE with a body, as a Call. deleteUserDevices sends the same request as an Observable.
     */
    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteUserDevice(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Call<BaseResponseModel>

    /**
     * The info tab of the profile data path; userId and tabCategoryId are always sent.
     */
    @GET("/v2/profiles/users/data")
    fun getUserInfo(@Header("x-access-token") token: String, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<InfoResponseModel?>

    /**
     * batchId fills the path; attDate, classId and isOneTimeClass are dropped when null.
     */
    @GET("v2/batches/attendance/history/{batchId}")
    @Headers("Content-Type: application/json")
    fun getAttendanceHistory(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Query("attDate") attDate: String?, @Query("classId") classId: Int?, @Query("isOneTimeClass") isOneTimeClass: Int?): Observable<GetAttendanceModel>

    /**
     * Suspend with Response, so HTTP errors do not throw. updateLiveSessionMetadata sends to
     * /mm/v3/session/updateMetadata instead.
     */
    @POST("v1/100ms/updateMetadata")
    suspend fun updateHmsMetadata(@Header("x-access-token") token: String, @Body body: JsonObject?): Response<BaseResponseModel?>

    /**
     * PATCH with a JSON body; batchCode may be null in Kotlin but then fails the request.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    fun updateBatchPermissions(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Same shape as updateBatchPermissions, on the requests sub-path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    fun updateBatchRequests(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    @GET("v3/users/verify/{emailID}")
    fun verifyEmail(@Header("x-access-token") token: String, @Path("emailID") emailID: String?): Observable<VerifyEmailResponseModel?>

    @GET("/v2/course/recommend/users")
    fun getRecommendedUsers(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("recommendCourseId") recommendCourseId: Int, @Query("search") search: String?,
                            @QueryMap filterOption: Map<String, String>): Observable<RecommendUserResponseModel?>

    /**
     * graph-api card decoded as StaggeredTextBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getStaggeredTextCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<StaggeredTextBaseResponseModel>

    /**
     * getShareCard, getShareCardItems and getShareCardContent share annotations and model, so they
     * send the same request.
     */
    @POST("/cams/graph-api")
    fun getShareCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel>

    /**
     * Posts the recharge as JSON to v3/redeemCoins/smsRecharge.
     */
    @POST("v3/redeemCoins/smsRecharge")
    fun redeemSmsRecharge(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<SmsRechargeResponseModel>

    /**
     * batchCode fills the path and studentId is optional.
     */
    @GET("students/dashboard/batches/{batchCode}")
    fun getStudentBatchTests(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<StudentBatchTestModel>

    /**
     * Host-rooted POST with a nullable BaseResponseModel reply.
     */
    @POST("/v2/course/recommend/notify")
    fun notifyRecommendUsers(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<BaseResponseModel?>

    /**
     * The fixed type=upcoming comes first, and the other filters are dropped when null.
     */
    @GET("students/fees/summary?type=upcoming")
    fun getUpcomingFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): Observable<UpcomingSummaryModel>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/video/delete/{id}")
    fun deleteLiveVideo(@Header("x-access-token") token: String?, @Path("id") id: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * PUT on wl/v1/batches/tests; the body parameter name suggests id data but it is sent as any
     * JsonObject.
     */
    @PUT("wl/v1/batches/tests")
    fun updateBatchTests(@Header("x-access-token") token: String, @Body batchTestIDs: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Host-rooted POST; the token may be null.
     */
    @POST("/v2/chats/conversations/leave")
    fun leaveConversation(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * No token header is declared; the JSON body is sent with the declared Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    fun generateOtp(@Body body: JsonObject?): Observable<GenerateOtp?>

    /**
     * Posts a resource for a batch; the reply decodes as AddBatchVideoResponseModel, the same
     * model addVideos returns.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    fun addBatchResource(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body payload: JsonObject?): Observable<AddBatchVideoResponseModel>

    /**
     * graph-api post with no cacheKey, decoded as CourseCouponApplyModel.
     */
    @POST("/cams/graph-api")
    fun applyCourseCoupon(@Body payload: JsonObject?): Observable<CourseCouponApplyModel>

    /**
     * Retrofit's built-in adapters cannot produce LiveData<ApiResource<...>>. The Retrofit
     * instance needs a LiveData call adapter factory, or the method fails the first time it is
     * used.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettingsLiveData(@Query("appCountryCode") appCountryCode: String, @Query("appTimeZone") appTimeZone: String, @Query("orgId") orgId: Int, @Query("orgCode") orgCode: String?): LiveData<ApiResource<OrgSettingsResponse?>>

    /**
     * Logs in a user who exists but has not finished sign-up: {type, name, contact, otp,
     * sessionId, orgId, fingerprintId, guestToken?}; answers like v2/users/verify, with tokens.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/login")
    fun loginUser(@Body body: JsonObject?): Observable<JsonObject>

    /** Ends the session of the token: {sessionId, allDevices, fingerprintId}. */
    @Headers("Content-Type: application/json")
    @POST("users/logout")
    fun logout(@Header("x-access-token") token: String?, @Body body: JsonObject?): Call<JsonObject>

    /**
     * Returns Gson's raw JsonObject; the Content-Type goes out as a plain header on this GET.
     */
    @GET("v2/users/details")
    @Headers("Content-Type: application/json")
    fun getUserDetails(@Header("x-access-token") token: String): Observable<JsonObject?>

    /**
     * Posts to v2/live/create/new and decodes a nullable CreateOVLiveSessionResponseModel.
     */
    @POST("v2/live/create/new")
    fun createOvLiveSession(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<CreateOVLiveSessionResponseModel?>

    /**
     * Posts an installment alert as JSON.
     */
    @POST("v2/course/installment/alert")
    fun sendInstallmentAlert(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Every filter, including the Int type, is dropped when null.
     */
    @GET("v1/announcement/get")
    fun getAnnouncementHistory(@Header("x-access-token") token: String, @Query("entityId") entityId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("type") type: Int?): Observable<NoticeHistoryModel?>

    /**
     * Posts the recharge to v2/org/smsRecharge with a non-null token.
     */
    @POST("v2/org/smsRecharge")
    fun rechargeOrgSms(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    @GET("v2/course/live/assignees")
    fun getLiveAssignees(@Header("x-access-token") token: String, @Query("courseIds", encoded = true) courseIds: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Observable<LiveAssigneeResponseModel?>

    @HTTP(method = "DELETE", path = "v2/users")
    fun deleteUsers(@Header("x-access-token") token: String, @Query("userIds") userIds: String?): Observable<BaseResponseModel?>

    /**
     * limit and offset are always sent; the other filters are dropped when null.
     */
    @GET("v2/courses")
    fun getCourseList(@Header("x-access-token") accessToken: String, @Query("tabCategoryId") tabCategoryId: String?, @Query("search") search: String?, @Query("sortId") sortId: Int?,
                      @Query("filterId") filterId: String?, @Query("categoryId") categoryId: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CourseListModel>

    /**
     * classId is a non-null Int path value.
     */
    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    fun deleteBatchClass(@Header("x-access-token") accessToken: String, @Path("classId") classId: Int): Observable<BaseResponseModel>

    /**
     * Suspend with Response; fcmId goes in the query and is dropped when null.
     */
    @GET("v3/getStatus")
    suspend fun getDeviceStatus(@Header("x-access-token") token: String, @Query("fcmId") fcmId: String?): Response<DeviceAttestationResponse>

    /**
     * GET to a caller-given URL with the token header; the reply decodes as CourseListModel.
     */
    @GET
    fun getCourseListFromUrl(@Header("x-access-token") token: String?, @Url url: String?): Observable<CourseListModel>

    /**
     * POST to a caller-given URL with no body parameter, so an empty body is sent.
     */
    @POST
    fun postToUrl(@Url url: String?): Observable<BaseResponseModel?>

    /**
     * batchCode fills the path; updateBatchTabsOrder PATCHes the same path.
     */
    @GET("v2/batch/tabs/{batchCode}")
    fun getBatchTabsOrder(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<BatchTabsOrderSettings>

    /**
     * DELETE to a caller-given URL with no token header.
     */
    @DELETE
    fun deleteFromUrl(@Url url: String?): Observable<BaseResponseModel?>

    /**
     * Posts resources for a batch to v2/resources/{batchCode}.
     */
    @POST("v2/resources/{batchCode}")
    fun addResources(@Header("x-access-token") token: String, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * PATCH on the wl diy folder service with x-wl-access-token.
     */
    @PATCH("tutor/api/v2/diy/folder")
    fun updateDiyFolder(@Header("x-wl-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts to v2/live/create/student and decodes GetExistingSessionResponseModel.
     */
    @POST("v2/live/create/student")
    fun createStudentLiveSession(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<GetExistingSessionResponseModel>

    /**
     * graph-api card decoded as ActionCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getActionCarouselCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<ActionCarouselBaseResponseModel>

    /**
     * The query names differ from the parameter names: studentSearchTerm goes out as search and
     * filter as status.
     */
    @GET("v3/homework/{homeworkId}/students")
    fun getHomeworkStudents(@Header("x-access-token") accessToken: String?, @Path("homeworkId") homeworkId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("search") studentSearchTerm: String?,
            @Query("status") filter: String?): Observable<AssignmentStudentModel?>

    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    fun notifyHomeworkGenerate(@Header("x-access-token") token: String, @Field("assignmentId") assignmentId: Int, @Field("selectedStudent") selectedStudent: Int): Observable<BaseResponseModel?>

    /**
     * PATCH with a JSON body; batchTestId is a non-null Int.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/tests/{batchTestId}")
    fun updateBatchTest(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts the search criteria as JSON and decodes SearchStudentModel.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    fun searchParentStudents(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<SearchStudentModel>

    /**
     * Token-only GET; the email form is getEmailRechargeDetails.
     */
    @GET("v2/org/details/smsRecharge")
    fun getSmsRechargeDetails(@Header("x-access-token") token: String): Observable<SmsDetailsModel?>

    /**
     * Same path as getConversationById and getConversationListSearch. This form pages with limit
     * and offset and adds filterId when set.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationList(@Header("x-access-token") token: String, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("filterId") filterId: Int?): Observable<ConversationModelV2?>

    /**
     * Token-only GET on the chat report meta path.
     */
    @GET("v2/chats/report/meta/get")
    fun getReportMeta(@Header("x-access-token") accessToken: String): Observable<ReportConversationModel>

    /**
     * limit and offset are always sent, and type is dropped when null.
     */
    @GET("v3/marketingVideoCollateral/templates")
    fun getVideoTemplates(@Header("x-access-token") token: String?, @Query("type") type: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<VideoTemplates>

    /**
     * Token-only GET with a nullable reply model.
     */
    @GET("v2/notifications/landingPages")
    fun getNotificationLandingPages(@Header("x-access-token") accessToken: String): Observable<LandingScreenBaseResponseModel?>

    /**
     * Observable form; createNotificationCall sends the same POST as a Call.
     */
    @POST("v2/notifications")
    fun createNotification(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * PATCH whose JSON body lists what to archive; the reply decodes as ArchiveBatchesResponse.
     */
    @PATCH("v2/batches/archive")
    fun archiveBatches(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<ArchiveBatchesResponse>

    /**
     * Suspend with Response. getPremiumTutorsRx sends the same GET as an Observable.
     */
    @GET("wl/v1/premiumTutors")
    suspend fun getPremiumTutors(@Header("x-access-token") token: String?): Response<PremiumTutorsList>

    /**
     * graph-api post with no cacheKey, decoded as ItemYourScheduleCardResponseModel.
     */
    @POST("/cams/graph-api")
    fun getYourScheduleItems(@Body payload: JsonObject?): Observable<ItemYourScheduleCardResponseModel>

    /**
     * Host-rooted POST, with tutorId as an optional query.
     */
    @POST("/enquiries")
    fun createEnquiry(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * childQuestionId is a non-null String path value.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    fun getCustomerFeedbackQuestion(@Header("x-access-token") accessToken: String?, @Path("childQuestionId") childQuestionId: String): Observable<CustomerFeedbackResponseModel>

    /**
     * ownerType is dropped when null, leaving just v2/batch/coowner/{batchCode}.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchCoowner(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String, @Query("ownerType") ownerType: Int?): Observable<NameIdModel?>

    /**
     * No token header; the reply is raw JsonObject.
     */
    @POST("v3/guest/login")
    fun guestLogin(@Body payload: JsonObject?): Observable<JsonObject>

    /**
     * Posts a deeplink as JSON to v2/storeDeeplink.
     */
    @POST("v2/storeDeeplink")
    fun postStoreDeeplink(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts to v2/enquiries/message. sendEnquiryMessageById uses a path that carries the enquiry
     * id.
     */
    @POST("v2/enquiries/message")
    fun sendEnquiryMessage(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * No token header; the reply element is a nullable GenerateOtp.
     */
    @POST("v2/otp/generate/identification")
    fun generateIdentificationOtp(@Body body: JsonObject?): Observable<GenerateOtp?>

    /**
     * limit and offset are always sent.
     */
    @GET("v3/marketingVideoCollateral/video/list")
    fun getMyVideoTemplates(@Header("x-access-token") token: String, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<MyVideosTemplatesModel?>

    /**
     * postCouponData has identical annotations and types, so the two send the same request.
     */
    @POST("/cams/graph-api")
    fun getCouponData(@Body payload: JsonObject?): Observable<CouponBaseModel>

    /**
     * Reply decodes as a nullable AddStudentErrorModel.
     */
    @POST("batches/{batchCode}/students")
    fun addBatchStudents(@Header("x-access-token") token: String, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): Observable<AddStudentErrorModel?>

    /**
     * Posts to v3/captureTemplateExport with a non-null token.
     */
    @POST("v3/captureTemplateExport")
    fun captureTemplateExport(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * POST with no body parameter, so an empty body is sent; courseId fills the path.
     */
    @POST("/v2/course/content/updates/accept/{courseId}")
    fun acceptCourseContentUpdates(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int): Observable<BaseResponseModel>

    /**
     * courseId, limit and offset are always sent, and facultyClasses is dropped when null.
     */
    @GET("v2/course/live/upcoming")
    fun getUpcomingLiveClasses(@Header("x-access-token") token: String, @Query("courseId") courseId: Int, @Query("facultyClasses") facultyClasses: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<UpcomingListResponseModel?>

    /**
     * Two path values, batchCode and parentFolderId; a null in either fails the request.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun addStudentResources(@Header("x-access-token") token: String, @Path("batchCode") batchCode: String?, @Path("parentFolderId") parentFolderId: Int?, @Body body: JsonObject?): Observable<FreeResourceV2ApiModel?>

    /**
     * Same tutors/batches path as getTutorBatchListById and getTutorBatchListByPermission, which
     * add tutorId or use permission instead of filter.
     */
    @GET("tutors/batches")
    fun getTutorBatchList(@Header("x-access-token") token: String?, @Query("filter") filter: String?, @Query("batchType") batchType: Int?): Observable<BatchBaseListModel>

    /**
     * Same shape as addStudentResources on the v2/resourcesV2 path.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    fun addResourcesV2(@Header("x-access-token") token: String, @Path("batchCode") batchCode: String?, @Path("parentFolderId") parentFolderId: Int?, @Body body: JsonObject?): Observable<FreeResourceV2ApiModel?>

    /**
     * No token header. orgCode fills the path and a null one fails the request, while a null
     * versionName is dropped.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    fun forceAppUpdate(@Path("orgCode") orgCode: String?, @Query("versionName") versionName: String?): Observable<ForceUpdateModel?>

    /**
     * limit and offset are always sent, and the date range and other filters are dropped when
     * null.
     */
    @GET("students/fees/transactions")
    fun getStudentFeeTransactions(@Header("x-access-token") token: String?, @Query("type") type: String?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): Observable<FeeTransactionModel>

    /**
     * Posts the cart to v2/course/cart/signedPayload and decodes SignedPayloadResponse.
     */
    @POST("v2/course/cart/signedPayload")
    fun getSignedPayload(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<SignedPayloadResponse>

    /**
     * Adds tutorId to the tutors/batches query.
     */
    @GET("tutors/batches")
    fun getTutorBatchListById(@Header("x-access-token") token: String?, @Query("filter") filter: String?, @Query("batchType") batchType: Int?, @Query("tutorId") tutorId: Int?): Observable<BatchBaseListModel>

    /**
     * Sends permission in place of filter on the same path.
     */
    @GET("tutors/batches")
    fun getTutorBatchListByPermission(@Header("x-access-token") token: String?, @Query("permission") permission: String?, @Query("batchType") batchType: Int?, @Query("tutorId") tutorId: Int?): Observable<BatchBaseListModel>

    /**
     * Host-rooted GET with optional tutorId.
     */
    @GET("/fees/settings")
    fun getFeeSettings(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: Int?): Observable<FeeSettingsModel>

    /**
     * The reply decodes as FacultyAddedResponseModel.
     */
    @POST("v2/course/coowner/{courseId}")
    fun addCourseCoowner(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Body payload: JsonObject?): Observable<FacultyAddedResponseModel>

    /**
     * Both ids are in the path. getStudentHomeworkDetail passes the student as an optional query
     * instead.
     */
    @GET("v3/homework/{homeworkId}/{studentId}")
    fun getHomeworkStudentDetail(@Header("x-access-token") token: String, @Path("homeworkId") homeworkId: Int, @Path("studentId") studentId: Int): Observable<AssignmentStudentDetailModel?>

    /**
     * Token-only GET with a nullable reply model.
     */
    @GET("v2/fees/ezCred/emi/schemes")
    fun getZenteLixSchemes(@Header("x-access-token") accessToken: String?): Observable<ZenteLixSchemesResponse?>

    /**
     * studentId is optional, and the same path serves getStudentHomeworkDetails with a courseId
     * query.
     */
    @GET("v3/student/homework/{homeworkId}")
    fun getStudentHomeworkDetail(@Header("x-access-token") token: String, @Path("homeworkId") homeworkId: Int, @Query("studentId") studentId: Int?): Observable<AssignmentStudentDetailModel?>

    /**
     * Call form of verifyUser, giving the raw JsonObject reply.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUserCall(@Body body: JsonObject?): Call<JsonObject>

    /**
     * Same annotations as getCouponData.
     */
    @POST("/cams/graph-api")
    fun postCouponData(@Body payload: JsonObject?): Observable<CouponBaseModel>

    /**
     * Token-only GET; the reply model comes from the videostore.overview package.
     */
    @GET("v2/course/student/address")
    fun getStudentAddress(@Header("x-access-token") accessToken: String?): Observable<StudentAddressDetails?>

    /**
     * Same request as postGraphQuery.
     */
    @POST("/cams/graph-api")
    fun queryGraph(@Body payload: JsonObject?): Observable<GraphResponse>

    /**
     * Suspend with Response, so HTTP errors do not throw.
     */
    @POST("/v1/100ms/getStreamUrl")
    suspend fun getHmsStreamUrl(@Header("x-access-token") token: String, @Body body: JsonObject?): Response<HmsStreamUrlResponse>

    /**
     * Posts a document as JSON; deleteDocuments removes through a DELETE with a body.
     */
    @POST("v2/documents")
    fun createDocument(@Header("x-access-token") accessToken: String, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * graph-api post decoded as CouponRedemptionBaseModel.
     */
    @POST("/cams/graph-api")
    fun getCouponRedemptions(@Body payload: JsonObject?): Observable<CouponRedemptionBaseModel>

    /**
     * Suspend with Response; a PATCH on the host-rooted /mm/v3/session/updateMetadata.
     */
    @PATCH("/mm/v3/session/updateMetadata")
    suspend fun updateLiveSessionMetadata(@Header("x-access-token") token: String, @Body payload: JsonObject?): Response<BaseResponseModel?>

    /**
     * The fixed type=1 comes first, then newStudents, paging, search and signedUp when set.
     */
    @GET("v2/users?type=1")
    fun getSignUps(@Header("x-access-token") token: String, @Query("newStudents") newStudents: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("signedUp") signedUp: Int?): Observable<SignUpsModel?>

    /**
     * PATCH profiles without the userId query that updateProfileByUser adds.
     */
    @PATCH("profiles")
    @Headers("Content-Type: application/json")
    fun updateProfile(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * batchCode and batchTestId fill the path, and studentId is optional.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    fun getStudentTestStats(
            @Header("x-access-token") accessToken: String?,
            @Path("batchCode") batchCode: String?,
            @Path("batchTestId") batchTestId: Int,
            @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2?>

    /**
     * No token header; the JSON body is sent to users/leads.
     */
    @Headers("Content-Type: application/json")
    @POST("users/leads")
    fun createUserLead(@Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * PUT to a caller-given URL with a token and JSON body; url is non-null here.
     */
    @PUT
    fun putUrlWithBody(@Header("x-access-token") token: String, @Url url: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * The generic TabListResponseDataModel<AssignmentModel> keeps its type argument, so items
     * decode as AssignmentModel.
     */
    @GET("/v2/profiles/users/data")
    fun getAssignmentTabs(@Header("x-access-token") token: String, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<TabListResponseDataModel<AssignmentModel>>

    /**
     * Relative mm/v3/video, without a leading slash, so it resolves under the base URL's path,
     * unlike the host-rooted /mm/v3/session methods. sessionId is a required query.
     */
    @DELETE("mm/v3/video")
    fun deleteLiveVideoV3(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int): Observable<BaseResponseModel>

    /**
     * Whether the signed-in tutor may start a live class, and the credits note; its link names the
     * live session of the batch or course ([type] 2 or 1, [entityId]) when one is open.
     */
    @GET("v2/live/card")
    fun getLiveCard(@Header("x-access-token") token: String?, @Query("type") type: Int, @Query("entityId") entityId: Int): Observable<co.valmera.app.data.model.liveClasses.LiveCardResponseModel>

    /**
     * Retrofit trims around the colon, so "Content-Type:application/json" parses like the spaced
     * form. tutorOffline is dropped when null.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    fun endOvLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int, @Query("tutorOffline") tutorOffline: Int?, @Body payload: JsonObject?): Observable<EndLiveClassResponseModel>

    /**
     * fetchStoreTabsData has identical annotations, and postDeeplinkGraphQuery decodes the same
     * model.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabs(@Body payload: JsonObject?): Observable<FetchStoreTabsResponseModel>

    /**
     * POST on this path records attendance; updateAttendance sends a PATCH on the same path.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    fun markAttendance(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Host-rooted /v2/fees/caretakers decoded as AddFacultyContactsModel. addFeeCaretaker posts to
     * the relative v2/fees/caretakers, which can resolve to a different URL when the base URL has
     * a path.
     */
    @POST("/v2/fees/caretakers")
    fun addFeeCaretakers(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<AddFacultyContactsModel>

    /**
     * batchId is always sent, and courseId is dropped when null.
     */
    @GET("v2/batch/subjects")
    @Headers("Content-Type: application/json")
    fun getBatchSubjects(@Header("x-access-token") accessToken: String, @Query("courseId") courseId: Int?, @Query("batchId") batchId: Int): Observable<NameIdModel>

    /**
     * userId is a String query here, unlike the Int userId of the profile methods.
     */
    @GET("v2/batch/faculties")
    @Headers("Content-Type: application/json")
    fun getBatchFaculties(@Header("x-access-token") accessToken: String, @Query("userId") userId: String, @Query("courseId") courseId: Int?): Observable<NameIdModel>

    /**
     * The body parameter comes before the path parameter; Retrofit binds each by annotation, so
     * the order has no effect.
     */
    @POST("tutors/students/{studentId}/parents")
    @Headers("Content-Type: application/json")
    fun addStudentParents(@Header("x-access-token") token: String, @Body body: JsonObject?, @Path("studentId") studentId: Int): Observable<BaseResponseModel?>

    /**
     * limit and offset are always sent. getLiveClassListingVideos sends the same query set to
     * /v2/live/classes/list/videos.
     */
    @GET("/v2/course/live/list/videos")
    fun getCourseLiveClassListingVideos(@Header("x-access-token") token: String?, @Query("type") type: Int?, @Query("entityId") entityId: Int?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<LiveClassListingResponseModel>

    /**
     * graph-api card with a nullable DynamicCardCommonResponseModel reply.
     */
    @POST("/cams/graph-api")
    fun getDynamicCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<DynamicCardCommonResponseModel?>

    /**
     * Both folderId and the body are non-null.
     */
    @PATCH("v2/folders/{folderId}")
    fun updateFolder(
            @Header("x-access-token") token: String,
            @Path("folderId") folderId: Int,
            @Body body: JsonObject
    ): Observable<BaseResponseModel?>

    /**
     * PATCH with homeworkId in the path.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    fun editHomework(@Header("x-access-token") token: String, @Path("homeworkId") homeworkId: Int, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Posts to v2/batches/tests and decodes a nullable CreateTestOkModel.
     */
    @POST("v2/batches/tests")
    fun createBatchTestV2(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<CreateTestOkModel?>

    /**
     * Token-only GET on v3/users/bank/tnc.
     */
    @GET("v3/users/bank/tnc")
    fun getBankTermsAndConditions(@Header("x-access-token") token: String): Observable<TermsAndConditionResponseModel?>

    /**
     * Call form for the announcement update.
     */
    @POST("v1/announcement/update")
    fun updateAnnouncement(@Header("x-access-token") token: String, @Body body: JsonObject?): Call<BaseResponseModel?>

    /**
     * Token-only GET; the token may be null.
     */
    @GET("v3/marketingVideoCollateral/templateCategories")
    fun getVideoCollateralFilters(@Header("x-access-token") token: String?): Observable<VideoCollateralFiltersResponse>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    fun deleteLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * The typed JoinSessionRequest is serialized by the converter, and the reply decodes as
     * JoinHmsSessionResponseV3.
     */
    @POST("/mm/v3/session/join")
    fun joinLiveSession(@Header("x-access-token") accessToken: String, @Body request: JoinSessionRequest?): Observable<JoinHmsSessionResponseV3>

    /**
     * batchCode is non-null; the static Content-Type goes out as a header on this bodiless DELETE.
     */
    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatch(@Header("x-access-token") token: String, @Path("batchCode") batchCode: String): Observable<BaseResponseModel?>

    @PUT
    fun uploadToUrl(@Url url: String, @Body body: RequestBody, @Header("Content-Type") contentType: String): Call<ResponseBody?>

    /**
     * userId is a required query on this host-rooted POST.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    fun updateUserProfileDetails(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts to /v1/100ms/joinSession and decodes a nullable JoinHMSSessionResponseModel.
     */
    @POST("/v1/100ms/joinSession")
    fun joinHmsSession(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<JoinHMSSessionResponseModel?>

    /**
     * The reply decodes as CartResponseModel, like addNewCart and createCartFromUrl.
     */
    @POST("v2/course/order/create")
    fun createCourseOrder(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<CartResponseModel>

    /**
     * The fixed conversationType=1 comes first, then participantUserId, for example
     * ...check?conversationType=1&participantUserId=8.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    fun checkConversation(@Header("x-access-token") token: String?, @Query("participantUserId") participantUserId: Int): Observable<CreateConversationResponse>

    /**
     * Same path as getBatchOverview without the studentId query; batchCode is non-null here.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverviewByCode(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String): Observable<BatchDetailResponseModel<BatchList?>?>

    /**
     * Host-rooted POST of a feature status change.
     */
    @POST("/v2/course/feature/status/update")
    fun updateCourseFeatureStatus(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * The isDefault argument goes out under the name default; all three filters are dropped when
     * null.
     */
    @GET("v2/tags")
    fun getTags(
            @Header("x-access-token") token: String,
            @Query("default") isDefault: Int?,
            @Query("batchCode") batchCode: String?,
            @Query("batchFreeResource") batchFreeResource: Int?
    ): Observable<TagsListModel>

    /**
     * Posts to tests/stats; postTestStats posts to v2/batches/tests/stats instead.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    fun submitTestStats(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * PATCH with homeworkId in the path and a JSON body.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    fun completeHomework(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts a folder to v2/videos/folders; deleteVideoFolders removes through DELETE with a body.
     */
    @POST("v2/videos/folders")
    fun createVideoFolder(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Host-rooted POST of a permissions update.
     */
    @POST("/v2/chats/permissions/update")
    fun updateChatPermissions(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Host-rooted DELETE with a non-null Int id.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    fun deleteEnquiryCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel>

    /**
     * GET to a caller-given URL; the reply decodes as a nullable CategoryDataModel.
     */
    @GET
    fun getCategories(@Header("x-access-token") accessToken: String, @Url url: String?): Observable<CategoryDataModel?>

    /**
     * Posts to batches/{batchCode}/coowners and decodes AddCoownerResponseV2.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    fun addCoowners(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body payload: JsonObject?): Observable<AddCoownerResponseV2>

    /**
     * A null sessionId fails the request; isAgora is an optional Int flag.
     */
    @GET("v2/live/get/existing/{sessionId}")
    fun getExistingLiveSession(@Header("x-access-token") token: String, @Path("sessionId") sessionId: Int?, @Query("isAgora") isAgora: Int?): Observable<GetExistingSessionResponseModel?>

    /**
     * limit and offset are always sent, and search is dropped when null.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    fun getCourseStudents(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<StudentListModel>

    /**
     * templateId, courseId and batchId are all Strings; the two queries are dropped when null.
     */
    @GET("v3/marketingVideoCollateral/template/{templateId}")
    fun getVideoTemplateForm(@Header("x-access-token") token: String?, @Path("templateId") templateId: String?, @Query("courseId") courseId: String?, @Query("batchId") batchId: String?): Observable<GrowVideoTemplateFormModel>

    /**
     * Host-rooted POST of a participants update.
     */
    @POST("/v2/chats/participants/update")
    fun updateChatParticipants(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Call form. updateSubscriberActivityRx and postSubscriberActivity send to the same path as
     * Observables with different reply models.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivity(@Header("x-access-token") accessToken: String?, @Body payloadJson: JsonObject?): Call<SubscriberUpdateResponse?>

    /**
     * batchType is dropped when null.
     */
    @GET("v2/batches/details")
    fun getTotalBatches(@Header("x-access-token") token: String?, @Query("batchType") batchType: Int?): Observable<TotalBatchesModel>

    /**
     * The typed EndSessionRequest is serialized by the converter; deleteLiveSessionV3 sends the
     * same type.
     */
    @POST("/mm/v3/session/end")
    fun endLiveSession(@Header("x-access-token") accessToken: String, @Body request: EndSessionRequest?): Observable<EndLiveClassResponseModel>

    /**
     * conversationId is non-null, and _lastMessageId is dropped when null.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessagesByLast(@Header("x-access-token") accessToken: String, @Query("_conversationId") conversationId: String, @Query("_lastMessageId") lastMessageId: String?): Observable<ConversationMessagesResponse>

    /**
     * Call form on the host-rooted path.
     */
    @POST("/v2/course/content/activity/offline")
    fun postOfflineContentActivity(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Call<OfflineActivityResponse>

    /**
     * Host-rooted PATCH with a nullable reply model.
     */
    @PATCH("/v2/batches/tests/grades/update/stats")
    fun updateGragingStats(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<BaseResponseModel?>

    /**
     * assignmentId fills the path of this host-rooted POST.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    fun resubmitHomework(@Header("x-access-token") token: String, @Path("assignmentId") assignmentId: Int, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * The body parameter comes last in the list but still becomes the request body, and tutorId
     * stays a query.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    fun sendEnquiryMessageById(@Header("x-access-token") accessToken: String, @Path("enquiryId") enquiryId: Int, @Query("tutorId") tutorId: Int?, @Body payload: JsonObject?):
            Observable<BaseResponseModel>

    /**
     * The body is declared before the path value; batchCode still fills {batchCode}.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/create/{batchCode}")
    fun createBatch(@Header("x-access-token") token: String?, @Body payload: JsonObject?, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    /**
     * Both ids are in the path, for example v3/homework/updateStatus/4/9.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    fun updateHomeworkStatus(@Header("x-access-token") token: String, @Path("homeworkId") homeworkId: Int, @Path("studentId") studentId: Int, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * limit and offset are always sent; tutorId and batchIds scope the tutor-side list.
     */
    @GET("/fees/transactions")
    fun getFeeTransactions(@Header("x-access-token") token: String?, @Query("type") type: String?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<FeeTransactionModel>

    /**
     * Posts an event to analytics-api with x-access-token; captureAnalyticsEvent uses
     * x-session-token.
     */
    @POST("analytics-api/v1/event/mobile/add")
    fun addAnalyticsEvent(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * studentId and batchCode fill the path in that order.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    fun getStudentBatchDetails(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): Observable<StudentDetailsModel>

    /**
     * DELETE with a JSON body on v2/folders.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/folders")
    fun deleteFolders(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Posts to v2/batches/tests/stats, a different path from submitTestStats.
     */
    @POST("v2/batches/tests/stats")
    fun postTestStats(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Host-rooted GET with an optional token.
     */
    @GET("/v2/enquiry/caretakers")
    fun getEnquiryCaretakers(@Header("x-access-token") token: String?): Observable<GetCaretakersModel>

    /**
     * Every filter is nullable and dropped when null, so a bare call asks for v2/course/filters.
     */
    @GET("v2/course/filters")
    fun getCourseFilters(@Header("x-access-token") accessToken: String?, @Query("typeId") typeId: Int?, @Query("search") search: String?, @Query("offset") offset: Int?, @Query("limit") limit: Int?, @Query("screenName") screenName: String?, @Query("tabCategoryId") tabCategoryId: Int?):
            Observable<CourseFiltersResponse?>

    /**
     * surveyId fills the path of this host-rooted GET.
     */
    @GET("/survey/{surveyId}/start")
    fun getSurveyStart(
            @Header("x-access-token") accessToken: String,
            @Path("surveyId") surveyId: String?
    ): Observable<SurveyResponseModel>

    /**
     * Courses tab of the profile data path.
     */
    @GET("/v2/profiles/users/data")
    fun getCoursesTab(@Header("x-access-token") token: String, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<CoursesTabResponse?>

    /**
     * homeworkId fills the path.
     */
    @GET("v3/homework/{homeworkId}")
    fun getHomeworkDetail(@Header("x-access-token") token: String, @Path("homeworkId") homeworkId: Int): Observable<AssignmentDetailModel?>

    /**
     * sortType is sent as true or false; the other queries are dropped when null.
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun getBatchTestStats(@Header("x-access-token") accessToken: String, @Path("batchTestId") batchTestId: Int?,
            @Query("limit") limit: Int?, @Query("offset") offset: Int?,
            @Query("sortBy") sortBy: String?,
            @Query("sortType") sortType: Boolean?): Observable<BatchStatsModel>

    /**
     * batchTestId fills the path; the reply decodes as TestLinkModel.
     */
    @GET("students/tests/{batchTestId}/appear")
    fun getTestLink(@Header("x-access-token") accessToken: String, @Path("batchTestId") batchTestId: Int): Observable<TestLinkModel>

    /**
     * graph-api card with a nullable reply model.
     */
    @POST("/cams/graph-api")
    fun getEventsCarouselCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<CarouselEventsBaseResponseModel?>

    /**
     * batchCode and batchTestId fill the path.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    fun getBatchTestStudents(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("batchTestId") batchTestId: Int?): Observable<StudentsArrayModel>

    /**
     * PUT on v2/course/status with a nullable PublishUnpublishResponseModel reply.
     */
    @PUT("v2/course/status")
    fun updatePublishStatus(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<PublishUnpublishResponseModel?>

    /**
     * Same request as postGraphQuery.
     */
    @POST("/cams/graph-api")
    fun runGraphQuery(@Body payload: JsonObject?): Observable<GraphResponse>

    /**
     * graph-api card with a nullable ContinueBaseResponseModel reply.
     */
    @POST("/cams/graph-api")
    fun getContinueCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<ContinueBaseResponseModel?>

    /**
     * Host-rooted, with no token header; the reply is raw JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    fun registerUser(@Body payload: JsonObject?): Observable<JsonObject>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    fun deleteVideoFolders(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Uses the x-cms-access-token header.
     */
    @POST("test/evaluate")
    fun evaluateTest(@Header("x-cms-access-token") token: String, @Body testEvaluateRequest: JsonObject?): Observable<SubmitTestResponse?>

    /**
     * graph-api post decoded as GraphCardResponse.
     */
    @POST("/cams/graph-api")
    fun getGraphCards(@Body payload: JsonObject?): Observable<GraphCardResponse>

    /**
     * Host-rooted GET with an optional token.
     */
    @GET("/v2/org/home/tabs")
    fun getBottomTabs(@Header("x-access-token") token: String?): Observable<BottomTabsResponse>

    /**
     * courseId is a String query, dropped when null.
     */
    @GET("v2/course/recommended/courses")
    fun getRecommendedCourses(@Header("x-access-token") accessToken: String, @Query("courseId") courseId: String?): Observable<BaseBundleModel?>

    /**
     * graph-api card decoded as OnboardingProcessModel.
     */
    @POST("/cams/graph-api")
    fun getOnboardingProcessCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<OnboardingProcessModel>

    /**
     * DELETE with a body on the wl diy service.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    fun deleteDiyFolder(@Header("x-wl-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts to v3/batches/tests/create. updatePracticeTest PATCHes
     * v3/batches/tests/update/{batchTestId} with the same reply model.
     */
    @POST("v3/batches/tests/create")
    fun createPracticeTest(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<CreatedPracticeTestResponse?>

    /**
     * graph-api card decoded as GamesCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun getGamesCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<GamesCardResposeModel>

    /**
     * Three path values: courseId and contentId are non-null Ints and testId is a String.
     * studentId is optional.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    fun getContentTestStats(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int,
            @Path("testId") testId: String?,
            @Path("contentId") contentId: Int,
            @Query("studentId") studentId: Int?): Observable<StudentTestStatsModelv2?>

    /**
     * Adds search to the paged conversation list query.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationListSearch(@Header("x-access-token") accessToken: String, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("filterId") filterId: Int?): Observable<ConversationModelV2>

    /**
     * A null courseId fails the request, since it is a path value.
     */
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabsOrder(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int?): Observable<BatchTabsOrderSettings?>

    /**
     * Relative v2/fees/caretakers; see addFeeCaretakers for the host-rooted form.
     */
    @POST("v2/fees/caretakers")
    fun addFeeCaretaker(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * courseIds is sent without percent-encoding, so the caller must encode it. The other queries
     * are dropped when null.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    fun getGlobalFolderList(
            @Header("x-access-token") token: String?,
            @Query("courseIds", encoded = true) courseIds: String?,
            @Query("parentFolderId") parentFolderId: Int?,
            @Query("search") search: String?,
            @Query("limit") limit: Int?,
            @Query("offset") offset: Int?
    ): Observable<GlobalFolderListResponseModel?>

    /**
     * The typed AddShipmentAddressModel body is serialized by the converter; a null id fails the
     * request.
     */
    @PUT("v2/course/student/address/{id}")
    fun updateStudentAddress(@Header("x-access-token") accessToken: String?, @Path("id") id: Int?, @Body address: AddShipmentAddressModel?): Observable<StudentAddressResponse?>

    /**
     * batchId, limit and offset are always sent.
     */
    @GET("v3/{batchId}/homeworks")
    fun getBatchHomeworks(@Header("x-access-token") token: String, @Path("batchId") batchId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("sortBy") sortBy: String?): Observable<HomeworkListModel?>

    /**
     * graph-api card decoded as ContentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getContentCarouselCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<ContentCarouselBaseResponseModel>

    /**
     * id is a non-null Int path value.
     */
    @DELETE("v2/live/classes/{id}")
    fun deleteLiveClass(@Header("x-access-token") token: String?, @Path("id") id: Int): Observable<BaseResponseModel>

    /**
     * PUT on v2/live/schedule/update with a JSON body.
     */
    @PUT("v2/live/schedule/update")
    fun updateLiveSchedule(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<CreateOVLiveSessionResponseModel>

    @HTTP(hasBody = true, method = "DELETE", path = "tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun deleteTest(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * categoryId, limit and offset are non-null and always sent.
     */
    @GET("v3/marketingCollateral")
    fun getPosters(@Header("x-access-token") token: String?, @Query("categoryId") categoryId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<PostersModel>

    /**
     * Host-rooted POST to /v3/zoom/profile.
     */
    @POST("/v3/zoom/profile")
    fun updateZoomProfile(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Call form with a token header; getSignedProfileUploadUrl is the form without a header.
     */
    @POST("v2/users/getS3SignedUrl")
    fun getSignedUploadUrl(@Header("x-access-token") token: String, @Body body: JsonObject?): Call<UploadResponseModel?>

    /**
     * subjectId and batchId are required Int queries.
     */
    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    fun getTestChapters(@Header("x-access-token") token: String?, @Query("subjectId") subjectId: Int, @Query("batchId") batchId: Int): Observable<NameIdModel>

    /**
     * DELETE with a JSON body on v2/videos.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos")
    @Headers("Content-Type: application/json")
    fun deleteVideos(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The typed ReportAbusiveChat body is serialized by the converter.
     */
    @POST("v2/chats/report/conversation/new")
    fun reportAbusiveChat(@Header("x-access-token") accessToken: String, @Body reason: ReportAbusiveChat?): Observable<BaseResponseModel>

    /**
     * Observable form on the same path as updateSubscriberActivity.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun postSubscriberActivity(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<SubscriberUpdateResponse>

    /**
     * The fixed type=paid comes first; tutorId and batchIds scope it.
     */
    @GET("/fees/summary?type=paid")
    fun getTutorPaidFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<PaidSummaryModel>

    /**
     * offlineDownload is always sent as true or false. url is percent-encoded as a query value, so
     * ":" and "/" become %3A and %2F.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJWSignedUrl(@Header("x-access-token") accessToken: String?, @Query("url") url: String?, @Query("contentId") contentId: String?, @Query("offlineDownload") offlineDownload: Boolean): Observable<JWSignatureData>

    /**
     * studentId is optional.
     */
    @GET("students/dashboard")
    fun getStudentDashboard(@Header("x-access-token") token: String?, @Query("studentId") studentId: Int?): Observable<StudentDashboardModel>

    /**
     * level=1 is fixed in the path, and categoryId follows when set.
     */
    @GET("v2/course/categoryList/get?level=1")
    fun getFirstLevelCategories(@Header("x-access-token") token: String?, @Query("categoryId") categoryId: String?): Observable<GetCategoriesModel>

    /**
     * PATCH with batchCode in the path and a JSON body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    fun editBatch(@Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String?, @Body payload: JsonObject?): Observable<BaseResponseModel?>

    /**
     * graph-api card decoded as WebViewBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getWebViewCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<WebViewBaseResponseModel>

    /**
     * All thirteen filters are nullable and dropped when null. activityStatus goes out as
     * activitystatus, all lower case.
     */
    @GET("v2/enquiries")
    fun getEnquiries(
            @Header("x-access-token") token: String,
            @Query("limit") limit: Int?,
            @Query("offset") offset: Int?,
            @Query("sort") sort: String?,
            @Query("search") search: String?,
            @Query("followUpType") followUpType: String?,
            @Query("status") status: String?,
            @Query("tutorId") tutorId: Int?,
            @Query("startDate") startDate: String?,
            @Query("endDate") endDate: String?,
            @Query("source") source: String?,
            @Query("activitystatus") activityStatus: String?,
            @Query("assignedLead") assignedLead: String?,
            @Query("subject") subject: String?
    ): Observable<EnquiryListModel>

    /**
     * batchCode and folderId fill the path; a null batchCode fails the request.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    fun updateBatchResourceFolder(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("folderId") folderId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * graph-api card decoded as CarouselCardNewResponse.
     */
    @POST("/cams/graph-api")
    fun getFeaturedCarouselCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<CarouselCardNewResponse>

    /**
     * Host-rooted POST with assignmentId in the path.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    fun bulkApproveHomework(@Header("x-access-token") accessToken: String?, @Path("assignmentId") assignmentId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Batch progress tab with a generic reply model.
     */
    @GET("/v2/profiles/users/data")
    fun getBatchProgressTab(@Header("x-access-token") token: String, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<TabListResponseDataModel<BatchProgressModel>>

    /**
     * Host-rooted POST with a nullable reply model.
     */
    @POST("/v2/fees/ezCred/lead/create")
    fun createLead(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<CreateLeadResponse?>

    /**
     * catFormat=deeplink is fixed in the path, and tabCategoryId follows when set.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    fun getDeeplinkCategories(@Header("x-access-token") token: String?, @Query("tabCategoryId") tabCategoryId: Int?): Observable<GetCategoryResponseModel>

    /**
     * DELETE with a JSON body on v2/documents.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/documents")
    fun deleteDocuments(@Header("x-access-token") accessToken: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Host-rooted DELETE, with tutorId as an optional query.
     */
    @DELETE("/fees/record/{recordId}")
    fun deleteFeeRecord(@Header("x-access-token") token: String?, @Path("recordId") recordId: Int, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * graph-api card decoded as CarouselFeaturedCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getCarouselFeaturedCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<CarouselFeaturedCardBaseResponseModel>

    /**
     * Posts the answers as JSON with a nullable SubmitTestResponseModel reply.
     */
    @POST("v2/course/content/test/subjective/submit")
    fun submitSubjectiveTest(@Header("x-access-token") accessToken: String?, @Body payloadJson: JsonObject?): Observable<SubmitTestResponseModel?>

    /**
     * PUT with no body parameter, so an empty body is sent.
     */
    @PUT("v2/notifications/{notificationId}")
    fun updateNotificationStatus(@Header("x-access-token") token: String?, @Path("notificationId") notificationId: String?): Observable<BaseResponseModel>

    /**
     * Posts to v2/course/content/device/offline.
     */
    @POST("v2/course/content/device/offline")
    fun registerOfflineDevice(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Same request as getShareCard.
     */
    @POST("/cams/graph-api")
    fun getShareCardItems(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel>

    /**
     * Host-rooted PUT to /v2/course/edit.
     */
    @PUT("/v2/course/edit")
    fun editCourse(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * graph-api card decoded as FocusContentBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getFocusContentCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<FocusContentBaseResponseModel>

    /**
     * Posts the recharge to v2/org/emailRecharge/coins/diy.
     */
    @POST("v2/org/emailRecharge/coins/diy")
    fun rechargeEmailCoinsDiy(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Both batchCode and the body are non-null.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/resources/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatchResources(@Header("x-access-token") token: String, @Path("batchCode") batchCode: String, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The Kotlin parameter id fills {sessionId}, because Retrofit binds by the annotation value.
     */
    @GET("v2/course/student/courseDetail/{sessionId}")
    fun getLiveSessionCourseDetails(@Header("x-access-token") accessToken: String, @Path("sessionId") id: Int): Observable<LiveSessionCourseDetails>

    /**
     * graph-api card decoded as PaymentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getPaymentCarouselCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<PaymentCarouselBaseResponseModel>

    /**
     * event is dropped when null.
     */
    @GET("/v3/organisation/webengage")
    fun getWebEngageUserData(@Header("x-access-token") token: String?, @Query("event") event: String?): Observable<WebEngageUserDataResponseModel>

    /**
     * Same PATCH as updateEnquiry, with a nullable token and body.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiryDetails(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Body payload: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Token-only GET.
     */
    @GET("v2/fees/caretakers")
    fun getFeeCaretakers(@Header("x-access-token") token: String?): Observable<GetCaretakersModel>

    /**
     * Uses the x-session-token header instead of x-access-token; suspend with Response.
     */
    @POST("analytics-api/v1/event/capture")
    suspend fun captureAnalyticsEvent(@Header("x-session-token") token: String, @Body body: JsonObject?): Response<BaseResponseModel?>

    /**
     * The sortBy argument goes out under the name sortByName; the other queries are dropped when
     * null.
     */
    @GET("wl/v1/batches/tests/stats/{batchTestId}")
    fun getWlBatchTestStats(@Header("x-access-token") accessToken: String?, @Path("batchTestId") batchTestId: Int?,
            @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sortByName") sortBy: String?, @Query("sortType") sortType: Boolean?): Observable<BatchStatsModel>

    /**
     * A null courseId fails the request.
     */
    @POST("v2/event/{courseId}")
    fun postCourseEvent(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * limit and offset are always sent; isArchive and the other filters are dropped when null.
     */
    @GET("v2/batches/details")
    fun getBatchesListing(@Header("x-access-token") accessToken: String, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("sortBy") sortBy: String?, @Query("studentId") studentId: Int?, @Query("isArchive") isArchive: Int?): Observable<BatchesListingModel>

    @GET(".")
    fun getRootData(@Query("format") format: String?): Observable<JsonObject>

    /**
     * Host-rooted POST decoded as BaseResponseModel. addEnquiryCaretakers posts to the same path
     * and decodes AddFacultyContactsModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretaker(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * PATCH on v2/batch/class with a JSON body.
     */
    @PATCH("v2/batch/class")
    @Headers("Content-Type: application/json")
    fun updateBatchClass(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * No token header; the reply is a non-null GenerateOtp.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    fun retryOtp(@Body payload: JsonObject?): Observable<GenerateOtp>

    /**
     * A null sessionId fails the request.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    fun deleteCreatedLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?): Observable<BaseResponseModel>

    /**
     * PATCH of attendance remarks as JSON.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    fun updateAttendanceRemarks(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * graph-api card decoded as EmptyResourceBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getEmptyResourceCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<EmptyResourceBaseResponseModel>

    /**
     * Host-rooted GET with a nullable reply model.
     */
    @GET("/credits/info")
    fun getCreditInfo(@Header("x-access-token") accessToken: String?): Observable<CreditInfoModel?>

    @GET("v2/courses")
    fun getCoursesFiltered(@Header("x-access-token") accessToken: String?, @Query("offset") offset: Int, @Query("limit") limit: Int,
                           @Query("search") search: String?, @QueryMap filterOption: HashMap<String, String>, @QueryMap filterMeta: HashMap<String, String>): Observable<CourseListModel?>

    /**
     * A null sessionId fails the request.
     */
    @GET("/v2/live/classes/{sessionId}")
    fun getLiveSessionDetails(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?): Observable<GetLiveSessionDetailsResponse>

    /**
     * x-wl-access-token student service; studentId and the paging filters are optional.
     */
    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    fun getSharedTestsWithFolder(@Header("x-wl-access-token") accessToken: String, @Path("folderId") folderId: String?, @Query("studentId") studentId: Int?, @Query("limit") limit: Int?,
                                 @Query("offset") offset: Int?, @Query("search") search: String?, @Query("sortBy") sortBy: String?): Observable<FreeTestResponseModel>

    /**
     * The fixed type=upcoming comes first, scoped by tutorId and batchIds.
     */
    @GET("/fees/summary?type=upcoming")
    fun getTutorUpcomingFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<UpcomingSummaryModel>

    /**
     * limit and offset are always sent.
     */
    @GET("v2/changemakers")
    fun getChangemakers(@Header("x-access-token") token: String, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<CounsellingModel?>

    /**
     * editSharedTest has identical annotations and types, so the two send the same request.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateSharedTest(@Header("x-wl-access-token") token: String?, @Path("testId") testId: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Two path ids, a non-null body, and tutorId as an optional query.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    fun updateEnquiryActivity(@Header("x-access-token") accessToken: String, @Path("enquiryId") enquiryId: Int, @Path("activityId") activityId: Int, @Body payload: JsonObject, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Posts to v2/youtubeCheck and decodes YoutubeItemModel.
     */
    @POST("v2/youtubeCheck")
    fun checkYoutubeItem(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<YoutubeItemModel>

    /**
     * courseId, limit and offset are always sent.
     */
    @GET("v2/course/content/updates/get/{courseId}")
    fun getCourseUpdates(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<GetCourseUpdatesModel>

    /**
     * Host-rooted GET decoded as GetTutorResponse.
     */
    @GET("/v2/enquiries/subjects")
    fun getEnquirySubjects(@Header("x-access-token") token: String?): Observable<GetTutorResponse>

    /**
     * Host-rooted POST with a nullable reply model.
     */
    @POST("/v2/batches/multiple/appDownloads")
    fun addBatchAppDownloads(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * graph-api card decoded as ListingWithoutFilterBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getListingWithoutFilterCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<ListingWithoutFilterBaseResponseModel>

    /**
     * PATCH on tests/stats/update.
     */
    @PATCH("tests/stats/update")
    @Headers("Content-Type: application/json")
    fun updateTestStats(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Observable form of deleteUserDevice.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    fun deleteUserDevices(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * batchCode and videoId fill the path.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    fun updateBatchVideo(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("videoId") videoId: Int, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * isIntl is sent as true or false when set; all four queries are dropped when null.
     */
    @GET("/rs/v1/roadblocks")
    fun getInAppRoadblocks(@Header("x-access-token") accessToken: String?, @Query("userId") userId: Int?, @Query("orgId") orgId: Int?, @Query("userType") userType: String?, @Query("isIntl") isIntl: Boolean?):
            Observable<InAppRoadblockResponseModel?>

    /**
     * Posts to v2/attachments; deleteAttachments removes through DELETE with a body.
     */
    @POST("v2/attachments")
    fun createAttachments(@Header("x-access-token") accessToken: String, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Host-rooted POST decoded as a nullable CategoryPostResponseModel.
     */
    @POST("/v2/orgCat/map")
    fun mapOrgCategory(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<CategoryPostResponseModel?>

    /**
     * A null parentFolderId fails the request.
     */
    @POST("v2/videos/folder/{parentFolderId}")
    fun addVideoToFolder(@Header("x-access-token") token: String, @Path("parentFolderId") parentFolderId: Int?, @Body body: JsonObject?): Observable<FreeResourceV2ApiModel?>

    /**
     * orgId is a non-null Int and always sent. getResourceStatusByBatch uses the same path with
     * batchCode instead.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getResourceStatus(
            @Header("x-access-token") token: String?,
            @Path("youtubeKey") youtubeKey: String?,
            @Query("type") type: String?,
            @Query("orgId") orgId: Int
    ): Observable<ResourceStatusResponseModel?>

    /**
     * Host-rooted POST with assignmentId in the path.
     */
    @POST("/v3/student/homework/addattachment/{assignmentId}")
    fun addHomeworkAttachment(@Header("x-access-token") token: String, @Path("assignmentId") assignmentId: Int, @Body body: JsonObject?): Observable<BaseResponseModel?>

    /**
     * Call form of a PATCH on v2/homeworks/edit.
     */
    @PATCH("v2/homeworks/edit")
    fun editHomeworkCall(@Header("x-access-token") token: String, @Body body: JsonObject?): Call<BaseResponseModel?>

    /**
     * Uses the x-cms-access-token header.
     */
    @POST("test/start")
    fun startTest(@Header("x-cms-access-token") token: String, @Body body: JsonObject?): Observable<TestGetResponse?>

    /**
     * userId is a required query.
     */
    @GET("/v2/profiles/users/tabs")
    fun getProfileTabs(@Header("x-access-token") token: String?, @Query("userId") userId: Int): Observable<TabsResponseModel>

    /**
     * Token-only GET decoded as GetTutorsModel.
     */
    @GET("v2/enquiry/caretaker/tutors")
    fun getEnquiryCaretakerTutors(@Header("x-access-token") token: String?): Observable<GetTutorsModel>

    /**
     * Host-rooted POST, with tutorId as an optional query.
     */
    @POST("/fees/record")
    fun createFeeRecord(@Header("x-access-token") token: String?, @Body payload: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<DialogResponse>

    /**
     * The fixed type=paid comes first, then the filters when set.
     */
    @GET("students/fees/summary?type=paid")
    fun getPaidFeeSummary(@Header("x-access-token") token: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("studentId") studentId: Int?): Observable<PaidSummaryModel>

    /**
     * Host-rooted GET; type and entityId are dropped when null.
     */
    @GET("/v2/live/classes/before")
    fun getLiveClassesBefore(@Header("x-access-token") accessToken: String, @Query("type") type: Int?, @Query("entityId") entityId: Int?): Observable<LiveDataResponseModel>

    /**
     * Same request as postGraphQuery.
     */
    @POST("/cams/graph-api")
    fun requestGraph(@Body payload: JsonObject?): Observable<GraphResponse>

    /**
     * Only screenName is sent, and it is dropped when null.
     */
    @GET("v2/course/filters")
    fun getCourseFiltersByScreen(@Header("x-access-token") accessToken: String?, @Query("screenName") screenName: String?): Observable<CourseFiltersResponse?>

    /**
     * The body comes before the path value, which does not affect binding.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    fun updateBatchTabsOrder(@Header("x-access-token") token: String?, @Body payload: JsonObject?, @Path("batchCode") batchCode: String?): Observable<BaseResponseModel>

    /**
     * Payments tab of the profile data path.
     */
    @GET("/v2/profiles/users/data")
    fun getPaymentsTab(@Header("x-access-token") token: String, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): Observable<PaymentsResponseModel?>

    /**
     * Host-rooted GET with a nullable reply model.
     */
    @GET("/v2/blockedPackages")
    fun getBlockedPackages(@Header("x-access-token") accessToken: String?): Observable<BlockedPackagesResponseModel?>

    /**
     * batchCode is non-null; the other queries are dropped when null.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchTests(@Header("x-access-token") token: String, @Path("batchCode") batchCode: String, @Query("studentId") studentId: Int?, @Query("search") search: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Observable<BatchTestModel?>

    /**
     * Same request as updateFeeSettings.
     */
    @PATCH("/fees/settings")
    fun patchFeeSettings(@Header("x-access-token") token: String?, @Body payload: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Uses x-cms-access-token; both ids are String path values.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    fun getTestSolutions(@Header("x-cms-access-token") token: String, @Path("testId") testId: String?, @Path("studentTestId") studentTestId: String?): Observable<TestSolutionResponse>

    /**
     * Host-rooted GET decoded as NameIdModel.
     */
    @GET("/v3/batches/categories")
    fun getBatchCategories(@Header("x-access-token") token: String?): Observable<NameIdModel>

    /**
     * tutorId is a String query here, unlike the Int tutorId elsewhere.
     */
    @GET("v2/batches/details")
    fun getTotalBatchesForTutor(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: String?, @Query("batchType") batchType: Int?): Observable<TotalBatchesModel>

    /**
     * Host-rooted DELETE, with tutorId as an optional query.
     */
    @DELETE("/enquiries/{enquiryId}")
    fun deleteEnquiry(@Header("x-access-token") accessToken: String, @Path("enquiryId") enquiryId: Int, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * PATCH with a JsonElement body, like createFeeStructure's POST.
     */
    @PATCH("/fees/structure")
    fun updateFeeStructure(@Header("x-access-token") token: String?, @Body structure: JsonElement?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Observable form of refreshAccessToken.
     */
    @POST("users/refreshAccessToken")
    fun refreshToken(@Body body: JsonObject?): Observable<AuthTokenModel>

    /**
     * batchId is a String path value here.
     */
    @POST("v2/folders/{batchId}")
    fun createBatchFolder(@Header("x-access-token") token: String?, @Path("batchId") batchId: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Adds batch, course, date and test-type filters to the assignments tab; each is dropped when
     * null.
     */
    @GET("/v2/profiles/users/data")
    fun getAssignmentTabsFiltered(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("batchIdColl") batchIdColl: String?, @Query("courses") courses: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("testType") testType: String?): Observable<TabListResponseDataModel<AssignmentModel>>

    /**
     * Host-rooted POST of a conversation update.
     */
    @POST("/v2/chats/conversations/update")
    fun updateConversation(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * selectedCourses is sent without percent-encoding.
     */
    @GET("v2/courses/list")
    fun getLiveClassCourseList(@Header("x-access-token") token: String?, @Query("selectedCourses", encoded = true) selectedCourses: String?, @Query("sortOrder") sortOrder: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): Observable<CourseListResponseModel>

    /**
     * Posts to v3/users/verifyemail/update with a nullable reply model.
     */
    @POST("v3/users/verifyemail/update")
    fun updateVerifiedEmail(@Header("x-access-token") token: String, @Body body: JsonObject?): Observable<VerifyOtpEmailResponseModel?>

    /**
     * GET to a caller-given URL decoded as GatewaysPayloadResponse.
     */
    @GET
    fun getGatewaysByUrl(@Header("x-access-token") accessToken: String?, @Url url: String?): Observable<GatewaysPayloadResponse>

    /**
     * DELETE with a typed body on the host-rooted /mm/v3/session.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/mm/v3/session")
    fun deleteLiveSessionV3(@Header("x-access-token") accessToken: String, @Body request: EndSessionRequest?): Observable<BaseResponseModel>

    /**
     * limit and offset are always sent.
     */
    @GET("/v2/chats/participants/get")
    fun getChatParticipants(@Header("x-access-token") accessToken: String, @Query("_conversationId") conversationId: String?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<ParticipantsResponseModel?>

    /**
     * courseId is a non-null Int path value.
     */
    @DELETE("v2/course/delete/{courseId}")
    fun deleteCourse(@Header("x-access-token") token: String, @Path("courseId") courseId: Int): Observable<BaseResponseModel?>

    /**
     * Same path as getResourceStatus, with batchCode instead of type and orgId.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getResourceStatusByBatch(@Header("x-access-token") accessToken: String?, @Path("youtubeKey") youtubeKey: String?, @Query("batchCode") batchCode: String?): Observable<ResourceStatusResponseModel?>

    /**
     * The body is non-null, and tutorId is an optional query.
     */
    @POST("/enquiries/{enquiryId}/activities")
    fun createEnquiryActivity(@Header("x-access-token") accessToken: String, @Path("enquiryId") enquiryId: Int, @Body payload: JsonObject, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * x-wl-access-token; sharedTestid is a String path value.
     */
    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    fun getSharedTestAppear(@Header("x-wl-access-token") accessToken: String, @Path("sharedTestid") sharedTestid: String?, @Query("studentId") studentId: Int?): Observable<TestLinkModel>

    /**
     * studentId fills the path; type and tutorId are optional.
     */
    @GET("/fees/student/{studentId}/transactions")
    fun getStudentTransactions(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Query("type") type: String?, @Query("tutorId") tutorId: Int?): Observable<FeeTransactionModel>

    /**
     * graph-api card decoded as FixedBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getFixedCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<FixedBaseResponseModel>

    /**
     * graph-api card decoded as DynamicScheduleCardResponseModel.
     */
    @POST("/cams/graph-api")
    fun getDynamicScheduleCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<DynamicScheduleCardResponseModel>

    /**
     * graph-api post decoded as CouponHistoryBaseModel.
     */
    @POST("/cams/graph-api")
    fun getCouponHistory(@Body payload: JsonObject?): Observable<CouponHistoryBaseModel>

    /**
     * PATCH on the same path as markAttendance's POST.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    fun updateAttendance(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * The fixed type=1 comes first, then studentId when set.
     */
    @POST("students/fees/transactions/pay?type=1")
    fun payStudentFees(@Header("x-access-token") token: String?, @Query("studentId") studentId: Int?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Token-only GET on payments/accounts.
     */
    @GET("payments/accounts")
    fun getTutorBankDetails(@Header("x-access-token") token: String?): Observable<TutorBankDetailsModel>

    /**
     * Performance tab with extra filters; each is dropped when null.
     */
    @GET("/v2/profiles/users/data")
    fun getPerformanceTabFiltered(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabId: Int, @Query("batchIdColl") batchIdColl: String?, @Query("courses") courses: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("testType") testType: String?): Observable<PerformanceResponseModel>

    /**
     * graph-api card decoded as CarouselCardsWithTextBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getCarouselCardsWithText(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<CarouselCardsWithTextBaseResponseModel>

    /**
     * The Kotlin defaults are worked out at each call that leaves them out, so orgId reads
     * UserSession at that moment. getEmail, getSms and getLiveCredits default to
     * AppConstants.YesNo.YES.value.
     */
    @GET("v2/org/details/rechargeSmsEmail/diy")
    fun getRechargeHeaderData(
            @Header("x-access-token") accessToken: String?,
            @Query("orgId") orgId: Int? = UserSession.instance.orgId.toInt(),
            @Query("getEmail") getEmail: Int? = AppConstants.YesNo.YES.value,
            @Query("getSms") getSms: Int? = AppConstants.YesNo.YES.value,
            @Query("getLiveCredits") getLiveCredits: Int? = AppConstants.YesNo.YES.value
    ): Observable<RechargeHeaderData>

    /**
     * Same host-rooted path as addEnquiryCaretaker, decoded as AddFacultyContactsModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretakers(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<AddFacultyContactsModel>

    /**
     * surveyId fills the path of this host-rooted POST.
     */
    @POST("/survey/{surveyId}/submit")
    fun submitSurvey(
            @Header("x-access-token") accessToken: String,
            @Path("surveyId") surveyId: String?,
            @Body body: JsonObject?
    ): Observable<BaseResponseModel?>

    /**
     * Call form of createNotification.
     */
    @POST("v2/notifications")
    fun createNotificationCall(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Call<BaseResponseModel>

    /**
     * PATCH on users/settings with a JSON body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    fun updateUserSettings(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Suspend with Response and no token header; orgCode is non-null.
     */
    @GET("orgs/{orgCode}")
    suspend fun getOrgDetailsByCode(@Path("orgCode") orgCode: String): Response<ReviewerResponseModel>

    /**
     * Posts study material for a batch.
     */
    @POST("v2/batches/{batchCode}/study-material")
    fun addStudyMaterial(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Host-rooted POST to /v2/course/shared/addCourseToLibrary.
     */
    @POST("/v2/course/shared/addCourseToLibrary")
    fun addCourseToLibrary(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * batchTestId and hideTestDetail are dropped when null.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    fun getWlBatchTestStudents(
            @Header("x-access-token") token: String?,
            @Path("batchCode") batchCode: String?,
            @Query("batchTestId") batchTestId: Int?,
            @Query("hideTestDetail") hideTestDetail: Int?
    ): Observable<StudentListModel>

    /**
     * Call form of updateNotification.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotificationCall(@Header("x-access-token") token: String, @Path("notificationId") notificationId: String?, @Body body: JsonObject?): Call<BaseResponseModel>

    /**
     * Host-rooted POST decoded as LikeResponseModel.
     */
    @POST("/v2/course/like/update")
    fun updateCourseLike(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<LikeResponseModel>

    /**
     * pcIds is dropped when null.
     */
    @GET("/v2/orgCat/get")
    fun getOrgCategories(@Header("x-access-token") accessToken: String?, @Query(value = "pcIds") pcIds: String?): Observable<CategoryResponseModel?>

    /**
     * Call form of a POST to v2/folders.
     */
    @POST("v2/folders")
    fun createFolder(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Call<BaseResponseModel>

    /**
     * Posts to v2/course/installment/delete.
     */
    @POST("v2/course/installment/delete")
    fun deleteInstallment(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Host-rooted, with limit and offset always sent.
     */
    @GET("/v2/live/classes/list/videos")
    fun getLiveClassListingVideos(@Header("x-access-token") token: String, @Query("type") type: Int?, @Query("entityId") entityId: Int?, @Query("search") search: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<LiveClassListingResponseModel?>

    /**
     * PATCH on v3/batches/tests/stats/update.
     */
    @PATCH("v3/batches/tests/stats/update")
    fun updateBatchTestStats(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * POST with a typed CreateSessionRequest on /mm/v3/session.
     */
    @POST("/mm/v3/session")
    fun createLiveSessionV3(@Header("x-access-token") accessToken: String, @Body request: CreateSessionRequest?): Observable<CreateLiveSessionResponseModel>

    /**
     * GET /mm/v3/session decoded as LiveDataResponseModel.
     */
    @GET("/mm/v3/session")
    fun getLiveSessionData(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): Observable<LiveDataResponseModel>

    /**
     * Sends screenName and tabCategoryId.
     */
    @GET("v2/course/filters")
    fun getCourseFiltersByTab(@Header("x-access-token") accessToken: String?, @Query("screenName") screenName: String?, @Query("tabCategoryId") tabCategoryId: Int?): Observable<CourseFiltersResponse?>

    @HTTP(hasBody = true, method = "DELETE", path = "v2/batches/coowner/{batchId}")
    @Headers("Content-Type: application/json")
    fun removeBatchCoowner(@Header("x-access-token") token: String?, @Path("batchId") batchId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * graph-api card decoded as TextListBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getTextListCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<TextListBaseResponseModel>

    /**
     * limit and offset are always sent; type and studentId are dropped when null.
     */
    @GET("v2/notifications")
    fun getNotifications(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int, @Query("offset") offset: Int,
                         @Query("type") type: String?, @Query("studentId") studentId: Int?): Observable<NotificationResponseModel?>

    /**
     * graph-api card decoded as StatsTilesResponseModel.
     */
    @POST("/cams/graph-api")
    fun getStatsTilesCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<StatsTilesResponseModel>

    /**
     * GET to a caller-given URL with no token header; url is non-null.
     */
    @GET
    fun getFromUrl(@Url url: String): Observable<BaseResponseModel?>

    /**
     * PATCH on wl/v1/batches/tests/stats/assignMarks.
     */
    @PATCH("wl/v1/batches/tests/stats/assignMarks")
    fun assignTestMarks(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Same request as fetchStoreTabs.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabsData(@Body payload: JsonObject?): Observable<FetchStoreTabsResponseModel>

    /**
     * POST on tutors/events with a JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    fun createTutorEvent(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts to v2/course/cart/addNew.
     */
    @POST("v2/course/cart/addNew")
    fun addNewCart(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<CartResponseModel>

    /**
     * Some query names differ from parameter names: batchIds goes out as batchId, courseIds as
     * courseId, and idleConversationId as _idleConversationId. limit, offset and
     * filterNonAddedUser are always sent.
     */
    @GET("/v2/chats/users/get")
    fun getChatUsers(@Header("x-access-token") accessToken: String?, @Query("_idleConversationId") idleConversationId: String?, @Query("search") search: String?, @Query("batchId") batchIds: String?, @Query("courseId") courseIds: String?, @Query("appDownloads") appDownloads: String?, @Query("userType") userType: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("filterNonAddedUser") filterNonAddedUser: Int): Observable<ChatUsersResponseModel>

    /**
     * Host-rooted POST decoded as CreateConversationResponse.
     */
    @POST("/v2/chats/conversations/add")
    fun addConversation(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<CreateConversationResponse>

    /**
     * Same request as updateSharedTest.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun editSharedTest(@Header("x-wl-access-token") token: String?, @Path("testId") testId: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Token-only GET decoded as GetTutorsModel.
     */
    @GET("v2/fees/caretaker/tutors")
    fun getFeeCaretakerTutors(@Header("x-access-token") token: String?): Observable<GetTutorsModel>

    /**
     * Host-rooted POST, with tutorId as an optional query.
     */
    @POST("/fees/record/payment")
    fun recordFeePayment(@Header("x-access-token") token: String?, @Body payload: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Call form with an org.json JSONObject body.
     */
    @POST("v2/users/youtube/subscriberActivity")
    fun updateYoutubeSubscriberCall(@Header("x-access-token") accessToken: String?, @Body body: JSONObject?): Call<BaseResponseModel?>

    /**
     * Token-only GET decoded as TaxGstResponseModel.
     */
    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    fun getCourseConfig(@Header("x-access-token") token: String?): Observable<TaxGstResponseModel>

    /**
     * Posts a subject and decodes NameIdModel.
     */
    @POST("v2/batch/subject")
    @Headers("Content-Type: application/json")
    fun createBatchSubject(@Header("x-access-token") accessToken: String, @Body payload: JsonObject?): Observable<NameIdModel>

    /**
     * PUT with no body parameter, so an empty body is sent.
     */
    @PUT("v2/notifications")
    fun markAllNotificationsRead(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel?>

    /**
     * Posts to parents/students with a JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    fun addParentStudents(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * graph-api card decoded as FeedbackBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun getFeedbackCard(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<FeedbackBaseResponseModel>

    /**
     * A null id fails the request.
     */
    @DELETE("v2/course/student/address/{id}")
    fun deleteStudentAddress(@Header("x-access-token") accessToken: String?, @Path("id") id: Int?): Observable<BaseResponseModel?>

    /**
     * PUT on v2/course/shared/permissions/{courseId}.
     */
    @PUT("v2/course/shared/permissions/{courseId}")
    fun updateSharedCoursePermissions(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Same request as getShareCard.
     */
    @POST("/cams/graph-api")
    fun getShareCardContent(@Body payload: JsonObject?, @Query(value = "cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel>

    /**
     * chapterId and batchId both fill the path.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    fun getChapterTopics(
            @Header("x-access-token") accessToken: String,
            @Path("chapterId") chapterId: Int,
            @Path("batchId") batchId: Int
    ): Observable<TopicsModel>

    /**
     * Posts the typed AddShipmentAddressModel; updateStudentAddress PUTs to the id sub-path.
     */
    @POST("v2/course/student/address")
    fun createStudentAddress(@Header("x-access-token") accessToken: String?, @Body address: AddShipmentAddressModel?): Observable<StudentAddressResponse?>

    /**
     * POST on users/devices; the DELETE forms remove devices.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    fun registerUserDevice(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts to v2/videos and decodes AddBatchVideoResponseModel.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    fun addVideos(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<AddBatchVideoResponseModel>

    // Home start-up, video analytics and call-back requests (HomeScreensViewModel,
    // YTPlayerViewModel, CallBackRequestViewModel): blocking or Rx forms of endpoints above.

    @POST("analytics-api/v1/session/token")
    fun createAnalyticsSessionTokenCall(@Header("x-access-token") token: String?, @Body body: JsonObject?): Call<SessionResponseModel>

    /**
     * Uses a Gson JsonObject body on the same path as updateYoutubeSubscriberActivity.
     */
    @POST("v2/users/youtube/subscriberActivity")
    fun postYoutubeAnalytics(@Header("x-access-token") token: String?, @Body body: JsonObject?): Call<BaseResponseModel>

    /**
     * Observable form of getPremiumTutors.
     */
    @GET("wl/v1/premiumTutors")
    fun getPremiumTutorsRx(@Header("x-access-token") token: String?): Observable<PremiumTutorsList>

    /**
     * Observable form decoded as BaseResponseModel.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivityRx(@Header("x-access-token") accessToken: String?, @Body payloadJson: JsonObject?): Observable<BaseResponseModel>

    /** The batch a code names, as its code (batchId: the parent's viewed student's batch). */
    @GET("batches/{batchCode}/check")
    fun getBatchCodeDetail(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("batchId") batchId: Int?): Observable<co.valmera.app.data.model.batch.BatchCodeModel>

    /**
     * studentId is a String query here.
     */
    @GET("v2/students/batches/code")
    fun getStudentBatchCode(@Header("x-access-token") token: String?, @Query("studentId") studentId: String?): Observable<co.valmera.app.data.model.batch.BatchCodeModel>

    /**
     * Token-only GET on v2/users/account/status.
     */
    @GET("v2/users/account/status")
    fun getAccountStatus(@Header("x-access-token") token: String?): Observable<BaseResponseModel>

    /** A course query run for the user (graph-api), answered with a message. */
    @POST("/cams/graph-api")
    fun loadUserCourses(@Header("x-access-token") token: String?, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /** A graph-api query whose answer may carry a deeplink (HomeScreensViewModel GRAPH links). */
    @POST("/cams/graph-api")
    fun postDeeplinkGraphQuery(@Body payload: JsonObject?): Observable<co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel>

    /** Records that the user viewed a course content item (courseId, contentId, deviceName, contentType). */
    @POST("v2/course/content/view")
    fun sendContentView(@Header("x-access-token") accessToken: String?, @Body payload: JsonObject?): Observable<co.valmera.app.data.model.base.BaseResponseModel>

    /** Joins the Agora live class of a course content item. */
    @POST("v2/course/live/agora/join/{contentId}")
    fun joinAgoraLiveClass(@Header("x-access-token") accessToken: String?, @Path("contentId") contentId: Int): Observable<BaseResponseModel>

    /** Joins the live class of a course content item; the body carries its isAgora type. */
    @POST("v2/course/live/join/{contentId}")
    fun joinLiveClass(@Header("x-access-token") accessToken: String?, @Path("contentId") contentId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /** One page of a batch's class events on a date; filter 1 keeps the user's own classes, 0 all. */
    @GET("v2/batches/{batchId}/classEvents")
    fun getClassEvents(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Query("orgId") orgId: Int,
            @Query("date") date: String?, @Query("filter") filter: String?, @Query("limit") limit: Int, @Query("offset") offset: Int,
            @Query("search") search: String?): Observable<co.valmera.app.data.model.batch.classevents.ClassEventsResponse>

    /** Shares tests or folders (testIds / folderIds) as free tests of the organisation. */
    @POST("tutor/api/v2/diy/shared-test")
    fun createSharedTest(@Header("x-wl-access-token") token: String?, @Query("orgId") orgId: Int, @Body payload: JsonObject?): Observable<BaseResponseModel>

    /** A homework as the student sees it, within a course when one is given. */
    @GET("v3/student/homework/{homeworkId}")
    fun getStudentHomeworkDetails(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Query("courseId") courseId: Int?): Observable<AssignmentStudentDetailModel>
}
