/*
 * Forwards a named event, with its context, to the shared analytics reporter.
 */
package app.main.core.common.stats;

import android.content.Context;

import app.lib.core.common.util.EventUtil;

public class StatsUtil {
    public static void onEvent(Context context, String name) {
        EventUtil.report(context, name);
    }
}
