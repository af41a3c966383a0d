/*
 * All fields are nullable: the Boolean flags stay null, not false, when the body omits them, and
 * each sub-category holds an id with its parentId.
 */
package co.valmera.app.data.model.wellenia.courseIn

/** The sub-categories a user picks on a card's sheet, sent back with the screen to edit. */
class SubCategoryModel {
    var addCategory: Boolean? = null
    var addSubCategory: Boolean? = null
    var editScreenName: String? = null
    var subCategoryList: ArrayList<SubCategory>? = null

    class SubCategory {
        var id: Int? = null
        var parentId: Int? = null
    }
}
