/*
 * Paging state made of an offset, a more-data flag and the items collected so far.
 */
package testlist.adapter

data class TestListPaginationParams(
        var offset: Int = 0,
        var hasMore: Boolean = false,
        val dataSet: MutableList<TestListItem> = mutableListOf(),
)
