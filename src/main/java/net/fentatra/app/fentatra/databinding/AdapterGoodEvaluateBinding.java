/*
 * Creates the binding for one adapter_good_evaluate row. inflate builds the row, and bind locates
 * two NoScrollGridView grids, an image and two text views by id and stores them with the root.
 * Checks run in the order gv_good, gv_level, iv, tv_comment, tv_name. The first miss ends the
 * search with a NullPointerException naming that id.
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
import net.fentatra.app.fentatra.view.NoScrollGridView;

/**
 * Binds adapter_good_evaluate, one review of GoodEvaluateAdapter; its two grids sit inside a list,
 * so they do not scroll.
 */
public final class AdapterGoodEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as NoScrollGridView, not GridView, so the layout must use that class under gv_good or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvGood;

  @NonNull
  public final NoScrollGridView gvLevel;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  /**
   * gvGood and gvLevel have the same type, so the argument order alone decides which grid lands in
   * which field.
   */
  private AdapterGoodEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvGood, @NonNull NoScrollGridView gvLevel, @NonNull ImageView iv,
      @NonNull TextView tvComment, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gvGood = gvGood;
    this.gvLevel = gvLevel;
    this.iv = iv;
    this.tvComment = tvComment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params to the row's root even if attachToParent is false,
   * so the root's XML sizes are kept.
   */
  @NonNull
  public static AdapterGoodEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_good_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_good;
      NoScrollGridView gvGood = ViewBindings.findChildViewById(rootView, id);
      if (gvGood == null) {
        break missingId;
      }

      // Reached only after gv_good was found, so a layout with neither grid reports gv_good.
      id = R.id.gv_level;
      NoScrollGridView gvLevel = ViewBindings.findChildViewById(rootView, id);
      if (gvLevel == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterGoodEvaluateBinding((LinearLayout) rootView, gvGood, gvLevel, iv, tvComment,
          tvName);
    }
    // id here is the one that failed; for example, if tv_comment is absent, the message ends with
    // the name of tv_comment and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
