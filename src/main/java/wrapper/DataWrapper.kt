package wrapper

/** A value handed to a screen with whether it was obtained (false: the load failed, data null). */
class DataWrapper<T>(val isSuccess: Boolean, val data: T?)
