package co.valmera.app.data.model.wellenia.CarouselFeaturedCard

class CarouselFeaturedCardModel
