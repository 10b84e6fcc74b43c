/*
 * Holds typed references to the views of the activity_pay layout: an included header, an address
 * section, a NoScrollListView, a RecyclerView and several text views. inflate builds the tree from
 * R.layout.activity_pay and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind finds each required child by id in a fixed order and turns the head child into a
 * LayoutHeadBinding. It constructs the binding only once every lookup succeeds; otherwise it
 * throws, naming the first missing id's resource.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.view.NoScrollListView;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ImageView ivSelectAddress;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final NoScrollListView lv;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTip;

  /**
   * Private; bind is the only caller and passes only views it has already found, so every public
   * field is non-null.
   */
  private ActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutHeadBinding head,
      @NonNull ImageView ivSelectAddress, @NonNull ConstraintLayout layoutAddress,
      @NonNull NoScrollListView lv, @NonNull RecyclerView rvPayWay,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvArea, @NonNull TextView tvCount,
      @NonNull TextView tvMode, @NonNull TextView tvModeTip, @NonNull TextView tvName,
      @NonNull TextView tvPay, @NonNull TextView tvPhone, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalTip) {
    this.rootView = rootView;
    this.head = head;
    this.ivSelectAddress = ivSelectAddress;
    this.layoutAddress = layoutAddress;
    this.lv = lv;
    this.rvPayWay = rvPayWay;
    this.tvAddressInfo = tvAddressInfo;
    this.tvArea = tvArea;
    this.tvCount = tvCount;
    this.tvMode = tvMode;
    this.tvModeTip = tvModeTip;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
    this.tvTotalTip = tvTotalTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching, for callers that install the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the parent, if given, only supplies layout params;
    // attaching happens through addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every id is recorded before its lookup, so breaking out leaves id naming the view that was
    // not found. Example: if head through tv_count are all present but tv_mode is absent, id
    // equals R.id.tv_mode, and the remaining lookups and the constructor are skipped.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Built only after the head view is confirmed non-null, so the nested bind always receives a
      // real view.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_select_address;
      ImageView ivSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAddress == null) {
        break missingId;
      }

      id = R.id.layout_address;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.lv;
      NoScrollListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.rv_pay_way;
      RecyclerView rvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_tip;
      TextView tvModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_tip;
      TextView tvTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTip == null) {
        break missingId;
      }

      // Casting rootView assumes the pay layout's root is a ConstraintLayout; a different root
      // type throws ClassCastException instead of the missing-view message.
      return new ActivityPayBinding((ConstraintLayout) rootView, binding_head, ivSelectAddress,
          layoutAddress, lv, rvPayWay, tvAddressInfo, tvArea, tvCount, tvMode, tvModeTip, tvName,
          tvPay, tvPhone, tvSubtotal, tvTotal, tvTotalTip);
    }
    // Only a break reaches here; getResourceName turns the id into a package:id/name string, so
    // the exception names the first absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
