/*
 * Wraps one test so the adapter renders it as a content row.
 */
package testlist.adapter

import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.tutor.batchdetails.tests.TestListViewType

internal data class TestListContentModel(val data: TestBaseModel): TestListItem(TestListViewType.Content)
