package co.valmera.app.data.model.student

/** Whose action the add-student error sheet asks for, which decides its first button. */
enum class TYPE { PARENT, TUTOR, REVIEWLIST }
