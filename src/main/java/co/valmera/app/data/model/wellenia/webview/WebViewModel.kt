package co.valmera.app.data.model.wellenia.webview

class WebViewModel
