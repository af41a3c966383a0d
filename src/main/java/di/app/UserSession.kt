package di.app

class UserSession {
    var orgId: String = ""

    companion object {
        val instance = UserSession()
    }
}
