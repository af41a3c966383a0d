/*
 * Supplies LiveSessionRoomViewModel to the DI component; it takes no dependencies, so create()
 * needs no providers and each get() returns a new instance.
 */
package viewmodels

import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class LiveSessionRoomViewModelFactory : Provider<viewmodels.LiveSessionRoomViewModel> {
    override fun get(): viewmodels.LiveSessionRoomViewModel = viewmodels.LiveSessionRoomViewModel()

    companion object {
        @JvmStatic
        fun create(): LiveSessionRoomViewModelFactory = LiveSessionRoomViewModelFactory()
    }
}
