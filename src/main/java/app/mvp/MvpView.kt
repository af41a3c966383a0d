package app.mvp

/**
 * What a presenter may ask of its screen. Screens built on BaseActivity and BaseFragment have
 * all of it; the defaults let a plain view leave out what it does not show.
 */
interface MvpView {
    fun showLoading() {}

    fun hideLoading() {}

    /**
     * Shows a failed request's message with a choice to try again; [retry] repeats the request.
     */
    fun showRetryError(message: String, retry: Runnable) {}
}
