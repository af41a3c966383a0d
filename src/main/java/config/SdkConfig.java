/*
 * Holds one process-wide crash-reporting switch as a static field that is also exposed through a
 * static getter.
 */
package config;

/**
 * SDK-wide switches.
 */
public final class SdkConfig {

    /**
     * Off by default: crashes caught by the shield are then neither analyzed nor reported.
     */
    public static boolean crashReportingEnabled = false;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private SdkConfig() {
    }

    public static boolean isCrashReportingEnabled() {
        return crashReportingEnabled;
    }
}
