/*
 * Declares two helpers with no members that the component can build with no arguments.
 */
package offlinefiles

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class OfflineFilesHelper<V> @Inject constructor()

class OfflineFilesHelperImpl<V> @Inject constructor()
