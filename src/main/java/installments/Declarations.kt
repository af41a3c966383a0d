package installments

import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface InstallmentsView : MvpView
