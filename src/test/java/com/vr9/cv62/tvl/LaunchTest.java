/*
 * Robolectric tests of the launch path, covering the first-start agreement dialog, the optional
 * startup permission request, and the splash ad with its timeout. They also cover the ad shown on
 * return from the background, the local notification sent while in the background, and what app
 * startup loads. Each test starts from the statics Robo resets, and most launch through the
 * package's launcher intent. Time is driven with idle so that delays can be checked at their
 * edges, for example nothing at 900 ms and MainActivity at 1100 ms.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

public class LaunchTest extends Robo {
    /**
     * Starts whatever the manifest's launcher intent resolves to; the return type expects that to
     * be SplashActivity.
     */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks a button of the latest dialog, then runs what that click queued without advancing the
     * clock.
     */
    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void firstLaunchAgreedGoesToMainAfterOneSecond() {
        SplashActivity splash = launch();
        assertTrue(dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        // Agreeing stores the current version name, and a launch that finds it stored skips the
        // dialog, as laterLaunchSkipsTheAgreementAndClosesOtherScreens shows.
        assertEquals(AppUtils.getAppVersionName(), PreferenceUtil.getString("app_version", ""));
        assertTrue(PreferenceUtil.getBoolean("newUser", false));
        assertTrue(JAnalyticsInterface.initialized);
        assertEquals(Arrays.asList("intoApp", "001-1.30600.0-new1"), JAnalyticsInterface.events);
        // At 900 ms after agreeing nothing has started, and by 1100 ms MainActivity has, so the
        // hand-off delay lies between the two.
        idle(900);
        assertNull(next(splash));
        idle(200);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheSplash() {
        SplashActivity splash = launch();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertEquals("", PreferenceUtil.getString("app_version", ""));
    }

    @Test
    public void laterLaunchSkipsTheAgreementAndClosesOtherScreens() {
        // Storing the current version name beforehand marks the agreement as already given.
        PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
        MainActivity earlier = start(MainActivity.class);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Starting the splash must close a screen that was open before it.
        assertTrue(earlier.isFinishing());
        assertFalse(splash.isFinishing());
        idle(1000);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void applyInitPermissionAsksThenGoesOn() {
        BFYConfig.otherParams.put("isApplyInitPermission", "true");
        SplashActivity splash = launch();
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The code asked for here must be the same one passed to onRequestPermissionsResult below.
        assertEquals(1315, request.requestCode);
        // One permission is granted both in the shadow and in the results array, and the test
        // expects that grant to set PhoneState and BFYMethod.phoneState.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        splash.onRequestPermissionsResult(1315, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        assertTrue(BFYMethod.phoneState);
        idle(1000);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void interruptedPermissionRequestStillGoesOn() {
        BFYConfig.otherParams.put("isApplyInitPermission", "true");
        SplashActivity splash = launch();
        press(DialogInterface.BUTTON_POSITIVE);
        // Empty arrays mean a request that was cut short, and the splash must still go on to
        // MainActivity.
        splash.onRequestPermissionsResult(1315, new String[0], new int[0]);
        idle(1000);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void splashAdShowsInTheContainerThenMain() {
        PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
        // With ads allowed and an adJson holding a splash entry, the ad SDK is expected to receive
        // the splash's own container.
        BFYMethod.showAdState = true;
        BFYConfig.otherParams.put("adJson", "{\"splash\":\"id\"}");
        SplashActivity splash = launch();
        idle(100);
        assertSame(splash.container, BFYAdMethod.splashContainer);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void withoutTheAdSdkTheSplashGoesOnAfterTenSeconds() {
        PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
        BFYMethod.showAdState = true;
        SplashActivity splash = launch();
        // No adJson here: nothing starts within 9000 ms, and by 10500 ms the splash has moved on
        // without ever handing its container to the ad SDK.
        idle(9000);
        assertNull(next(splash));
        idle(1500);
        assertNull(BFYAdMethod.splashContainer);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void backFromTheBackgroundShowsTheSplashAd() {
        BFYMethod.showAdState = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        // A return after only a short stay in the background (300 ms here) must not open the ad.
        idle(300);
        main.restart();
        idle(200);
        assertNull("within 700 ms", next(main.get()));
        // banAd suppresses the next ad once and is reset to false by it, as the assertion below
        // checks.
        PreferenceUtil.put("banAd", true);
        main.stop();
        // Moving lastCheckTime back 1000 ms makes the stay in the background count as long without
        // waiting.
        App.getInstance().lastCheckTime -= 1000;
        main.restart();
        idle(200);
        assertNull("after banAd", next(main.get()));
        assertFalse(PreferenceUtil.getBoolean("banAd", true));
        main.stop();
        App.getInstance().lastCheckTime -= 1000;
        main.restart();
        idle(200);
        // Only the third return, with neither a short stay nor banAd, starts SplashAdActivity.
        assertEquals(SplashAdActivity.class.getName(), next(main.get()));
        SplashAdActivity ad = start(SplashAdActivity.class);
        idle(100);
        assertSame(ad.container, BFYAdMethod.splashContainer);
        // Once its container has gone to the ad SDK, the ad screen is expected to finish.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void backgroundNotificationOpensItsPage() {
        String url = "https://example.com/quote";
        // A notifyLocalJson with one entry makes that entry's title, content and url the
        // background notification.
        BFYConfig.otherParams.put("notifyLocalJson", "{\"data\":[{\"title\":\"今日好句推荐\",\"content\":\"来看看\",\"url\":\"" + url + "\"}]}");
        SplashActivity splash = launch();
        assertEquals(url, NotifyContentDataBean.getInstance().data.get(0).url);
        NotificationManager manager = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // Event type 3 puts the app in the background, and the notification must appear between
        // 4900 and 5100 ms later.
        splash.postEventBus(3, null);
        idle(4900);
        assertEquals(0, notifications.size());
        idle(200);
        assertEquals(1, notifications.size());
        Intent tapped = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Event type 2 brings the app back, and after cancelAll a further minute must post nothing
        // new.
        splash.postEventBus(2, null);
        manager.cancelAll();
        idle(60_000);
        assertEquals(0, notifications.size());

        SplashActivity fromNotification = start(SplashActivity.class, tapped);
        // Opening from the notification counts one ad block and stores the title cut to five
        // characters: the six-character title above is stored without its last character.
        assertEquals(1, App.adBlockCount);
        assertEquals("今日好句推", PreferenceUtil.getString("notifyTitle", ""));
        MainActivity main = start(MainActivity.class);
        // The first MainActivity afterwards opens the notification's url in BrowserUrlActivity,
        // and a second one opens nothing, so the page is shown once.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(url, page.getStringExtra("url"));
        assertEquals(com.vr9.cv62.tvl.push.activity.BrowserUrlActivity.class.getName(), page.getComponent().getClassName());
        assertNull(next(start(MainActivity.class)));
        assertFalse(fromNotification.isFinishing());
    }

    @Test
    public void inReviewNoNotificationIsSent() {
        // In review state no notification may be posted, even a full minute after going to the
        // background.
        BFYMethod.reviewState = true;
        BFYConfig.otherParams.put("notifyLocalJson", "{\"data\":[{\"title\":\"t\",\"content\":\"c\",\"url\":\"u\"}]}");
        SplashActivity splash = launch();
        splash.postEventBus(3, null);
        idle(60_000);
        assertEquals(0, shadowOf((NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void appStartLoadsAnswersAndHandsTheAdSettingToTheAdSdk() {
        // App startup has already filled the answer list, and initSdks with an adJson is expected
        // to initialise the ad SDK.
        assertFalse(App.answer.getAnswers().isEmpty());
        BFYConfig.otherParams.put("adJson", "{\"splash\":\"id\"}");
        App.getInstance().initSdks();
        assertTrue(BFYAdMethod.isTTInit());
    }
}
