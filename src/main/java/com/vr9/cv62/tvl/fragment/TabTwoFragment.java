/*
 * Theme picker tab: each of seven theme images opens ThemeActivity for one theme name, and a
 * favorites row opens FavoritesActivity. finishCreateView fits iv_screen to the status bar and
 * adds the addScaleTouch2 press effect to the seven images. TabTwoFragment_ViewBinding fills the
 * fields and sends taps on all eight views to onViewClicked, which maps the view id to a theme
 * name and calls openTheme.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.FavoritesActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.ThemeActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class TabTwoFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_theme_wine)
    public ImageView iv_theme_wine;
    @BindView(R.id.iv_theme_english)
    public ImageView iv_theme_english;
    @BindView(R.id.iv_theme_poem)
    public ImageView iv_theme_poem;
    @BindView(R.id.iv_theme_love)
    public ImageView iv_theme_love;

    @BindView(R.id.iv_theme_world)
    public ImageView iv_theme_world;

    @BindView(R.id.iv_theme_positive)
    public ImageView iv_theme_positive;
    @BindView(R.id.iv_theme_stars_sea)
    public ImageView iv_theme_stars_sea;


    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        addScaleTouch2(iv_theme_wine);
        addScaleTouch2(iv_theme_english);
        addScaleTouch2(iv_theme_poem);
        addScaleTouch2(iv_theme_love);
        addScaleTouch2(iv_theme_world);
        addScaleTouch2(iv_theme_positive);
        addScaleTouch2(iv_theme_stars_sea);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_two;
    }

    /**
     * ll_favorites has no field here; it is bound for clicks only, so it gets no press effect from
     * finishCreateView.
     */
    @OnClick({R.id.ll_favorites, R.id.iv_theme_wine, R.id.iv_theme_english, R.id.iv_theme_poem, R.id.iv_theme_love, R.id.iv_theme_world, R.id.iv_theme_positive, R.id.iv_theme_stars_sea})
    public void onViewClicked(View view) {
        // Taps that isFastClick flags are dropped before any activity starts.
        if (isFastClick()) {
            return;
        }
        // Each theme id maps to a fixed title, and that exact string becomes the "theme" extra;
        // for example, tapping iv_theme_poem sends "叶落成诗".
        switch (view.getId()) {
            case R.id.iv_theme_wine:
                openTheme("花间一壶酒");
                break;
            case R.id.iv_theme_english:
                openTheme("英文专区");
                break;
            case R.id.iv_theme_poem:
                openTheme("叶落成诗");
                break;
            case R.id.iv_theme_love:
                openTheme("恰似爱情");
                break;
            case R.id.iv_theme_world:
                openTheme("人间美好");
                break;
            case R.id.iv_theme_positive:
                openTheme("积极乐观");
                break;
            case R.id.iv_theme_stars_sea:
                openTheme("星辰落海");
                break;
            case R.id.ll_favorites:
                startActivity(new Intent(requireContext(), FavoritesActivity.class));
                break;

        }
    }

    /**
     * Builds an explicit intent to ThemeActivity that carries the name under the key "theme"; the
     * method is final, so subclasses cannot change how a theme opens.
     */
    public final void openTheme(String theme) {
        Intent intent = new Intent(requireContext(), ThemeActivity.class);
        intent.putExtra("theme", theme);
        startActivity(intent);
    }
}
