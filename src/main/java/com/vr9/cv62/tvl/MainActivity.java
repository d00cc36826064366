/*
 * Hosts three tabs and swaps a fresh fragment into the content frame for each tapped tab. On start
 * it seeds the card store from assets if the store is empty, opens the home tab, then opens any
 * notification page the splash left behind.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.OfficialData;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import org.litepal.LitePal;

import project.tools.app.core.util.AppUtil;

/**
 * The main screen: the home, themes and settings tabs. It opens the page of a tapped notification.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_tab_home)
    public TextView tv_tab_home;
    @BindView(R.id.tv_tab_theme)
    public TextView tv_tab_theme;
    @BindView(R.id.tv_tab_setting)
    public TextView tv_tab_setting;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadOfficialData();
        // Seeding comes first, so the store is filled before any tab fragment is committed.
        showTab(R.id.tv_tab_home);
        openNotifyUrl();
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_theme, R.id.tv_tab_setting})
    public void onViewClicked(View view) {
        showTab(view.getId());
    }

    public final void showTab(int id) {
        // Only the matching tab is marked selected. An unknown id selects none but still shows
        // home.
        tv_tab_home.setSelected(id == R.id.tv_tab_home);
        tv_tab_theme.setSelected(id == R.id.tv_tab_theme);
        tv_tab_setting.setSelected(id == R.id.tv_tab_setting);
        Fragment fragment = id == R.id.tv_tab_theme ? new TabTwoFragment()
                : id == R.id.tv_tab_setting ? new SettingFragment() : new HomeFragment();
        // A new fragment replaces the old one each time, even for the tab already shown, so its
        // state is rebuilt.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    /**
     * The cards ship in assets/official_data.json and go into the store when it is empty.
     */
    public final void loadOfficialData() {
        // Any existing row skips the seed, so collected flags saved later survive restarts; the
        // read and the saves run on the calling thread.
        if (LitePal.count(OfficialData.class) > 0) return;
        for (OfficialData data : AppUtil.readAsset(this, "official_data.json", OfficialData[].class)) {
            data.save();
        }
    }

    /**
     * The url of a tapped notification is stored by SplashActivity; its page opens once.
     */
    public final void openNotifyUrl() {
        String url = PreferenceUtil.getString("notifyUrl", "");
        // An empty string means no page is pending.
        if (url.equals("")) return;
        // The url is cleared before the page starts, so a later start of this screen skips it.
        PreferenceUtil.put("notifyUrl", "");
        Intent intent = new Intent(this, BrowserUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", PreferenceUtil.getString("notifyTitle", ""));
        startActivity(intent);
    }
}
