package co.valmera.app.data.model.payments

class TutorBankDetailsModel
