// Stand-in for com.fingerprintjs.android.fingerprint.FingerprinterFactory of the FingerprintJS
// Android device-fingerprint SDK, which can't be had here: hands out the fingerprinter of an app.
package com.fingerprintjs.android.fingerprint;

import android.content.Context;

public final class FingerprinterFactory {

    private FingerprinterFactory() {
    }

    public static Fingerprinter create(Context context) {
        return new Fingerprinter(context.getApplicationContext());
    }
}
