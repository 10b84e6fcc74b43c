/*
 * Holds one adapter_shop_sort_tab tab: inflate or bind yields an instance whose single TextView tv
 * is checked present, and getRoot returns the LinearLayout for the adapter to show.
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

/**
 * Binds adapter_shop_sort_tab, one tab of ShopSortTabAdapter.
 */
public final class AdapterShopSortTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null: only bind constructs this class, and only after finding R.id.tv.
   */
  @NonNull
  public final TextView tv;

  private AdapterShopSortTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no LayoutParams, so width and height from
   * the XML may not apply.
   */
  @NonNull
  public static AdapterShopSortTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopSortTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_shop_sort_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopSortTabBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup; a null result breaks out with id equal to R.id.tv.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterShopSortTabBinding((LinearLayout) rootView, tv);
    }
    // The name is in package:type/entry form, so the message ends in id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
