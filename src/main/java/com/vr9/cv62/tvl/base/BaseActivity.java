/*
 * Common base for the app's activities: it supplies the layout and view setup hooks to the BFY
 * base class, status bar styling, click helpers and an EventBus hub. initBaseView runs the
 * subclass's initView first, then styles the bars and registers a listener that finishes every
 * non-splash activity on event type 1. Messages posted through postEventBus reach every registered
 * activity, which passes each one to all listeners added with createEventBus. onDestroy
 * unregisters from the bus.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.smarx.notchlib.NotchScreenManager;
import project.tools.app.core.util.event.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Grows by one on each createEventBus call and is never cleared here, so the same listener
     * added twice runs twice per event.
     */
    public ArrayList<OnEventBusListener> onEventBusListeners = new ArrayList<>();
    /**
     * Static, so the 500 ms window is shared by all activities; BaseFragment keeps its own
     * separate value.
     */
    public static long lastClickTime;



    /**
     * 防止短期间内重复点击
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: accepted click at 1000 ms, next at 1300 ms is rejected and lastClickTime stays
        // 1000, so a click at 1600 ms is accepted. Math.abs also treats a clock moved back by
        // under 500 ms as a fast click.
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public interface ClickListener {
        void onClick(View v);
    }

    /**
     * 添加多个点击事件
     *
     * @param ids      目标view的id数组
     * @param listener 点击事件监听器
     */
    public void addClick(@IdRes int[] ids, final ClickListener listener) {
        for (int id : ids) {
            // Each id must exist in the current content view; a missing id gives null and this
            // call throws.
            findViewById(id).setOnClickListener(listener::onClick);
        }
    }

    /**
     * 添加缩放的touch事件
     */
    public void addScaleTouch(View view){
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.97f).scaleY(0.97f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                // Returning false leaves the event unconsumed, so click listeners on the view
                // still fire after the scale animation.
                return false;
            }
        });
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        // The subclass builds its views before the bar styling and the bus listener are applied.
        initView(savedInstanceState);
        getSwipeBackLayout();
        if (this instanceof SplashActivity) {
            ImmersionBar.hideStatusBar(getWindow());
        } else {
            setBarForWhite();
        }
        createEventBus(event -> {
            if (event.getType() == 1) {
                if (!(this instanceof SplashActivity)) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解注册eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @LayoutRes
    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);


    /*************************** EventBus相关方法  ****************************/
    public void postEventBus(int type,Object t) {
        EventBus.getDefault().post(new MessageEvent(type,t));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 通过遍历接口集合实现子类的多接口监听
        for (int i = 0; i < onEventBusListeners.size(); i++) {
            onEventBusListeners.get(i).onMessageEvent(event);
        }
    }

    /**
     * 监听器
     */
    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    /**
     * 创建事件总线
     */
    public void createEventBus(OnEventBusListener onEventBusListener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            // 注册eventbus
            EventBus.getDefault().register(this);
        }
        onEventBusListeners.add(onEventBusListener);
    }

    /**
     * 设置沉浸高度
     */
    public void setStatusHeight(View statusView) {
        // The cached "screenTopH" is reused when positive; otherwise the notch is queried once and
        // the result is cached for every later caller.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            statusView.setLayoutParams(layoutParams);
        } else {
            NotchScreenManager.getInstance().setDisplayInNotch(this);
            NotchScreenManager.getInstance().getNotchInfo(this, notchScreenInfo -> {
                ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
                // Uses the bottom edge of the first reported rect when a notch is reported and
                // the list is non-empty; otherwise falls back to SizeUtils.dp2px(10f).
                if (notchScreenInfo.hasNotch && notchScreenInfo.notchRects.size() > 0) {
                    PreferenceUtil.put("screenTopH", notchScreenInfo.notchRects.get(0).bottom);
                    layoutParams.height = notchScreenInfo.notchRects.get(0).bottom;
                } else {
                    PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10f));
                    layoutParams.height = SizeUtils.dp2px(10f);
                }
                statusView.setLayoutParams(layoutParams);
            });
        }
    }

}
