/*
 * Runs the launch sequence. Two startup checks run in parallel, and only when both have answered
 * does checkVersionAndStart either show the agreement dialog or skip it. It then may request
 * permissions, waits for SDK initialisation and for the ad SDK, and finally shows a splash ad or
 * goes straight to MainActivity. The resultReady and cityReady flags join the two callbacks,
 * oaidTimer and adTimer poll every 500 ms for up to 10 s, and launched lets jumpToMain open
 * MainActivity once. A self-rescheduling runnable on the shared handler sends local notifications,
 * and event bus messages start and stop it.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import app.main.core.common.stats.StatsUtil;
import app.main.core.common.util.CommonUtil;
import app.main.core.common.util.NotifyUtil;
import app.main.core.common.util.PermissionUtil;
import app.main.core.common.util.PrivacyListener;
import app.main.core.common.util.ReportUtil;
import app.main.core.common.util.SplashAdListener;
import app.main.core.common.util.SplashAdUtil;
import project.tools.app.core.util.event.MessageEvent;

import com.blankj.utilcode.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public ViewGroup container;
    /**
     * Polling timers. Each is set to null after being cancelled, so a tick that was already queued
     * returns early instead of repeating the work.
     */
    public CountDownTimer oaidTimer, adTimer;
    /**
     * Join flags for the two startup callbacks in initView: whichever callback finishes second
     * sees the other's flag and calls checkVersionAndStart.
     */
    public boolean resultReady;
    public boolean cityReady;
    /**
     * Requested together under request code 1315 when keep-alive is enabled; only READ_PHONE_STATE
     * decides the stored PhoneState flag.
     */
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Set by the first jumpToMain call, so later calls from the ad callback, the ad timeout or the
     * one-second delay do nothing.
     */
    public boolean launched;
    public Handler handler = new Handler();
    //初始化推送消息
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            //启动本地推送程序
            Log.e("hhc", "发送通知");
            NotifyUtil.sendNotify(SplashActivity.this);
            // Reschedules itself, so once posted it sends a notification every 40 seconds until it
            // is removed from handler.
            handler.postDelayed(notifyRunnable, 40 * 1000);
        }
    };


    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }


    /**
     * Left empty so the back key does nothing on the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        handleNotifyIntent();
        // The first of the two parallel checks; its success value is ignored and only its
        // completion counts.
        CommonUtil.checkStatus(
                new CommonUtil.ResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        resultReady = true;
                        if (cityReady) {
                            runOnUiThread(() -> checkVersionAndStart());

                        }
                    }
                });
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "huawei", new BFYMethodListener.ITenseCityCallback() {
            @Override
            public void onShowResult(boolean success, boolean tenseCity, String country, String oaidState) {
                // If the status check has already finished, start right away; otherwise leave
                // cityReady for that callback to find.
                if (resultReady) {
                    runOnUiThread(() -> checkVersionAndStart());

                } else {
                    cityReady = true;
                }
            }
        });
        listenEvents();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Stops the repeating notification runnable so it does not keep posting after the
            // activity is gone.
            handler.removeCallbacks(notifyRunnable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Skips the flow when the bound container is null.
        if (container == null) return;
        // 1315 is the code used by requestPermissions; the flow continues to startOaidWait whether
        // or not the permissions were granted.
        if (requestCode == 1315) {
            //申请权限回调
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            startOaidWait();
        }
    }

    public final void loadLocalNotify() {
        // The notification JSON is parsed only when the remote value is non-empty and no parsed
        // instance exists yet.
        String localNotifyContent = BFYConfig.getOtherParamsForKey("notifyLocalJson", "");
        if (localNotifyContent.equals("")) return;
        if (NotifyContentDataBean.getInstance() == null)
            NotifyUtil.parseNotifyJson(localNotifyContent);
    }

    public final void initUserState() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // firstInto defaults to true, so the first run stores today's yyyy-MM-dd string as
        // firstDay and sends the install report once.
        if (PreferenceUtil.getBoolean("firstInto", true)) {
            PreferenceUtil.put("firstInto", false);
            PreferenceUtil.put("firstDay", simpleDateFormat.format(new Date()));
            //第一次安装
            ReportUtil.report("001-1.30600.0-new1");
        }

        // 判断是不是新用户
        if (simpleDateFormat.format(new Date()).equals(PreferenceUtil.getString("firstDay", ""))) {
            // The date strings match only on the install day, so newUser is true on that day alone
            // and is set to false on every later launch.
            PreferenceUtil.put("newUser", true);
        } else {
            PreferenceUtil.put("newUser", false);
        }

    }

    /**
     * The agreement dialog is shown whenever the saved app_version is empty or differs from
     * AppUtils.getAppVersionName(). Otherwise it goes straight to startOaidWait.
     */
    public final void checkVersionAndStart() {
        if (container == null) return;

        // keepAliveEnabled is true only for the exact remote string true; it decides below whether
        // permissions are requested after agreement.
        App.getInstance().keepAliveEnabled = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        //加载本地推送
        loadLocalNotify();
        StatsUtil.onEvent(SplashActivity.this, "intoApp");
        String version = PreferenceUtil.getString("app_version", "");
        if (TextUtils.isEmpty(version) || !version.equals(AppUtils.getAppVersionName())) {
            PermissionUtil.showAgreementDialog(this, new PrivacyListener() {
                @Override
                public void onAgree() {
                    // An empty saved version means the user has never agreed before, so SDKs are
                    // initialised on the first agreement only and not again after an upgrade.
                    if (PreferenceUtil.getString("app_version", "").equals("")) {
                        App.getInstance().initSdks();
                    }
                    // Stored after the check above so the dialog stays hidden until the version
                    // name changes.
                    PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
                    if (App.getInstance().keepAliveEnabled) {
                        requestPermissions();
                    } else {
                        // When no permission request is made, PhoneState is recorded as false.
                        PreferenceUtil.put("PhoneState", false);
                        startOaidWait();
                    }
                }

                @Override
                public void onDisagree() {
                    // Declining closes the splash screen without starting MainActivity.
                    finish();
                }
            });
        } else {
            startOaidWait();
        }
    }

    public final void requestPermissions() {
        // If the permissions are already held, the system dialog is skipped; otherwise
        // onRequestPermissionsResult resumes the flow.
        if (PermissionUtil.hasPermissions(this, permissions)) {
            PreferenceUtil.put("PhoneState", true);
            startOaidWait();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1315);
        }
    }

    public final void startOaidWait() {
        // Records first-run and new-user state before ads are set up.
        initUserState();
        // 初始化广告
        if (App.getInstance().sdkInitialized) {
            initAdsAndShow();
            return;
        }
        // Polls every 500 ms for up to 10 s, about 20 ticks, for App.sdkInitialized. On timeout it
        // writes oaid_ as error, marks the SDK initialised anyway and proceeds, so this step never
        // waits longer than 10 s.
        oaidTimer = new CountDownTimer(10 * 1000, 500) {
            @Override
            public void onTick(long milliSecond) {
                if (App.getInstance().sdkInitialized) {
                    // A tick can still arrive after cancel; the null check prevents a second
                    // initAdsAndShow call.
                    if (oaidTimer == null) {
                        return;
                    }
                    initAdsAndShow();
                    oaidTimer.cancel();
                    oaidTimer = null;
                }
            }

            @Override
            public void onFinish() {
                PreferenceUtil.put("oaid_", "error");
                App.getInstance().sdkInitialized = true;
                initAdsAndShow();
            }
        };
        oaidTimer.start();
    }

    /**
     * 显示广告
     */
    public final void initAdsAndShow() {
        postEventBus(1, null);
        // Passes the PhoneState flag stored earlier, which is false when the permission was
        // refused or not requested.
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(SplashActivity.this, "");
        BFYAdMethod.initAd(SplashActivity.this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        if (CommonUtil.isShowAd()) {
            // Waits up to 10 s for the ad SDK. Once it is ready, the splash ad is shown and the
            // timer is cancelled; if it never becomes ready, onFinish opens MainActivity without
            // an ad.
            adTimer = new CountDownTimer(10 * 1000, 500) {
                @Override
                public void onTick(long milliSecond) {
                    if (!BFYAdMethod.isNotInitAd() && BFYAdMethod.isTTInit()) {
                        if (adTimer == null) {
                            return;
                        }
                        // True when either the local restriction check or the remote tense-city
                        // flag is set; it is passed on to the ad helper.
                        boolean tenseCity = CommonUtil.isRestricted() || BFYConfig.getTenseCity();
                        SplashActivity.this.runOnUiThread(new
                                                                  Runnable() {
                                                                      @Override
                                                                      public void run() {
                                                                          SplashAdUtil.showSplashAd(SplashActivity.this, container, tenseCity, new SplashAdListener() {
                                                                              @Override
                                                                              public void skipNextPager() {
                                                                                  // Called when the ad ends or is skipped; launched
                                                                                  // keeps this from starting MainActivity a second
                                                                                  // time.
                                                                                  jumpToMain();
                                                                              }
                                                                          });

                                                                      }
                                                                  });
                        adTimer.cancel();
                        adTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    jumpToMain();
                }
            };
            adTimer.start();
        } else {
            // Without ads, MainActivity opens after a one-second pause.
            new Handler().postDelayed(this::jumpToMain, 1000);
        }
    }

    public final void jumpToMain() {
        if (launched) {
            return;
        }
        launched = true;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so going back from MainActivity does
        // not return here.
        finish();
    }


    public final void listenEvents() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent messageEvent) {
                // 事件2停止推送计时器，事件3重新安排推送计时器
                if (messageEvent.getType() == 2) {
                    if (null != handler)
                        handler.removeCallbacks(notifyRunnable);
                } else if (messageEvent.getType() == 3) {
                    if (null != handler) {
                        handler.removeCallbacks(notifyRunnable);
                        // Removing first keeps at most one post pending. Restricted users get no
                        // notifications; others get the first after 5 s and then one every 40 s.
                        if (!CommonUtil.isRestricted())
                            handler.postDelayed(notifyRunnable, 5000);
                    }
                }
            }
        });
    }

    public final void handleNotifyIntent() {
        // A url extra marks a launch from a local notification.
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            Log.e("hhc", "本地通知进入");
            App.adBlockCount = 1;
            PreferenceUtil.put("notifyUrl", getIntent().getStringExtra("url"));
            if (getIntent().getStringExtra("title") != null) {
                // Titles longer than four characters are cut to their first five: a 5-character
                // title stays whole and an 8-character one keeps 5.
                String title = getIntent().getStringExtra("title");
                if (title != null && title.length() > 4)
                    title = title.substring(0, 5);
                PreferenceUtil.put("notifyTitle", title);
            }
        }
    }
}
