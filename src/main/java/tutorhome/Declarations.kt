/*
 * Declares two empty injectable classes and an open ViewModel subclass that others can extend.
 */
package tutorhome

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class TutorHomeHelper @Inject constructor()

class TutorHomeRepository @Inject constructor()

open class TutorHomeViewModel : androidx.lifecycle.ViewModel()
