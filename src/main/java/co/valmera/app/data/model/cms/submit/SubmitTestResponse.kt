package co.valmera.app.data.model.cms.submit

class SubmitTestResponse
