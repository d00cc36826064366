package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

/** What the tests share: the stand-ins' answers and the app's statics back to a first start, and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class Robo {
    @Before
    public void resetStatics() {
        // Statics outlive a test in the same JVM. Each test therefore starts from a first launch.
        BFYConfig.otherParams.clear();
        BFYConfig.tenseCity = false;
        BFYMethod.reviewState = false;
        BFYMethod.showAdState = false;
        BFYAdMethod.initialized = false;
        BFYAdMethod.splashContainer = null;
        JAnalyticsInterface.events.clear();
        BaseActivity.lastClickTime = 0;
        BaseFragment.lastClickTime = 0;
        App.adBlockCount = 0;
        NotifyContentDataBean.setInstance(null);
    }

    /** Runs what a click left queued (ButterKnife's debouncing turns clicks back on there). */
    @After
    public void drainMainLooper() {
        // Leaves no queued click work for the next test.
        idle(0);
    }

    static void idle(long millis) {
        // Advances the looper clock by millis and runs every task due by then. A value of 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, resume and the first layout. The idle then runs what those
        // posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** The screen the activity asked for last, or null. */
    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the one
        // after it, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
