/*
 * List adapter for saved addresses: setData swaps in the list and refreshes, and each row shows a
 * name, a phone, the joined address and a default checkbox. Clicks on the checkbox, on delete and
 * on the row go to the AddressListener set by the host, which acts on the address id or object.
 * Edit opens AddressAddActivity directly, passing the id.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Address;
import net.fentatra.app.fentatra.databinding.AdapterAddressListBinding;
import net.fentatra.app.fentatra.ui.mine.AddressAddActivity;

public class AddressListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the list passed to setData by reference; it is null until then, which getCount reports
     * as zero rows.
     */
    private List<Address> list;
    private AddressListener addressListener;

    public void setData(List<Address> data) {
        list = data;
        notifyDataSetChanged();
    }

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }

    public AddressListAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item; rows hand their Address to the listener instead, so callers cannot rely
        // on getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates and binds a new row, so the tag set below
        // is never read back here.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_address_list, null);
        ViewHolder vh = new ViewHolder(view);
        view.setTag(vh);

        Address address = list.get(position);

        vh.binding.tvName.setText(address.getName());
        vh.binding.tvPhone.setText(address.getTel());
        // Province, city, county and street are joined with no separator between them.
        vh.binding.tvAddress.setText(address.getProvince_name() + address.getCity_name() + address.getCounty_name() + address.getAddress());

        // Only the value 1 marks the default; any other value leaves the box unchecked.
        if (1 == address.getIs_default()) {
            vh.binding.cbDefault.setChecked(true);
        } else {
            vh.binding.cbDefault.setChecked(false);
        }

        // The checkbox toggles itself when tapped, but this only reports the id; the box matches
        // is_default again only when the rows are rebound, for example after setData.
        vh.binding.cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressListener != null) {
                    addressListener.setDefaultAddress(address.getId());
                }
            }
        });

        vh.binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressListener != null) {
                    addressListener.deleteAddress(address.getId());
                }
            }
        });

        vh.binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressAddActivity.class);
                intent.putExtra("id", address.getId());
                context.startActivity(intent);
            }
        });

        vh.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressListener != null) {
                    addressListener.onItemClick(address);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        AdapterAddressListBinding binding;

        public ViewHolder(View view) {
            binding = AdapterAddressListBinding.bind(view);
        }
    }

    /**
     * Callbacks for the host; each one is skipped while no listener is set.
     */
    public interface AddressListener {
        void setDefaultAddress(int id);

        void deleteAddress(int id);

        void onItemClick(Address address);
    }
}
