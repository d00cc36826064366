/*
 * Binds MainActivity's three tab views to its fields and routes each tap to onViewClicked with the
 * tapped view, whose id picks the tab. Unbind reverses all of it.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public View viewTvTabHome;

    public View viewTvTabTheme;

    public View viewTvTabSetting;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click, and the cast checks that the view really
        // is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tv_tab_home' and method 'onViewClicked'");
        target.tv_tab_home = Utils.castView(view, R.id.tv_tab_home, "field 'tv_tab_home'", TextView.class);
        viewTvTabHome = view;
        // Each tab gets its own debouncing listener, which filters quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_theme, "field 'tv_tab_theme' and method 'onViewClicked'");
        target.tv_tab_theme = Utils.castView(view, R.id.tv_tab_theme, "field 'tv_tab_theme'", TextView.class);
        viewTvTabTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_setting, "field 'tv_tab_setting' and method 'onViewClicked'");
        target.tv_tab_setting = Utils.castView(view, R.id.tv_tab_setting, "field 'tv_tab_setting'", TextView.class);
        viewTvTabSetting = view;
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
        MainActivity target = this.target;
        // A second unbind throws, since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field references are dropped so the activity keeps no stale views.
        target.tv_tab_home = null;
        target.tv_tab_theme = null;
        target.tv_tab_setting = null;

        // Listeners are cleared before the views are forgotten, so a late tap cannot reach the
        // unbound activity.
        viewTvTabHome.setOnClickListener(null);
        viewTvTabHome = null;
        viewTvTabTheme.setOnClickListener(null);
        viewTvTabTheme = null;
        viewTvTabSetting.setOnClickListener(null);
        viewTvTabSetting = null;
    }
}
