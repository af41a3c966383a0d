/*
 * A provider that builds a new SessionHelper from the data manager's provider on every get();
 * create() only stores that provider.
 */
package helper

import co.valmera.app.data.DataManager
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SessionHelper_Factory(
    private val dataManagerProvider: Provider<DataManager>
) : Provider<helper.SessionHelper> {
    override fun get(): helper.SessionHelper = helper.SessionHelper(dataManagerProvider.get())

    companion object {
        // Static for Java callers; it only wraps the provider.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>): SessionHelper_Factory = SessionHelper_Factory(dataManagerProvider)
    }
}
