/*
 * Ties the views of activity_address_add to typed fields: inflate builds the layout and passes its
 * root to bind, which looks up each required child by id, wraps the head include in a
 * LayoutHeadBinding, and only then constructs the object. Each lookup sets id before it runs, so
 * when one fails the labelled block is exited and that id names the missing view in the
 * NullPointerException. getRoot returns the LinearLayout root for setContentView.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_address_add, the form for a new or edited address, with the head include.
 */
public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are final and public, and each is non-null once construction finishes, since bind
   * throws before constructing when any view is absent.
   */
  @NonNull
  public final CheckBox checkboxDefault;

  @NonNull
  public final EditText etAddressInfo;

  @NonNull
  public final EditText etPerson;

  @NonNull
  public final EditText etPhone;

  /**
   * head is a nested binding of the included layout, not a raw View.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectArea;

  /**
   * Private, so every instance comes from bind, which has already checked each view.
   */
  private ActivityAddressAddBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxDefault, @NonNull EditText etAddressInfo,
      @NonNull EditText etPerson, @NonNull EditText etPhone, @NonNull LayoutHeadBinding head,
      @NonNull TextView tvSave, @NonNull TextView tvSelectArea) {
    this.rootView = rootView;
    this.checkboxDefault = checkboxDefault;
    this.etAddressInfo = etAddressInfo;
    this.etPerson = etPerson;
    this.etPhone = etPhone;
    this.head = head;
    this.tvSave = tvSave;
    this.tvSelectArea = tvSelectArea;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block in place of early returns: every failed lookup breaks out to one shared
    // error path below.
    missingId: {
      id = R.id.checkbox_default;
      CheckBox checkboxDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.et_address_info;
      EditText etAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (etAddressInfo == null) {
        break missingId;
      }

      id = R.id.et_person;
      EditText etPerson = ViewBindings.findChildViewById(rootView, id);
      if (etPerson == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The head view found above is wrapped here, so callers reach its children through the head
      // field.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddressAddBinding((LinearLayout) rootView, checkboxDefault, etAddressInfo,
          etPerson, etPhone, binding_head, tvSave, tvSelectArea);
    }
    // Reached only after a break; getResourceName turns the int id into a package:id/name string,
    // for example one ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
