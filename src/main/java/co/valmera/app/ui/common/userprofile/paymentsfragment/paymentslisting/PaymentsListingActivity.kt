/*
 * Shows a list of fee instalments that arrive as a JSON string in the launching intent, titled
 * from the intent and laid out by instalment type. newIntent packs the extras; onCreate reads them
 * back, deserializes the JSON into FeeTransaction objects and fills the adapter before attaching
 * it to the list.
 */
package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PaymentsListingActivityBinding
import app.ui.installment.InstalmentAdapter
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One group of a user's instalments from the profile's payments tab (EXTRA_TYPE 1 due, 2 upcoming,
 * 3 paid), titled EXTRA_TITLE: the instalments given as JSON in EXTRA_INSTALMENTS, listed through
 * the first commit's PaymentsListingActivityBinding and InstalmentAdapter.
 */
class PaymentsListingActivity : BaseActivity() {

    private lateinit var binding: PaymentsListingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectPaymentsListingActivity(this)
        binding = PaymentsListingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra("EXTRA_TITLE")
        // A missing EXTRA_TYPE falls back to 1, the due group.
        val adapter = InstalmentAdapter(intent.getIntExtra("EXTRA_TYPE", 1))
        // The TypeToken keeps the List's element type, which erasure would otherwise lose; Gson
        // returns null for a null or empty string, hence the fallback below.
        val instalments: List<FeeTransaction>? = Gson().fromJson(intent.getStringExtra("EXTRA_INSTALMENTS"),
            object : TypeToken<List<FeeTransaction>>() {}.type)
        // Items are added before the adapter is attached, so no change notification is needed.
        adapter.instalments.addAll(instalments ?: emptyList())
        binding.instalmentsList.layoutManager = LinearLayoutManager(this)
        binding.instalmentsList.adapter = adapter
    }

    companion object {
        /** Opens the list of one group of a user's instalments (type 1 due, 2 upcoming, 3 paid; as JSON). */
        fun newIntent(context: Context, type: Int, title: String, instalments: String, userId: Int?, tabCategory: Int?): Intent =
            Intent(context, PaymentsListingActivity::class.java)
                .putExtra("EXTRA_TYPE", type)
                .putExtra("EXTRA_TITLE", title)
                .putExtra("EXTRA_INSTALMENTS", instalments)
                .putExtra("EXTRA_USER_ID", userId)
                .putExtra("EXTRA_TAB_CATEGORY", tabCategory)
    }
}
