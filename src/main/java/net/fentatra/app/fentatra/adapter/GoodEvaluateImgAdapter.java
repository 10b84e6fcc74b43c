/*
 * Feeds a grid of review images: each cell inflates adapter_good_evaluate_img once, is reused when
 * the grid recycles it, and has Glide load the URL at its position into the cell's iv.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.fentatra.app.fentatra.R;

/**
 * The images of one review, one grid cell per image URL.
 */
public class GoodEvaluateImgAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;

    public GoodEvaluateImgAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid rather than a crash.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflate only when the grid offers no recycled cell; parent supplies layout params, but
        // attach is false because the grid adds the returned view itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_good_evaluate_img, parent, false);
        }
        ImageView iv = view.findViewById(R.id.iv);
        Glide.with(context).load(data.get(position)).into(iv);
        return view;
    }
}
