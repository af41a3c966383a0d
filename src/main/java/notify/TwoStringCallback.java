/*
 * Callback with one method taking one string and another taking two.
 */
package notify;

public interface TwoStringCallback {
    void onMessage(String data);
    void onPair(String s1, String s2);
}
