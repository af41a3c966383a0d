/*
 * Declares two classes that injection can build with no arguments, and a ViewModel that is open to
 * subclassing.
 */
package player

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class PlayerHelper @Inject constructor()

class PlayerManager @Inject constructor()

open class PlayerService : androidx.lifecycle.ViewModel()
