/*
 * Handles the set-user answer for FlyySetUserWorker. On a success flag it removes the key from
 * preferences, notifies FlyyNavigation, schedules the pending-check worker, calls
 * FlyyHelper.onUserSet and fires completionListener once. An HTTP error or a transport failure
 * schedules the check worker after 5 seconds; a null body or success=false does nothing.
 */
package velnenix.com.flyy.workers;

import android.content.SharedPreferences;
import android.os.Handler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyySetUserId;

public class SetUserCallback implements Callback<FlyySetUserId> {

public final FlyySetUserWorker worker;
public final SharedPreferences.Editor editor;
public final String key;
public final String mobile;

public SetUserCallback(FlyySetUserWorker worker, SharedPreferences.Editor editor, String key, String mobile) {
	this.worker = worker;
	this.editor = editor;
	this.key = key;
	this.mobile = mobile;
}

@Override
public void onResponse(Call<FlyySetUserId> call, Response<FlyySetUserId> response) {
	if (!response.isSuccessful()) {
		// Posted after 5000 ms to the looper of the thread running this callback.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				worker.scheduleCheckWorker();
			}
		}, 5000);
	} else {
		if (response.body() == null) {
			return;
		}
		if (response.body().isSuccess()) {
			// The key came from the worker's input data, and the editor was created in doWork.
			editor.remove(key);
			editor.apply();
			FlyyNavigation.onUserUpdated();
			//Schedule the pending-check worker
			worker.scheduleCheckWorker();
			FlyyHelper.onUserSet(worker.context);
			if (FlyyNavigation.completionListener != null) {
				FlyyNavigation.completionListener.onComplete();
				FlyyNavigation.completionListener = null;
			}
		}
	}
}

@Override
public void onFailure(Call<FlyySetUserId> call, Throwable t) {
	t.printStackTrace();
	new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
			worker.scheduleCheckWorker();
		}
	}, 5000);
}
}
