/*
 * Lists team members as rows that each hold one name. Data is supplied through setData, which
 * redraws every row, and no part of a row reacts to clicks.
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
import net.fentatra.app.fentatra.bean.TeamFriend;
import net.fentatra.app.fentatra.databinding.AdapterHomeTeamBinding;

public class HomeTeamAdapter extends RecyclerView.Adapter<HomeTeamAdapter.ViewHolder> {

    private Context context;
    private List<TeamFriend> data;

    public HomeTeamAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TeamFriend> data){
        this.data=data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(context).inflate(R.layout.adapter_home_team,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The nickname is shown when it has text. A null or empty nickname falls back to the
        // member's number code, so a member with nickname "" and code "A12" shows "A12".
        String name=data.get(position).getNickname();
        if(name==null||name.length()==0){
            name=data.get(position).getUser_number_code();
        }
        holder.binding.tvName.setText(name);
    }

    @Override
    public int getItemCount() {
        // Until setData is given a list, the adapter reports zero rows, so binding never reads a
        // null list.
        if(data==null){
            return 0;
        }
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterHomeTeamBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding=AdapterHomeTeamBinding.bind(itemView);
        }
    }
}
