package co.valmera.app.ui.tutor.grow.posters

import co.valmera.app.ui.base.BaseActivity

// The poster editor screen; only its editable-fields set is named so far.
class EditPosterActivity : BaseActivity() {

    /** Which of a poster's texts the tutor may edit. */
    data class EditableFields(
        val isHeadingEditable: Boolean = false,
        val isTitle1Editable: Boolean = false,
        val isTitle2Editable: Boolean = false,
        val isTitle3Editable: Boolean = false,
        val isTip1Editable: Boolean = false,
        val isTip2Editable: Boolean = false,
        val isTip3Editable: Boolean = false,
        val isTip4Editable: Boolean = false,
        val isOrgNameEditable: Boolean = false,
        val isPhoneEditable: Boolean = false
    )
}
