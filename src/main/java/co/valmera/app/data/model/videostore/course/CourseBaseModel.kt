package co.valmera.app.data.model.videostore.course

/** A course in the store's lists; amounts in hundredths, yes/no flags as AppConstants.YesNo values. */
data class CourseBaseModel(
    val id: Int = 0,
    val name: String? = null,
    val price: Int = 0,
    val totalPayableAmount: Long = 0,
    val isPurchased: Int? = null,
    val isOwn: Int? = null,
    val isReselling: Int? = null
)
