package co.valmera.app.data.model.chatV2

class ChatUsersResponseModel
