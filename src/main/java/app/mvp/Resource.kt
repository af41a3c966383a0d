/*
 * Wraps a value together with its loading state for LiveData observers, and is built through the
 * companion's factory methods. The Error subclasses below classify a failure so that observers can
 * check it with a type test.
 */
package app.mvp

import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.ResourceStatus

/**
 * A value that a view model loads for its screen: loading, loaded, or failed with an [Error]
 * (the data may still carry a result to act on, such as where to go next).
 */
data class Resource<T>(val status: ResourceStatus, val data: T?, val error: Error?) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data, null)

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        /**
         * An error may still carry data, unlike failure, whose data is always null.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> error(error: Error?, data: T? = null): Resource<T> = Resource(ResourceStatus.ERROR, data, error)

        /** A failed load whose cause is [exception] rather than a backend error. */
        @JvmStatic
        fun <T> failure(exception: Throwable?): Resource<T> = Resource(ResourceStatus.ERROR, null, ExceptionError(exception))
    }
}

/** A failed backend call. */
open class ApiError(val exception: RetrofitException?) : Error(exception)

/** A failure the user is not told about. */
object SilentError : Error()

/** A failure with its exception, whose message is shown. */
open class ExceptionError(val exception: Throwable?) : Error(exception)

/** A failure nobody expected. */
class UnexpectedError(exception: Throwable?) : ExceptionError(exception)

/** Input the backend refused. */
class ValidationError(exception: RetrofitException?) : ApiError(exception)
