/*
 * Holds typed references to the views of the fragment_mine layout, whose outermost view is a
 * ScrollView. Callers get an instance from an inflate overload, which creates the view tree, or
 * from bind, which takes an existing tree; both inflate overloads end in bind. bind looks up
 * fifteen child views by id and either passes them all to the private constructor or throws on the
 * first one it cannot find.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.view.CircleImageView;
import net.fentatra.app.fentatra.view.NoScrollGridView;
import net.fentatra.app.fentatra.view.NoScrollListView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NoScrollGridView gvFunction;

  @NonNull
  public final NoScrollGridView gvOrder;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout layoutFunction;

  @NonNull
  public final ConstraintLayout layoutMyOrder;

  @NonNull
  public final NoScrollListView lvFunction;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; each field is assigned once here.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull NoScrollGridView gvFunction,
      @NonNull NoScrollGridView gvOrder, @NonNull ImageView iv, @NonNull ImageView ivLevel,
      @NonNull CircleImageView ivUserIcon, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutFunction, @NonNull ConstraintLayout layoutMyOrder,
      @NonNull NoScrollListView lvFunction, @NonNull TextView tvChange,
      @NonNull TextView tvFunction, @NonNull TextView tvInviteCode, @NonNull TextView tvMyOrder,
      @NonNull TextView tvName, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.gvFunction = gvFunction;
    this.gvOrder = gvOrder;
    this.iv = iv;
    this.ivLevel = ivLevel;
    this.ivUserIcon = ivUserIcon;
    this.ivVip = ivVip;
    this.layoutFunction = layoutFunction;
    this.layoutMyOrder = layoutMyOrder;
    this.lvFunction = lvFunction;
    this.tvChange = tvChange;
    this.tvFunction = tvFunction;
    this.tvInviteCode = tvInviteCode;
    this.tvMyOrder = tvMyOrder;
    this.tvName = tvName;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the check below, so the root is added at most once. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast instead of returning a binding with null fields, which is why every field can be
   * marked NonNull.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that failed.
    int id;
    missingId: {
      id = R.id.gv_function;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself, and returns null when no view has the id.
      NoScrollGridView gvFunction = ViewBindings.findChildViewById(rootView, id);
      if (gvFunction == null) {
        break missingId;
      }

      id = R.id.gv_order;
      NoScrollGridView gvOrder = ViewBindings.findChildViewById(rootView, id);
      if (gvOrder == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_function;
      ConstraintLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layout_my_order;
      ConstraintLayout layoutMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyOrder == null) {
        break missingId;
      }

      id = R.id.lv_function;
      NoScrollListView lvFunction = ViewBindings.findChildViewById(rootView, id);
      if (lvFunction == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Assumes the layout's root is a ScrollView; any other view that contains all fifteen ids
      // throws ClassCastException here.
      return new FragmentMineBinding((ScrollView) rootView, gvFunction, gvOrder, iv, ivLevel,
          ivUserIcon, ivVip, layoutFunction, layoutMyOrder, lvFunction, tvChange, tvFunction,
          tvInviteCode, tvMyOrder, tvName, tvViewAll);
    }
    // Lookups run in field order and stop at the first miss, so if both gv_order and tv_name were
    // absent, only gv_order is named, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
