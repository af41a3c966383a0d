package selectcontacts

// Types that only the DI component names so far: the plainest declarations that compile.

class ContactsHelper
