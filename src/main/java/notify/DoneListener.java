/*
 * Single-method callback interface with no arguments and no result.
 */
package notify;

public interface DoneListener {
    void onDone();
}
