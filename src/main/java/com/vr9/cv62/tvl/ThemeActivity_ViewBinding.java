/*
 * Binds the theme screen's views and click handlers onto a ThemeActivity instance, and later
 * releases them. The constructor looks up every view by id in the given root and stores it into
 * the activity's fields. The like, download and back views all route clicks to the same
 * target.onViewClicked, which must tell them apart by the clicked view. unbind must be called at
 * most once after construction, because it clears the target reference and then refuses a second
 * call.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.copy.flingswipe.SwipeFlingAdapterView;

public class ThemeActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null the activity's fields; set to null by the first unbind.
   */
  public ThemeActivity target;

  /**
   * Kept so unbind can detach the click listener from the like view.
   */
  public View viewTvLike;

  public View viewTvDownload;

  public View viewIvBack;

  @UiThread
  public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired… call throws if the id is missing from the layout or the view has the
    // wrong type, so a layout change fails here at bind time rather than later.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onViewClicked'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    viewTvLike = view;
    // The debouncing listener drops clicks that arrive too soon after one it already passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onViewClicked'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sfav_card = Utils.findRequiredViewAsType(source, R.id.sfav_card, "field 'sfav_card'", SwipeFlingAdapterView.class);
    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_foot = Utils.findRequiredViewAsType(source, R.id.cl_foot, "field 'cl_foot'", ConstraintLayout.class);
    target.tv_tab_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tv_tab_name'", TextView.class);
    target.tv_tab_desc = Utils.findRequiredViewAsType(source, R.id.tv_tab_desc, "field 'tv_tab_desc'", TextView.class);
    // The back button gets a listener but no activity field, so only this binding holds it.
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
    ThemeActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.iv_bottom = null;
    target.tv_like = null;
    target.tv_download = null;
    target.sfav_card = null;
    target.iv_src = null;
    target.tv_title = null;
    target.cl_foot = null;
    target.tv_tab_name = null;
    target.tv_tab_desc = null;

    // Listeners are removed so the views no longer hold anonymous listeners that capture the
    // activity.
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
