/*
 * Lists products from a list handed in through setData, showing each one's title, price and image
 * with a cart icon. Tapping the image opens GoodDetailActivity for that product, passing its id
 * under "good_id". Tapping the cart icon hands the same id to the ShopGoodListener set by the
 * screen. Until setData is called the list is null and no rows appear.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.databinding.AdapterShopGoodBinding;
import net.fentatra.app.fentatra.ui.shop.GoodDetailActivity;

public class ShopGoodAdapter extends RecyclerView.Adapter<ShopGoodAdapter.ViewHolder> {

    private Context context;

    public void setListener(ShopGoodListener listener) {
        this.listener = listener;
    }

    private ShopGoodListener listener;

    private List<Good> list;

    public void setData(List<Good> list){
        this.list = list;
        // Replacing the whole list rebinds every row, since no per-item change is reported.
        notifyDataSetChanged();
    }

    public ShopGoodAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_good, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Good good = list.get(position);
        holder.binding.tvName.setText(good.getTitle());
        holder.binding.tvPrice.setText(good.getPrice());
        // Visibility is set on every bind because recycled rows reuse the same views.
        holder.binding.ivCart.setVisibility(View.VISIBLE);
        // Glide loads whatever getImages returns into the row's image view asynchronously.
        Glide.with(context).load(good.getImages()).into(holder.binding.iv);
        holder.binding.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodDetailActivity.class);
                intent.putExtra("good_id", good.getId());
                context.startActivity(intent);
            }
        });
        holder.binding.ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, cart taps do nothing.
                if (listener!=null){
                    listener.onAddCart(good.getId());
                }
            }
        });
    }

    /**
     * Callback for the cart icon; it receives the id of the tapped product.
     */
    public interface ShopGoodListener{
        void onAddCart(int goodId);
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterShopGoodBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AdapterShopGoodBinding.bind(itemView);
        }
    }
}
