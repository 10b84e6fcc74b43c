/*
 * Holds typed references to the views of the activity_my_wallet layout, so callers can skip
 * repeated id lookups. A caller either uses inflate, which builds the tree and hands its root to
 * bind, or passes an existing root straight to bind. bind looks up each required child by id,
 * wraps the included head view in its own LayoutHeadBinding, and creates the instance only when
 * every lookup succeeds. All fields are final and set once in the private constructor, so a
 * binding always matches the one view tree it was built from.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.view.ChartView;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvIncomeDetail;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final View viewLien;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private ActivityMyWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ChartView chart,
      @NonNull LayoutHeadBinding head, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layoutAmount, @NonNull ConstraintLayout top, @NonNull TextView tvAmount,
      @NonNull TextView tvAmount2, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvIncomeDetail, @NonNull TextView tvTransfer,
      @NonNull TextView tvWithdrawal, @NonNull View viewLien) {
    this.rootView = rootView;
    this.chart = chart;
    this.head = head;
    this.layout1 = layout1;
    this.layoutAmount = layoutAmount;
    this.top = top;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvAmountTitle = tvAmountTitle;
    this.tvIncomeDetail = tvIncomeDetail;
    this.tvTransfer = tvTransfer;
    this.tvWithdrawal = tvWithdrawal;
    this.viewLien = viewLien;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still supplies layout params
    // but the add happens explicitly below; a true attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id. Lookups run in field order: if chart is present but head is absent, id equals
    // R.id.head when control leaves the block.
    missingId: {
      id = R.id.chart;
      ChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs only after the head view is found, so LayoutHeadBinding.bind never receives null
      // here.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_income_detail;
      TextView tvIncomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDetail == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.view_lien;
      View viewLien = ViewBindings.findChildViewById(rootView, id);
      if (viewLien == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityMyWalletBinding((ConstraintLayout) rootView, chart, binding_head, layout1,
          layoutAmount, top, tvAmount, tvAmount2, tvAmountTitle, tvIncomeDetail, tvTransfer,
          tvWithdrawal, viewLien);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
