/*
 * Sends a key/value event to the event endpoint. The public two-argument sendEvent fires and
 * forgets, while doWork uses the private overload with a latch and a failure flag to block the
 * worker thread until the callback runs. A successful server answer fires
 * FlyyNavigation.completionListener once and then clears it, so a single listener is notified at
 * most once.
 */
package velnenix.com.flyy.workers;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.model.FlyyEvent;

import java.util.concurrent.CountDownLatch;

import notify.GiftApi;

public class FlyySendExtraEventWorker extends Worker {

public Context context;

public FlyySendExtraEventWorker(Context context, WorkerParameters workerParams) {
	super(context, workerParams);
	this.context = context;
	PreferenceManager.getDefaultSharedPreferences(context);
}

/**
 * No latch or flag, so nothing waits for or learns the outcome.
 */
public static void sendEvent(Context c, String key, String value) {
	sendEvent(c, key, value, null, null);
}

/**
 * Returns false when no context or event Retrofit is available; then no callback runs, and callers
 * must not wait on the latch.
 */
private static boolean sendEvent(Context c, String key, String value, final CountDownLatch done, final boolean[] failed) {
	if (c == null) return false;

	FlyyEvent event = new FlyyEvent(key, value);
	Retrofit mapiRetrofit = FlyyApiClient.getEventRetrofit(c);
	if (mapiRetrofit == null) return false;

	mapiRetrofit.create(GiftApi.class).sendEvent(event).enqueue(new Callback<FlyyEvent>() {
		@Override
		public void onResponse(Call<FlyyEvent> call, Response<FlyyEvent> response) {
			if (response.isSuccessful()) {
				if (response.body() != null) {
					if (response.body().isSuccess()) {
						// Notify the completion listener once, then clear it.
						if (FlyyNavigation.completionListener != null) {
							FlyyNavigation.completionListener.onComplete();
							FlyyNavigation.completionListener = null;
						}
					}
				}
			}
			// Counted down on every response, so await returns; HTTP errors and success=false
			// count as done, not failed.
			if (done != null) done.countDown();
		}

		@Override
		public void onFailure(Call<FlyyEvent> call, Throwable t) {
			t.printStackTrace();
			// Only transport failures set the flag that leads to a retry.
			if (failed != null) failed[0] = true;
			if (done != null) done.countDown();
		}
	});
	return true;
}

@Override
public Result doWork() {
	String key = getInputData().getString("key");
	String value = getInputData().getString("value");
	CountDownLatch done = new CountDownLatch(1);
	boolean[] failed = new boolean[1];
	// Nothing was enqueued, so success is reported rather than a retry.
	if (!sendEvent(context, key, value, done, failed)) return Result.success();
	try {
		// Blocks with no timeout until a callback counts down.
		done.await();
	} catch (InterruptedException e) {
		return Result.retry();
	}
	return failed[0] ? Result.retry() : Result.success();
}
}
