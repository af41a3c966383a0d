package co.valmera.app.data.model.gradingSetting

/** The answer of GET /v2/batches/tests/grades/stats: the organisation's grade settings. */
class GradeResponse(val grades: GradingSetting? = null)
