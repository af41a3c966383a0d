package co.valmera.app.data.model.antmedia.getExistingSession

/** Named by the live session create/join callbacks; no field of it is read yet. */
class ExistingData
