package co.valmera.app.data.model.batch.welmevan

class WelmeVanModel
