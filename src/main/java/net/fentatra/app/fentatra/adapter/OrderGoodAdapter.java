/*
 * Lists Order items as rows showing the count, order number, total price, time, a grid of goods
 * images and action buttons chosen by each order's status. Binding hides every optional button
 * first and then shows only the ones the status allows, so a recycled row never keeps the buttons
 * of its previous order. Pay, cancel, confirm-receipt and delete clicks pass the order id as a
 * string to the OrderListener set through setListener. Viewing logistics and commenting start
 * activities directly instead. setData replaces the list and redraws all rows.
 */
package net.fentatra.app.fentatra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.bean.Order;
import net.fentatra.app.fentatra.databinding.AdapterOrderGoodBinding;
import net.fentatra.app.fentatra.ui.order.CommentActivity;
import net.fentatra.app.fentatra.ui.order.ViewLogisticsActivity;

public class OrderGoodAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Order> list;
    /**
     * Overwritten by each order's own status during bind, so the status passed to the constructor
     * does not decide which buttons appear.
     */
    private int status;
    private OrderListener orderListener;

    public interface OrderListener{
        void onOrderPay(String orderId);
        void onOrderCancel(String orderId);
        void onOrderDelete(String orderId);
        void onOrderReceipt(String orderId);
    }

    public void setData(List<Order> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public void setListener(OrderListener orderListener){
        this.orderListener=orderListener;
    }

    public OrderGoodAdapter(Context context,int status) {
        this.context = context;
        this.status=status;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.adapter_order_good,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {

        final ViewHolder holder=(ViewHolder)holder1;

        final Order order=list.get(position);
        final List<Good> goodList=order.getItems();

        // The count and the order number are inserted into string resources, so each of those
        // resources must contain a placeholder for its value.
        holder.binding.tvCount.setText(String.format(context.getString(R.string.activity_my_order_count),order.getBuy_number_count()));
        holder.binding.tvNo.setText(String.format(context.getString(R.string.activity_my_order_no),order.getOrder_no()));
        holder.binding.tvPrice.setText(order.getTotal_price());
        holder.binding.tvTime.setText(order.getAdd_time_time());
        // A goods grid is built only for a non-empty goods list, and a null or empty list takes
        // the branch that clears the grid.
        if(goodList!=null&&goodList.size()>0){
            OrderImgAdapter adapter=new OrderImgAdapter(context,goodList);
            holder.binding.gvImg.setAdapter(adapter);
        }else {
            // clear images left over from a recycled item
            holder.binding.gvImg.setAdapter(null);
        }

        // All eight optional views start hidden, so each status branch below only needs to show
        // its own views.
        holder.binding.tvName.setVisibility(View.GONE);
        holder.binding.tvPay.setVisibility(View.GONE);
        holder.binding.tvCancelOrder.setVisibility(View.GONE);
        holder.binding.tvDeliverGoods.setVisibility(View.GONE);
        holder.binding.tvConfirmReceipt.setVisibility(View.GONE);
        holder.binding.tvViewLogistics.setVisibility(View.GONE);
        holder.binding.tvComment.setVisibility(View.GONE);
        holder.binding.tvDelete.setVisibility(View.GONE);

        status=order.getStatus();

        // Statuses 0 and 1 both offer pay and cancel. Status 2 shows the deliver-goods view, 3
        // shows confirm-receipt and logistics, 4 shows comment and delete, and 5 shows delete
        // only. Any other value shows no action buttons.
        if(status==0){
            // No label of its own: clear the one a recycled row may still show.
            holder.binding.tvState.setText("");
            holder.binding.tvPay.setVisibility(View.VISIBLE);
            holder.binding.tvCancelOrder.setVisibility(View.VISIBLE);
        }else if(status==1){
            holder.binding.tvState.setText(context.getString(R.string.activity_my_order_state1));
            holder.binding.tvPay.setVisibility(View.VISIBLE);
            holder.binding.tvCancelOrder.setVisibility(View.VISIBLE);
        }else if(status==2){
            holder.binding.tvState.setText(context.getString(R.string.activity_my_order_state2));
            holder.binding.tvDeliverGoods.setVisibility(View.VISIBLE);
        }else if(status==3){
            holder.binding.tvState.setText(context.getString(R.string.activity_my_order_state3));
            holder.binding.tvConfirmReceipt.setVisibility(View.VISIBLE);
            holder.binding.tvViewLogistics.setVisibility(View.VISIBLE);
            // This listener is attached only for status 3. In every other status the button is
            // hidden above, so a listener left on a recycled row cannot be reached.
            holder.binding.tvViewLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ViewLogisticsActivity.class));
                }
            });
        }else if(status==4){
            holder.binding.tvState.setText(context.getString(R.string.activity_my_order_state4));
            // A comment flag of 0 shows the comment button, and any other value keeps it hidden.
            // Delete is offered either way.
            if(order.getUser_is_comments()==0){
                holder.binding.tvComment.setVisibility(View.VISIBLE);
            }else {
                holder.binding.tvComment.setVisibility(View.GONE);
            }
            holder.binding.tvDelete.setVisibility(View.VISIBLE);
            // The listener is attached even when the button is hidden. Its goods ids are built at
            // click time from the list captured for this bind.
            holder.binding.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goods ids are joined with commas and no trailing comma. For example, ids 12,
                    // 15 and 20 give "12,15,20", and an empty or missing list gives "".
                    StringBuffer gids=new StringBuffer();
                    for (int i = 0; goodList != null && i < goodList.size(); i++) {
                        gids.append(goodList.get(i).getGoods_id());
                        if(i<goodList.size()-1){
                            gids.append(",");
                        }
                    }
                    Intent intent=new Intent(context,CommentActivity.class);
                    intent.putExtra("order_id",order.getId());
                    intent.putExtra("good_id",gids.toString());
                    context.startActivity(intent);
                }
            });
        }else if(status==5){
            holder.binding.tvState.setText(context.getString(R.string.activity_my_order_state5));
            holder.binding.tvDelete.setVisibility(View.VISIBLE);
        }

        // These four listeners are attached on every bind whatever the status, so only the
        // visibility set above decides which ones can be clicked. Each one reads the order
        // captured for this bind.
        holder.binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderListener!=null){
                    // String.valueOf turns the id into text, so an id of 42 reaches the listener
                    // as "42".
                    orderListener.onOrderPay(String.valueOf(order.getId()));
                }
            }
        });

        holder.binding.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderListener!=null){
                    orderListener.onOrderCancel(String.valueOf(order.getId()));
                }
            }
        });

        holder.binding.tvConfirmReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderListener!=null){
                    orderListener.onOrderReceipt(String.valueOf(order.getId()));
                }
            }
        });

        holder.binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderListener!=null){
                    orderListener.onOrderDelete(String.valueOf(order.getId()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until setData is given a list, the adapter reports zero rows and onBindViewHolder never
        // reads a null list.
        if(list==null){
            return 0;
        }
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Each id is the row's position, so it follows the slot in the list rather than a
        // particular order.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterOrderGoodBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding=AdapterOrderGoodBinding.bind(itemView);
        }
    }
}
