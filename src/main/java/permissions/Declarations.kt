package permissions

import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

class PermissionsHelper @Inject constructor()
