package co.valmera.app.data.model.gradingSetting

/** The grade settings the grading screen shows and edits. */
class GradingSetting
