package co.valmera.app.data.model.student

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A contact that could not be added as a student, handed back when the errors are submitted. */
@Parcelize
class ContactErrorModel : Parcelable
