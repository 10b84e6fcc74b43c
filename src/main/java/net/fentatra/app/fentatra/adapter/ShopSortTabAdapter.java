/*
 * Backs a list of sort tabs whose labels are string resource ids, drawing the tab at index select
 * as active. setSelect stores a new index and redraws all tabs. getItem and getItemId carry no
 * data, so callers can only work with positions.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.databinding.AdapterShopSortTabBinding;

public class ShopSortTabAdapter extends BaseAdapter {

    private Context context;

    public ShopSortTabAdapter(Context context, int[] data) {
        this.context = context;
        this.data = data;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    /**
     * Starts at 0, so the first tab is active before any setSelect call.
     */
    private int select;

    @Override
    public int getCount() {
        if (data==null)
            return 0;
        return data.length;
    }

    private int[] data;

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its ViewHolder in the view tag, so the binding is made only once
        // per inflated view.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_sort_tab, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setText(int) treats the value as a string resource id, so each entry of data must name a
        // string resource.
        holder.binding.tv.setText(data[position]);
        // Both branches set background, text color and bold together, because a recycled view may
        // still carry the other state.
        if (position==select){
            holder.binding.tv.setBackgroundResource(R.color.white);
            holder.binding.tv.setTextColor(context.getColor(R.color.black16));
            holder.binding.tv.getPaint().setFakeBoldText(true);
        }else {
            holder.binding.tv.setBackgroundResource(R.color.gray_back);
            holder.binding.tv.setTextColor(context.getColor(R.color.gray99));
            holder.binding.tv.getPaint().setFakeBoldText(false);
        }
        return convertView;
    }

    class ViewHolder {
        AdapterShopSortTabBinding binding;

        public ViewHolder(View view) {
            binding = AdapterShopSortTabBinding.bind(view);
        }
    }
}
