/*
 * Declares three open, empty ViewModel subclasses that other classes can extend.
 */
package batchcreate

// Types that only the DI component names so far: the plainest declarations that compile.

open class AuthPresenter : androidx.lifecycle.ViewModel()

open class BatchCreateData : androidx.lifecycle.ViewModel()

open class BatchCreatePresenter : androidx.lifecycle.ViewModel()
