/*
 * Gives typed access to the fourteen child views of activity_register: phone, password, invite and
 * code fields, the agreement checkbox and text, the attribute Spinner, and the back, code and
 * register controls. Either inflate overload leads into bind, which looks each view up by id in a
 * fixed order. bind builds the binding only when all fourteen are present, and the first one
 * missing is reported by resource name in a NullPointerException. No include is bound here, so
 * every field is a direct view reference, and nothing in the instance changes after construction.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_register. viewCode is the code row and viewCodeLine the line under it; both are
 * typed as plain View.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot; its LinearLayout type comes from the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeIcon;

  @NonNull
  public final Spinner spAttribute;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final View viewCode;

  @NonNull
  public final View viewCodeLine;

  /**
   * Private: bind is the only caller, and it gets here only after every lookup returned non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAgreement, @NonNull EditText etCode, @NonNull EditText etInvite,
      @NonNull EditText etPhone, @NonNull EditText etPwd1, @NonNull EditText etPwd2,
      @NonNull ImageView ivBack, @NonNull ImageView ivCodeIcon, @NonNull Spinner spAttribute,
      @NonNull TextView tvAgreement, @NonNull TextView tvCode, @NonNull TextView tvRegister,
      @NonNull View viewCode, @NonNull View viewCodeLine) {
    this.rootView = rootView;
    this.checkboxAgreement = checkboxAgreement;
    this.etCode = etCode;
    this.etInvite = etInvite;
    this.etPhone = etPhone;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.ivBack = ivBack;
    this.ivCodeIcon = ivCodeIcon;
    this.spAttribute = spAttribute;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvRegister = tvRegister;
    this.viewCode = viewCode;
    this.viewCodeLine = viewCodeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree because the parent is null and attachToParent is false; the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching happens only after inflate, which has already taken its layout params from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names exactly the view that was not found.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, which decides which id is named
      // when several views are missing: with both et_code and tv_register absent, only et_code is
      // reported.
      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invite;
      EditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd1;
      EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code_icon;
      ImageView ivCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeIcon == null) {
        break missingId;
      }

      // The Spinner is only located here; this class sets no entries or adapter on it.
      id = R.id.sp_attribute;
      Spinner spAttribute = ViewBindings.findChildViewById(rootView, id);
      if (spAttribute == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Requested as plain View, so the lookup succeeds whatever widget type the layout uses under
      // R.id.view_code.
      id = R.id.view_code;
      View viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_code_line;
      View viewCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, checkboxAgreement, etCode,
          etInvite, etPhone, etPwd1, etPwd2, ivBack, ivCodeIcon, spAttribute, tvAgreement, tvCode,
          tvRegister, viewCode, viewCodeLine);
    }
    // Runs only after a break; getResourceName turns the failing id into a name such as
    // package:id/view_code_line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
