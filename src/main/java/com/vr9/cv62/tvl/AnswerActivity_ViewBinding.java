/*
 * Connects AnswerActivity's layout to its text field and back handler, and undoes that on unbind.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerActivity_ViewBinding implements Unbinder {
    public AnswerActivity target;

    public View viewIvBack;

    @UiThread
    public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
        this.target = target;

        // A required lookup throws, naming the given field, when the id is absent from the layout.
        target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener filters rapid repeat taps before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerActivity target = this.target;
        // Unbinding twice is an error; the target is cleared first so this binding holds no
        // reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_answer = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
