package co.valmera.app.data.model.wellenia.cards

/** A card's loaded content, whichever model its type has. */
class DynamicCardData(var data: Any?)
