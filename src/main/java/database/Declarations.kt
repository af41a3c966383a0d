/*
 * Declares an injectable no-argument DatabaseHelper and an open ViewModel subclass that other
 * classes may extend.
 */
package database

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class DatabaseHelper @Inject constructor()

open class DbHelper : androidx.lifecycle.ViewModel()
