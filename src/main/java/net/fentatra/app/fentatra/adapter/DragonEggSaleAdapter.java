/*
 * Lists Sale items in a RecyclerView, where each row either offers an item for sale or shows one
 * already listed, depending on its status. Every row's image comes from the current user's type
 * code, read through MyApplication rather than from the item, so all rows show the same image. The
 * one action button's click is routed by the same status. An unlisted row passes the typed price,
 * the typed count and the available count to the listener's onSale, and a listed row passes its id
 * to onSaleNo. Data arrives through setData, which redraws all rows, and clicks are dropped while
 * no listener is set.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Sale;
import net.fentatra.app.fentatra.databinding.AdapterSaleDragonEggBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.ui.home.DragonEggListener;

public class DragonEggSaleAdapter extends RecyclerView.Adapter<DragonEggSaleAdapter.ViewHolder> {

    private Context context;
    private List<Sale> list;
    private DragonEggListener listener;

    public void setData(List<Sale> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public DragonEggSaleAdapter(Context context) {
        this.context = context;
    }

    public void setDragonEggListener(DragonEggListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.adapter_sale_dragon_egg,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The user chain is read again on every bind, so a current user must exist before rows are
        // shown, and a null link or a null type code throws. Codes "1" to "4" select four images
        // and any other value selects the last.
        String type= MyApplication.getApp().getCurrentUser().getZc_user_info().getJmsht();
        if(type.equals("1")){
            holder.binding.iv.setImageResource(R.mipmap.dragon_egg_tree);
        }else if(type.equals("2")){
            holder.binding.iv.setImageResource(R.mipmap.dragon_egg_fire);
        }else if(type.equals("3")){
            holder.binding.iv.setImageResource(R.mipmap.dragon_egg_soil);
        }else if(type.equals("4")){
            holder.binding.iv.setImageResource(R.mipmap.dragon_egg_metals);
        }else {
            holder.binding.iv.setImageResource(R.mipmap.dragon_egg_water);
        }

        final Sale sale=list.get(position);
        // Only the exact status "0" counts as unlisted, and any other value, null included, takes
        // the listed branch.
        if("0".equals(sale.getIs_status())){
            holder.binding.etGold.setVisibility(View.VISIBLE);
            holder.binding.etCount.setVisibility(View.VISIBLE);
            holder.binding.tvTotalCountTip.setVisibility(View.VISIBLE);
            holder.binding.tvTotalCount.setVisibility(View.VISIBLE);
            holder.binding.tvGold.setVisibility(View.GONE);
            holder.binding.tvSaleCount.setVisibility(View.GONE);
            holder.binding.tvName.setText(sale.getDragon_egg_name());
            holder.binding.tvTotalCount.setText(sale.getDragon_number());
            // Both input fields are cleared on every bind so that text typed into a recycled row
            // does not carry over to a different item.
            holder.binding.etCount.setText("");
            holder.binding.etGold.setText("");
            // Only a count of exactly "0" greys out and disables the button. Any other string,
            // such as "00" or an empty one, leaves it enabled.
            if("0".equals(sale.getDragon_number())){
                holder.binding.tvSale.setBackgroundResource(R.drawable.corners_gray5);
                holder.binding.tvSale.setClickable(false);
                holder.binding.tvSale.setEnabled(false);
            }else {
                holder.binding.tvSale.setBackgroundResource(R.drawable.corners_yellow);
                holder.binding.tvSale.setClickable(true);
                holder.binding.tvSale.setEnabled(true);
            }
            holder.binding.tvState.setText(context.getString(R.string.dragon_egg_state1));
            holder.binding.tvSale.setText(context.getString(R.string.dragon_egg_sale));
        }else {
            holder.binding.etGold.setVisibility(View.GONE);
            holder.binding.etCount.setVisibility(View.GONE);
            holder.binding.tvTotalCountTip.setVisibility(View.GONE);
            holder.binding.tvTotalCount.setVisibility(View.GONE);
            holder.binding.tvGold.setVisibility(View.VISIBLE);
            holder.binding.tvSaleCount.setVisibility(View.VISIBLE);
            holder.binding.tvName.setText(sale.getDragon_egg_name());
            holder.binding.tvState.setText(context.getString(R.string.dragon_egg_state2));
            holder.binding.tvGold.setText(sale.getDragon_egg_price());
            holder.binding.tvSaleCount.setText(sale.getDragon_number());
            holder.binding.tvSale.setText(context.getString(R.string.dragon_egg_sale_no));
            // A recycled row may come from an unlisted item whose count of "0" disabled the button.
            holder.binding.tvSale.setBackgroundResource(R.drawable.corners_yellow);
            holder.binding.tvSale.setClickable(true);
            holder.binding.tvSale.setEnabled(true);
        }

        holder.binding.tvSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time from the Sale captured for this bind, so
                // the branch taken matches what was drawn for this row.
                if("0".equals(sale.getIs_status())){
                    if(listener!=null){
                        // Count and gold reach the listener as trimmed text with no checks here.
                        // An empty field gives an empty string, and any validation happens in the
                        // listener.
                        String count=holder.binding.etCount.getText().toString().trim();
                        String gold=holder.binding.etGold.getText().toString().trim();
                        // The argument order is the typed gold, then the typed count, then the
                        // item's available count.
                        listener.onSale(gold,count,sale.getDragon_number());
                    }
                }else {
                    if(listener!=null){
                        listener.onSaleNo(sale.getId());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if(list==null){
            return 0;
        }
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterSaleDragonEggBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding=AdapterSaleDragonEggBinding.bind(itemView);
        }
    }
}
