package co.valmera.app.data.model.wellenia.ActionCarousel

class ActionCarouselModel
