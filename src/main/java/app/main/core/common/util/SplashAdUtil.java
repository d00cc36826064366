package app.main.core.common.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.BFYAdMethod;

public class SplashAdUtil {
    /** Shows the ad SDK's splash ad in the container; its close goes on to the next page. */
    public static void showSplashAd(Activity activity, ViewGroup container, boolean restricted, SplashAdListener listener) {
        // The restricted flag goes to the ad SDK unchanged.
        BFYAdMethod.showSplashAd(activity, container, restricted, listener::skipNextPager);
    }
}
