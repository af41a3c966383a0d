package daisy

import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class DaisyManagerFactory(
    private val p0: Provider<android.app.Application>
) : Provider<daisy.DaisyManager> {
    override fun get(): daisy.DaisyManager = daisy.DaisyManager(p0.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<android.app.Application>): DaisyManagerFactory = DaisyManagerFactory(p0)
    }
}
