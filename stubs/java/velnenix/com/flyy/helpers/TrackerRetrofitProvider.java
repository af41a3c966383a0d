package velnenix.com.flyy.helpers;

import android.content.Context;

import retrofit2.Retrofit;

/**
 * Stand-in for the rewards SDK's tracking client (the SDK's core is not in the repo): the same
 * client as FlyyApiClient, at the rewards service.
 */
public final class TrackerRetrofitProvider {

    private TrackerRetrofitProvider() {
    }

    public static Retrofit getRetrofit(Context context) {
        return FlyyApiClient.getRetrofit(context);
    }
}
