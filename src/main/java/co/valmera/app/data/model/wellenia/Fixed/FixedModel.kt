package co.valmera.app.data.model.wellenia.Fixed

class FixedModel
