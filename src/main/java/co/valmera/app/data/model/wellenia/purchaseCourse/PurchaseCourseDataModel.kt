package co.valmera.app.data.model.wellenia.purchaseCourse

class PurchaseCourseDataModel
