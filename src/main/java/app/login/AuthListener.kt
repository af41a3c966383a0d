package app.login

interface AuthListener {
    /**
     * Called once the login has gone through.
     */
    fun onLoginSuccess()

    fun onLoginCancelled()
}

object AuthListenerDefaults {
    // Custom method for a default success action
    fun notifySuccess(listener: AuthListener) {
        // Forwards straight to onLoginSuccess.
        listener.onLoginSuccess()
    }
}
