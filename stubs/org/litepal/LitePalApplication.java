package org.litepal;

import android.app.Application;

/** Stand-in for LitePal's Application (LitePal is not served): hands the store its context. */
public class LitePalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.open(this);
    }
}
