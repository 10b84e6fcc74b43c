package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.fentatra.app.fentatra.R;

/**
 * Shows a fixed timeline of three logistics steps, newest first (the API has no logistics route).
 * The newest step is drawn in black, the older ones in gray.
 */
public class ViewLogisticsAdapter extends BaseAdapter {

    private static final String[] STEPS = new String[]{
            "快件正在派送中，请保持电话畅通",
            "快件已到达派送网点",
            "商家已发货，快递员已揽收"
    };

    private Context context;

    public ViewLogisticsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return STEPS.length;
    }

    @Override
    public Object getItem(int position) {
        return STEPS[position];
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
        tvContent.setText(STEPS[position]);
        tvContent.setTextColor(ContextCompat.getColor(context, position == 0 ? R.color.black16 : R.color.gray99));
        return view;
    }
}
