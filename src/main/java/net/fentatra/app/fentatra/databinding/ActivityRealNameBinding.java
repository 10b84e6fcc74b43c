/*
 * Gives typed access to the eight bound views of activity_real_name, so callers never look them up
 * by id. Both inflate overloads end in bind, which finds each required view in a fixed order and
 * wraps the head include in its own LayoutHeadBinding. Only when every view is present does bind
 * store them in final fields. The first missing view stops the search and becomes an exception
 * that names it. Instances hold no other state, and the public fields never change after
 * construction.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_real_name, the identity and bank card form with two ID card photos.
 */
public final class ActivityRealNameBinding implements ViewBinding {
  /**
   * The root passed to bind, kept only so getRoot can return it; it is typed LinearLayout because
   * bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds the binding for the head include, not its View; bind builds it from the view found under
   * R.id.head.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private, so instances only come from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardNo,
      @NonNull EditText etIdNumber, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull LayoutHeadBinding head, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etCardNo = etCardNo;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.etPhone = etPhone;
    this.head = head;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree; getRoot must still be attached by the caller,
    // for example through setContentView, before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    // The tree joins parent only here, after inflate has already used parent to build the root's
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the exception below; the block itself always
    // ends in a return.
    missingId: {
      id = R.id.et_card_no;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its binding is kept, and
      // LayoutHeadBinding.bind is given that view.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_photo1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRealNameBinding((LinearLayout) rootView, etCardNo, etIdNumber, etName,
          etPhone, binding_head, ivPhoto1, ivPhoto2, tvFinish);
    }
    // Example: if et_card_no is found but et_id_number is not, id is R.id.et_id_number here and
    // the message ends with a name of the form package:id/et_id_number. Only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
