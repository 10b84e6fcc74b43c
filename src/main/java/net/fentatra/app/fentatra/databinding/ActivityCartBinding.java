/*
 * Wraps the inflated activity_cart tree in typed, final references. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds cb_check, head, lv, tv_pay and
 * tv_total in that order, wraps the head view in its own binding, and builds the instance through
 * the private constructor. Any absent id aborts the whole bind with an exception naming it, so a
 * returned binding never has a null field.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_cart: the head include, the cart ListView and the bottom bar.
 */
public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox at the assignment in bind. ViewBindings.findChildViewById is generic, so a
   * view of another class under cb_check fails there with ClassCastException rather than reaching
   * the missing-id path.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTotal;

  private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull LayoutHeadBinding head, @NonNull ListView lv, @NonNull TextView tvPay,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.head = head;
    this.lv = lv;
    this.tvPay = tvPay;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, which lets the code after this block name whichever
    // lookup broke out. Lookups stop at the first miss, so later views are not searched.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // LayoutHeadBinding.bind runs before lv, tv_pay and tv_total are checked. If it throws, that
      // exception leaves this method directly and no missing-id message is built.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCartBinding((LinearLayout) rootView, cbCheck, binding_head, lv, tvPay,
          tvTotal);
    }
    // With cb_check, head and lv present but tv_pay absent, id equals R.id.tv_pay here and the
    // message ends in net.fentatra.app.fentatra:id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
