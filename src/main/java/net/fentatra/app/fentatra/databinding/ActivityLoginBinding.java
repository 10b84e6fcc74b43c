/*
 * Wraps the inflated activity_login tree: an agreement CheckBox, two EditTexts and six TextViews.
 * inflate inflates the layout and forwards the root to bind, which resolves nine ids one after
 * another. bind stops at the first id not found and reports it. Otherwise it passes all nine views
 * to the private constructor in the same order as its parameters. With no head include, every
 * field is a direct view reference.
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
 * Binds activity_login, the phone and code login form.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxAgreement;

  /**
   * etCode and tvCode come from separate ids, et_code and tv_code; nothing in the lookup ties the
   * two together.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvForgotPwd;

  /**
   * tvLogin and tvLoginPwd come from the distinct ids tv_login and tv_login_pwd. A layout that
   * drops either id makes bind throw for it.
   */
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvUserRegister;

  /**
   * Six parameters share the type TextView, so only the argument order at the call in bind keeps
   * each of those fields on its own view; swapping two of them still compiles.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxAgreement,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull TextView tvAgreement,
      @NonNull TextView tvCode, @NonNull TextView tvForgotPwd, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginPwd, @NonNull TextView tvUserRegister) {
    this.rootView = rootView;
    this.checkboxAgreement = checkboxAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvForgotPwd = tvForgotPwd;
    this.tvLogin = tvLogin;
    this.tvLoginPwd = tvLoginPwd;
    this.tvUserRegister = tvUserRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, checkbox_agreement first and tv_user_register last. Each
    // updates id before searching, so a break leaves the missing one in id.
    missingId: {
      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.et_code;
      // EditText is the assignment type, so the generic lookup casts here. A plain TextView under
      // et_code would throw ClassCastException rather than reach the missing-id path.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.tv_forgot_pwd;
      TextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd;
      TextView tvLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_user_register;
      TextView tvUserRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRegister == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, checkboxAgreement, etCode, etPhone,
          tvAgreement, tvCode, tvForgotPwd, tvLogin, tvLoginPwd, tvUserRegister);
    }
    // Example: with checkbox_agreement and et_code found but et_phone missing, the block exits at
    // the third lookup and the message ends in id/et_phone. Views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
