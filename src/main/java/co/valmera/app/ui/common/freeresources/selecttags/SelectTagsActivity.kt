/*
 * Keeps two lists, every tag and the ticked ones, both seeded from the intent. showTags draws them
 * as check boxes, rebuilding the boxes from scratch each time. Ticking and unticking edit the
 * ticked list. The presenter's addCategory answers through onTagAdded, which appends the tag to
 * both lists and redraws. Done returns copies of both lists.
 */
package co.valmera.app.ui.common.freeresources.selecttags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import app.tag.AddTagPresenter
import app.tag.AddTagView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity

/**
 * Picks tags from those given (PARAM_TAGS, with PARAM_SELECTED_TAGS ticked); a new tag can be added
 * to the org's tags and is ticked. Done answers RESULT_OK with the ticked tags (PARAM_SELECTED_TAGS)
 * and every tag (PARAM_TAGS).
 */
class SelectTagsActivity : BaseActivity(), AddTagView {
    @JvmField var presenter: AddTagPresenter<AddTagView>? = null

    private val tags = ArrayList<NameId>()
    private val selected = ArrayList<NameId>()
    private lateinit var tagList: LinearLayout

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_tags)
        getMActivityComponent().injectSelectTagsActivity(this)
        presenter?.onAttach(this)
        (intent.getSerializableExtra(PARAM_TAGS) as? ArrayList<NameId>)?.let { tags.addAll(it) }
        (intent.getSerializableExtra(PARAM_SELECTED_TAGS) as? ArrayList<NameId>)?.let { selected.addAll(it) }
        tagList = findViewById(R.id.ll_tags)
        showTags()
        val name = findViewById<EditText>(R.id.et_tag_name)
        // The typed name is sent trimmed; the field is cleared only once onTagAdded receives a
        // tag.
        findViewById<Button>(R.id.btn_add_tag).setOnClickListener { presenter?.addCategory(name.text.toString().trim()) }
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            // New ArrayLists are put in the result, so it holds its own copies rather than this
            // activity's lists.
            setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_SELECTED_TAGS, ArrayList(selected)).putExtra(PARAM_TAGS, ArrayList(tags)))
            finish()
        }
    }

    private fun showTags() {
        tagList.removeAllViews()
        tags.forEach { tag ->
            val box = layoutInflater.inflate(R.layout.item_chat_filter, tagList, false) as CheckBox
            box.text = tag.name
            // isChecked is set before the listener is attached, so drawing a ticked tag does not
            // add it to selected a second time.
            box.isChecked = selected.contains(tag)
            box.setOnCheckedChangeListener { _, checked -> if (checked) selected.add(tag) else selected.remove(tag) }
            tagList.addView(box)
        }
    }

    /** The new tag joins the list, ticked. */
    override fun onTagAdded(tag: NameId?) {
        // A null tag changes nothing, and the typed name stays in the field.
        tag ?: return
        tags.add(tag)
        selected.add(tag)
        findViewById<EditText>(R.id.et_tag_name).setText("")
        showTags()
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    companion object {
        const val PARAM_TAGS = "PARAM_TAGS"
        const val PARAM_SELECTED_TAGS = "PARAM_SELECTED_TAGS"
    }
}
