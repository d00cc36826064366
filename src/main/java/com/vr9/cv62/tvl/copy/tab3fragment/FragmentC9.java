/*
 * Shows two function cards whose taps are only reported as analytics events. finishCreateView fits
 * iv_screen to the status bar and gives both cards the addScaleTouch2 press effect; onViewClicked,
 * bound to both cards by @OnClick, reports a label naming the tapped card.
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
public class FragmentC9 extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.cl_function_one)
    public ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two)
    public ConstraintLayout cl_function_two;

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        addScaleTouch2(cl_function_one);
        addScaleTouch2(cl_function_two);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c9;
    }

    @OnClick({R.id.cl_function_one, R.id.cl_function_two})
    public void onViewClicked(View view) {
        // Taps that isFastClick flags return here and are not reported.
        if (isFastClick()) {
            return;
        }
        // Only the two bound ids have cases; the label text goes unchanged to EventUtil.report.
        switch (view.getId()) {
            case R.id.cl_function_one:
                EventUtil.report(requireContext(), "点击功能1");
                break;

            case R.id.cl_function_two:
                EventUtil.report(requireContext(), "点击功能2");
                break;
        }
    }
}
