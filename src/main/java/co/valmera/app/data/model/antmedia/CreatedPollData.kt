package co.valmera.app.data.model.antmedia

/**
 * A poll the teacher started in a live class: its question and its options.
 */
data class CreatedPollData(
    val question: String?,
    val optionList: List<OptionData>?
)
