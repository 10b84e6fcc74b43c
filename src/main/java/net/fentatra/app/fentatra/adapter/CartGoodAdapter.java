/*
 * List adapter for the shopping cart: each row shows a good with a check box, a quantity field,
 * and minus and plus buttons. The check flags live on the Good objects themselves and survive
 * setData by matching row ids. Every change goes out through CartListener. selectGood receives the
 * whole list after any change to checks or data, and goodChange receives the row id, goods id and
 * new quantity after each step.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.databinding.AdapterCartGoodBinding;
import net.fentatra.app.fentatra.ui.shop.CartListener;

public class CartGoodAdapter extends BaseAdapter {

    private Context context;
    private List<Good> data;
    private CartListener listener;
    private HashMap<Integer, View> map = new HashMap<>();


    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    /**
     * Requires setData to have been called first; it sets every flag, redraws, then reports the
     * full list so the host can recount.
     */
    public void setCheckAll(boolean check) {
        for (Good good : data) {
            good.setCheck(check);
        }
        notifyDataSetChanged();

        if (listener != null) {
            listener.selectGood(data);
        }
    }

    /**
     * Copies each old check flag to the new good with the same id; for example, an old checked id
     * 7 makes the new id 7 checked. Goods with no match keep the flag they arrived with. It then
     * keeps the new list and reports it whole.
     */
    public void setData(List<Good> list) {
        // On the first call there is no old list, so nothing is carried over.
        if (data != null) {
            for (Good good : list) {
                for (Good oldGood : data) {
                    if (good.getId() == oldGood.getId()) {
                        good.setCheck(oldGood.isCheck());
                        break;
                    }
                }
            }
        }

        data = list;
        notifyDataSetChanged();

        if (listener != null) {
            listener.selectGood(list);
        }
    }

    public CartGoodAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each redraw rebuilds the row from its Good, so the field shows getStock again rather
        // than any number typed before.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_cart_good, null);
        ViewHolder vh = new ViewHolder(view);

        Good good = data.get(position);
        vh.binding.tvName.setText(good.getTitle());
        vh.binding.tvPrice.setText(good.getPrice());
        // The quantity field is filled from getStock.
        vh.binding.etNum.setText(String.valueOf(good.getStock()));
        Glide.with(context).load(good.getImages()).into(vh.binding.ivImg);

        if (good.isCheck()) {
            vh.binding.cbCheck.setChecked(true);
        } else {
            vh.binding.cbCheck.setChecked(false);
        }

        vh.binding.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = quantity(vh, good);
                // Never goes below 1: 3 becomes 2 and 1 stays 1, yet goodChange still fires with
                // 1.
                if (num > 1) {
                    num--;
                }
                vh.binding.etNum.setText(String.valueOf(num));

                if (listener != null) {
                    listener.goodChange(good.getId(), good.getGoods_id(), num);
                }
            }
        });

        vh.binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = quantity(vh, good);
                // No upper limit is applied here; 5 becomes 6.
                num++;
                vh.binding.etNum.setText(String.valueOf(num));

                if (listener != null) {
                    listener.goodChange(good.getId(), good.getGoods_id(), num);
                }
            }
        });


        vh.binding.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the flag from the box after the box has toggled itself, then reports the
                // full list.
                good.setCheck(vh.binding.cbCheck.isChecked());

                if (listener != null) {
                    listener.selectGood(data);
                }
            }
        });

        return view;
    }

    /**
     * The number in the row's field; an emptied or non-numeric field counts as the row's quantity,
     * getStock().
     */
    private int quantity(ViewHolder vh, Good good) {
        try {
            return Integer.parseInt(vh.binding.etNum.getText().toString());
        } catch (NumberFormatException e) {
            return good.getStock();
        }
    }

    class ViewHolder {
        AdapterCartGoodBinding binding;

        public ViewHolder(View view) {
            binding = AdapterCartGoodBinding.bind(view);
        }
    }



}
