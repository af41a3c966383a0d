package co.valmera.app.data.model.wellenia.statsTilesCards

class StatsTilesData
