/*
 * The outer wrapper; the page of homework sits in nullable data.
 */
package co.valmera.app.data.model.homework

class HomeworkListModel {
    var data: HomeworkList? = null
}
