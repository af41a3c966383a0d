package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging, the push service, which can't be reached here: one
 * instance per process. Members are added as the app's code calls them.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    private final java.util.Set<String> topics = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** Stops push messages of {@code topic} to this device (the real one answers a Task). */
    public void unsubscribeFromTopic(String topic) {
        // This only drops the topic from a local set, and the push service hears nothing.
        topics.remove(topic);
    }
}
