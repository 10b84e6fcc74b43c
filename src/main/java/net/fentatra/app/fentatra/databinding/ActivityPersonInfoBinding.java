/*
 * Wraps the inflated activity_person_info tree: three divider Views, two EditTexts, a RadioGroup,
 * the head include, four ImageViews and fourteen TextViews. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves twenty-three ids in alphabetical order of field
 * name, wraps head in a LayoutHeadBinding partway through, and calls the twenty-four-argument
 * private constructor. The first id not found stops the search and is reported; otherwise every
 * field is set once and is non-null.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_person_info, the profile screen. group is the gender RadioGroup.
 */
public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider2, divider4 and divider5 are typed as plain View, so the lookup imposes no class on
   * them and any widget under those ids binds.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPhone;

  /**
   * Typed RadioGroup at the lookup, so a view of another class under id group throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RadioGroup group;

  /**
   * head is the seventh lookup. It is already wrapped by LayoutHeadBinding.bind before any iv_ or
   * tv_ id is checked.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ImageView ivAccountImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivResetPwdImg;

  @NonNull
  public final ImageView ivSexImg;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final TextView tvAddImg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameText;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvSex;

  /**
   * Fourteen TextView parameters follow one another at the end. Positional order at the call in
   * bind is the only thing keeping, for example, tvRealName and tvRealNameText apart; swapping
   * them compiles without error.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull View divider4, @NonNull View divider5, @NonNull EditText etNickName,
      @NonNull EditText etPhone, @NonNull RadioGroup group, @NonNull LayoutHeadBinding head,
      @NonNull ImageView ivAccountImg, @NonNull ImageView ivImg, @NonNull ImageView ivResetPwdImg,
      @NonNull ImageView ivSexImg, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountCancellation, @NonNull TextView tvAddImg,
      @NonNull TextView tvAddress, @NonNull TextView tvCustomer, @NonNull TextView tvFinish,
      @NonNull TextView tvLogout, @NonNull TextView tvPrivacy, @NonNull TextView tvRealName,
      @NonNull TextView tvRealNameText, @NonNull TextView tvResetPwd, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.etNickName = etNickName;
    this.etPhone = etPhone;
    this.group = group;
    this.head = head;
    this.ivAccountImg = ivAccountImg;
    this.ivImg = ivImg;
    this.ivResetPwdImg = ivResetPwdImg;
    this.ivSexImg = ivSexImg;
    this.tvAccount = tvAccount;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvAddImg = tvAddImg;
    this.tvAddress = tvAddress;
    this.tvCustomer = tvCustomer;
    this.tvFinish = tvFinish;
    this.tvLogout = tvLogout;
    this.tvPrivacy = tvPrivacy;
    this.tvRealName = tvRealName;
    this.tvRealNameText = tvRealNameText;
    this.tvResetPwd = tvResetPwd;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-three lookups run inside this block. Each assigns id first, so whichever one returns
    // null leaves its own id behind when it breaks out.
    missingId: {
      id = R.id.divider2;
      // A plain View target means no cast can fail here; only the absence of divider2 stops the
      // bind.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // If this call throws, that exception leaves bind directly. The missing-id message below is
      // produced only for a null lookup.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_account_img;
      ImageView ivAccountImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_reset_pwd_img;
      ImageView ivResetPwdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPwdImg == null) {
        break missingId;
      }

      id = R.id.iv_sex_img;
      ImageView ivSexImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSexImg == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      TextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      id = R.id.tv_add_img;
      TextView tvAddImg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name_text;
      TextView tvRealNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameText == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, divider2, divider4, divider5,
          etNickName, etPhone, group, binding_head, ivAccountImg, ivImg, ivResetPwdImg, ivSexImg,
          tvAccount, tvAccountCancellation, tvAddImg, tvAddress, tvCustomer, tvFinish, tvLogout,
          tvPrivacy, tvRealName, tvRealNameText, tvResetPwd, tvSex);
    }
    // Example: a layout with every view up to tv_reset_pwd but no tv_sex fails on the twenty-third
    // lookup, after LayoutHeadBinding.bind has already run. The message then ends in
    // net.fentatra.app.fentatra:id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
