/*
 * Empty classes whose @Inject constructors let the injector build them with no providing module.
 */
package common

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class AppExecutors @Inject constructor()

class NetworkChecker @Inject constructor()

class ResourceHelper @Inject constructor()
