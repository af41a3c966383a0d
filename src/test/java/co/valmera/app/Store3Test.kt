/*
 * Checks the signed gateway payload that CoursePurchasePresenter.getOrderIdV3 produces, using a
 * DataManager logged in against a running Backend. RecordingView turns showError and
 * showSignedPayload calls into strings, and its other callbacks do nothing. The test runs three
 * calls in order. After each call it waits for an event and removes the oldest one, so a call that
 * ends in a silent callback would never satisfy the wait.
 */
package co.valmera.app

import app.course.purchase.CoursePurchasePresenter
import app.course.purchase.CoursePurchaseView
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The course purchase presenter's signed gateway payload against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class Store3Test {

    /**
     * Each view callback the test cares about appends one string to events, in the order the
     * presenter calls them.
     */
    private class RecordingView : CoursePurchaseView {
        val events = mutableListOf<String>()
        override fun showError(error: String?) { events.add("error $error") }
        override fun showCoupons(courseCoupons: CourseCouponsModel?) {}
        override fun showSignedPayload(signedPayloadData: SignedPayloadData) {
            // The payload is itself a JSON string. Only courseIds and amount are read, and Gson
            // prints them as [1] and 2999, which gives "signed <gateway> [1] 2999".
            val payload = JsonParser.parseString(signedPayloadData.payload).asJsonObject
            events.add("signed ${signedPayloadData.gateway} ${payload.get("courseIds")} ${payload.get("amount")}")
        }
        override fun showOverview(overViewModel: GetOverviewModel.OverViewModel, states: GetOverviewModel.States) {}
        override fun showOrderDetails(orderId: String?, gatewayOrderId: String?, gatewayTimeOut: Int?) {}
        override fun showSubscribeSuccess() {}
        override fun showCart(cartData: DataCart) {}
        override fun showGateways(gatewaysPayloadResponse: GatewaysPayloadResponse) {}
    }

    @Test
    fun theSignedPayloadCarriesTheGatewayAndTheCartOrTheServersError() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
            .apply { setAccessToken(backend.login("9876500001")) }
        val view = RecordingView()
        // The view is attached before any call so that results from the first request reach it.
        val presenter = CoursePurchasePresenter<RecordingView>(dataManager, SchedulerProvider(), CompositeDisposable())
            .apply { onAttach(view) }
        // Only the course id and the amount vary between calls; the gateway name stays the same.
        fun sign(courseId: Int, amount: Long) =
            presenter.getOrderIdV3(courseId, null, amount, null, 0, "RAZORPAY", null, null, null)
        // Each step is a lambda, so it runs only when the loop reaches it, after the previous
        // step's event has been consumed.
        val steps = listOf<Pair<() -> Unit, String>>(
            { sign(1, 2999) } to "signed RAZORPAY [1] 2999",
            { sign(1, 100) } to "error The amount is less than the cart total",
            // A course of another organisation is not in the caller's store.
            { sign(2, 4999) } to "error Course not found"
        )
        for ((step, expected) in steps) {
            step()
            // removeAt(0) takes the oldest event. If a step produced two events, the extra one
            // would be compared against the next step's expected string.
            Backend.awaitMain { view.events.isNotEmpty() }
            assertEquals(expected, view.events.removeAt(0))
        }
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
