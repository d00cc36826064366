/*
 * Common base for the app's fragments, mirroring BaseActivity: it hands the layout id to the BFY
 * base class, inflates it, forwards initBaseView to finishCreateView, and offers click, touch
 * scaling, status bar and EventBus helpers. Unlike BaseActivity, it keeps only one bus listener,
 * set when the fragment first registers. Events posted by the static postEventBus reach every
 * registered fragment and activity. onDestroy unregisters the fragment from the bus.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bafenyi.zh.bafenyilib.base.BFYBaseFragment;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.smarx.notchlib.NotchScreenManager;
import project.tools.app.core.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BFYBaseFragment {

    /**
     * Assigned only by the createEventBus call that actually registers; onMessageEvent calls it
     * for each delivered event.
     */
    public OnEventBusListener onEventBusListener;


    /**
     * Separate from BaseActivity.lastClickTime, so a click in an activity does not block one in a
     * fragment within the 500 ms window.
     */
    public static long lastClickTime;

    /**
     * 防止短期间内重复点击
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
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
            // Looks the id up in the host activity's whole view tree, not just this fragment's
            // view, and requireActivity throws if the fragment is not attached.
            requireActivity().findViewById(id).setOnClickListener(listener::onClick);
        }
    }

    /**
     * 添加缩放的touch事件
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.98f).scaleY(0.98f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 添加轻微缩放并自动恢复的touch事件
     */
    public void addScaleTouch2(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Shrinks to 0.99 on press and always schedules a restore 500 ms later, so
                        // a held press springs back without a release; only ACTION_UP restores at
                        // once.
                        view.animate().scaleX(0.99f).scaleY(0.99f).setDuration(50).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                }
                            }
                        }, 500);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                // Returning false keeps the touch unconsumed, so clicks on the view still reach
                // their listeners.
                return false;
            }
        });
    }

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container,false);
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    public void setBarForBlack() {
        // Sets a dark status bar font on the color_ffffff_100 color and fits the content below the
        // system bars.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(R.color.color_ffffff_100);
        bar.fitsSystemWindows(true);
        bar.init();
    }

    /*************************** EventBus相关方法  ****************************/
    public static void postEventBus(int type, Object t) {
        EventBus.getDefault().post(new MessageEvent(type, t));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEventBusListener.onMessageEvent(event);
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
            // A later call while the fragment is still registered leaves the first listener in
            // place and ignores the new one.
            this.onEventBusListener = onEventBusListener;
        }
    }

    /**
     * 设置沉浸高度
     */
    public void setStatusHeight(View statusView) {
        // Shares the "screenTopH" cache with BaseActivity, so whichever measures first sets the
        // height for both; the notch query needs the fragment to be attached to an activity.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            statusView.setLayoutParams(layoutParams);
        } else {
            NotchScreenManager.getInstance().setDisplayInNotch(requireActivity());
            NotchScreenManager.getInstance().getNotchInfo(requireActivity(), notchScreenInfo -> {
                ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
                // Uses the bottom edge of the first notch rect, for example 80 px, when a notch is
                // reported; otherwise stores and applies SizeUtils.dp2px(10f).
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
