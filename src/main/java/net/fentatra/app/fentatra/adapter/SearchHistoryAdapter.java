/*
 * Fills a flow layout with one text chip per string and highlights the chip at index select. A tap
 * either goes to a registered listener or, with none set, becomes the selection. In that case the
 * chip turns yellow and its string is kept for getText.
 */
package net.fentatra.app.fentatra.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.view.flow.FlowAdapter;

public class SearchHistoryAdapter extends FlowAdapter<String> {

    private int select = -1;

    public void setSelect(int select){
        this.select = select;
        // Redraws the chips so only the chip at the new index is yellow.
        notifyDataChanged();
    }

    private String text;

    public String getText() {
        // Stays null until a chip is tapped while no listener is set.
        return text;
    }

    @Override
    public View getView(ViewGroup parent, String s, int position) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_history, null);
    }

    public interface OnClickListener{
        void onItemClick(String s);
    }
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view, String s, int position) {
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(s);
        if (select==position)
            tvName.setBackgroundResource(R.drawable.corners_yellow20);
        else
            tvName.setBackgroundResource(R.drawable.corners_gray20);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, taps are only forwarded and neither select nor text
                // changes.
                if (listener!=null){
                    listener.onItemClick(s);
                }else {
                    setSelect(position);
                    text = s;
                }
            }
        });
    }
}
