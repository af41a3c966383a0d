package co.valmera.app.data.model.grow.videos

import android.net.Uri

/** An image picked for the template variable [variableName]. */
data class SelectedSceneImageModel(val uri: Uri?, val variableName: String)
