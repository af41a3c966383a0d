/*
 * Declares a fee presenter as an open ViewModel subclass and three empty classes the DI graph can
 * build with no arguments.
 */
package fees

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

open class FeePresenter : androidx.lifecycle.ViewModel()

class FeesHelper @Inject constructor()

class FeesManager @Inject constructor()

class FeesRepository @Inject constructor()
