/*
 * Declares two empty classes that the DI graph can construct without arguments.
 */
package accounts

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class AccountsManager @Inject constructor()

class AccountsRepository @Inject constructor()
