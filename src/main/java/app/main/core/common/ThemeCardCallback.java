package app.main.core.common;

import android.app.Activity;

import com.vr9.cv62.tvl.bean.OfficialData;

/** Gives the card adapter a card's picture: the mipmap "icon_widget_bg_" + its src. */
public class ThemeCardCallback {
    private final Activity activity;

    public ThemeCardCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * For src "3" this looks up icon_widget_bg_3. getIdentifier gives 0 when no such mipmap
     * exists.
     */
    public int getPictureId(OfficialData data) {
        return activity.getResources().getIdentifier("icon_widget_bg_" + data.getSrc(), "mipmap", activity.getPackageName());
    }
}
