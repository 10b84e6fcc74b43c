/*
 * Renders logistics step texts from a private final steps list, one recycled
 * adapter_view_logistics row each, with position 0 coloured black16 and every later row gray99.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;

/**
 * Logistics steps, newest first, drawn in black and the older ones in gray. The API has no
 * logistics route, so nothing fills the list yet.
 */
public class ViewLogisticsAdapter extends BaseAdapter {

    /**
     * Owned by the adapter and never replaced; getCount, getItem and getView all read this one
     * list.
     */
    private final List<String> steps = new ArrayList<>();

    private Context context;

    public ViewLogisticsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_view_logistics, parent, false);
        }
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(steps.get(position));
        // The colour is set on every bind, not only on inflate, so a recycled former first row
        // does not keep black16 at a later position.
        tvContent.setTextColor(ContextCompat.getColor(context, position == 0 ? R.color.black16 : R.color.gray99));
        return view;
    }
}
