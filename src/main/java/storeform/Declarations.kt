/*
 * Declares four ViewModel subclasses with no members, each one open so that other classes may
 * extend it.
 */
package storeform

// Types that only the DI component names so far: the plainest declarations that compile.

open class ApiPresenter : androidx.lifecycle.ViewModel()

open class ConfigPresenter : androidx.lifecycle.ViewModel()

open class DynamicStoreFormPresenter : androidx.lifecycle.ViewModel()

open class SessionManager : androidx.lifecycle.ViewModel()
