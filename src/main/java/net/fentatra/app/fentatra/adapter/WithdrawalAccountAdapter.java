/*
 * Shows the single bank account used for withdrawals as one row, with a bank icon and the masked
 * card number. setData swaps in the account and redraws the list. With no account set the list is
 * empty, so getView is only reached once a Bank is present.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Bank;
import net.fentatra.app.fentatra.databinding.AdapterWithdrawalAccountBinding;

public class WithdrawalAccountAdapter extends BaseAdapter {

    private Context context;


    public WithdrawalAccountAdapter(Context context) {
        this.context = context;
    }

    private Bank bank;

    public void setData(Bank bank) {
        this.bank = bank;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (bank == null)
            return 0;
        // There is at most one row, and it always shows the stored bank.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the position, so it is 0 whenever a row exists.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_withdrawal_account, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Five bank codes each pick their own icon, and any other code, including null, falls
        // through to bank_state6. The constant-first equals calls return false on null, so a null
        // code never throws here.
        if ("abc".equals(bank.getBank())){
            holder.binding.ivBank.setImageResource(R.mipmap.bank_state1);
        }else if ("boc".equals(bank.getBank())){
            holder.binding.ivBank.setImageResource(R.mipmap.bank_state2);
        }else if ("icbc".equals(bank.getBank())){
            holder.binding.ivBank.setImageResource(R.mipmap.bank_state3);
        }else if ("ccb".equals(bank.getBank())){
            holder.binding.ivBank.setImageResource(R.mipmap.bank_state4);
        }else if ("psbc".equals(bank.getBank())){
            holder.binding.ivBank.setImageResource(R.mipmap.bank_state5);
        }else {
            holder.binding.ivBank.setImageResource(R.mipmap.bank_state6);
        }
        // Only the last four characters of the card number are kept; a number ending in 1234 shows
        // as "*** **** **** 1234".
        holder.binding.tvAccount.setText("*** **** **** "+bank.getBank_card_number().substring(bank.getBank_card_number().length()-4));
        return convertView;
    }

    class ViewHolder {
        AdapterWithdrawalAccountBinding binding;

        public ViewHolder(View view) {
            binding = AdapterWithdrawalAccountBinding.bind(view);
        }
    }
}
