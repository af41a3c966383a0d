/*
 * Callback that receives a boolean flag and a string together.
 */
package notify;

public interface BooleanResultCallback {
    void onResult(boolean flag, String data);
}
