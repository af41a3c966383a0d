/*
 * Builds a DaisyManager from the Application that the provider supplies; nothing is cached, so
 * every get() constructs a new manager, and create() only wraps the provider.
 */
package daisy

import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class DaisyManagerFactory(
    private val applicationProvider: Provider<android.app.Application>
) : Provider<daisy.DaisyManager> {
    override fun get(): daisy.DaisyManager = daisy.DaisyManager(applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(applicationProvider: Provider<android.app.Application>): DaisyManagerFactory = DaisyManagerFactory(applicationProvider)
    }
}
