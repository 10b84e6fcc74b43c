/*
 * Maps the fifteen required children of the activity_good_detail layout to final fields, including
 * a Banner, two RecyclerViews and four container layouts. inflate creates the view tree and always
 * delegates to bind. bind looks the children up in a fixed order, stops at the first absent one
 * and otherwise hands all of them to the private constructor. Unlike the other bindings here, it
 * has no nested header binding: every field is a direct view reference.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import net.fentatra.app.fentatra.R;

public final class ActivityGoodDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup result to a Banner local, so the view with the banner id must be a
   * Banner or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuyNow;

  @NonNull
  public final ImageView ivCartAdd;

  /**
   * Containers keep their own layout types: layout1, layout3 and layout4 are ConstraintLayout and
   * layout2 is LinearLayout. A type change in the XML must be matched here, in the constructor and
   * in bind.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  /**
   * Only the RecyclerView itself is bound; an adapter and a layout manager have to be set by the
   * caller before any items show, and the same holds for rvParam.
   */
  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final RecyclerView rvParam;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParam;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters are positional and many share a type, such as the three ImageViews. Swapping two
   * same-typed arguments here or in bind would compile and silently attach views to the wrong
   * fields.
   */
  private ActivityGoodDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivBack, @NonNull ImageView ivBuyNow, @NonNull ImageView ivCartAdd,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull RecyclerView rvEvaluate, @NonNull RecyclerView rvParam, @NonNull TextView tvEvaluate,
      @NonNull TextView tvEvaluateTip, @NonNull TextView tvName, @NonNull TextView tvParam,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivBuyNow = ivBuyNow;
    this.ivCartAdd = ivCartAdd;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.rvEvaluate = rvEvaluate;
    this.rvParam = rvParam;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateTip = tvEvaluateTip;
    this.tvName = tvName;
    this.tvParam = tvParam;
    this.tvPrice = tvPrice;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is then added through
   * parent.addView.
   */
  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than parent, which
    // bind needs. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by id.
    int id;
    // id lives outside the labeled block so the failure path after it can read the last id tried.
    missingId: {
      id = R.id.banner;
      // Assigning the generic result to a typed local adds a runtime cast: a view with this id but
      // of another type throws ClassCastException here, not the missing-view exception. Every
      // lookup below works the same way.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_buy_now;
      ImageView ivBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_cart_add;
      ImageView ivCartAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCartAdd == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.rv_evaluate;
      RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      id = R.id.rv_param;
      RecyclerView rvParam = ViewBindings.findChildViewById(rootView, id);
      if (rvParam == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_tip;
      TextView tvEvaluateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_param;
      TextView tvParam = ViewBindings.findChildViewById(rootView, id);
      if (tvParam == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityGoodDetailBinding((ConstraintLayout) rootView, banner, ivBack, ivBuyNow,
          ivCartAdd, layout1, layout2, layout3, layout4, rvEvaluate, rvParam, tvEvaluate,
          tvEvaluateTip, tvName, tvParam, tvPrice);
    }
    // id is the lookup that failed, so only the first missing view is reported, e.g.
    // "net.fentatra.app.fentatra:id/banner". Views checked later are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries the full name from getResourceName
    // rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
