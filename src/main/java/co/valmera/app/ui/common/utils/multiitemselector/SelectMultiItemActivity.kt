/*
 * Shows the given batches as a multiple-choice list, pre-checked from each batch's isSelected, and
 * returns the checked batches with RESULT_OK when Done is tapped.
 */
package co.valmera.app.ui.common.utils.multiitemselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel

/**
 * Picks several of the batches handed in "param_selectable_list"; Done answers the picked ones
 * under "param_selected_items".
 */
class SelectMultiItemActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_multi_item)
        // A missing extra shows an empty list.
        val items: ArrayList<BatchBaseModel> = intent.getParcelableArrayListExtra("param_selectable_list") ?: arrayListOf()
        val list = findViewById<ListView>(R.id.lv_items)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        // Rows show the name, then the batch code, then an empty label; row i stays paired with
        // items[i].
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, items.map { it.name ?: it.batchCode ?: "" })
        items.forEachIndexed { index, item -> list.setItemChecked(index, item.isSelected) }
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            // Returns the original objects at the checked rows; their isSelected values are left
            // as they were passed in.
            val picked = ArrayList(items.filterIndexed { index, _ -> list.isItemChecked(index) })
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("param_selected_items", picked))
            finish()
        }
    }
}
