/*
 * Wraps one adapter_withdrawal_account row: inflate builds it, bind resolves iv_bank and then
 * tv_account into final fields, and callers fill them and show getRoot. A missing id ends in an
 * exception, so a returned instance always has both views.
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
 * Binds adapter_withdrawal_account, the bank account row of WithdrawalAccountAdapter.
 */
public final class AdapterWithdrawalAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final TextView tvAccount;

  /**
   * Private, so every instance comes from bind and both view fields are non-null.
   */
  private AdapterWithdrawalAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBank,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.ivBank = ivBank;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes produce no LayoutParams and nothing is
   * attached.
   */
  @NonNull
  public static AdapterWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_withdrawal_account, parent, false);
    // With an AdapterView as parent, this addView throws UnsupportedOperationException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWithdrawalAccountBinding bind(@NonNull View rootView) {
    int id;
    // iv_bank is looked up first; if it is absent, the break skips tv_account and the message
    // names iv_bank.
    missingId: {
      id = R.id.iv_bank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterWithdrawalAccountBinding((LinearLayout) rootView, ivBank, tvAccount);
    }
    // Turns id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
