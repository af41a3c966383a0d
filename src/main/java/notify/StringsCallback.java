/*
 * Two callbacks, one receiving a single string and the other a string array.
 */
package notify;

public interface StringsCallback {
    void onString(String str);
    void onStrings(String[] strings);
}
