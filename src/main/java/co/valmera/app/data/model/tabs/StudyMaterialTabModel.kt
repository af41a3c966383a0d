package co.valmera.app.data.model.tabs

/** One of the study material screen's tabs, as the screen keeps it. */
class StudyMaterialTabModel
