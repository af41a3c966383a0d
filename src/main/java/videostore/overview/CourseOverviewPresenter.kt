/*
 * Backs a course overview screen with network calls and paging state, and hands the results to an
 * attached OverviewView. Each load method builds a JSON body or GraphQL request through a private
 * builder, runs it on the io scheduler, observes it on the ui scheduler and registers the
 * subscription in compositeDisposable. Coupon lists and upcoming live classes both page through
 * the shared pageSize, offset and nextPageAvailable fields, which advance only when a full page
 * arrives. Coupon and price requests carry GraphQL text with an appended mapper script, and which
 * query is sent depends on whether the user is a teacher or a student. Download helpers turn
 * content models into DownloadRecord rows stored through dataManager.
 */
package videostore.overview

import android.os.Build
import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import helpers.AppUtils
import co.valmera.app.data.DataManager
import di.payment.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import downloads.DownloadRecord
import javax.inject.Inject

/**
 * Presenter for any V that is an OverviewView. It also implements OfflineDownloadManager for the
 * download methods lower down. Its injected dependencies go to BasePresenter, and dataManager,
 * schedulerProvider, compositeDisposable and mvpView are used from there.
 */
class CourseOverviewPresenter<V : OverviewView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OfflineDownloadManager<V> {

    /**
     * Sent as the limit for coupon queries and for upcoming live classes; a response shorter than
     * this marks the last page.
     */
    private var pageSize = 20
    /**
     * Offset of the next page. It moves up by pageSize only after a full page, and the coupon list
     * and the upcoming-live list share it, so each load's reset flag returns it to 0.
     */
    private var offset = 0
    /**
     * Set through setLoading, which both paged loads call with true before they request; read back
     * through isLoading.
     */
    private var loading = false
    /**
     * Starts true and is restored by resetPagination; turns false when a page returns fewer than
     * pageSize items.
     */
    private var nextPageAvailable = true
    /**
     * Stays -1 until setLiveClassType runs. Decides which join endpoint joinLiveClass calls, and
     * is sent as isAgora on the other path.
     */
    private var liveClassType = -1

    // GraphQL requests; the part after "mapper<safejs-" is a script that reshapes the response
    val optimumCouponQuery =
        "query (\$token: String!, \$courseIds: [String]!) {\n" +
        "  withAuth(token: \$token) {\n" +
        "    user {\n" +
        "      id\n" +
        "      student {\n" +
        "        id\n" +
        "        coupons(courseIds: \$courseIds) {\n" +
        "          name\n" +
        "          code\n" +
        "        }\n" +
        "        optimumCoupon(courseIds: \$courseIds) {\n" +
        "          coupon {\n" +
        "            code\n" +
        "            name\n" +
        "          }\n" +
        "          maxDiscount\n" +
        "          hasCoupon\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "mapper<safejs-\n" +
        "if(!(data && data.withAuth && data.withAuth.user && data.withAuth.user.student\n" +
        "&& data.withAuth.user.student.optimumCoupon)){\n" +
        "  return {data:null};\n" +
        "}\n" +
        "data.optimumCoupon = data.withAuth.user.student.optimumCoupon;\n" +
        "delete data.withAuth\n" +
        "-js>"

    /**
     * Teacher coupon query: region, language, the price for one course id and a page of the
     * tutor's coupons using limit and offset. Its mapper sets hashCoupon from whether the one-item
     * hashCoupons list is non-empty and reads a total stored under a key built from the tutor id;
     * tutor 7 gives "tutor_7_coupons_total". It passes these, with the first coursePrice entry's
     * bundlingCourseMeta, to courseOverview and copies totalCount onto a non-null result.
     */
    val overviewQuery = "query (\$token: String!, \$limit: Int, \$offset: Int ,\$courseId:String!, \$ocvmId: Int, \$bundlingId: Int) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "   region\n" +
            "   language\n" +
            "  coursePrice(courseIds : [\$courseId], primaryCourseId:\"\", isBundlingCourse: false, ocvmId: \$ocvmId, bundlingId: \$bundlingId){\n" +
            "   name\n" +
            "   id\n" +
            "   ifFeeHandledByTutor\n" +
            "   handlingFactor\n" +
            "   redeemableAmount\n" +
            "   discount\n" +
            "   price\n" +
            "   taxGSTValue\n" +
            "   igst\n" +
            "   isTaxEnabled\n" +
            "   bundlingCourseMeta\n" +
            "  }\n" +
            "  tutor {\n" +
            "   id\n" +
            "   hashCoupons : coupons(limit:1, offset:0){\n" +
            "    id \n" +
            "   }\n" +
            "   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     userLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "     isApplicableToAllCourses\n" +
            "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
            "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
            "}}}}}\n" +
            "mapper<safejs-  \n" +
            "if (data) {\n" +
            "const hashCoupon = data.withAuth.user.tutor.hashCoupons.length > 0;\n" +
            "const totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\n" +
            "data = courseOverview(data.withAuth.user.tutor.coupons, data.withAuth.user.coursePrice, totalCount, false, hashCoupon,\"primaryCourseId\", 0, data.withAuth.user.region, data.withAuth.user.language,'','',0,0,0,null,data.withAuth.user.coursePrice[0].bundlingCourseMeta);\n" +
            "if (data) {\n" +
            "data.totalCount = totalCount; }}\n" +
            "-js>\n"
    /**
     * Student coupon query, sent by loadCourseCoupons: one page of the student's coupons for a
     * course plus claimed redeems. The mapper keeps only the first redeem, or an object with null
     * coupon and id when there is none, and reads the total under a key built from the student id;
     * student 12 gives "student_12_coupons_total". It then calls couponApplyAndRemove and attaches
     * totalCount and inVisibleCouponCount. It declares no ocvmId or bundlingId variables.
     */
    val studentCouponsQuery =
        "query (\$token: String!, \$limit: Int, \$offset: Int ,\$courseId:String) {\n" +
                " withAuth(token:\$token) {\n" +
                "user {\n" +
                "   region\n" +
                "   language\n" +
                "  id\n" +
                "  student {\n" +
                "   id\n" +
                "   inVisibleCouponCount(courseId: \$courseId)\n" +
                "   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "     isApplicableToAllCourses\n" +
                "}}\n" +
                "  redeems(courseIds:[\$courseId], state: CLAIMED){ \n" +
                "   id\n" +
                "   coupon{\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "     isApplicableToAllCourses\n" +
                "    }\n" +
                "}}}}\n" +
                "mapper<safejs-  \n" +
                "const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\n" +
                "const redeems = data.withAuth.user.redeems &&  data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0] : {coupon: null, id: null};\n" +
                "const totalCount = data[\"student_\"+data.withAuth.user.student.id+\"_coupons_total\"];\n" +
                "data = couponApplyAndRemove(data.withAuth.user.student.coupons, redeems.coupon, redeems.id, totalCount, data.withAuth.user.region, 0, data.withAuth.user.language);\n" +
                "if (data) {\n" +
                "data.totalCount = totalCount;data.inVisibleCouponCount = inVisibleCouponCount; }\n" +
                "-js>\n"
    /**
     * Price and claimed-coupon query for a student, sent by loadStudentCoupons. The mapper wraps
     * the first claimed redeem's coupon in a one-item array, or passes null when nothing is
     * claimed, and calls courseOverview with a total count of 0. When a redeem id exists, it
     * writes that id onto data.label and onto the first coupon entry.
     */
    val coursePriceQuery =
        "query (\$token: String!, \$courseId:String!, \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
                " withAuth(token:\$token) {\n" +
                "user {\n" +
                "   region\n" +
                "   language\n" +
                "  coursePrice(courseIds: [\$courseId], primaryCourseId: \$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n" +
                "   id\n" +
                "   handlingFactor\n" +
                "   ifFeeHandledByTutor\n" +
                "   redeemableAmount\n" +
                "   discount\n" +
                "   price\n" +
                "   name\n" +
                "   taxGSTValue\n" +
                "   igst\n" +
                "   isTaxEnabled\n" +
                "  }\n" +
                "  student{\n" +
                "     hashCoupons : coupons(limit:1,offset: 0){\n" +
                "       id\n" +
                "      }\n" +
                "      inVisibleCouponCount(courseId: \$courseId)\n" +
                "   }\n" +
                "  redeems(courseIds: [\$courseId], state: CLAIMED){ \n" +
                "    id\n" +
                "   coupon{\n" +
                "     id\n" +
                "     code\n" +
                "     name\n" +
                "     amount\n" +
                "     discountType\n" +
                "     couponType\n" +
                "     maxAmount\n" +
                "     totalLimit\n" +
                "     userLimit\n" +
                "     startDateTime\n" +
                "     endDateTime\n" +
                "     courseIds\n" +
                "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
                "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
                "     isApplicableToAllCourses\n" +
                "    }\n" +
                "   }\n" +
                " }}}\n" +
                "mapper<safejs-  \n" +
                "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n" +
                "const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\n" +
                "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
                "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\n" +
                "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, inVisibleCouponCount, data.withAuth.user.region, data.withAuth.user.language);\n" +
                "if (redeemId) {\n" +
                "data.label.redeemId = redeemId ;\n" +
                "data.coupons[0].coupon.redeemId = redeemId }\n" +
                "-js>\n"
    /**
     * Apply mutation used by applyCoupon: redeems the code for a single course id with
     * isBundlingCourse fixed to false, and passes redeemId as redemptionId when it is given. The
     * mapper returns the redeem object, whose id reaches onCouponApplied, or null when the coupon
     * lookup found nothing.
     */
    val redeemMutation = "mutation(\$token: String!,\$code: String!, \$courseId: String, \$redeemId: String){\n" +
            "  mutationWithAuth(token:\$token){\n" +
            "    update{\n" +
            "      coupon(code:\$code){\n" +
            "        redeem(courseIds:[\$courseId],redemptionId: \$redeemId, isBundlingCourse: false){\n" +
            "        id\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.redeem : null  ;\n" +
            "-js>"
    /**
     * Reverse mutation sent by redeemCoupon: reverses the redemption with a fixed reason text and
     * returns its id and state. The mapper yields null when no coupon matched the code.
     */
    val reverseMutation = "mutation(\$token: String!,\$code: String!,\$redemptionId: String){\n" +
            "  mutationWithAuth(token:\$token){\n" +
            "    update {\n" +
            "      coupon(code:\$code){\n" +
            "        reverse(reason: \"Reverse by Android user\", redemptionId :\$redemptionId) {\n" +
            "        id\n" +
            "        state\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.reverse : null  ;\n" +
            "-js>"




    /**
     * Marks the course with status YES. On failure the course id is saved in a bundle under the
     * tag that onRetry matches, so a retry repeats this call for the same course.
     */
    override fun addCourseToLibrary(courseId: Int) {
        val observable = dataManager.addCourseToLibrary(dataManager.accessToken, buildLibraryParams(courseId))
        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ _ ->
                    if (!isViewAttached()) {
                        // Results that arrive after the view has detached are dropped; the
                        // callbacks below use the same guard before they touch mvpView.
                        return@subscribe
                    }
                    mvpView.onAddedToLibrary()
                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideProgress()
                    // A failure that is not a RetrofitException becomes null here and is still
                    // passed to handleApiError.
                    val exception = throwable as? RetrofitException
                    val bundle = Bundle()
                    bundle.putInt("PARAM_COURSE_ID", courseId)
                    handleApiError(exception, bundle, "API_ADD_COURSE_TO_LIBRARY")
                })
        )
    }

    /**
     * Loads one page of coupons for the course, and reset returns to the first page. The paging
     * fields change only on success, and only when couponsList is present in the model.
     */
    override fun loadCourseCoupons(
        reset: Boolean,
        languageId: Int,
        fromOverview: Boolean,
        ocvmId: Int,
        bundlingId: Int?
    ) {
        if (!isViewAttached()) {
            return
        }
        setLoading(true)
        // The reset must come before the request is built, because buildOverviewVariables copies
        // the current offset into the variables.
        if (reset) {
            resetPagination()
        }
        val observable =
            dataManager.queryGraph(buildOverviewRequest(languageId, ocvmId, bundlingId))
        compositeDisposable.add(observable.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                // A GraphQL errors list replaces the normal result and the view gets no coupon
                // update. Only the first message is shown; a null message, turned into the text
                // "null", or a message equal to "null" in any letter case, is suppressed.
                model?.errors?.let {
                    val message = it[0].message ?: "null"
                    if (!message.equals("null", true)) {
                        mvpView.showMessage(message)
                    }
                } ?: run {
                    model?.data?.couponsList?.let {
                        // With pageSize 20, a page of 20 coupons keeps paging on and moves offset
                        // from 0 to 20; a later page of 8 ends paging and leaves offset at 20.
                        if (it.size < pageSize) {
                            setHasNextPage(false)
                        } else {
                            setHasNextPage(true)
                            offset += pageSize
                        }
                    }
                    // Routed by ocvmId: any value other than -1 goes to showCouponsPage with that
                    // id, and -1 goes to showCoupons with fromOverview.
                    if (ocvmId != -1) {
                        mvpView.showCouponsPage(reset, model, ocvmId)
                    } else {
                        mvpView.showCoupons(reset, model, fromOverview)
                    }
                }
            }, { _ ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                // Transport failures show one generic localized message, not the exception's text.
                mvpView.showError(ValmeraApplication.context.getString(R.string.something_went_wrong))
            }))
    }

    /**
     * Fetches the course list from the given url. Failures are ignored after the attach check, so
     * the view receives nothing on error.
     */
    override fun loadCourseList(languageId: Int, url: String) {
        val observable = dataManager.getCourseList(dataManager.accessToken, url)
        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ courseListModel ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.showCourseList(languageId, courseListModel.courseList)
                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                })
        )

    }

    /**
     * The endpoint follows liveClassType, so setLiveClassType has to run first. With the default
     * -1 the non-AGORA call is made, and -1 is sent as isAgora.
     */
    override fun joinLiveClass(contentId: Int) {
        mvpView.showProgress()
        val observable =
            if (liveClassType == AppConstants.LiveClassType.AGORA.liveClassType) dataManager.joinAgoraLiveClass(
                dataManager.accessToken,
                contentId
            )
            else dataManager.joinLiveClass(
                dataManager.accessToken,
                contentId,
                buildAgoraParams(liveClassType)
            )
        compositeDisposable.add(observable.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ baseResponseModel ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                mvpView.hideProgress()
                mvpView.onLiveClassJoined()
                // A server message is shown only when it has text, after the join has been
                // reported.
                if (ViewUtils.hasText(baseResponseModel.message)) {
                    mvpView.showMessage(baseResponseModel.message)
                }
            }, { throwable ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                mvpView.hideProgress()
                val exception = throwable as? RetrofitException
                // A failure that is not a RetrofitException, or has no errorMessage, only hides
                // the progress indicator.
                exception?.errorMessage?.let { mvpView.showMessage(it) }
            }))
    }

    /**
     * Requests the best coupon for the given id. Failures go to an empty handler, so the view
     * shows nothing for them.
     */
    override fun loadMaxDiscountCoupon(languageId: Int) {
        if (!isViewAttached()) {
            return
        }
        val observable =
            dataManager.getOptimumCoupon(buildOptimumCouponRequest(languageId))
        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ maxDiscountModel ->
                    mvpView.showMaxDiscount(maxDiscountModel)
                }, {
                }))
    }

    /**
     * shouldStoreEvent and toClaim are passed unchanged to dataManager.getOverview.
     */
    override fun loadOverview(ocvm: Int, shouldStoreEvent: Boolean, toClaim: Int?) {
        if (!isViewAttached()) {
            return
        }
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getOverview(
            dataManager.accessToken,
            ocvm,
            shouldStoreEvent,
            toClaim
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ getOverviewModel: GetOverviewModel ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                mvpView.hideProgress()
                // States stored in dataManager are delivered together with the freshly loaded
                // overview model.
                val overviewStates = dataManager.getStates()
                mvpView.showOverview(getOverviewModel.overviewModel, overviewStates)
            }, { throwable: Throwable ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                mvpView.hideProgress()
                val exception = throwable as? RetrofitException
                // HTTP 406 shows an alert with the server text. Every other failure, including a
                // non-Retrofit one where exception is null, goes through handleApiError with the
                // retry bundle.
                if (exception != null && exception.statusCode == 406) {
                    mvpView.showAlert(exception.errorMessage)
                } else {
                    val bundle = Bundle()
                    // Only PARAM_COURSE_ID is stored, so onRetry reads PARAM_TO_STORE_EVENT as its
                    // default, false.
                    bundle.putInt("PARAM_COURSE_ID", ocvm)
                    handleApiError(exception, bundle, "API_GET_OVERVIEW")
                }
            }))
    }

    /**
     * Sends coursePriceQuery for courseId and delivers the mapped price and claimed-coupon model
     * through showStudentCoupons. GraphQL errors follow the same first-message rule as
     * loadCourseCoupons.
     */
    override fun loadStudentCoupons(courseId: Int) {
        if (!isViewAttached()) {
            return
        }
        val observable = dataManager.queryGraph(buildCoursePriceRequest(courseId))
        compositeDisposable.add(observable.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                model?.errors?.let {
                    val message = it[0].message ?: "null"
                    if (!message.equals("null", true)) {
                        mvpView.showMessage(message)
                    }
                } ?: run {
                    mvpView.showStudentCoupons(model)
                }
            }, { throwable ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                val exception = throwable as? RetrofitException
                exception?.errorMessage?.let { mvpView.showMessage(it) }
            }))
    }

    /**
     * Sends the like status for the course. The server message is shown, the new status is applied
     * only when data is present, and failures produce nothing.
     */
    override fun likeCourse(courseId: Int, status: Int) {
        if (!isViewAttached()) {
            return
        }
        val observable =
            dataManager.likeCourse(dataManager.accessToken, buildLikeParams(courseId, status))
        compositeDisposable.add(observable.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ likeResponseModel ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                mvpView.showMessage(likeResponseModel.message)
                likeResponseModel.data?.let { mvpView.updateLikeStatus(it.status) }
            }, {
                if (!isViewAttached()) {
                    return@subscribe
                }
            }))
    }

    /**
     * Loads a page of upcoming live classes with the shared pageSize and offset, and isRefresh
     * resets paging first. loadAll is converted by ViewUtils.toBooleanInt before it is sent.
     */
    override fun loadUpcomingLives(isRefresh: Boolean, ocvmId: Int, loadAll: Boolean?) {
        if (!isViewAttached()) {
            return
        }
        setLoading(true)
        if (isRefresh) {
            resetPagination()
        }
        val observable = dataManager.getUpcomingLiveClasses(dataManager.accessToken,
            ocvmId,
            ViewUtils.toBooleanInt(loadAll),
            pageSize,
            offset)
        compositeDisposable.add(observable.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ upcomingListResponseModel: UpcomingListResponseModel? ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                // When the response or its list is null, nothing is shown and paging stays as it
                // was. Otherwise the short-page rule applies: 20 items advance offset by 20, and 5
                // items end paging.
                upcomingListResponseModel?.upcomingDataModel?.upcomingLiveModelList?.let { upcomingLiveList ->
                    if (upcomingLiveList.size < pageSize) {
                        setHasNextPage(false)
                    } else {
                        setHasNextPage(true)
                        offset += pageSize
                    }
                    mvpView.showUpcomingLives(isRefresh, upcomingLiveList)
                }
            }, { throwable ->
                if (!isViewAttached()) {
                    return@subscribe
                }
                val exception = throwable as? RetrofitException
                // A failure without a Retrofit message shows an empty string.
                mvpView.showError(exception?.errorMessage ?: "")
            }))
    }

    /**
     * Only stored here; it takes effect on the next joinLiveClass.
     */
    override fun setLiveClassType(type: Int) {
        liveClassType = type
    }

    /**
     * Applies a coupon through redeemMutation; an earlier redemption id goes along only when it is
     * non-blank.
     */
    override fun applyCoupon(code: String, courseId: Int, redeemId: String?) {
        if (!isViewAttached()) {
            return
        }
        mvpView.showProgress()
        val observable =
            dataManager.mutateCoupon(buildApplyCouponBody(courseId, code, redeemId))
        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ coupon ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideProgress()
                    // Only the first GraphQL error message decides failure. If that message is
                    // null, the call counts as success and onCouponApplied receives a possibly
                    // null id.
                    val errorMessage =
                        coupon?.errors?.let {
                            it[0].message
                        }
                    errorMessage?.let {
                        mvpView.showMessage(it)
                    } ?: run {
                        mvpView.onCouponApplied(code, coupon?.data?.id)
                    }
                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideProgress()
                    val exception = throwable as? RetrofitException
                    exception?.errorMessage?.let {
                        mvpView.showMessage(it)
                    }
                }))
    }

    /**
     * Sends reverseMutation with redeemId as the redemptionId. On success, onCouponRedeemed gets
     * the id from the reverse result, and errors follow the same first-message rule as
     * applyCoupon.
     */
    override fun redeemCoupon(code: String, redeemId: String) {
        if (!isViewAttached()) {
            return
        }
        mvpView.showProgress()
        val observable =
            dataManager.mutateCoupon(buildRedeemRequest(redeemId, code))
        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ coupon ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideProgress()
                    val errorMessage =
                        coupon?.errors?.let {
                            it[0].message
                        }
                    errorMessage?.let {
                        mvpView.showMessage(it)
                    } ?: run {
                        mvpView.onCouponRedeemed(code, coupon?.data?.id)
                    }
                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideProgress()
                    val exception = throwable as? RetrofitException
                    exception?.errorMessage?.let {
                        mvpView.showMessage(it)
                    }
                }))
    }
    /*
    * Download
    * */

    override fun logContent(courseId: Int, contentId: Int, contentType: Int) {
        // Records a content view: the body carries course, content, content type and the device
        // model. Both result handlers are empty, so the outcome is ignored.
        val body = JsonObject()
        body.addProperty("courseId", courseId)
        body.addProperty("contentId", contentId)
        body.addProperty("deviceName", Build.MODEL)
        body.addProperty("contentType", contentType)
        val observable = dataManager.sendContentView(dataManager.accessToken, body)
        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ _ ->
                }, { _ ->
                }))
    }

    /**
     * Builds a DownloadRecord from the content and inserts it through dataManager; a non-null path
     * makes it a document download.
     */
    override fun downloadContent(contentBaseModel: ContentBaseModel, courseId: Int, path: String?) {
        dataManager.insertDownload(toContentItem(contentBaseModel, courseId, path))
    }

    /**
     * Looked up by the string id used in the record, which is contentBaseModel.id as text.
     */
    override fun getDownloadStatus(id: String): Int {
        return dataManager.getDownloadStatus(id)
    }

    /**
     * Deletes the stored record for this id.
     */
    override fun cancelDownload(id: String) {
        dataManager.deleteDownload(id)
    }

    /**
     * Maps content fields onto a new DownloadRecord that starts with the VIDEO type, zero counters
     * and a null status stored as -1, and fills the file fields with placeholder values.
     */
    private fun toContentItem(
        contentBaseModel: ContentBaseModel,
        courseId: Int,
        documentPath: String?
    ): DownloadRecord {
        val downloadRecord = DownloadRecord(
            contentBaseModel.id.toString(),
            contentBaseModel.name,
            contentBaseModel.description,
            contentBaseModel.status ?: -1,
            AppConstants.ContentType.VIDEO.value.toString(),
            contentBaseModel.url,
            courseId,
            contentBaseModel.vidKey,
            try {
                // The duration text is parsed to milliseconds; any exception falls back to the
                // model's durationInMiliSecond.
                AppUtils.durationToMillis(contentBaseModel.duration)
            } catch (ex: Exception) {
                contentBaseModel.durationInMiliSecond
            },
            contentBaseModel.courseName,
            contentBaseModel.expiryDate,
            0,
            0L,
            contentBaseModel.originalCourseId
        )
        downloadRecord.host = contentBaseModel.host
        downloadRecord.lastSeek = contentBaseModel.lastSeek
        downloadRecord.videoCountAvailable = contentBaseModel.videoCountAvailable ?: -1
        downloadRecord.videoDurationAvailable = contentBaseModel.videoDurationAvailable
        downloadRecord.videoMaxDuration = contentBaseModel.videoMaxDuration
        downloadRecord.videoMaxCount = contentBaseModel.videoMaxCount
        // A limit is flagged 1 unless its maximum is -1. videoMaxCount 3 gives 1 and -1 gives 0,
        // and videoMaxDuration is compared against -1L the same way.
        downloadRecord.videoCountLimited = if (contentBaseModel.videoMaxCount != -1) 1 else 0
        downloadRecord.videoDurationLimited = if (contentBaseModel.videoMaxDuration != -1L) 1 else 0
        downloadRecord.securedDownloads = contentBaseModel.securedDownloads
        // Position and file size start at -1, and the download URL, thumbnail, reference and
        // location fields start at the text "-1".
        downloadRecord.lastPosition = -1
        downloadRecord.fileSize = -1L
        downloadRecord.downloadUrl = "-1"
        downloadRecord.thumbUrl = "-1"
        downloadRecord.downloadReference = "-1"
        downloadRecord.fileLocation = "-1"
        // A document path switches the content type from VIDEO to DOCUMENT and copies the
        // outside-app PDF flag; without a path these fields keep their defaults.
        documentPath?.let {
            downloadRecord.documentPath = it
            downloadRecord.contentType = AppConstants.ContentType.DOCUMENT.value.toString()
            downloadRecord.allowOutsideAppDownload = contentBaseModel.isAllowOutSideAppPdfDownload
        }
        return downloadRecord
    }

    /**
     * True until a short page arrives, and true again after resetPagination.
     */
    override fun hasNextPage(): Boolean {
        return nextPageAvailable
    }

    /**
     * Set by both paged loads after each page they receive, and by resetPagination.
     */
    fun setHasNextPage(value: Boolean) {
        nextPageAvailable = value
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(value: Boolean) {
        loading = value
    }

    /**
     * Returns to the first page with offset 0 and paging re-enabled; pageSize is left unchanged.
     */
    fun resetPagination() {
        this.offset = 0
        setHasNextPage(true)
    }

    /**
     * Teacher is checked before student, so a user for whom both hold gets overviewQuery. When
     * neither holds, the body has variables but no query.
     */
    private fun buildOverviewRequest(
        languageId: Int,
        ocvmId: Int,
        bundlingId: Int?
    ): JsonObject {
        val body = JsonObject()
        when {
            isTeacher() -> {
                body.addProperty("query", overviewQuery)
            }
            isStudent() -> {
                body.addProperty("query", studentCouponsQuery)
            }
        }
        body.add("variables", buildOverviewVariables(languageId, ocvmId, bundlingId))
        return body
    }

    /**
     * Only students get optimumCouponQuery; for other users the body carries only variables.
     */
    private fun buildOptimumCouponRequest(languageId: Int): JsonObject {
        val body = JsonObject()
        when {
            isStudent() -> {
                body.addProperty("query", optimumCouponQuery)
            }
        }
        body.add("variables", buildOptimumCouponVariables(languageId))
        return body
    }

    /**
     * courseIds is a one-item string array: languageId 42 becomes ["42"].
     */
    private fun buildOptimumCouponVariables(languageId: Int): JsonObject {
        val body = JsonObject()
        body.addProperty("token", dataManager.accessToken)
        val arr = JsonArray()
        arr.add(languageId.toString())
        body.add("courseIds", arr)
        return body
    }

    /**
     * Variables for both coupon queries. limit and offset are read from the paging fields at build
     * time, and ocvmId is left out when it is -1.
     */
    private fun buildOverviewVariables(
        languageId: Int,
        ocvmId: Int,
        bundlingId: Int?
    ): JsonObject {
        val body = JsonObject()
        body.addProperty("token", dataManager.accessToken)
        body.addProperty("limit", pageSize)
        body.addProperty("offset", offset)
        body.addProperty("courseId", languageId.toString())
        if (ocvmId != -1) {
            body.addProperty("ocvmId", ocvmId)
        }
        // bundlingId is added unless it equals -1; a null value goes to Gson's addProperty, which
        // stores a JSON null.
        if (bundlingId != -1) {
            body.addProperty("bundlingId", bundlingId)
        }
        return body
    }

    /**
     * Always sends YES as the status when adding to the library.
     */
    private fun buildLibraryParams(courseId: Int): JsonObject {
        val body = JsonObject()
        body.addProperty("courseId", courseId)
        body.addProperty("status", AppConstants.YesNo.YES.value)
        return body
    }

    /**
     * The languageId argument is sent as courseId.
     */
    private fun buildLikeParams(languageId: Int, status: Int): JsonObject {
        val body = JsonObject()
        body.addProperty("courseId", languageId)
        body.addProperty("status", status)
        return body
    }

    private fun buildCoursePriceRequest(courseId: Int): JsonObject {
        val body = JsonObject()
        body.addProperty("query", coursePriceQuery)
        body.add("variables", buildCoursePriceVariables(courseId))
        return body
    }

    /**
     * courseId is sent as text in both courseId and primaryCourseId, and bundling is fixed to
     * false.
     */
    private fun buildCoursePriceVariables(courseId: Int): JsonObject {
        val body = JsonObject()
        body.addProperty("token", dataManager.accessToken)
        body.addProperty("courseId", courseId.toString())
        body.addProperty("primaryCourseId", courseId.toString())
        body.addProperty("isBundlingCourse", false)
        return body
    }

    private fun buildApplyCouponBody(
        courseId: Int,
        code: String,
        redeemId: String?
    ): JsonObject {
        val body = JsonObject()
        body.addProperty("query", redeemMutation)
        body.add("variables", buildCouponVariables(courseId, code, redeemId))
        return body
    }

    /**
     * Pairs reverseMutation with the redemption id and code.
     */
    private fun buildRedeemRequest(
        redemptionId: String,
        code: String
    ): JsonObject {
        val body = JsonObject()
        body.addProperty("query", reverseMutation)
        body.add("variables", buildRedeemVariables(redemptionId, code))
        return body
    }

    private fun buildCouponVariables(
        courseId: Int,
        code: String,
        redeemId: String?
    ): JsonObject {
        val body = JsonObject()
        body.addProperty("token", dataManager.accessToken)
        body.addProperty("courseId", courseId.toString())
        body.addProperty("code", code)
        // redeemId is sent only when it has non-whitespace text; null, "" and "  " all leave the
        // variable out.
        redeemId?.let {
            if (!redeemId.trim().isBlank()) body.addProperty(
                "redeemId",
                it
            )
        }
        return body
    }

    private fun buildRedeemVariables(
        redemptionId: String,
        code: String
    ): JsonObject {
        val body = JsonObject()
        body.addProperty("token", dataManager.accessToken)
        body.addProperty("redemptionId", redemptionId)
        body.addProperty("code", code)
        return body
    }

    /**
     * Sends the raw liveClassType as isAgora; a null Int becomes a JSON null.
     */
    private fun buildAgoraParams(agoraProvider: Int?): JsonObject {
        val body = JsonObject()
        body.addProperty("isAgora", agoraProvider)
        return body
    }

    /**
     * Replays a failed call from the tag and bundle given to handleApiError, and ignores other
     * tags. The bundle is force-unwrapped, so both handled tags require a non-null bundle.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == "API_GET_OVERVIEW") {
            loadOverview(bundle!!.getInt("PARAM_COURSE_ID"),
                bundle.getBoolean("PARAM_TO_STORE_EVENT", false))
        } else if (tag == "API_ADD_COURSE_TO_LIBRARY") {
            addCourseToLibrary(bundle!!.getInt("PARAM_COURSE_ID"))
        }
    }
}
