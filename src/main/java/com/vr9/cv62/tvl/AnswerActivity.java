/*
 * Opens on a random answer drawn from the shared answer list and closes on the back icon.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import java.util.List;
import java.util.Random;

/**
 * Shows one answer picked at random from App.answer.
 */
public class AnswerActivity extends BaseActivity {

    @BindView(R.id.tv_answer)
    public TextView tv_answer;

    @Override
    public int getLayout() {
        return R.layout.activity_answer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        List<String> answers = App.answer.getAnswers();
        // The list must not be empty, because nextInt needs a positive bound; each opening draws
        // anew.
        tv_answer.setText(answers.get(new Random().nextInt(answers.size())));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
