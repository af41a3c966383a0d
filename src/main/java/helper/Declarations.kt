/*
 * Two injectable classes; SessionHelper takes the data manager but keeps no field.
 */
package helper

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class AppHelper @Inject constructor()

class SessionHelper @Inject constructor(p0: co.valmera.app.data.DataManager)
