/*
 * Resolves the activity_withdrawal layout into typed references: inflate creates the tree, and
 * bind looks up eight views by id in a fixed order. Only then does bind call the private
 * constructor, which stores them in public final fields. Callers read the text views and the image
 * through these fields and reach the include's children through head. A layout missing any of the
 * ids makes bind throw instead of returning a partial binding.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_withdrawal: the head include, the balance, the bank card row and the three
 * amount choices.
 */
public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header, built from the head view by LayoutHeadBinding.bind before any
   * other lookup; the include's own children are reached through it.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ImageView ivBankMore;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvTime;

  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeadBinding head,
      @NonNull ImageView ivBankMore, @NonNull TextView tvAmount1, @NonNull TextView tvAmount2,
      @NonNull TextView tvAmount3, @NonNull TextView tvBalance, @NonNull TextView tvBank,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.head = head;
    this.ivBankMore = ivBankMore;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvBalance = tvBalance;
    this.tvBank = tvBank;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false still lends its layout params to the new root, and
   * the root is then left for the caller to add.
   */
  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // Records the id being looked up; the labelled block is left by break at the first miss, so
    // only this last value reaches the error message.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_bank_more;
      ImageView ivBankMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBankMore == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss: with tv_amount2 absent, tv_amount3
      // through tv_time are never searched and the message names tv_amount2.
      id = R.id.tv_amount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_amount3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, binding_head, ivBankMore,
          tvAmount1, tvAmount2, tvAmount3, tvBalance, tvBank, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
