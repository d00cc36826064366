package app.lib.core.common;

import android.content.Context;

import com.bafenyi.settings.ui.SettingsView;

import app.lib.core.common.util.EventUtil;

/** The app's handler for the settings page: reports each tapped row. */
public enum SettingsHandler implements SettingsView.OnRowClickListener {
    /**
     * A single instance serves every settings page, and the tapped row's name becomes the event
     * name.
     */
    INSTANCE;

    @Override
    public void onRowClick(Context context, String row) {
        EventUtil.report(context, row);
    }
}
