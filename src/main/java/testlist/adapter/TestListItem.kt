/*
 * Base for list entries; its view type picks the row holder.
 */
package testlist.adapter

import co.valmera.app.ui.tutor.batchdetails.tests.TestListViewType

abstract class TestListItem(val viewType: TestListViewType)
