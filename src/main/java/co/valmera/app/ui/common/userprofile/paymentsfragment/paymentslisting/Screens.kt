package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.content.Context
import android.content.Intent
import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class PaymentsListingActivity : BaseActivity() {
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
