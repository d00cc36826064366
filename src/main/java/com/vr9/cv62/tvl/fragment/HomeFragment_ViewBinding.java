/*
 * Wires HomeFragment's views: the constructor finds iv_screen and tv_get_answer in the inflated
 * source view, stores them in the fragment's fields and routes taps on tv_get_answer to
 * onViewClicked, and unbind reverses all of it. The constructor must run before the fragment
 * touches those fields, and unbind works only once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    /**
     * Kept so unbind can still detach the listener after the fragment's own field has been nulled.
     */
    public View getAnswerView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        View view;
        // If the id is missing from the layout, findRequiredView throws with the quoted
        // description, so a removed or renamed view fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_get_answer, "field 'tv_get_answer' and method 'onViewClicked'");
        target.tv_get_answer = Utils.castView(view, R.id.tv_get_answer, "field 'tv_get_answer'", TextView.class);
        getAnswerView = view;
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
        HomeFragment target = this.target;
        // A second call throws because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.tv_get_answer = null;

        getAnswerView.setOnClickListener(null);
        getAnswerView = null;
    }
}
