/*
 * Both data and its id are nullable and default to null.
 */
package co.valmera.app.data.model.homework

/** The answer to adding a homework: the new homework's id. */
class CreateHomeworkResponseModel(val data: Data? = null) {
    class Data(val id: Int? = null)
}
