/*
 * Logs a user in synchronously on the worker thread and routes the outcome through a Retrofit
 * Callback that is invoked by hand. On success it stores the id and name in the default shared
 * preferences, calls FlyyNavigation.onUserUpdated and passes the pair to loginCallback.onPair.
 * Other outcomes pass a message to loginCallback.onMessage. Only network I/O errors ask
 * WorkManager to retry; server rejections complete as success.
 */
package velnenix.com.flyy.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.model.LoginFlyyUser;

import notify.GiftApi;

public class FlyyLoginUserWorker extends Worker {

public SharedPreferences preferences;

public FlyyLoginUserWorker(Context context, WorkerParameters workerParams) {
	super(context, workerParams);
	preferences = PreferenceManager.getDefaultSharedPreferences(context);
}

@Override
public Result doWork() {
	// Keys must match those the enqueuer sets; a missing key yields null, which is passed on as
	// is.
	String uid = getInputData().getString("ext_uid");
	String user_name = getInputData().getString("user_name");
	String reff_code = getInputData().getString("referral_code");

	LoginFlyyUser user = new LoginFlyyUser(uid, user_name, reff_code);
	Call<LoginFlyyUser> loginCall = FlyyApiClient.getRetrofit(getApplicationContext()).create(GiftApi.class).loginUser(user);
	Callback<LoginFlyyUser> loginCallback = new Callback<LoginFlyyUser>() {
		@Override
		public void onResponse(Call<LoginFlyyUser> call, Response<LoginFlyyUser> response) {
			// The three failure branches differ only in message source: the body's message, the
			// HTTP status message, or fixed text.
			if (response.isSuccessful()) {
				if (response.body() != null) {
					if (response.body().isSuccess()) {
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("_flyy_user_id", uid);
						editor.putString("flyy_user_name", user_name);
						editor.apply();
						FlyyNavigation.onUserUpdated();
						if (FlyyNavigation.loginCallback != null) {
							FlyyNavigation.loginCallback.onPair(uid, user_name);
						}
					} else {
						if (FlyyNavigation.loginCallback != null) {
							FlyyNavigation.loginCallback.onMessage(response.body().getMessage());
						}
					}
				} else {
					if (FlyyNavigation.loginCallback != null) {
						FlyyNavigation.loginCallback.onMessage(response.message());
					}
				}
			} else {
				if (FlyyNavigation.loginCallback != null) {
					FlyyNavigation.loginCallback.onMessage("Something went wrong.");
				}
			}
		}

		@Override
		public void onFailure(Call<LoginFlyyUser> call, Throwable t) {
			t.printStackTrace();
			Log.e(FlyyNavigation.TAG, String.valueOf(t.getMessage()));
			if (FlyyNavigation.loginCallback != null) {
				FlyyNavigation.loginCallback.onMessage(t.getMessage());
			}
		}
	};

	// The request runs synchronously on the worker thread, so the result reflects the server's answer.
	try {
		// execute blocks until the server answers; calling onResponse directly reuses the same
		// handling as an enqueued call.
		loginCallback.onResponse(loginCall, loginCall.execute());
	} catch (IOException t) {
		loginCallback.onFailure(loginCall, t);
		// Retries only on IOException, so onMessage may fire once per attempt.
		return Result.retry();
	}
	return Result.success();
}
}
