/*
 * One shared, mutable holder of the signed-in user and org ids.
 */
package di.app

class UserSession {
    var orgId: String = ""

    /** Id of the signed-in user, null while nobody is signed in. */
    var userId: Int? = null

    companion object {
        val instance = UserSession()
    }
}
