package courses

// A view model that only the DI component names (its view-model map).
open class CoursesViewModel : androidx.lifecycle.ViewModel()
