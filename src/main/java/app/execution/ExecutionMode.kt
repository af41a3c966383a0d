package app.execution

/**
 * How much the device fingerprint may vary between runs: STABLE reads only signals that survive a
 * reinstall, OPTIMAL adds more that may change.
 */
enum class ExecutionMode { STABLE, OPTIMAL }
