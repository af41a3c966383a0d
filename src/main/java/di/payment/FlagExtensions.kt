package di.payment

import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import retrofit2.Response

/** A yes/no flag of the backend that is YES (1). */
fun Int?.isTrue(): Boolean = this == AppConstants.YesNo.YES.value

/** A yes/no flag of the backend that is NO (0). */
fun Int?.isFalse(): Boolean = this == AppConstants.YesNo.NO.value

/** An id that is missing or INVALID (-1). */
fun Int?.isInvalid(): Boolean = this == null || this == AppConstants.YesNo.INVALID.value

/** Any value that is not null. */
fun Any?.isNotNull(): Boolean = this != null

/** A count that stands for unlimited (-1). */
fun Long.fromInfinity(): Boolean = this == -1L

/** The HTTP error answer as the app's [RetrofitException], with its code and message. */
fun Response<*>.toRetrofitException(): RetrofitException =
    RetrofitException.from(raw().request.url.toString(), this, null)
