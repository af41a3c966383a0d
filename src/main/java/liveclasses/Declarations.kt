/*
 * Declares the agora live classes presenter and view on the MVP base types, with no members.
 */
package liveclasses

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface AgoraLiveClassesPresenter<V> : MvpPresenter<V>

interface AgoraLiveClassesView : MvpView
