/*
 * Draws a fixed row of five level stars: getCount is always five, and each position is compared
 * with level to pick the lit or unlit icon, so getItem and getView agree on which stars are lit.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import net.fentatra.app.fentatra.R;

/**
 * Five small stars; the first `level` of them are lit (a level above five lights all five).
 */
public class UserLevelAdapter extends BaseAdapter {

    private static final int COUNT = 5;

    private Context context;
    private int level;

    public UserLevelAdapter(Context context, int level) {
        this.context = context;
        // Zero or a negative level lights none; level 3 lights positions 0, 1 and 2.
        this.level = level;
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public Object getItem(int position) {
        return position < level;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_user_level, parent, false);
        }
        ImageView iv = view.findViewById(R.id.iv);
        // A recycled view is reset to one of the two icons on every bind, so no stale star carries
        // over.
        iv.setImageResource(position < level ? R.mipmap.user_level_small_select : R.mipmap.user_level_small);
        return view;
    }
}
