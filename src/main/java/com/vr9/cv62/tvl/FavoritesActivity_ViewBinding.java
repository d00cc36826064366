/*
 * Links FavoritesActivity's list view and back button to its field and click handler, and releases
 * them in unbind.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoritesActivity_ViewBinding implements Unbinder {
    public FavoritesActivity target;

    public View viewIvBack;

    @UiThread
    public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
        this.target = target;

        // Throws with the named field in the message if the layout lacks this id.
        target.lv_favorites = Utils.findRequiredViewAsType(source, R.id.lv_favorites, "field 'lv_favorites'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Repeat taps that arrive in quick succession are filtered before the handler runs.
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
        FavoritesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_favorites = null;

        // The click listener is removed so the view no longer calls into the cleared activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
