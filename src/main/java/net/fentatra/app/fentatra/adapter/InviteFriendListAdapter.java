/*
 * Feeds a list of team friends to an AdapterView such as a ListView, showing each friend's name,
 * an online or offline marker and a give-gold button. setData stores the list and redraws the
 * rows. The button reports the friend's number code through GiveGoldListener when a listener is
 * set. Rows are reused through a holder kept in each view's tag.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.TeamFriend;
import net.fentatra.app.fentatra.databinding.AdapterInviteFriendListBinding;

public class InviteFriendListAdapter extends BaseAdapter {

    private Context context;

    private List<TeamFriend> data;
    private GiveGoldListener listener;

    public interface GiveGoldListener{
        void onGiveGold(String userNumberCode);
    }

    public void setListener(GiveGoldListener listener) {
        this.listener = listener;
    }

    public InviteFriendListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TeamFriend> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so code that needs the friend at a position must read
        // the list it passed to setData.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to reuse. A reused view already carries its
        // holder in the tag set just below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_invite_friend_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name=data.get(position).getNickname();
        // A null or empty nickname falls back to the number code, the same value the give-gold
        // button sends.
        if(name==null||name.length()==0){
            name=data.get(position).getUser_number_code();
        }
        holder.binding.tvName.setText(name);

        // Exactly one of the two state views is shown: the first when the friend is online and the
        // second otherwise.
        if(data.get(position).isOn_line_state()) {
            holder.binding.tvState1.setVisibility(View.VISIBLE);
            holder.binding.tvState2.setVisibility(View.GONE);
        }else {
            holder.binding.tvState1.setVisibility(View.GONE);
            holder.binding.tvState2.setVisibility(View.VISIBLE);
        }

        holder.binding.tvGiveGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // The position is captured at bind time but the list is read at click time, so
                    // the code sent belongs to whatever friend sits at that index when the button
                    // is pressed.
                    listener.onGiveGold(data.get(position).getUser_number_code());
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        AdapterInviteFriendListBinding binding;

        public ViewHolder(View itemView) {
            binding = AdapterInviteFriendListBinding.bind(itemView);
        }
    }

}
