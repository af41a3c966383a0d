package co.valmera.app.data.model.homework

import com.google.gson.JsonObject

/** One page of a batch's homework as the backend answers it. */
class HomeworkList {
    var homework: ArrayList<JsonObject>? = null
}
