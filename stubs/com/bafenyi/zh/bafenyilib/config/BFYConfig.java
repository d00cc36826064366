package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's SDK configuration (com.bafenyi.zh.bafenyilib), which fetches the app's
 * "other params" from the maker's server. There is no server here: no params and not a tense
 * city, unless a test sets them in {@link #otherParams} or {@link #tenseCity}.
 */
public class BFYConfig {
    public static final Map<String, String> otherParams = new HashMap<>();
    public static boolean tenseCity;
    private static Application app;

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static void init(String appName, String packageName, String appId, String secret, String versionName,
                            String versionCode, String channel, Application application) {
        app = application;
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        String value = otherParams.get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean getTenseCity() {
        return tenseCity;
    }
}
