package velnenix.com.flyy.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import co.valmera.app.ValmeraApplication;

/**
 * Stand-in for the rewards SDK's API client (the SDK's core is not in the repo): it calls the
 * rewards service, which the backend stand-in serves under "flyy/" at the app's base-URL setting,
 * naming the signed-in rewards user (stored by the login work) in the "flyy-user-id" header.
 */
public final class FlyyApiClient {

    private static Retrofit retrofit;
    private static String baseUrl;
    private static Context appContext;

    private FlyyApiClient() {
    }

    public static synchronized Retrofit getRetrofit(Context context) {
        final Context app = context.getApplicationContext();
        String url = ((ValmeraApplication) app).getApplicationComponent().appPreferences().getBaseUrl() + "flyy/";
        if (retrofit == null || !url.equals(baseUrl) || app != appContext) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        String userId = PreferenceManager.getDefaultSharedPreferences(app).getString("_flyy_user_id", null);
                        Request.Builder request = chain.request().newBuilder();
                        if (userId != null) {
                            request.header("flyy-user-id", userId);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            baseUrl = url;
            appContext = app;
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
