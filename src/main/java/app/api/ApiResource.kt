/*
 * Carries a backend call's result: success holds the body and code with no error, while error
 * wraps the RetrofitException in an ApiError and takes the code from statusCode(). The body stays
 * private and response throws IllegalStateException, with error as its cause, whenever the body is
 * null, including a success built with a null body.
 */
package app.api

import app.mvp.ApiError
import co.valmera.app.data.network.retrofit.RetrofitException

/**
 * The outcome of a backend call delivered as LiveData: the HTTP code with the body on success,
 * or the error. Read [response] only after [ResponseUtils.isSuccess].
 */
class ApiResource<T> private constructor(
    private val body: T?,
    val error: ApiError?,
    val code: Int
) {
    /** The answer's body; fails when the call did not succeed. */
    val response: T
        get() = body ?: throw IllegalStateException("No response", error)

    companion object {
        // Accepts a null body, e.g. success(null, 204); reading response then throws.
        @JvmStatic
        fun <T> success(body: T?, code: Int): ApiResource<T> = ApiResource(body, null, code)

        // The body is always null here, so response always throws.
        @JvmStatic
        fun <T> error(exception: RetrofitException): ApiResource<T> =
            ApiResource(null, ApiError(exception), exception.statusCode())
    }
}
