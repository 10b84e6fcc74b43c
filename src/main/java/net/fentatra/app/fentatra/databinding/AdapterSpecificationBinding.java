/*
 * Wraps one adapter_specification group: inflate builds the layout, bind finds flow_list and then
 * tv_name and keeps them as final fields, and callers set the name and fill flowList. getRoot is
 * the view the adapter shows.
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
import net.fentatra.app.fentatra.view.flow.FlowLayout;

/**
 * Binds adapter_specification, one specification group of SpecificationAdapter; flow_list lays out
 * its values.
 */
public final class AdapterSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's FlowLayout; a view with this id of another class makes bind's assignment
   * throw ClassCastException.
   */
  @NonNull
  public final FlowLayout flowList;

  @NonNull
  public final TextView tvName;

  private AdapterSpecificationBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowList,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flowList = flowList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are dropped and nothing is
   * attached.
   */
  @NonNull
  public static AdapterSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // flow_list is checked first, so if both views are absent the message names flow_list.
    missingId: {
      id = R.id.flow_list;
      FlowLayout flowList = ViewBindings.findChildViewById(rootView, id);
      if (flowList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterSpecificationBinding((LinearLayout) rootView, flowList, tvName);
    }
    // Runs only after a break; the name has the package:type/entry form, for example one ending in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
