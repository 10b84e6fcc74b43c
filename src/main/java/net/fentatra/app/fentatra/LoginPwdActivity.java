/*
 * Shows the password-login screen and, on first launch, a privacy dialog that the user either
 * accepts or leaves the screen through. A stored "is_first" flag decides between showing that
 * dialog and calling initTTA. Accepting clears the flag and calls initTTA, while declining
 * finishes the activity. The dialog's buttons and the screen's text views share one onClick switch
 * keyed on view ids. login() validates the phone and password, shows a loading dialog and disables
 * the login button, then posts the credentials as JSON; both callbacks hide the dialog and
 * re-enable the button.
 */
package net.fentatra.app.fentatra;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.databinding.ActivityLoginPwdBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.ui.WebViewActivity;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.SPUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;
import net.fentatra.app.fentatra.view.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.Request;

public class LoginPwdActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginPwdBinding binding;
    /**
     * The first-run privacy dialog, which stays null unless initDialog ran; onClick checks for
     * null before dismissing it.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setFullscreen(false, false);

        String agreement = getString(R.string.activity_login_user_agreement);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(agreement);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginPwdActivity.this, WebViewActivity.class);
                // Each link opens WebViewActivity with its own "type" extra: 1 for the first span
                // and 2 for the second.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginPwdActivity.this, WebViewActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        };

        // Offsets 7–13 and 14–20 index into the agreement string resource, which must be at least
        // 20 characters long or setSpan throws.
        builder.setSpan(clickableSpan1, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new NoUnderlineSpan(), 0, agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(builder);
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The default is true, so with no stored value the dialog is shown. Once OK writes false,
        // later launches go straight to initTTA.
        boolean isFirst = SPUtil.getBoolean("is_first", true);
        if (isFirst) {
            initDialog();
        } else {
            initTTA();
        }

        // Both links are hidden, so they can't be tapped here, though onClick still handles their
        // ids.
        binding.tvLoginPwd.setVisibility(View.GONE);
        binding.tvForgotPwd.setVisibility(View.GONE);
        binding.tvLoginPwd.setOnClickListener(this);
        binding.tvForgotPwd.setOnClickListener(this);
        binding.tvUserRegister.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
    }

    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_privacy, null);
        dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        // Since neither back nor an outside tap can cancel the dialog, the two buttons below are
        // the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("阅读完整的《用户协议》和《隐私政策》了解详细内容。");

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginPwdActivity.this, WebViewActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginPwdActivity.this, WebViewActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        };

        // Counting the characters of the text above, 5–11 covers the first bracketed title with
        // its brackets and 12–18 covers the second. The no-underline span from 0 to 25 covers all
        // 25 characters, so any change to the text means recomputing these offsets.
        builder.setSpan(clickableSpan1, 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new NoUnderlineSpan(), 0, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The buttons reuse the activity's onClick, which tells them apart by the tv_ok and
        // tv_cancel ids.
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        dialog.show();

        // The window is adjusted after show(): it gets a transparent background, is centered, and
        // has DensityUtils.dp2px(this, 50) of padding on the left and right with none on top or
        // bottom.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(window.getAttributes());
            window.getDecorView().setPadding(DensityUtils.dp2px(this, 50), 0, DensityUtils.dp2px(this, 50), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The flag is written only on accept, so later launches skip the dialog.
                SPUtil.putBoolean("is_first", false);
                initTTA();
                break;
            case R.id.tv_cancel:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Declining closes the login screen itself, not just the dialog.
                finish();
                break;
            case R.id.tv_login_pwd:
                // 密码登录
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_forgot_pwd:
                // 忘记密码
                startActivity(new Intent(this, ForgotPwdActivity.class));
                break;
            case R.id.tv_user_register:
                // 用户注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login:
                // 登录
                login();
                break;
        }
    }

    private void login() {
        String phone = binding.etPhone.getText().toString().trim();
        String password = binding.etPwd.getText().toString().trim();
        if (phone.length() == 0 || password.length() == 0) {
            Toast.makeText(this, "请输入手机号或密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!binding.checkboxAgreement.isChecked()) {
            Toast.makeText(this, "请勾选协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog, the disabled button and its gray background mark a pending request.
        // The disabled button can't start a second request until a callback restores it.
        LoadingDialog.getInstance(LoginPwdActivity.this).show();
        binding.tvLogin.setEnabled(false);
        binding.tvLogin.setBackgroundResource(R.drawable.corners_gray20);
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getUserLogin())
                .addParams("accounts", phone)
                .addParams("pwd", password)
                .addParams("type", "username")
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // State is restored before parsing, so the button comes back even when the
                        // body fails to parse.
                        LoadingDialog.getInstance(LoginPwdActivity.this).hide();
                        binding.tvLogin.setEnabled(true);
                        binding.tvLogin.setBackgroundResource(R.drawable.activity_person_info_corners);
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            // Only the JSON number 0 prints as "0"; a missing "code" throws into
                            // the catch below.
                            if (jsonObject.get("code").toString().equals("0")) {
                                // 登录成功
                                UserInfo userInfo = new Gson().fromJson(jsonObject.get("data"), UserInfo.class);
                                MyApplication.getApp().setCurrentUser(userInfo);
                                MyApplication.getApp().closeActivity();
                                Intent intent = new Intent(LoginPwdActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                // 登录失败
                                String message = jsonObject.get("msg").getAsString();
                                // An empty "msg" falls back to a fixed failure text.
                                if (message == null || message.length() == 0) {
                                    message = "登录失败";
                                }
                                Toast.makeText(LoginPwdActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        // On a network error the button and loading dialog are restored just as
                        // after a response, but this override shows no message.
                        binding.tvLogin.setEnabled(true);
                        binding.tvLogin.setBackgroundResource(R.drawable.activity_person_info_corners);
                        LoadingDialog.getInstance(LoginPwdActivity.this).hide();
                    }
                });
    }
}
