package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the JPush service: there is no push server here. */
public class JPushInterface {
    /**
     * Does nothing in this stub; JPush's init starts its push service.
     */
    public static void init(Context context) {
    }
}
