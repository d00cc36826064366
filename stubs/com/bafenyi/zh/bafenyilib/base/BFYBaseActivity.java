/*
 * Base activity: onCreate runs the pre-create hook, sets the layout, binds ButterKnife and then
 * calls the set-up hooks; swipe-back only stores a flag.
 */
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Stand-in for the maker's base activity: sets the layout, binds ButterKnife and runs the
 * subclass's set-up; swipe-back is a flag only.
 */
public abstract class BFYBaseActivity extends FragmentActivity {
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        unbinder = ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public abstract void onPrepareCreate();

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    public void setBarForWhite() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(android.R.color.white).fitsSystemWindows(true).init();
    }

    public static class SwipeBackLayout {
        public boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }
    }
}
