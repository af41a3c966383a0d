/*
 * Sends a tracking record built from the worker's input data through the Retrofit instance from
 * TrackerRetrofitProvider. The request is enqueued asynchronously, and both callbacks ignore the
 * outcome, so doWork returns success whether or not the record was sent.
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

import velnenix.com.flyy.helpers.TrackerRetrofitProvider;
import velnenix.com.flyy.model.FlyyUserTracker;

import notify.GiftApi;

public class FlyyTrackDataWorker extends Worker {

public Context context;

public FlyyTrackDataWorker(Context context, WorkerParameters workerParams) {
	super(context, workerParams);
	this.context = context;
	PreferenceManager.getDefaultSharedPreferences(context);
}

@Override
public Result doWork() {

	String ext_uid = getInputData().getString("ext_uid");
	String partner = getInputData().getString("partner");
	String model = getInputData().getString("model");
	String platform = getInputData().getString("platform");
	String timestamp = getInputData().getString("timestamp");

	// A null instance skips the request entirely, and success is still returned.
	Retrofit retrofit = TrackerRetrofitProvider.getRetrofit(context);
	if (retrofit != null) {

		FlyyUserTracker obj = new FlyyUserTracker(ext_uid, partner, model, platform, timestamp);
		retrofit.create(GiftApi.class).trackUser(obj).enqueue(new Callback<FlyyUserTracker>() {
			@Override
			public void onResponse(Call<FlyyUserTracker> call, Response<FlyyUserTracker> response) {

			}

			@Override
			public void onFailure(Call<FlyyUserTracker> call, Throwable t) {
			}
		});

	}


	return Result.success();
}
}
