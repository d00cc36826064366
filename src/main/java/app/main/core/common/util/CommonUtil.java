/*
 * Small app-wide helpers: a network check, ad and review-state flags from the library's state, a
 * list rotation, the gallery save folder and a one-button tip dialog.
 */
package app.main.core.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.vr9.cv62.tvl.application.App;

import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    public interface ResultListener {
        void onResult(boolean success);
    }

    /** Tells the listener whether the device is online. */
    public static void checkStatus(ResultListener listener) {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Answers synchronously on the calling thread, and no active network counts as offline.
        listener.onResult(network != null && network.isConnected());
    }

    public static boolean isShowAd() {
        // Ads show only when the app is out of review and the ad flag is on.
        return !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
    }

    public static boolean isRestricted() {
        return BFYMethod.isReviewState();
    }

    /** A new list that starts at index k and goes round, e.g. [a, b, c] with k = 1 gives [b, c, a]. */
    public static <T> List<T> rotateList(List<T> list, int k) {
        // k must lie in 0..size or subList throws; a k of 0 or size gives a plain copy.
        List<T> rotated = new ArrayList<>(list.subList(k, list.size()));
        rotated.addAll(list.subList(0, k));
        return rotated;
    }

    public static String getSavePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    public static void showTipDialog(Context context, String text) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(text).setPositiveButton("确定", null).show();
    }
}
