package app.lib.core.common.util;

import android.content.Context;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

/** Hands an app event to the analytics service; the app's other reporters come here. */
public class EventUtil {
    /**
     * The name goes to the analytics service unchanged, as the event id.
     */
    public static void report(Context context, String name) {
        JAnalyticsInterface.onEvent(context, name);
    }
}
