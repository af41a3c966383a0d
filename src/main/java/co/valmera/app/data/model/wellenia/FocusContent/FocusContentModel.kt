package co.valmera.app.data.model.wellenia.FocusContent

class FocusContentModel
