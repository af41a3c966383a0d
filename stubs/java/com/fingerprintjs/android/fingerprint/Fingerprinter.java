// Stand-in for com.fingerprintjs.android.fingerprint.Fingerprinter of the FingerprintJS Android
// device-fingerprint SDK, which can't be had here: a stable id of this install (a random UUID made
// on first use and kept in the app's private preferences), answered at once.
package com.fingerprintjs.android.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Fingerprinter {

    private static final String PREFS = "fingerprinter_stand_in";
    private static final String KEY_DEVICE_ID = "device_id";

    private final Context context;

    Fingerprinter(Context context) {
        this.context = context;
    }

    /** The device id of this install; the same on every call until the app's data is cleared. */
    public synchronized String getDeviceId() {
        // The id is returned directly and made from a random value; the SDK hands a DeviceIdResult
        // to a callback instead.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        return id;
    }
}
