package com.webengage.sdk.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the WebEngage analytics SDK (not served by any registry here): the user profile
 * whose attributes the app sets. The attributes are kept in memory for this process; nothing is
 * sent anywhere.
 */
public final class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();
    private final User user = new User();

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() {
        return user;
    }

    /** The signed-in user's profile in the analytics service. */
    public static final class User {
        private final Map<String, Object> attributes = new HashMap<>();

        public void setAttribute(String key, Object value) {
            attributes.put(key, value);
        }

        public Map<String, Object> getAttributes() {
            return attributes;
        }
    }
}
