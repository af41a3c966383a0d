package co.valmera.app.data.model.videostore.recommendCourse

class RecommendUserResponseModel
