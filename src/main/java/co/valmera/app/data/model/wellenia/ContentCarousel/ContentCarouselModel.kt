package co.valmera.app.data.model.wellenia.ContentCarousel

class ContentCarouselModel
