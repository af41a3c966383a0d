/*
 * Declares an injectable AppConfig with no members and three open, empty ViewModel subclasses that
 * can be extended.
 */
package appconfig

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class AppConfig @Inject constructor()

open class AppSettingsHelper : androidx.lifecycle.ViewModel()

open class BatchHelper : androidx.lifecycle.ViewModel()

open class LiveSessionViewModel : androidx.lifecycle.ViewModel()
