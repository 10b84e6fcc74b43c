/*
 * Shows a list of Bug items in a RecyclerView, one row per item, each with an image chosen by a
 * type code, a name-and-count label, a price and a buy button. Callers construct it with a Context
 * and then pass the list through setData, which redraws every row. setDragonEggListener may be
 * called at any time, because each click reads the listener field only when it fires. A buy click
 * hands the item's id to that listener and does nothing while none is set.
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
import net.fentatra.app.fentatra.bean.Bug;
import net.fentatra.app.fentatra.databinding.AdapterDragonEggBinding;
import net.fentatra.app.fentatra.ui.home.DragonEggListener;

public class DragonEggBuyAdapter extends RecyclerView.Adapter<DragonEggBuyAdapter.ViewHolder> {

    private Context context;
    private List<Bug> list;

    private DragonEggListener listener;

    public void setData(List<Bug> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public DragonEggBuyAdapter(Context context) {
        this.context = context;
    }

    public void setDragonEggListener(DragonEggListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView=LayoutInflater.from(context).inflate(R.layout.adapter_dragon_egg,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         final Bug bug=list.get(position);
         String type=bug.getDragon_egg_jmsht();
         // Type codes "1" to "4" select four images, and any other value, including an empty
         // string, falls through to the last image. A null type throws here, because equals is
         // called on it.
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
         // Name and count are joined by an asterisk, so a name "Egg" with count 3 shows "Egg*3".
         holder.binding.tvName.setText(bug.getDragon_egg_need_text()+"*"+bug.getDragon_number());
         holder.binding.tvPrice.setText(bug.getDragon_egg_price());
         holder.binding.ivBuy.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if(listener!=null){
                     listener.onBuy(bug.getId());
                 }
             }
         });
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after it is given null, the adapter reports zero rows and
        // nothing is bound.
        if(list==null){
            return 0;
        }
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterDragonEggBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding= AdapterDragonEggBinding.bind(itemView);
        }
    }
}
