/*
 * RecyclerView adapter that always shows ten rows of the same advert layout. Each row's title and
 * text come from a single adapter-wide type. Tapping any row calls the listener's onReward, and no
 * row position is passed.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.databinding.AdapterAdvertBinding;
import net.fentatra.app.fentatra.ui.task.AdvertListener;

public class AdvertAdapter extends RecyclerView.Adapter {

    private Context context;
    private AdvertListener listener;
    /**
     * Read at bind time; 2 and 3 select fixed texts, and any other value keeps the layout's own
     * texts.
     */
    private int type;

    /**
     * Does not notify the adapter, so rows already on screen keep their old text until they are
     * rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setListener(AdvertListener listener) {
        this.listener = listener;
    }

    public AdvertAdapter(Context context) {
        super();
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_advert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // Both branches hide tvTip and overwrite the title; type 3 also clears the content line.
        if (type == 2) {
            vh.binding.tvTip.setVisibility(View.GONE);
            vh.binding.tvName.setText("APP安装体验");
            vh.binding.tvContent.setText("安装体验APP即可领取金币");
        } else if (type == 3) {
            vh.binding.tvTip.setVisibility(View.GONE);
            vh.binding.tvName.setText("敬候佳音");
            vh.binding.tvContent.setText("");
        }

        vh.binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReward();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data.
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterAdvertBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AdapterAdvertBinding.bind(itemView);
        }
    }


}
