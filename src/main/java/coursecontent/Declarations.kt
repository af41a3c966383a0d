package coursecontent

import app.mvp.MvpPresenter

// Types that only the DI component names so far: the plainest declarations that compile.

interface CourseContentPresenter<V> : MvpPresenter<V>
