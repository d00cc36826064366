package com.bafenyi.settings.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's settings page: the app's icon and text on the given colour, then a
 * few rows whose taps go to the handler.
 */
public class SettingsView extends LinearLayout {
    public interface OnRowClickListener {
        void onRowClick(Context context, String row);
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void a(String appKey, int iconRes, int colorRes, String text, OnRowClickListener handler) {
        setBackgroundResource(colorRes);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        addView(icon);
        TextView title = new TextView(getContext());
        title.setText(text);
        addView(title);
        for (String row : new String[]{"用户协议", "隐私政策", "意见反馈"}) {
            TextView rowView = new TextView(getContext());
            rowView.setText(row);
            rowView.setPadding(0, 24, 0, 24);
            rowView.setOnClickListener(v -> handler.onRowClick(getContext(), row));
            addView(rowView);
        }
    }
}
