/*
 * Sets up the application process: multidex, library configuration and third-party SDKs, then
 * tracks foreground and background transitions through activity lifecycle callbacks. onCreate
 * initialises only in the process whose name equals the package name, and starts the SDKs only
 * once the "app_version" preference holds a non-empty value. A running count of started activities
 * decides when the app goes to the background, which stamps lastCheckTime and may send a "start"
 * event. When it comes back, a "intoApp" event is sent and, after several checks that include a
 * 700 ms window measured from that stamp, a splash ad activity may be opened.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.tencent.bugly.crashreport.CrashReport;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.SplashAdActivity;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.Answer;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import com.blankj.utilcode.util.AppUtils;
import project.tools.app.core.service.AppEventHelper;
import project.tools.app.core.util.AppUtil;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {
    /**
     * Incremented on each activity start and decremented on each stop, so 0 means nothing is
     * visible and 1 on start means the first visible activity.
     */
    public int activityCount = 0;
    /**
     * True while the app is in the background: set when the last activity stops, cleared when one
     * starts again.
     */
    public boolean inBackground = false;
    /**
     * Set by initBFYConfig; the foreground ad path returns early while it is false.
     */
    public boolean sdkInitialized = false;
    public static App instance = null;
    public static boolean isAppLaunched = false;
    /**
     * Any non-zero value blocks the foreground splash ad.
     */
    public static int adBlockCount = 0;
    public String keepAliveTitle = "保活标题-已不开启";
    public String keepAliveContent = "保活内容-已不开启";
    public boolean keepAliveEnabled = false;
    /**
     * Loaded once in onCreate from the "answer.json" asset via AppUtil.readAnswer and shared
     * statically.
     */
    public static Answer answer = null;
    /**
     * Stamped when the app goes to the background and advanced by isRecentlyChecked; both feed the
     * 700 ms foreground check.
     */
    public long lastCheckTime = 0;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BFYConfig.setApp(this);
        // Other processes of the app still get BFYConfig.setApp but skip all later initialisation.
        if (!getCurrentProcessName().equals(this.getPackageName())) return;
        initBFYConfig();
        if(!PreferenceUtil.getString("app_version","").equals(""))
        {
            initSdks();
        }
        answer = AppUtil.readAnswer(this,"answer.json");
        registerLifecycleCallbacks();
    }

    public static synchronized App getInstance() {
        return instance;
    }

    /**
     * Scans the running processes for this pid; returns an empty string if none matches, which
     * makes onCreate return early.
     */
    public final String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
       String processName = "";
        ActivityManager manager = (ActivityManager)getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
       return processName;
    }


    public final void registerLifecycleCallbacks() {
        // 注册Activity生命周期回调
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                activityCount++;
                // Only the transition from 0 to 1 started activities counts; inBackground starts
                // false, so the first launch does not take this path.
                if(activityCount == 1){
                    if(inBackground){
                        Log.e("MyApplication", "onActivityStarted: 应用进入前台");
                        inBackground = false;
                        AppEventHelper.send(activity, "intoApp");
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).postEventBus(2,null);
                        }
                        if (!sdkInitialized) return;
                        // Example: stopped at t=1000 ms and started at t=1500 ms gives 500 < 700,
                        // so no ad; started at t=2000 ms gives 1000, so the check passes and
                        // lastCheckTime becomes 2000.
                        if (isRecentlyChecked(700)) return;
                        if (adBlockCount != 0) return;
                        // The "banAd" flag suppresses exactly one foreground ad and is reset here
                        // as it is used.
                        if (PreferenceUtil.getBoolean("banAd",false)) {PreferenceUtil.put("banAd",false);return;}
                        if (!(activity instanceof SplashActivity)  && !(activity instanceof BrowserUrlActivity) && !(activity instanceof SplashAdActivity)) {
                            if (!BFYMethod.isReviewState()) {
                                if(BFYMethod.isShowAdState()){
                                    if(activity instanceof BFYBaseActivity){
                                        // The Handler is created on the thread running the
                                        // callback; after 100 ms the ad is opened only if the
                                        // activity is not finishing.
                                        new Handler().postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                if (!activity.isFinishing())
                                                    activity.startActivity(new Intent(activity, SplashAdActivity.class));
                                            }
                                        }, 100);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // 减少运行中的Activity数量
                activityCount--;
                if(activityCount <= 0){
                    if(!inBackground){
                        Log.e("MyApplication", "onActivityStopped: 应用进入后台");
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).postEventBus(3,null);
                        }
                        inBackground = true;
                        lastCheckTime = System.currentTimeMillis();
                        // "banService" skips the "start" event for one background transition and
                        // is always reset to false afterwards.
                        if (!PreferenceUtil.getBoolean("banService",false)){
                            AppEventHelper.send(activity, "start");
                        }
                        PreferenceUtil.put("banService", false);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Returns true without touching lastCheckTime when less than interval ms have passed since it;
     * otherwise moves lastCheckTime to now and returns false.
     */
    public final boolean isRecentlyChecked(int interval) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastCheckTime < interval) {
            return true;
        }

        lastCheckTime = currentTime;
        return false;
    }

    public void initBFYConfig() {
        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "huawei", instance);
        sdkInitialized = true;
    }

    public void initSdks() {
        JAnalyticsInterface.init(instance);
        JPushInterface.init(instance);
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false);
        BFYAdMethod.initAd(instance,AppUtils.getAppName() + "_android", true,  AppUtil.getAdSetting(), true);
    }
}
