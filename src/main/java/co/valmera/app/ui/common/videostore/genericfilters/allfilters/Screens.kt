/*
 * Shows one filter's full option list as checkboxes and edits a map of picks keyed by option id.
 * The caller's picks arrive as a map extra, and the option list arrives later from the presenter
 * through showFilters. The adapter draws each box from the map, so the boxes are right whichever
 * of the two arrives first. Done returns the edited map and echoes the caller's position.
 */
package co.valmera.app.ui.common.videostore.genericfilters.allfilters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity

/**
 * "See all" of a store filter (EXTRA_TYPE_ID, titled EXTRA_TITLE): every option, with those of
 * SELECTED_IDS checked; Done hands the picks back as SELECTED_IDS with the filter's POSITION.
 */
class AllFiltersActivity : BaseActivity(), allfilters.AllFiltersView {
    @JvmField var presenter: allfilters.AllFiltersPresenter<allfilters.AllFiltersView>? = null

    private val options = ArrayList<NameId>()
    private var selected = HashMap<Int, NameId>()
    private val adapter = OptionAdapter()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_filters)
        getMActivityComponent().injectAllFiltersActivity(this)
        presenter?.onAttach(this)

        (intent.getSerializableExtra("SELECTED_IDS") as? HashMap<Int, NameId>)?.let { selected = HashMap(it) }
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("EXTRA_TITLE")
        val list = findViewById<RecyclerView>(R.id.rv_filters)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<TextView>(R.id.btn_done).setOnClickListener {
            // Returns every pick in the map, including ids that are not in the loaded list.
            // POSITION comes back as -1 when the caller gave none.
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("SELECTED_IDS", selected)
                .putExtra("POSITION", intent.getIntExtra("POSITION", -1)))
            finish()
        }
        // Finishes without setting a result, so the caller sees the default cancelled result.
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { finish() }
        presenter?.loadFilters(intent.getIntExtra("EXTRA_TYPE_ID", 0))
    }

    override fun showFilters(filters: ArrayList<NameId>) {
        options.clear()
        options.addAll(filters)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    private inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.Holder>() {
        inner class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_filter, parent, false) as CheckBox)

        override fun getItemCount(): Int = options.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = options[position]
            holder.box.text = option.name
            // Read from the map on each bind, so a recycled box shows the right state.
            holder.box.isChecked = selected.containsKey(option.id)
            holder.box.setOnClickListener {
                // A CheckBox flips its checked state before its click listener runs, so isChecked
                // here is already the new state.
                if (holder.box.isChecked) selected[option.id] = option else selected.remove(option.id)
            }
        }
    }
}
