/*
 * homework is nullable and stays null when the page omits the list.
 */
package co.valmera.app.data.model.homework

/** One page of a batch's homework as the backend answers it. */
class HomeworkList {
    var homework: ArrayList<HomeworkDateItem>? = null
}
