package di.chat

// Types that only the DI files name so far: the plainest declarations that compile.

class ContextHolder(val context: android.content.Context)
