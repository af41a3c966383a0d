/*
 * Callback pair where one method receives a Retrofit Response and the other a Throwable.
 */
package notify;

import retrofit2.Response;

public interface ResponseCallback {
    void onResponse(Response response);
    void onError(Throwable t);
}
