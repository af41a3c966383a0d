package co.valmera.app.data.model.batch.list

class BatchDetailResponseModel<T>
