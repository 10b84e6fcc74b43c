/*
 * Lists the goods of a checkout, one recycled adapter_pay_good row each, filling image, title,
 * price and quantity from the Good at that position. The adapter only reads the list it was given,
 * so whoever changes that list must call notifyDataSetChanged for the rows to follow.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Good;

/**
 * Checkout rows: the good's image, title, price and "x" count (its stock field is the quantity
 * bought: the cart row's, or 1 that PayActivity sets for buy-now).
 */
public class PayGoodAdapter extends BaseAdapter {

    private Context context;
    private List<Good> data;

    public PayGoodAdapter(Context context, List<Good> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_pay_good, parent, false);
        }
        ImageView iv = view.findViewById(R.id.iv);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvCount = view.findViewById(R.id.tv_count);

        Good good = data.get(position);
        tvName.setText(good.getTitle());
        // Price is already text such as "99.00", so it is shown as received, with no number
        // formatting.
        tvPrice.setText(good.getPrice());
        // The concatenation matters: setText(int) would read stock as a resource id, so a quantity
        // of 2 is passed as the text "x2".
        tvCount.setText("x" + good.getStock());
        Glide.with(context).load(good.getImages()).into(iv);
        return view;
    }
}
