/*
 * Declares two empty classes with no-argument injectable constructors, for the DI graph to build.
 */
package analytics

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class AnalyticsManager @Inject constructor()

class AnalyticsRepository @Inject constructor()
