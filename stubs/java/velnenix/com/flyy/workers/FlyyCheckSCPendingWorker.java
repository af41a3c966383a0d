package velnenix.com.flyy.workers;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import velnenix.com.flyy.FlyyNavigation;

/**
 * Stand-in for the rewards SDK's worker that asks the rewards service for the user's pending
 * scratch cards (the SDK's core is not in the repo): the service is not available here, so the
 * work fails.
 */
public class FlyyCheckSCPendingWorker extends Worker {

    public FlyyCheckSCPendingWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Log.w(FlyyNavigation.TAG, "Pending scratch cards not checked: the rewards service is not available here.");
        return Result.failure();
    }
}
