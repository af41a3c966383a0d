package co.valmera.app.data.model.wellenia.kycVideos

class KycVideoModel
