package co.valmera.app.data.model.common.deeplink

class DeeplinkModel
