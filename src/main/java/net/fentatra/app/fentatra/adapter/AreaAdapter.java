/*
 * RecyclerView adapter for one level of an area picker. It lists the names of the given Area
 * items, and a tap hands that Area together with this adapter's level to AreaListener. Because the
 * level is fixed per adapter, one listener can serve several adapters and tell them apart by that
 * number.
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
import net.fentatra.app.fentatra.bean.Area;
import net.fentatra.app.fentatra.databinding.AdapterAreaBinding;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    private Context context;
    /**
     * Given in the constructor and never replaced afterwards; a null list shows no rows.
     */
    private List<Area> list;
    private int level;
    private AreaListener listener;

    public void setListener(AreaListener listener) {
        this.listener = listener;
    }

    public AreaAdapter(Context context, List<Area> list, int level) {
        super();
        this.context = context;
        this.list = list;
        this.level = level;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Area area = list.get(position);
        holder.binding.tvName.setText(area.getName());

        // The listener is read at click time, so one set after binding still receives taps.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(area, level);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        AdapterAreaBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AdapterAreaBinding.bind(itemView);
        }
    }

    public interface AreaListener {
        void onClick(Area area, int level);
    }
}
