// Stand-in for com.truecaller.android.sdk.TrueProfile of the Truecaller Android SDK (one-tap
// sign-in with the phone number Truecaller has verified), which can't be had here: the verified
// profile the SDK hands over, with the fields the app reads and sends to its backend.
package com.truecaller.android.sdk;

public class TrueProfile implements java.io.Serializable {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String email;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
}
