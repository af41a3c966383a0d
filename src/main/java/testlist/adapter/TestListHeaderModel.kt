/*
 * Holds a TestDateType ordinal that the header holder turns into a title.
 */
package testlist.adapter

import co.valmera.app.ui.tutor.batchdetails.tests.TestListViewType

internal data class TestListHeaderModel(val headerEnumOrdinal: Int): TestListItem(TestListViewType.Header)
