/*
 * Resets pagination state in place by overwriting the offset and flag and replacing the list
 * contents; a null receiver is ignored.
 */
package testlist.adapter

import java.util.ArrayList

fun TestListPaginationParams?.updateParams(
        offset: Int = 0,
        hasMore: Boolean = false,
        defDataSet: List<TestListItem> = ArrayList(),
) {
    this?.let {
        it.offset = offset
        it.hasMore = hasMore
        it.dataSet.clear()
        it.dataSet.addAll(defDataSet)
    }
}
