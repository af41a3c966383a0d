package app.api

/** Reading an [ApiResource]. */
object ResponseUtils {

    /** The call succeeded and came back with a body. */
    @JvmStatic
    fun isSuccess(resource: ApiResource<*>): Boolean =
        resource.error == null && resource.code in 200..299 && runCatching { resource.response }.isSuccess
}
