package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JAnalytics service: keeps the events it is handed, in order. */
public class JAnalyticsInterface {
    public static final List<String> events = new ArrayList<>();
    public static boolean initialized;

    /**
     * Events are only added to this list in this stub; JAnalytics sends them on to its service.
     */
    public static void init(Context context) {
        initialized = true;
    }

    public static void onEvent(Context context, String event) {
        events.add(event);
    }
}
