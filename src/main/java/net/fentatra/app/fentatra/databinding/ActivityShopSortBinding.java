/*
 * Gives typed access to four views of activity_shop_sort: the back icon, the search bar container,
 * its text and the category ListView. Either inflate overload ends in bind, which looks them up in
 * a fixed order and fails on the first one missing with a NullPointerException naming it. Fields
 * are final and set once by the private constructor.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_shop_sort: the search bar and the category ListView. The fragment container
 * fragment_container is in the layout but not bound.
 */
public final class ActivityShopSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private ActivityShopSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutSearch, @NonNull ListView lv, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutSearch = layoutSearch;
    this.lv = lv;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree: null parent and false leave attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_shop_sort, parent, false);
    if (attachToParent) {
      // Layout params were already derived from parent during inflate; this just adds the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSortBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the failure path can name it.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lv;
      // If a view with this id exists but is not a ListView, the cast at this assignment throws
      // ClassCastException, not the missing-view NullPointerException.
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityShopSortBinding((LinearLayout) rootView, ivBack, layoutSearch, lv,
          tvSearch);
    }
    // Example: with layout_search absent, iv_back is found first, then id is R.id.layout_search
    // and the message names that entry; lv and tv_search are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
