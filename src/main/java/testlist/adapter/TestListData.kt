package testlist.adapter

/**
 * A page of the test list for [searchQuery] (null for the plain list): [hasNewItems] is false when
 * nothing more was loaded, and [testList] holds all rows so far.
 */
data class TestListData(
    val searchQuery: String?,
    val hasNewItems: Boolean,
    val testList: List<TestListItem>
)
