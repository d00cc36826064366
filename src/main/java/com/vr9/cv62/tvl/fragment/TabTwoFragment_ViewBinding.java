/*
 * Wires TabTwoFragment's views: the constructor finds iv_screen and the seven theme images in the
 * inflated source view, stores them in the fragment's fields and attaches one
 * DebouncingOnClickListener to each clickable view, including ll_favorites, with every listener
 * calling onViewClicked. Each clickable view is also kept in its own holder field, so unbind can
 * clear its listener after the fragment's fields are nulled. The constructor must run before the
 * fragment uses its view fields, and unbind works only once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class TabTwoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null here as a sign of a second call.
     */
    public TabTwoFragment target;

    public View wineView;
    public View englishView;
    public View poemView;
    public View loveView;
    public View worldView;
    public View positiveView;
    public View starsSeaView;
    public View favoritesView;

    @UiThread
    public TabTwoFragment_ViewBinding(final TabTwoFragment target, View source) {
        this.target = target;

        // iv_screen has no click binding, so it is only looked up by type and has no holder field.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        View view;
        // Each clickable view follows the same steps: find it by id, which throws with the quoted
        // description if it is missing, cast and store it in the fragment, keep it in a holder,
        // then attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_theme_wine, "field 'iv_theme_wine' and method 'onViewClicked'");
        target.iv_theme_wine = Utils.castView(view, R.id.iv_theme_wine, "field 'iv_theme_wine'", ImageView.class);
        wineView = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs, on
        // top of the fragment's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_english, "field 'iv_theme_english' and method 'onViewClicked'");
        target.iv_theme_english = Utils.castView(view, R.id.iv_theme_english, "field 'iv_theme_english'", ImageView.class);
        englishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_poem, "field 'iv_theme_poem' and method 'onViewClicked'");
        target.iv_theme_poem = Utils.castView(view, R.id.iv_theme_poem, "field 'iv_theme_poem'", ImageView.class);
        poemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_love, "field 'iv_theme_love' and method 'onViewClicked'");
        target.iv_theme_love = Utils.castView(view, R.id.iv_theme_love, "field 'iv_theme_love'", ImageView.class);
        loveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_world, "field 'iv_theme_world' and method 'onViewClicked'");
        target.iv_theme_world = Utils.castView(view, R.id.iv_theme_world, "field 'iv_theme_world'", ImageView.class);
        worldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_positive, "field 'iv_theme_positive' and method 'onViewClicked'");
        target.iv_theme_positive = Utils.castView(view, R.id.iv_theme_positive, "field 'iv_theme_positive'", ImageView.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_theme_stars_sea, "field 'iv_theme_stars_sea' and method 'onViewClicked'");
        target.iv_theme_stars_sea = Utils.castView(view, R.id.iv_theme_stars_sea, "field 'iv_theme_stars_sea'", ImageView.class);
        starsSeaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_favorites is bound only for its click, so no fragment field is set and the
        // description names the method alone.
        view = Utils.findRequiredView(source, R.id.ll_favorites, "method 'onViewClicked'");
        favoritesView = view;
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
        TabTwoFragment target = this.target;
        // Copying target into a local lets the fields below be cleared after this.target is
        // nulled; a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the old view tree.
        target.iv_screen = null;
        target.iv_theme_wine = null;
        target.iv_theme_english = null;
        target.iv_theme_poem = null;
        target.iv_theme_love = null;
        target.iv_theme_world = null;
        target.iv_theme_positive = null;
        target.iv_theme_stars_sea = null;

        // Listeners are removed through the holders, since ll_favorites has no fragment field to
        // reach it by.
        wineView.setOnClickListener(null);
        wineView = null;
        englishView.setOnClickListener(null);
        englishView = null;
        poemView.setOnClickListener(null);
        poemView = null;
        loveView.setOnClickListener(null);
        loveView = null;
        worldView.setOnClickListener(null);
        worldView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
        starsSeaView.setOnClickListener(null);
        starsSeaView = null;
        favoritesView.setOnClickListener(null);
        favoritesView = null;
    }
}
