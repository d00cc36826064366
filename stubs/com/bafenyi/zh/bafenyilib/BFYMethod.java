package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

/**
 * Stand-in for the maker's SDK calls to its server. There is no server here: not in review, no
 * ad state, the tense-city answer from {@link BFYConfig#tenseCity}, unless a test sets them.
 */
public class BFYMethod {
    public static boolean reviewState;
    public static boolean showAdState;
    public static boolean phoneState;

    /** Answers on the main thread, after the caller returns, as a network answer would. */
    public static void getTenseCity(String appId, String secret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onShowResult(true, BFYConfig.tenseCity, "", ""));
    }

    public static void setPhoneState(boolean granted) {
        phoneState = granted;
    }

    /** The launch report goes to the maker's server, which is not here. */
    public static void report(Activity activity, String s) {
    }

    public static boolean isReviewState() {
        return reviewState;
    }

    public static boolean isShowAdState() {
        return showAdState;
    }
}
