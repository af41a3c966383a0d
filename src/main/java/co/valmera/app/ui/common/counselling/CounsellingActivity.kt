/*
 * Shows the counsellor list. After injection and attach it starts the load only when the presenter
 * is a CounsellingPresenterImpl. The presenter then calls onCounsellingReceived with the result.
 * Each counsellor becomes a bold name row, followed by one row for the about text and one for the
 * mobile number when they are present.
 */
package co.valmera.app.ui.common.counselling

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.counselling.CounsellingCallback
import app.counselling.CounsellingView
import co.valmera.app.R
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.ui.base.BaseActivity

/**
 * The org's counsellors, through the first commit's CounsellingView presenter: each one's name,
 * about and number, or "No counsellors yet"; a failed load offers a retry.
 */
class CounsellingActivity : BaseActivity(), CounsellingCallback {
    @JvmField var presenter: CounsellingView<CounsellingCallback>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectCounsellingActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_counselling)
        (presenter as? CounsellingPresenterImpl<CounsellingCallback>)?.fetchCounselling()
    }

    override fun onCounsellingReceived(counsellingModel: CounsellingModel) {
        // The empty text hides only when the presenter reports READY, which it sets before calling
        // back. An empty result or a null presenter leaves the text showing.
        findViewById<View>(R.id.tv_counselling_empty).visibility = if (presenter?.isReady == true) View.GONE else View.VISIBLE
        val rows = findViewById<LinearLayout>(R.id.ll_counsellors)
        // The rows are cleared first so that a retried load doesn't add a second copy of the list.
        rows.removeAllViews()
        counsellingModel.data.forEach { counsellor ->
            rows.addView(TextView(this).apply {
                text = counsellor.name
                setPadding(0, 24, 0, 0)
                setTypeface(typeface, Typeface.BOLD)
            })
            listOfNotNull(counsellor.about, counsellor.mobile).forEach { rows.addView(TextView(this).apply { text = it }) }
        }
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
