/*
 * Wraps the inflated activity_address_list tree in typed, final references. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up head, lv and tv_add in that order.
 * It then either builds the binding through the private constructor or throws naming the first id
 * it could not find. Instances come only from bind, so every field is non-null and points into the
 * one tree whose root getRoot returns.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_address_list: the head include, the address ListView and the add button.
 */
public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of LayoutHeadBinding.bind applied to the view found under id head, so the
   * included layout's children are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvAdd;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBinding head, @NonNull ListView lv, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.head = head;
    this.lv = lv;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id just tried. If
    // head and lv are found but tv_add is not, the code after the block reports tv_add.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddressListBinding((LinearLayout) rootView, binding_head, lv, tvAdd);
    }
    // getResourceName gives the package:type/entry form, for example
    // net.fentatra.app.fentatra:id/tv_add, so the message names the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
