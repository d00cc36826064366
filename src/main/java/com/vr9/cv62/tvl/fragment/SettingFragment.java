/*
 * Settings tab: once created, it passes a key string, the launcher icon, a background color, a
 * two-line tagline and SettingsHandler.INSTANCE to settingView.a.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.lib.core.common.SettingsHandler;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {
    /**
     * finishCreateView dereferences this field, so it must be bound before that method runs.
     */
    @BindView(R.id.settingView)
    public SettingsView settingView;

    @Override
    public void finishCreateView(Bundle state) {
        settingView.a("YOUR_APP_KEY", R.mipmap.ic_launcher_round, R.color.color_f6f6f6_100, "优质图文素材\n一键转发 轻松发圈", SettingsHandler.INSTANCE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }
}
