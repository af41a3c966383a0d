package co.valmera.app.data.model.base

class NameIdModel
