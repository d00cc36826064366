/*
 * Reports a named event using the application context.
 */
package app.main.core.common.util;

import com.vr9.cv62.tvl.application.App;

import app.lib.core.common.util.EventUtil;

public class ReportUtil {
    public static void report(String name) {
        EventUtil.report(App.getInstance(), name);
    }
}
