package resource

sealed class ApiResource<T> {
    class Success<T>(val data: T?) : ApiResource<T>()
    class Error<T>(val error: Throwable) : ApiResource<T>()
}
