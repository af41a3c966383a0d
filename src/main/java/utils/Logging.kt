package utils

import helpers.AppUtils

/** Logs this exception as one the app caught and went on from. */
fun Throwable.logException() = AppUtils.logException(this)
