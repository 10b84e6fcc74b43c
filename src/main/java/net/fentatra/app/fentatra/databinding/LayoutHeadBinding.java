/*
 * Binds the layout_head layout, a ConstraintLayout holding an ImageView ivBack, a View named top
 * and three TextViews. Besides being inflated on its own, it is built by FragmentTaskBinding.bind,
 * which calls bind here directly on the included header view. bind looks up the five children in
 * the order ivBack, top, tvEdit, tvRecordWithdrawal, tvTitle, and the first one missing ends the
 * lookup with an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

public final class LayoutHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed only as View, so any view type under the top id satisfies the lookup.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRecordWithdrawal;

  @NonNull
  public final TextView tvTitle;

  private LayoutHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull View top, @NonNull TextView tvEdit, @NonNull TextView tvRecordWithdrawal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.top = top;
    this.tvEdit = tvEdit;
    this.tvRecordWithdrawal = tvRecordWithdrawal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; the root is attached by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_record_withdrawal;
      TextView tvRecordWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // When reached through FragmentTaskBinding, rootView is the included view found by the head
      // id, so that view must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutHeadBinding((ConstraintLayout) rootView, ivBack, top, tvEdit,
          tvRecordWithdrawal, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
