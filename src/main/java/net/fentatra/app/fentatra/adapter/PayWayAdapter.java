/*
 * Shows payment methods as a list of tappable names, with at most one highlighted, and reports
 * which one the user picked. The chosen row is kept as an index in select, which starts at -1 for
 * none. A tap stores that row's index and rebinds every row, so the new choice turns yellow and
 * the old one gray. getPayId turns the stored index into the id of the matching Pay.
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
import net.fentatra.app.fentatra.bean.Pay;
import net.fentatra.app.fentatra.databinding.AdapterPayWayBinding;

public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.ViewHolder> {

    private Context context;
    private List<Pay> list;

    public PayWayAdapter(Context context, List<Pay> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns -1 until a row is tapped; after a tap on row 1 it returns the id of list.get(1).
     */
    public int getPayId(){
        if (select==-1){
            return -1;
        }
        return list.get(select).getId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pay_way, parent, false);
        return new ViewHolder(view);
    }

    private int select = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(list.get(position).getName());
        if (select==position)
            holder.binding.tvName.setBackgroundResource(R.drawable.corners_yellow20);
        else
            holder.binding.tvName.setBackgroundResource(R.drawable.corners_gray20);
        holder.binding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = position;
                // All rows are rebound, not just the tapped one, because the row highlighted
                // before must be reset to gray.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (list == null)
            return 0;
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterPayWayBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AdapterPayWayBinding.bind(itemView);
        }
    }
}
