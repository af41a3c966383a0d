package attendance

import app.mvp.MvpPresenter

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface AttendancePresenter<V> : MvpPresenter<V>
