/*
 * Fills a grid from two parallel arrays of resource ids: getCount follows textArray's length, and
 * getView puts imgArray's drawable in iv and textArray's string in tv at the same index. The
 * layout field is protected so a subclass can swap in another layout with the same two ids before
 * the first getView.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.fentatra.app.fentatra.R;

/**
 * Grid cells of an image above a text. The two arrays pair by index and must be the same length.
 */
public class ImgAndTextAdapter extends BaseAdapter {

    private Context context;
    /**
     * These are string resource ids, passed to setText(int) so they are looked up rather than
     * shown as numbers.
     */
    private int[] textArray;
    private int[] imgArray;
    /** The cell layout, holding iv and tv. */
    protected int layout = R.layout.adapter_img_and_text;

    public ImgAndTextAdapter(Context context, int[] textArray, int[] imgArray) {
        this.context = context;
        this.textArray = textArray;
        this.imgArray = imgArray;
    }

    @Override
    public int getCount() {
        return textArray == null ? 0 : textArray.length;
    }

    @Override
    public Object getItem(int position) {
        return textArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        // An imgArray shorter than textArray throws ArrayIndexOutOfBoundsException here; with 4
        // texts and 3 images, position 3 fails.
        iv.setImageResource(imgArray[position]);
        tv.setText(textArray[position]);
        return view;
    }
}
