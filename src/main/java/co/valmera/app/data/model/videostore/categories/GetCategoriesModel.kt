/*
 * Uses vals that default to null, so Kotlin callers cannot replace data or categories after
 * construction.
 */
package co.valmera.app.data.model.videostore.categories

/**
 * Answer of GET v2/course/categoryList/get: the categories of the asked level under data.
 */
class GetCategoriesModel {
    val data: Data? = null

    class Data {
        val categories: java.util.ArrayList<CategoryResponseModel.CategoryResponse>? = null
    }
}
