/*
 * Lists the tutor's coupons in a RecyclerView and drives a presenter that fetches them page by
 * page. onCreate injects and attaches the presenter before any fetch, and a first fetch requested
 * as a refresh fills the list. A scroll listener asks for the next page once the last row shows.
 * Creating or opening a coupon starts another screen under REQUEST_CHANGE; a RESULT_OK reply, like
 * any enable, disable or delete, reloads from the start. The presenter is detached in onDestroy.
 */
package co.valmera.app.ui.tutor.couponManagement.couponListing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.CouponListAdapter
import app.coupon.CouponListingPresenter
import app.coupon.CouponListingView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingModel

/**
 * The tutor's coupons, through the first commit's CouponListingPresenter and CouponListAdapter:
 * paged as the list scrolls; a card's menu enables, disables or deletes its coupon.
 */
class CouponListing : BaseActivity(), CouponListingView, CouponListAdapter.CouponItemListener {
    /**
     * Every use below goes through ?., so with no presenter assigned the screen fetches nothing
     * and its buttons and menus do nothing.
     */
    @JvmField var presenter: CouponListingPresenter<CouponListingView>? = null

    /**
     * The activity passes itself here and implements CouponItemListener, so card taps arrive in
     * onCouponClicked and menu taps in onCouponMenuClicked.
     */
    private val adapter = CouponListAdapter(this)
    /**
     * One view serves both the empty-list text and error text; it is assigned in onCreate before
     * the first fetch is started, so fetch callbacks find it set.
     */
    private lateinit var message: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because it assigns presenter; onAttach then gives the
        // presenter this view before any fetch starts.
        mActivityComponent.injectCouponListing(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_coupon_listing)
        message = findViewById(R.id.tv_coupons_message)
        val list = findViewById<RecyclerView>(R.id.rv_coupons)
        val layout = LinearLayoutManager(this)
        list.layoutManager = layout
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val p = presenter ?: return
                // A next page is requested only when no request is in flight, the presenter
                // reports more pages, and the last adapter row is visible. Example: with 20 rows
                // the trigger is a last visible position of 19 or more; the isLoading check keeps
                // the many scroll events from starting duplicate requests.
                if (!p.isLoading() && p.hasMore() && layout.findLastVisibleItemPosition() >= adapter.itemCount - 1)
                    // The first argument is false here and true on every reload in this class;
                    // onCouponsFetched gets an isRefresh flag that chooses between replacing and
                    // appending.
                    p.fetchCoupons(false, null)
            }
        })
        // Creation runs under REQUEST_CHANGE, so onActivityResult reloads the list when
        // CreateCoupon answers RESULT_OK.
        findViewById<View>(R.id.btn_create_coupon).setOnClickListener {
            startActivityForResult(Intent(this, co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon::class.java), REQUEST_CHANGE)
        }
        presenter?.fetchCoupons(true, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for REQUEST_CHANGE reloads; a child closed with back leaves the list as
        // it is.
        if (requestCode == REQUEST_CHANGE && resultCode == Activity.RESULT_OK) presenter?.fetchCoupons(true, null)
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    override fun onCouponsFetched(isRefresh: Boolean, response: CouponListingBaseModel?, search: String?) {
        // A null response, data or coupons list gives null here. On a refresh that becomes an
        // empty list, so the adapter is cleared; on an appended page the null goes to addCoupons
        // as is.
        val coupons = response?.data?.coupons
        if (isRefresh) adapter.setCoupons(coupons ?: ArrayList()) else adapter.addCoupons(coupons)
        // The empty text always replaces any earlier error text, and it shows only when the
        // adapter ends up with no rows. Example: a refresh returning 0 coupons shows it; a later
        // page adding 5 rows hides it.
        message.text = getString(R.string.coupons_empty)
        message.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Any enable, disable or delete result reloads the whole list from the first page instead of
     * patching one card; the response and flags are not read.
     */
    override fun onCouponActionFallback(response: CouponBaseModel?, isDelete: Boolean?, isEnabled: Boolean) {
        presenter?.fetchCoupons(true, null)
    }

    override fun onError(message: String?) {
        // The qualified super call selects BaseActivity's implementation among the supertypes, and
        // the text view below also shows the message, falling back to the generic error string for
        // null.
        super<BaseActivity>.onError(message)
        // this.message names the field, because the parameter of the same name shadows it.
        this.message.text = message ?: getString(R.string.error_occurred_please_try_again)
        this.message.visibility = View.VISIBLE
    }

    override fun onCouponClicked(data: CouponListingModel) {
        // Opening a card under REQUEST_CHANGE means a change made in CouponDetails reloads this
        // list on return.
        startActivityForResult(Intent(this, co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails::class.java)
            .putExtra(co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails.EXTRA_CODE, data.code), REQUEST_CHANGE)
    }

    override fun onCouponMenuClicked(data: CouponListingModel) {
        // isActive true offers disable; false or null offers enable. Example: isActive null gives
        // enable = true, so picking index 0 calls updateCouponStatus(code, true), while index 1
        // always deletes.
        val enable = data.isActive != true
        val actions = arrayOf(getString(if (enable) R.string.coupon_enable else R.string.coupon_disable), getString(R.string.coupon_delete))
        AlertDialog.Builder(this).setTitle(data.name).setItems(actions) { _, which ->
            if (which == 0) presenter?.updateCouponStatus(data.code, enable) else presenter?.deleteCoupon(data.code)
        }.show()
    }

    companion object {
        /**
         * Request code shared by the create and details launches; onActivityResult checks only
         * this value.
         */
        const val REQUEST_CHANGE = 1
    }
}
