package co.valmera.app.data.model.freeresources

class TagsListModel
