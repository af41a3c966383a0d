/*
 * Declares two empty classes, Entity and a generic Repository, that the DI graph can build with no
 * arguments.
 */
package history

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class Entity @Inject constructor()

class Repository<T> @Inject constructor()
