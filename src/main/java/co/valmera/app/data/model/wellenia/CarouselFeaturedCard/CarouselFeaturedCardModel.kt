package co.valmera.app.data.model.wellenia.CarouselFeaturedCard

import co.valmera.app.data.model.wellenia.CardContentModel

/** One card's content as the card's own query answers it. */
class CarouselFeaturedCardModel : CardContentModel()
