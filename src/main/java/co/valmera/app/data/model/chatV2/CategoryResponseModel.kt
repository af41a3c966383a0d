/*
 * Nests the category list and headings in categoryResponse, which defaults to an instance with
 * every field null.
 */
package co.valmera.app.data.model.chatV2

/** The answer of GET /v2/orgCat/get: the categories to pick from, with the picker's headings. */
class CategoryResponseModel(val categoryResponse: CategoryResponse = CategoryResponse()) {
    class CategoryResponse(
        val categories: ArrayList<Category>? = null,
        val heading: String? = null,
        val subHeading: String? = null
    )
}
