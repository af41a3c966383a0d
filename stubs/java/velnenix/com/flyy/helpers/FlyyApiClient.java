package velnenix.com.flyy.helpers;

import android.content.Context;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the rewards SDK's API client (the SDK's core is not in the repo): its service
 * can't be reached here, so every call made through these clients fails with an IOException
 * saying so, which reaches the caller's onFailure.
 */
public final class FlyyApiClient {

    public static final String NOT_AVAILABLE = "The rewards service is not available here.";

    private static Retrofit retrofit;

    private FlyyApiClient() {
    }

    public static synchronized Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        throw new IOException(NOT_AVAILABLE);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(client)
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClient(Context context) {
        return getRetrofit(context);
    }

    public static Retrofit getEventRetrofit(Context context) {
        return getRetrofit(context);
    }
}
