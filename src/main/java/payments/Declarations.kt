package payments

// A view model that only the DI component names (its view-model map).
open class PaymentRepository : androidx.lifecycle.ViewModel()
