/*
 * Lists a product's specification groups; each row shows a group name and that group's value names
 * as selectable chips. Each bind builds a new SearchHistoryAdapter with no listener, so tapping a
 * chip selects it and records its text. The chip adapters are kept by row position in a map that
 * getMap exposes. A caller can then read each group's chosen value through getText.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Choose;
import net.fentatra.app.fentatra.bean.GoodValue;
import net.fentatra.app.fentatra.databinding.AdapterSpecificationBinding;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.ViewHolder> {

    private Context context;

    public SpecificationAdapter(Context context, List<Choose> data) {
        this.context = context;
        this.data = data;
    }

    private List<Choose> data;
    /**
     * Keyed by adapter position and holds one chip adapter per bound row.
     */
    private Map<Integer, SearchHistoryAdapter> map = new HashMap<>();

    public Map<Integer, SearchHistoryAdapter> getMap() {
        // Returns the live map rather than a copy, so later binds show up in it.
        return map;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_specification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Choose choose = data.get(position);
        holder.binding.tvName.setText(choose.getName());
        // Only the value names reach the chips, and a chip's index in the flow matches its index
        // in choose.getValue().
        List<String> list = new ArrayList<>();
        for (GoodValue value : choose.getValue()) {
            list.add(value.getName());
        }
        // A fresh adapter starts with nothing selected and with getText returning null.
        SearchHistoryAdapter adapter = new SearchHistoryAdapter();
        adapter.addData(list);
        holder.binding.flowList.setAdapter(adapter);
        // The adapter of the latest bind of a position replaces the earlier one, so callers read
        // the selection of the list on screen.
        map.put(position, adapter);
    }

    @Override
    public int getItemCount() {
        if (data == null)
            return 0;
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSpecificationBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AdapterSpecificationBinding.bind(itemView);
        }
    }
}
