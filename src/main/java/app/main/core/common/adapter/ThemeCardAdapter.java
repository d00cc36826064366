/*
 * Adapts a list of quote cards for a list or card-stack view. Each row is the item_theme_card
 * layout, showing the picture that the callback resolves from the card's src and the card's text.
 * The adapter keeps the caller's list, so positions map straight onto it.
 */
package app.main.core.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.OfficialData;

import java.util.List;

import app.main.core.common.ThemeCardCallback;

/** A card per quote: its picture and its text. */
public class ThemeCardAdapter extends BaseAdapter {
    private final Context context;
    private final List<OfficialData> list;
    private final ThemeCardCallback callback;

    public ThemeCardAdapter(Context context, List<OfficialData> list, ThemeCardCallback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so any view handed back must come from the same layout.
        // New rows are inflated without being attached, which leaves placing them to the parent.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_theme_card, parent, false);
        OfficialData data = list.get(position);
        ((ImageView) view.findViewById(R.id.iv_card)).setImageResource(callback.getPictureId(data));
        ((TextView) view.findViewById(R.id.tv_card)).setText(data.getText());
        return view;
    }
}
