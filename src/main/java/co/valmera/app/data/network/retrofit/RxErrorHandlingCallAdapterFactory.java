/*
 * Decorates the stock RxJava2 adapter factory: that factory builds the adapter, then each returned
 * stream's error path is rewritten so every failure reaches subscribers as a RetrofitException.
 * Non-Rx return types fall through, because the stock factory returns null and so does this one,
 * which leaves LiveData types to the next registered factory.
 */
package co.valmera.app.data.network.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2 call adapters whose streams fail with a {@link RetrofitException} instead of the raw
 * HTTP or I/O error.
 */
public final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Created with create(), so calls run synchronously on the subscribing thread unless the
     * caller adds subscribeOn.
     */
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        // Null tells Retrofit to try the next registered factory.
        return wrapped == null ? null : new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    /**
     * R only carries the call's body type through, and adapt returns Object because the stream
     * type varies.
     */
    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            // Returning the wrapped response type keeps body conversion the same, so Single<User>
            // still parses a User.
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // The stock adapter still handles body, Response and Result streams. For Result<T>
            // streams, errors arrive as items and so are left as they are.
            Object adapted = wrapped.adapt(call);
            if (adapted instanceof Observable) {
                // The explicit Throwable parameter picks the Function overload. An untyped lambda
                // would also fit ObservableSource, whose single method takes one argument, and the
                // same holds for Flowable and Maybe below.
                return ((Observable<?>) adapted).onErrorResumeNext(
                        (Throwable t) -> Observable.error(asRetrofitException(t)));
            }
            if (adapted instanceof Single) {
                return ((Single<?>) adapted).onErrorResumeNext(t -> Single.error(asRetrofitException(t)));
            }
            if (adapted instanceof Flowable) {
                return ((Flowable<?>) adapted).onErrorResumeNext(
                        (Throwable t) -> Flowable.error(asRetrofitException(t)));
            }
            if (adapted instanceof Maybe) {
                return ((Maybe<?>) adapted).onErrorResumeNext(
                        (Throwable t) -> Maybe.error(asRetrofitException(t)));
            }
            if (adapted instanceof Completable) {
                return ((Completable) adapted).onErrorResumeNext(t -> Completable.error(asRetrofitException(t)));
            }
            // Only a type outside these five would reach here, and it keeps its raw errors.
            return adapted;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // An error that is already converted passes through, so it is not wrapped twice.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            // The stock adapter emits HttpException for non-2xx answers when the stream carries
            // the body type.
            if (throwable instanceof HttpException) {
                HttpException http = (HttpException) throwable;
                // The URL comes from the raw OkHttp request behind that response, so a 500 becomes
                // an HTTP-kind exception that isRetryable accepts.
                return RetrofitException.from(http.response().raw().request().url().toString(),
                        http.response(), retrofit);
            }
            // Timeouts and lost connections map to NETWORK, so isRetryable returns true for them.
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            // Anything else, such as a Gson parsing failure, becomes UNEXPECTED with status -1.
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
