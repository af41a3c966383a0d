package co.valmera.app.data.model.wellenia.ezcred

class EzCredCardModel
