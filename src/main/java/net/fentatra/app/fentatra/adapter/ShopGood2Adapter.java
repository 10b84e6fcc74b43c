/*
 * Shows ten product rows, each bound with the same fixed name and price text. The adapter holds no
 * data of its own, so only the row layout decides what each row looks like.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.databinding.AdapterShopGood2Binding;

public class ShopGood2Adapter extends RecyclerView.Adapter<ShopGood2Adapter.ViewHolder> {

    private Context context;

    public ShopGood2Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_good2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText("商品名称商品名称商品名称商品名称");
        holder.binding.tvPrice.setText("￥5.99");
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten, whatever the screen passes in.
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterShopGood2Binding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AdapterShopGood2Binding.bind(itemView);
        }
    }
}
