package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK. It counts as initialised once it has been given an ad setting (the
 * "adJson" param), shows no ad, and reports a splash ad closed right away.
 */
public class BFYAdMethod {
    public interface SplashAdCallback {
        void onClose();
    }

    public static boolean initialized;
    /** The container the last splash ad was asked to show in. */
    public static ViewGroup splashContainer;

    public static void initAd(Context context, String appName, boolean b, String adJson, boolean b2) {
        if (adJson != null && !adJson.isEmpty()) {
            initialized = true;
        }
    }

    public static boolean isNotInitAd() {
        return !initialized;
    }

    public static boolean isTTInit() {
        return initialized;
    }

    public static void showSplashAd(Activity activity, ViewGroup container, boolean tenseCity, SplashAdCallback callback) {
        splashContainer = container;
        new Handler(Looper.getMainLooper()).post(callback::onClose);
    }
}
