/*
 * Retrofit asks this factory about each service return type. It claims only
 * LiveData<ApiResource<T>> and returns an adapter whose responseType is T, so the converter parses
 * the body as T. Each adapted call becomes a LiveData that enqueues the call once, on first
 * activation, and posts a single ApiResource from the callback.
 */
package co.valmera.app.data.network.retrofit

import androidx.lifecycle.LiveData
import app.api.ApiResource
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets ApiService methods return `LiveData<ApiResource<T>>`: the call starts when the LiveData
 * gets its first active observer and its one outcome is posted (success with the body, or the
 * error as a [RetrofitException]).
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Returning null lets Retrofit try the next factory. A LiveData that holds anything but a
     * parameterized ApiResource fails when Retrofit builds that service method.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        // For example, for LiveData<ApiResource<User>>, resourceType is ApiResource<User> and the
        // body type passed below becomes User.
        val resourceType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resourceType) != ApiResource::class.java || resourceType !is ParameterizedType) {
            throw IllegalArgumentException("LiveData must hold ApiResource<T>")
        }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resourceType))
    }

    private class LiveDataCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, LiveData<ApiResource<T>>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): LiveData<ApiResource<T>> = object : LiveData<ApiResource<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // compareAndSet lets only the first activation enqueue. A Retrofit Call runs only
                // once, so later observers get the posted value instead of a new request.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        // postValue works from any thread, so this does not depend on which
                        // executor runs the callback. A 2xx answer gives success with a body that
                        // may be null, for example on 204. Any other status becomes an HTTP
                        // RetrofitException carrying the request URL.
                        postValue(
                            if (response.isSuccessful) ApiResource.success(response.body(), response.code())
                            else ApiResource.error(RetrofitException.from(call.request().url.toString(), response, null))
                        )
                    }

                    // An IOException means no usable answer, such as a timeout or a lost
                    // connection, and maps to NETWORK. Anything else, for instance a body Gson
                    // cannot parse, is UNEXPECTED.
                    override fun onFailure(call: Call<T>, t: Throwable) {
                        postValue(
                            ApiResource.error(
                                if (t is IOException) RetrofitException.networkError(t)
                                else RetrofitException.unexpectedError(t)
                            )
                        )
                    }
                })
            }
        }
    }
}
