package wg

/** A one-off outcome for the screen: whether it succeeded, and what came with it (null on failure). */
class Event<T>(val isSuccess: Boolean, val data: T?)
