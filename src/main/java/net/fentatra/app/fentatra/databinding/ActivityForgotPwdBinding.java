/*
 * Gives typed, final references to the children of the activity_forgot_pwd layout: four EditTexts,
 * four ImageViews, four TextViews, four plain Views and an included header bound through
 * LayoutHeadBinding. Both inflate overloads build the layout and pass its root to bind. bind
 * resolves the seventeen children in a fixed order and calls the private constructor only when
 * every one is present. A missing id ends bind with an exception instead of a partly filled
 * binding, so each view field is non-null once an instance exists.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

public final class ActivityForgotPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  /**
   * A nested binding, not a View: bind finds the included header by id and lets
   * LayoutHeadBinding.bind resolve the header's own children.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ImageView ivCodeIcon;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final ImageView ivPwdIcon1;

  @NonNull
  public final ImageView ivPwdIcon2;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSetPwd;

  /**
   * Typed as plain View, as are viewPhone, viewPwd1 and viewPwd2, so only View methods apply to
   * them without a cast.
   */
  @NonNull
  public final View viewCode;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewPwd1;

  @NonNull
  public final View viewPwd2;

  /**
   * Private, so bind is the only caller; it stores each argument as given without checks, relying
   * on the null tests bind has already made.
   */
  private ActivityForgotPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull EditText etPwd1, @NonNull EditText etPwd2,
      @NonNull LayoutHeadBinding head, @NonNull ImageView ivCodeIcon,
      @NonNull ImageView ivPhoneIcon, @NonNull ImageView ivPwdIcon1, @NonNull ImageView ivPwdIcon2,
      @NonNull TextView tvCode, @NonNull TextView tvInfo, @NonNull TextView tvRegister,
      @NonNull TextView tvSetPwd, @NonNull View viewCode, @NonNull View viewPhone,
      @NonNull View viewPwd1, @NonNull View viewPwd2) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.head = head;
    this.ivCodeIcon = ivCodeIcon;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivPwdIcon1 = ivPwdIcon1;
    this.ivPwdIcon2 = ivPwdIcon2;
    this.tvCode = tvCode;
    this.tvInfo = tvInfo;
    this.tvRegister = tvRegister;
    this.tvSetPwd = tvSetPwd;
    this.viewCode = viewCode;
    this.viewPhone = viewPhone;
    this.viewPwd1 = viewPwd1;
    this.viewPwd2 = viewPwd2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent: the root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is then added with parent.addView.
   */
  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent, and that root
    // is what bind needs. A given parent still supplies the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by id.
    int id;
    // id is declared outside the block and reset before each lookup, so the code after the block
    // can read the id whose lookup failed.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is bound right after it is found, before the later lookups; an exception from
      // LayoutHeadBinding.bind propagates unchanged rather than as the message built below.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_code_icon;
      ImageView ivCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      ImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_pwd_icon1;
      ImageView ivPwdIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_pwd_icon2;
      ImageView ivPwdIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd;
      TextView tvSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwd == null) {
        break missingId;
      }

      id = R.id.view_code;
      View viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_pwd1;
      View viewPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd1 == null) {
        break missingId;
      }

      id = R.id.view_pwd2;
      View viewPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast is the last check, so a root
      // that is not a ConstraintLayout throws ClassCastException instead of the missing-view
      // exception.
      return new ActivityForgotPwdBinding((ConstraintLayout) rootView, etCode, etPhone, etPwd1,
          etPwd2, binding_head, ivCodeIcon, ivPhoneIcon, ivPwdIcon1, ivPwdIcon2, tvCode, tvInfo,
          tvRegister, tvSetPwd, viewCode, viewPhone, viewPwd1, viewPwd2);
    }
    // Reached only through a break. id still holds the lookup that failed, so the message names
    // the first missing view in lookup order, e.g. "net.fentatra.app.fentatra:id/et_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
