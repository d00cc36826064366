/*
 * Keeps at most one progress dialog in a static field, since showing a new one first dismisses the
 * old one.
 */
package app.main.core.common.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingUtil {
    private static ProgressDialog dialog;

    public static void show(Activity activity, String text) {
        dismiss();
        dialog = ProgressDialog.show(activity, null, text);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
