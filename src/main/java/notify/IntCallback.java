/*
 * Callback that receives a single int value and returns nothing.
 */
package notify;

public interface IntCallback {
    void onValue(int i);
}
