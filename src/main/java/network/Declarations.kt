package network

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class NetworkHelper @Inject constructor()
