package co.valmera.app.data.model.wellenia.StaggeredText

import co.valmera.app.data.model.wellenia.CardContentModel

/** One card's content as the card's own query answers it. */
class StaggeredTextModel : CardContentModel()
