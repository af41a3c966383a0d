package co.valmera.app.data.model.student.dashboard

class StudentBatchTestModel
