package editparent

// Types that only the DI component names so far: the plainest declarations that compile.

interface AddEditParentView : addeditparent.AddEditParentView
