/*
 * Wraps one adapter_shop_good cell: inflate builds the layout, bind resolves two ImageViews and
 * two TextViews in a fixed order, and the instance exposes them as final fields with getRoot as
 * the cell itself. A missing id makes bind throw instead of returning a partly filled binding.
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
 * Binds adapter_shop_good, one good cell of ShopGoodAdapter.
 */
public final class AdapterShopGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iv and ivCart have the same type; bind fills each from its own id, iv from R.id.iv and ivCart
   * from R.id.iv_cart.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameter order matches bind's lookup order; pairs of the same type (iv and ivCart, tvName and
   * tvPrice) would compile if swapped.
   */
  private AdapterShopGoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCart, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCart = ivCart;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes yield no LayoutParams.
   */
  @NonNull
  public static AdapterShopGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_shop_good, parent, false);
    // For an AdapterView parent, addView throws UnsupportedOperationException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopGoodBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before looking it up, and the first null breaks here with that id: for
    // example iv_cart when iv is present and iv_cart is not.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterShopGoodBinding((LinearLayout) rootView, iv, ivCart, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
