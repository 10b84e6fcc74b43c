/*
 * Binds the fragment_shop_mall layout, whose root is a NestedScrollView, exposing a Banner from
 * the com.youth.banner library, a LinearLayout named layoutSearch, a RecyclerView and a TextView.
 * The inflate overloads create the view tree and delegate to bind, which resolves the four
 * children in declaration order and fails on the first one it cannot find.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import net.fentatra.app.fentatra.R;

public final class FragmentShopMallBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMore;

  private FragmentShopMallBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView rv, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.layoutSearch = layoutSearch;
    this.rv = rv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // adding it; the explicit addView then attaches it only on request, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_shop_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopMallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The id name rv is also used by other layouts; the lookup is scoped to this rootView, so
      // only the RecyclerView inside this tree is returned.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new FragmentShopMallBinding((NestedScrollView) rootView, banner, layoutSearch, rv,
          tvMore);
    }
    // Reached only through a break, with id still set to the failing lookup, for example the
    // banner id when the Banner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
