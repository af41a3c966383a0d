package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics, the crash reporting service, which can't be reached here:
 * one instance per process that keeps the exceptions reported to it. Members are added as the
 * app's code calls them.
 */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Reports a non-fatal exception. */
    public void recordException(Throwable throwable) {
        // This only keeps the exception in memory, and keeps a null too; Crashlytics sends the
        // report and skips a null.
        recorded.add(throwable);
    }

    /** What was reported so far, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
