/*
 * A BaseAdapter whose getCount is fixed at 0, so a list bound to it shows no rows and never asks
 * for getItem or getView.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import net.fentatra.app.fentatra.R;

/**
 * Withdrawal records. The API has no withdrawal route, so there are none to show and the list
 * stays empty; a row would be adapter_widthdrawal_record.
 */
public class WithdrawalRecordAdapter extends BaseAdapter {

    private Context context;

    public WithdrawalRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, as no item data is held.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The inflated row is returned without setting any of its views, and a recycled view
            // is passed back as it is.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_widthdrawal_record, parent, false);
        }
        return view;
    }
}
