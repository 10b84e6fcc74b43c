/*
 * Shows a fixed list of parameter entries, given at construction, as rows pairing a title taken
 * from each entry's name with its value. There is no setter, so showing a different list needs a
 * new adapter, and a null list shows no rows.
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
import net.fentatra.app.fentatra.bean.Parameters;
import net.fentatra.app.fentatra.databinding.AdapterGoodParamBinding;

public class GoodParamAdapter extends RecyclerView.Adapter<GoodParamAdapter.ViewHolder> {

    private Context context;
    private List<Parameters.ParameterInfo> list;

    public GoodParamAdapter(Context context,List<Parameters.ParameterInfo> list) {
        this.context = context;
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.adapter_good_param,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding, such as a null entry or name, is printed, and the affected
        // text views keep whatever the inflated or recycled row already held.
        try {
            holder.binding.tvTitle.setText(list.get(position).getName());
            holder.binding.tvName.setText(list.get(position).getValue());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if(list==null){
            return 0;
        }
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterGoodParamBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding=AdapterGoodParamBinding.bind(itemView);
        }
    }
}
