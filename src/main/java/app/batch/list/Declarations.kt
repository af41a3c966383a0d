package app.batch.list

// Types that only the DI component names so far: the plainest declarations that compile.

