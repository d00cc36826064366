/*
 * Forwards a named event for the given context to EventUtil.report, adding nothing.
 */
package project.tools.app.core.service;

import android.content.Context;

import app.lib.core.common.util.EventUtil;

public class AppEventHelper {
    public static void send(Context context, String name) {
        EventUtil.report(context, name);
    }
}
