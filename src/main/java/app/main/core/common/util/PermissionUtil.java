/*
 * Runs the agreement dialog and runtime permission requests. A request first checks what is held
 * and answers at once if all are granted. Otherwise a reason dialog lets the user cancel, which
 * reports false, or go on, which launches the system prompt through the activity's result
 * registry.
 */
package app.main.core.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.vr9.cv62.tvl.R;

public class PermissionUtil {
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /** The user agreement and privacy policy; the app goes on only when it is agreed to. */
    public static void showAgreementDialog(Activity activity, PrivacyListener listener) {
        // The dialog is not cancelable, so the user must pick agree or disagree and exactly one
        // listener method runs.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用" + activity.getString(R.string.app_name) + "！请您阅读《用户协议》和《隐私政策》，同意后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.onAgree())
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Every permission must be granted, and an empty array counts as granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Answers at once when the permissions are held; else says why they are needed and, when the
     * user goes on, asks for them under the given key.
     */
    public static void requestPermission(ComponentActivity activity, String key, int code, String reason,
                                         String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        // Dismissing this dialog with back reports nothing, as only the two buttons call back.
        new AlertDialog.Builder(activity)
                .setMessage(reason)
                .setNegativeButton("取消", (dialog, which) -> callback.onResult(false))
                .setPositiveButton("去授权", (dialog, which) -> activity.getActivityResultRegistry()
                        .register(key, new ActivityResultContracts.RequestMultiplePermissions(),
                                result -> callback.onResult(hasPermissions(activity, permissions)))
                        .launch(permissions))
                .show();
    }
}
