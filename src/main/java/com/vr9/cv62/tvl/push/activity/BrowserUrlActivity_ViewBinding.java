/*
 * Binds BrowserUrlActivity's title text and WebView into its fields and gives the back arrow a
 * debounced click listener that calls onViewClicked. The arrow has no field in the activity, so
 * its view is held here only so that unbind can remove the listener. unbind clears the fields and
 * the listener and throws on a second call.
 */
package com.vr9.cv62.tvl.push.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class BrowserUrlActivity_ViewBinding implements Unbinder {
    public BrowserUrlActivity target;

    public View viewIvBack;

    @UiThread
    public BrowserUrlActivity_ViewBinding(final BrowserUrlActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        View view;
        // The description names only the method, because iv_back is looked up for its click and
        // never stored in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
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
        BrowserUrlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.web_view = null;

        // This is the only reference to the arrow, so the listener must be removed here before it
        // is dropped.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
