/*
 * Registers the user's external id and referral code with the server. doWork enqueues the request
 * with a SetUserCallback and returns success at once, so the WorkManager result does not reflect
 * the server's answer. scheduleCheckWorker enqueues FlyyCheckSCPendingWorker and is called from
 * that callback.
 */
package velnenix.com.flyy.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import androidx.work.Constraints;

import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyySetUserId;

import notify.GiftApi;

public class FlyySetUserWorker extends Worker {
public final SharedPreferences preferences;
public Context context;

public FlyySetUserWorker(Context context, WorkerParameters workerParams) {
	super(context, workerParams);
	this.context = context;
	preferences = PreferenceManager.getDefaultSharedPreferences(context);
}

@Override
public Result doWork() {
	String key = getInputData().getString("key");
	String mobile = getInputData().getString("ext_uid");
	String reff_code = getInputData().getString("referral_code");

	// Handed to the callback, which removes the input key only after a successful answer.
	SharedPreferences.Editor editor = preferences.edit();
	FlyySetUserId obj = new FlyySetUserId(mobile, reff_code);
	FlyyApiClient.getRetrofit(getApplicationContext()).create(GiftApi.class).setUserId(obj).enqueue(new SetUserCallback(this, editor, key, mobile));

	return Result.success();
}

/**
 * One-time job that waits for a network connection; on retry it backs off linearly from 1 minute.
 */
public final void scheduleCheckWorker() {

	Constraints constraints = new Constraints.Builder()
			.setRequiredNetworkType(NetworkType.CONNECTED)
			.build();

	OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(FlyyCheckSCPendingWorker.class)
			.setConstraints(constraints)
			.setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
			.build();

	FlyyHelper.getWorkManager(context).enqueue(oneTimeWorkRequest);
}


}
