package live.hms.video.sdk;

import live.hms.video.error.HMSException;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): the result of an SDK action.
 */
public interface HMSActionResultListener {
    void onError(HMSException error);

    void onSuccess();
}
