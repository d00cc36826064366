/*
 * Robolectric tests of the main screen: switching among the three tab fragments, the home button
 * that opens a random answer, and the settings list. They also cover the click guard on the
 * FragmentC8 and FragmentC9 function cards, the height of the status spacer, the shrink-on-press
 * touch effect and the fan-out of event bus posts to listeners. The click helper runs the queued
 * work after each click, which also lets ButterKnife's debouncing turn clicks back on before the
 * next one.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bafenyi.settings.ui.SettingsView;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC8;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC9;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

public class MainTest extends Robo {
    private static Fragment shown(MainActivity main) {
        // The fragment currently placed in the fl_content container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static void click(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    @Test
    public void tabsSwitchBetweenHomeThemesAndSettings() {
        MainActivity main = start(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("主题", main.tv_tab_theme.getText().toString());
        click(main, R.id.tv_tab_theme);
        assertTrue(shown(main) instanceof TabTwoFragment);
        assertTrue(main.tv_tab_theme.isSelected());
        click(main, R.id.tv_tab_setting);
        assertTrue(shown(main) instanceof SettingFragment);
        click(main, R.id.tv_tab_home);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void homeOpensARandomAnswer() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_get_answer);
        assertEquals(AnswerActivity.class.getName(), next(main));
        AnswerActivity answer = start(AnswerActivity.class);
        // The answer shown must be one of those loaded at startup, whichever one was picked.
        assertTrue(App.answer.getAnswers().contains(answer.tv_answer.getText().toString()));
    }

    @Test
    public void settingsRowReachesTheHandlerAndIsReported() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_setting);
        SettingsView settings = ((SettingFragment) shown(main)).settingView;
        // The child at index 1 holds the description text, and the child at index 3 is the row
        // whose click must report exactly one event.
        assertEquals("优质图文素材\n一键转发 轻松发圈", ((TextView) settings.getChildAt(1)).getText().toString());
        settings.getChildAt(3).performClick();
        assertEquals(Collections.singletonList("隐私政策"), JAnalyticsInterface.events);
    }

    @Test
    public void functionCardsReportTheirEventsButNotATapWithin500ms() {
        FragmentActivity host = start(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new FragmentC8()).commitNow();
        click(host, R.id.cl_function_three);
        // This tap comes within 500 ms of card three's, so the click guard drops it and no event
        // is reported.
        click(host, R.id.cl_function_one);
        // isFastClick reads the real clock: forget the last tap instead of waiting 500 ms.
        BaseFragment.lastClickTime = 0;
        click(host, R.id.cl_function_one);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new FragmentC9()).commitNow();
        BaseFragment.lastClickTime = 0;
        click(host, R.id.cl_function_two);
        // Card one is reported once, not twice, and the FragmentC9 card comes last.
        assertEquals(Arrays.asList("点击功能3", "点击功能1", "点击功能2"), JAnalyticsInterface.events);
    }

    @Test
    public void statusSpacerTakesTheNotchHeightOr10dpAndCachesIt() {
        MainActivity main = start(MainActivity.class);
        HomeFragment home = (HomeFragment) shown(main);
        // The first fragment sets the spacer to 10 dp and caches that height in screenTopH.
        assertEquals(SizeUtils.dp2px(10f), home.iv_screen.getLayoutParams().height);
        assertEquals(SizeUtils.dp2px(10f), PreferenceUtil.getInt("screenTopH", 0));
        PreferenceUtil.put("screenTopH", 33);
        click(main, R.id.tv_tab_theme);
        // A later fragment uses the cached value, here the 33 put in above, instead of working the
        // height out again.
        assertEquals(33, ((TabTwoFragment) shown(main)).iv_screen.getLayoutParams().height);
    }

    @Test
    public void scaleTouchShrinksWhilePressed() {
        MainActivity main = start(MainActivity.class);
        View answer = main.findViewById(R.id.tv_get_answer);
        answer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        idle(100);
        // A press scales the view to 0.98, and both a release and a cancel bring it back to 1.
        assertEquals(0.98f, answer.getScaleX(), 0.001f);
        answer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        idle(100);
        assertEquals(1f, answer.getScaleX(), 0.001f);
        answer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        answer.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL));
        idle(100);
        assertEquals("a cancelled press restores the scale", 1f, answer.getScaleX(), 0.001f);
        click(main, R.id.tv_tab_theme);
        View wine = main.findViewById(R.id.iv_theme_wine);
        wine.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        idle(100);
        // The theme image shrinks only to 0.99 and returns to 1 by itself within 700 ms, with no
        // up event sent.
        assertEquals(0.99f, wine.getScaleX(), 0.001f);
        idle(600);
        assertEquals("addScaleTouch2 restores itself", 1f, wine.getScaleX(), 0.001f);
    }

    @Test
    public void everyEventReachesEveryListener() {
        MainActivity main = start(MainActivity.class);
        List<Integer> heard = new ArrayList<>();
        main.createEventBus(event -> heard.add(event.getType()));
        main.createEventBus(event -> heard.add(10 * event.getType()));
        main.postEventBus(2, null);
        // Both listeners hear the one post in the order they were registered, so type 2 gives 2
        // and then 20.
        assertEquals(Arrays.asList(2, 20), heard);
    }

    static MotionEvent touch(int action) {
        // A touch at (10, 10) that uses the current uptime as both its down time and its event
        // time.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
    }
}
