/*
 * Shows the code-login screen: phone and code fields, an agreement checkbox with linked text,
 * links to the password-login, forgot-password and register screens, and a countdown on the code
 * button. Taps on those text views go through one onClick switch, and the login tap runs login().
 * login() checks the inputs locally and posts them as JSON to the login URL. A response whose code
 * is the number 0 stores the returned user on the application object and opens MainActivity; any
 * other code shows the server's message. onDestroy cancels the countdown kept in timeCount.
 */
package net.fentatra.app.fentatra;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.databinding.ActivityLoginBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;
    /**
     * The last countdown started from the code button, kept so that onDestroy can cancel it.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setFullscreen(false, false);

        String agreement = getString(R.string.activity_login_user_agreement);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(agreement);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }
        };

        // Offsets 7–13 and 14–20 are character positions in the agreement string resource and must
        // stay in step with its text. The string must also be at least 20 characters long, or
        // setSpan throws.
        builder.setSpan(clickableSpan1, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The no-underline span covers the whole agreement text, from 0 to its length.
        builder.setSpan(new NoUnderlineSpan(), 0, agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(builder);
        // LinkMovementMethod is what passes taps on the text to the clickable spans.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvLoginPwd.setOnClickListener(this);
        binding.tvForgotPwd.setOnClickListener(this);
        binding.tvUserRegister.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);

        binding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This TimeCount is handed the code view to drive, and each tap replaces the field
                // with a new timer.
                timeCount = new TimeCount(60000, 1000, binding.tvCode);
                timeCount.start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_pwd:
                // 密码登录
                startActivity(new Intent(this, LoginPwdActivity.class));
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
        String code = binding.etCode.getText().toString().trim();
        // Both inputs are trimmed first, so a field holding only spaces counts as empty and stops
        // the request here.
        if (phone.length() == 0 || code.length() == 0) {
            Toast.makeText(this, "请输入手机号或验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!binding.checkboxAgreement.isChecked()) {
            Toast.makeText(this, "请勾选协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // The entered code is sent under the "pwd" key, alongside "accounts" and a fixed "type" of
        // "username". This is the same body LoginPwdActivity posts with a password.
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getUserLogin())
                .addParams("accounts", phone)
                .addParams("pwd", code)
                .addParams("type", "username")
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                            // JsonElement.toString gives "0" only for the JSON number 0. A string
                            // "0" prints with quotes and takes the failure branch. If "code" is
                            // absent, get returns null and the resulting exception lands in the
                            // catch below.
                            if (jsonObject.get("code").toString().equals("0")) {
                                // 登录成功
                                UserInfo userInfo = new Gson().fromJson(jsonObject.get("data"), UserInfo.class);
                                MyApplication.getApp().setCurrentUser(userInfo);
                                MyApplication.getApp().closeActivity();
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                // 登录失败
                                String message = jsonObject.get("msg").getAsString();
                                // An empty "msg" falls back to a fixed failure text.
                                if (message == null || message.length() == 0) {
                                    message = "登录失败";
                                }
                                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse failures, such as a non-JSON body or a missing field, are only
                            // printed, so the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error only the parent callback's handling runs, and nothing
                        // on this screen changes.
                        super.onError(request, e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown would keep this screen and its views alive.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
