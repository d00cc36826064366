/*
 * Shows three function cards whose taps are only reported as analytics events. finishCreateView
 * uses the @BindView fields, so they must be set before it runs; it fits iv_screen to the status
 * bar and gives each card the addScaleTouch2 press effect. The @OnClick binding sends taps on all
 * three cards to onViewClicked, which reports which card was tapped.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.lib.core.common.util.EventUtil;

@SuppressLint("NonConstantResourceId")
public class FragmentC8 extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.cl_function_one)
    public ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two)
    public ConstraintLayout cl_function_two;
    @BindView(R.id.cl_function_three)
    public ConstraintLayout cl_function_three;

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        addScaleTouch2(cl_function_one);
        addScaleTouch2(cl_function_two);
        addScaleTouch2(cl_function_three);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c8;
    }

    @OnClick({R.id.cl_function_one, R.id.cl_function_two, R.id.cl_function_three})
    public void onViewClicked(View view) {
        // Taps that isFastClick flags are dropped before any event is reported.
        if (isFastClick()) {
            return;
        }
        // 处理事件
        switch (view.getId()) {
            case R.id.cl_function_one:
                EventUtil.report(requireContext(), "点击功能1");
                break;
            case R.id.cl_function_two:
                EventUtil.report(requireContext(), "点击功能2");
                break;
            case R.id.cl_function_three:
                EventUtil.report(requireContext(), "点击功能3");
                break;
        }
    }
}
