/*
 * Gives the home screen typed access to fifteen views of fragment_home: five images, the notice
 * row with its MarqueeView, the team list and eight text actions. inflate inflates the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind looks the views up
 * in a fixed order and stops at the first id it cannot find, throwing a NullPointerException with
 * that id's resource name. Otherwise the private constructor stores all of them, so every public
 * field is non-null. A view whose type differs from its field's type makes bind throw
 * ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunfusheng.marqueeview.MarqueeView;

import net.fentatra.app.fentatra.R;

/**
 * Binds fragment_home: the dragon artwork, the notice marquee, the team grid and the actions.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivDragonType;

  @NonNull
  public final ImageView ivEgg;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final ImageView ivSphere;

  /**
   * layoutNotice and marqueeView are both found by searching from the root, so the marquee can sit
   * anywhere below it, inside this row or not.
   */
  @NonNull
  public final LinearLayout layoutNotice;

  /**
   * Typed as MarqueeView, so the layout's view with id marqueeView must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final TextView tvComposeDragon;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMyTeam;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvTotalGold;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvViewTeam;

  /**
   * Arguments come in the same order as the lookups in bind, and only bind calls this.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDiamond,
      @NonNull ImageView ivDragonType, @NonNull ImageView ivEgg, @NonNull ImageView ivRing,
      @NonNull ImageView ivSphere, @NonNull LinearLayout layoutNotice,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerView rvTeam,
      @NonNull TextView tvComposeDragon, @NonNull TextView tvIntroduce, @NonNull TextView tvMyTeam,
      @NonNull TextView tvSignIn, @NonNull TextView tvTotalGold, @NonNull TextView tvTrade,
      @NonNull TextView tvViewTeam) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.ivDragonType = ivDragonType;
    this.ivEgg = ivEgg;
    this.ivRing = ivRing;
    this.ivSphere = ivSphere;
    this.layoutNotice = layoutNotice;
    this.marqueeView = marqueeView;
    this.rvTeam = rvTeam;
    this.tvComposeDragon = tvComposeDragon;
    this.tvIntroduce = tvIntroduce;
    this.tvMyTeam = tvMyTeam;
    this.tvSignIn = tvSignIn;
    this.tvTotalGold = tvTotalGold;
    this.tvTrade = tvTrade;
    this.tvViewTeam = tvViewTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's layout_ attributes are not applied until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it identifies the failed view, for example
    // R.id.rv_team when the first seven were found.
    int id;
    missingId: {
      id = R.id.iv_diamond;
      // findChildViewById walks the root's children and their subtrees. A root without children,
      // or one that is not a ViewGroup, fails here, so the message names iv_diamond.
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_dragon_type;
      ImageView ivDragonType = ViewBindings.findChildViewById(rootView, id);
      if (ivDragonType == null) {
        break missingId;
      }

      id = R.id.iv_egg;
      ImageView ivEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.iv_sphere;
      ImageView ivSphere = ViewBindings.findChildViewById(rootView, id);
      if (ivSphere == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      // The cast to LinearLayout happens at this assignment, so a layout_notice of another
      // ViewGroup type throws ClassCastException rather than the missing-view error.
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rv_team;
      // Only the view is checked here; no adapter or layout manager is set, and a RecyclerView
      // without a layout manager shows no items.
      RecyclerView rvTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.tv_compose_dragon;
      TextView tvComposeDragon = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeDragon == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_my_team;
      TextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_total_gold;
      TextView tvTotalGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGold == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tv_view_team;
      TextView tvViewTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTeam == null) {
        // All fifteen views have been found once execution passes this check.
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, ivDiamond, ivDragonType, ivEgg,
          ivRing, ivSphere, layoutNotice, marqueeView, rvTeam, tvComposeDragon, tvIntroduce,
          tvMyTeam, tvSignIn, tvTotalGold, tvTrade, tvViewTeam);
    }
    // With several views missing, only the first in lookup order is reported; once that one is
    // present, the next run reports the following one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
