/*
 * Wraps one adapter_sale_dragon_egg row: inflate builds it, and bind looks up two EditTexts, an
 * ImageView and seven TextViews in a fixed order. It then returns them as public final fields or
 * throws naming the first missing id. Callers fill and read these fields, and getRoot is what the
 * list shows.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds adapter_sale_dragon_egg, one egg row of DragonEggSaleAdapter; the two inputs show only for
 * eggs not yet listed.
 */
public final class AdapterSaleDragonEggBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the TextView fields these are EditText, so text the user types can be read back through
   * getText.
   */
  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etGold;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountTip;

  /**
   * Seven TextView parameters in a row would still compile if swapped; keep the order in step with
   * bind's return statement.
   */
  private AdapterSaleDragonEggBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etGold, @NonNull ImageView iv, @NonNull TextView tvGold,
      @NonNull TextView tvName, @NonNull TextView tvSale, @NonNull TextView tvSaleCount,
      @NonNull TextView tvState, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalCountTip) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etGold = etGold;
    this.iv = iv;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvSale = tvSale;
    this.tvSaleCount = tvSaleCount;
    this.tvState = tvState;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountTip = tvTotalCountTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes produce no LayoutParams; the three-argument
   * form with the list's parent keeps them.
   */
  @NonNull
  public static AdapterSaleDragonEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSaleDragonEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_sale_dragon_egg, parent, false);
    // With an AdapterView as parent, this addView throws UnsupportedOperationException, so such
    // cells need attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSaleDragonEggBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that came back null.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing et_gold and tv_state is reported as
      // missing et_gold only.
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      // A hidden input is still found by id, so the required check holds whether or not the row
      // shows it.
      id = R.id.et_gold;
      EditText etGold = ViewBindings.findChildViewById(rootView, id);
      if (etGold == null) {
        break missingId;
      }

      // A view with this id of another class makes the assignment throw ClassCastException here,
      // since the generic return is cast to the declared type.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count_tip;
      TextView tvTotalCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterSaleDragonEggBinding((LinearLayout) rootView, etCount, etGold, iv, tvGold,
          tvName, tvSale, tvSaleCount, tvState, tvTotalCount, tvTotalCountTip);
    }
    // Only reached by a break; gives a name in package:type/entry form, for example
    // net.fentatra.app.fentatra:id/tv_total_count_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
