/*
 * Pairs an item type with a nullable position that defaults to -1.
 */
package app.data.holder

import co.valmera.app.utils.AppConstants

class TypedPosition(
    var type: AppConstants.ItemType,
    var position: Int? = -1
)
