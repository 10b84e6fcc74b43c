/*
 * Shows Comment items as rows holding the author's name and avatar, the comment text, a grid of
 * attached images and a grid of level markers. setData only stores the list and does not notify
 * the RecyclerView. Callers must therefore set data before the adapter is attached, or trigger a
 * refresh themselves. Each bind builds new adapters for both grids of the row.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Comment;
import net.fentatra.app.fentatra.databinding.AdapterGoodEvaluateBinding;

public class GoodEvaluateAdapter extends RecyclerView.Adapter<GoodEvaluateAdapter.ViewHolder> {

    private Context context;
    private List<Comment> list;

    public void setData(List<Comment> list){
        this.list=list;
    }

    public GoodEvaluateAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.adapter_good_evaluate,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Comment comment=list.get(position);
        // The author fields are wrapped so that a comment with no user, or a failure while
        // starting the avatar load, only prints the exception. The comment text and both grids
        // below are still bound.
        try{
            holder.binding.tvName.setText(comment.getUser().getUser_name_view());
            Glide.with(context)
                    .load(comment.getUser().getAvatar())
                    .into(holder.binding.iv);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.binding.tvComment.setText(comment.getContent());
        // An image grid is built only for a non-empty image list, and a null or empty list takes
        // the branch that clears the grid.
        if(comment.getImages()!=null&&comment.getImages().size()>0){
            GoodEvaluateImgAdapter adapter=new GoodEvaluateImgAdapter(context,comment.getImages());
            holder.binding.gvGood.setAdapter(adapter);
        }else {
            // clear images left over from a recycled item
            holder.binding.gvGood.setAdapter(null);
        }
        // The level grid receives the row's position rather than any data from the comment.
        UserLevelAdapter adapter=new UserLevelAdapter(context,position);
        holder.binding.gvLevel.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        if(list==null){
            return 0;
        }
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterGoodEvaluateBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding=AdapterGoodEvaluateBinding.bind(itemView);
        }
    }
}
