/*
 * Wraps one adapter_order_good row: inflate builds the layout, bind resolves fourteen child views
 * in a fixed order and returns them as public final fields, or throws naming the first one
 * missing. Callers fill these views per order and hand getRoot to the list.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.view.NoScrollGridView;

/**
 * Binds adapter_order_good, one order row of OrderGoodAdapter; gv_img is a grid inside a list, so
 * it does not scroll.
 */
public final class AdapterOrderGoodBinding implements ViewBinding {
  /**
   * The inflated layout root itself, cast to LinearLayout in bind; every other field is a
   * descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found beneath the root by id and typed by the assignment in bind, so a view with this id of
   * another class fails there with ClassCastException rather than later.
   */
  @NonNull
  public final NoScrollGridView gvImg;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConfirmReceipt;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeliverGoods;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewLogistics;

  /**
   * Thirteen TextView parameters in a row let swapped arguments compile unnoticed; the order here
   * matches bind's lookup order and the field order.
   */
  private AdapterOrderGoodBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvImg,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvComment,
      @NonNull TextView tvConfirmReceipt, @NonNull TextView tvCount, @NonNull TextView tvDelete,
      @NonNull TextView tvDeliverGoods, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvPay, @NonNull TextView tvPrice, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvViewLogistics) {
    this.rootView = rootView;
    this.gvImg = gvImg;
    this.tvCancelOrder = tvCancelOrder;
    this.tvComment = tvComment;
    this.tvConfirmReceipt = tvConfirmReceipt;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvDeliverGoods = tvDeliverGoods;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvViewLogistics = tvViewLogistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not turned into
   * LayoutParams; use the three-argument form with the list's parent for them to apply.
   */
  @NonNull
  public static AdapterOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_order_good, parent, false);
    // Adds root at the end of parent's children; for an AdapterView parent, addView throws
    // UnsupportedOperationException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderGoodBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the throw below can name it; it is set before
    // every lookup.
    int id;
    missingId: {
      // Lookups run in this order and the first null breaks out, so a layout missing both tv_pay
      // and tv_time is reported as missing tv_pay only.
      id = R.id.gv_img;
      NoScrollGridView gvImg = ViewBindings.findChildViewById(rootView, id);
      if (gvImg == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receipt;
      TextView tvConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_deliver_goods;
      TextView tvDeliverGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverGoods == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      // A view that is GONE or INVISIBLE is still found; only an id absent from the inflated tree
      // reaches the throw.
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view_logistics;
      TextView tvViewLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLogistics == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterOrderGoodBinding((LinearLayout) rootView, gvImg, tvCancelOrder, tvComment,
          tvConfirmReceipt, tvCount, tvDelete, tvDeliverGoods, tvName, tvNo, tvPay, tvPrice,
          tvState, tvTime, tvViewLogistics);
    }
    // Runs only after a break; getResourceName yields the package:type/entry form, for example
    // net.fentatra.app.fentatra:id/tv_view_logistics when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // It is unchecked, so callers need no try block, and a layout without one of these ids fails
    // at the first inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
