/*
 * Home tab with one button that opens AnswerActivity. finishCreateView fits iv_screen to the
 * status bar and adds the addScaleTouch press effect to tv_get_answer, while
 * HomeFragment_ViewBinding fills both fields and routes the button's clicks to onViewClicked.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.AnswerActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_get_answer)
    public TextView tv_get_answer;

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_get_answer);
    }

    @OnClick(R.id.tv_get_answer)
    public void onViewClicked(View view) {
        // Taps that isFastClick flags are ignored before any activity is started.
        if (isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_get_answer){
            startActivity(new Intent(requireContext(), AnswerActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
