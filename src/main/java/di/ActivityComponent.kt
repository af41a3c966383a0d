/*
 * Lists the screens the activity-level DI component can fill: a screen passes itself to inject,
 * and the implementation sets that screen's injected members. A screen absent from this list
 * cannot be injected through this component.
 */
package di

import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.loginV2.OtpFragment
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity

/**
 * The activity-scoped component that DaggerActivityComponent implements: one inject method per
 * screen it fills.
 */
interface ActivityComponent {
    /**
     * Kotlin picks the overload from the argument's compile-time type, so a screen passed as a
     * supertype reaches a different overload or none at all.
     */
    fun inject(fragment: BatchStudentFragment)

    fun inject(activity: AllBatchesActivity)

    fun inject(activity: NotificationDetailActivity)

    fun inject(activity: MultiItemSelectActivity)

    fun inject(profile: EditUserProfile)

    fun inject(fragment: OtpFragment)

    fun inject(activity: EditCourseActivity)

    fun inject(activity: UserProfileActivity)

    fun inject(details: CouponUsageDetails)

    fun inject(fragment: TutorAttendanceFragment)

    fun inject(activity: CourseListingActivity)

    /**
     * Parameter names such as type or details play no part in choosing an overload; only the
     * parameter type does.
     */
    fun inject(type: CouponCreateDiscountType)
}
