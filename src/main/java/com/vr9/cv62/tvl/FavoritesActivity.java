/*
 * Shows the cards marked as collected in a list, using the shared card adapter, and closes on the
 * back icon.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.OfficialData;

import org.litepal.LitePal;

import app.main.core.common.ThemeCardCallback;
import app.main.core.common.adapter.ThemeCardAdapter;

/**
 * Lists the collected cards.
 */
public class FavoritesActivity extends BaseActivity {

    @BindView(R.id.lv_favorites)
    public ListView lv_favorites;

    @Override
    public int getLayout() {
        return R.layout.activity_favorites;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The query runs once on open, so cards collected or removed later show only after the
        // screen reopens; LitePal stores the boolean true as 1.
        lv_favorites.setAdapter(new ThemeCardAdapter(this, LitePal.where("collect = ?", "1").find(OfficialData.class),
                new ThemeCardCallback(this)));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
