/*
 * Registration screen: it validates a chosen attribute, the phone, a password pair and the
 * agreement checkbox, then posts them as JSON. On a success code it stores the returned user and
 * opens the main screen. The agreement text gets two clickable ranges, and each one opens
 * WebViewActivity with a different "type" extra. The SMS-code row is hidden at creation, though
 * its button, countdown and send request stay wired. TimeCount and onDestroy share the timeCount
 * field: a button click creates it and onDestroy cancels whichever one is current.
 */
package net.fentatra.app.fentatra;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import net.fentatra.app.fentatra.databinding.ActivityRegisterBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.ui.WebViewActivity;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

public class RegisterActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every other method reads views through it, so none may
     * run before onCreate sets it.
     */
    private ActivityRegisterBinding binding;
    /**
     * Null until the code button is first clicked; each click replaces it with a new 60-second
     * timer.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFullscreen(true, false);

        // Hides all five SMS-code views together so the row leaves no gap in the layout.
        binding.viewCode.setVisibility(View.GONE);
        binding.tvCode.setVisibility(View.GONE);
        binding.etCode.setVisibility(View.GONE);
        binding.ivCodeIcon.setVisibility(View.GONE);
        binding.viewCodeLine.setVisibility(View.GONE);

        // The spans below use fixed character offsets into this string, so rewording or
        // translating it means moving the 7 to 13 and 14 to 20 ranges to match; a string shorter
        // than 20 characters makes setSpan throw.
        String agreement = getString(R.string.activity_login_user_agreement);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(agreement);

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        };

        // Ranges are end-exclusive: characters 7 to 12 open type 1 and 14 to 19 open type 2, while
        // character 13 between them stays plain.
        builder.setSpan(span1, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // NoUnderlineSpan covers the whole string, and the two colour spans then mark the same
        // ranges as the links.
        builder.setSpan(new NoUnderlineSpan(), 0, agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would be drawn but taps on them would be
        // ignored.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the 60 000 ms countdown, ticking every 1000 ms, before sendCode runs its
                // checks, so the button stays locked for the full minute whether or not a request
                // goes out.
                timeCount = new TimeCount(60 * 1000, 1000);
                timeCount.start();
                sendCode();
            }
        });

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Checks the phone field, then posts it as "mobile"; a failed check shows a toast and sends
     * nothing. The reply is printed and parsed, and any parse error is swallowed.
     */
    private void sendCode() {
        String phone = binding.etPhone.getText().toString().trim();

        if (DataUtil.isEmpty(phone)) {
            ToastUtil.toastShort(this, "手机号不能为空");
            return;
        }

        if (!DataUtil.isPhoneNumber(phone)) {
            ToastUtil.toastShort(this, "手机号格式不正确");
            return;
        }

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getUserSendCode())
                .addParams("mobile", phone)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            JsonObject json = new Gson().fromJson(response, JsonObject.class);
                            if (json.get("code").toString().equals("0")) {

                            }
                        } catch (Exception e) {

                        }
                    }
                });


    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: attribute,
     * phone presence and format, both passwords, their match, then the agreement box. Only then
     * are phone, pwd1, jmsht and invite posted, with "type" set to "sms".
     */
    private void register() {
        // The selected item's id as text; an id of 0 is taken to mean no attribute was chosen and
        // is rejected below.
        String jmsht = String.valueOf(binding.spAttribute.getSelectedItemId());
        String phone = binding.etPhone.getText().toString().trim();
        String pwd1 = binding.etPwd1.getText().toString().trim();
        String pwd2 = binding.etPwd2.getText().toString().trim();
        String sms = binding.etCode.getText().toString().trim();
        String invite = binding.etInvite.getText().toString().trim();

        if ("0".equals(jmsht)) {
            ToastUtil.toastShort(this, "请选择属性");
            return;
        }

        if (DataUtil.isEmpty(phone)) {
            ToastUtil.toastShort(this, "手机号不能为空");
            return;
        }

        if (!DataUtil.isPhoneNumber(phone)) {
            ToastUtil.toastShort(this, "手机号格式不正确");
            return;
        }

        if (DataUtil.isEmpty(pwd1)) {
            ToastUtil.toastShort(this, "账号密码不能为空");
            return;
        }
        if (DataUtil.isEmpty(pwd2)) {
            ToastUtil.toastShort(this, "再次输入密码不能为空");
            return;
        }

        // Both fields are trimmed above, so passwords that differ only in leading or trailing
        // spaces count as equal.
        if (!pwd1.equals(pwd2)) {
            ToastUtil.toastShort(this, "两次输入密码不一致");
            return;
        }

        if (!binding.checkboxAgreement.isChecked()) {
            Toast.makeText(this, "请勾选协议", Toast.LENGTH_SHORT).show();
            return;
        }

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getUserReg())
                .addParams("accounts", phone)
                .addParams("pwd", pwd1)
                .addParams("type", "sms")
                .addParams("jmsht", jmsht)
                .addParams("referrer2", invite)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);
                        try {
                            JsonObject json = new Gson().fromJson(response, JsonObject.class);
                            // toString returns the element's JSON text, so a numeric 0 gives "0"
                            // while a string "0" gives "\"0\"" and falls to the else branch; a
                            // reply with no "code" throws here and lands in the catch.
                            if (json.get("code").toString().equals("0")) {
                                ToastUtil.toastShort(RegisterActivity.this, "注册成功");
                                // Builds the user from "data" and stores it as the current user,
                                // then calls closeActivity on the application and opens
                                // MainActivity.
                                UserInfo user = new Gson().fromJson(json.get("data"), UserInfo.class);
                                MyApplication.getApp().setCurrentUser(user);
                                MyApplication.getApp().closeActivity();
                                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                            } else {
                                // A reply with no "msg" makes get return null and getAsString
                                // throw, which the catch only prints, so no toast appears.
                                String msg = json.get("msg").getAsString();
                                if (msg == null || msg.length() == 0) {
                                    msg = "注册失败";
                                }
                                ToastUtil.toastShort(RegisterActivity.this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Inner class so it can reach binding; it locks the code button while it runs and restores the
     * button when it ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            binding.tvCode.setClickable(false);//防止重复点击
            binding.tvCode.setEnabled(false);
            // Whole seconds left, by integer division; for example, 45 500 ms shows "45 s".
            binding.tvCode.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            binding.tvCode.setClickable(true);
            binding.tvCode.setEnabled(true);
            // Puts back the label from the string resource in place of the seconds text.
            binding.tvCode.setText(getString(R.string.activity_login_code));
        }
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
