/*
 * Adapter for the youth banner library that shows each BannerGood as a picture. A non-empty image
 * URL is loaded with Glide; otherwise the item's drawable resource is shown, stretched to fill the
 * view.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.BannerGood;
import net.fentatra.app.fentatra.databinding.AdapterBannerBinding;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerGood, BannerAdapter.ViewHolder> {

    private Context context;

    public BannerAdapter(Context context, List<BannerGood> mDatas) {
        // The list goes to the library's base class, which supplies each item to onBindView.
        super(mDatas);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, BannerGood data, int position, int size) {
        // Null and empty URLs both fall back to getRes; for example, a URL of "" uses the
        // resource.
        if (data.getImages_url() != null && data.getImages_url().length() > 0) {
            Glide.with(context)
                    .load(data.getImages_url())
                    .into(holder.binding.iv);
        } else {
            holder.binding.iv.setImageResource(data.getRes());
            // The scale type is set only on this branch, so a holder reused for a URL image keeps
            // FIT_XY from an earlier resource item.
            holder.binding.iv.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterBannerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AdapterBannerBinding.bind(itemView);
        }
    }

}
