/*
 * Covers password login, code login, the code buttons' countdown and the agreement links on the
 * login and register screens. The helpers are package-static so `AccountProfileTest` and
 * `AccountRealNameTest` can reuse `type` and `started`. Each test builds a fresh screen, and
 * `login` fills the phone field and one secret field, sets the agreement box, clicks `tv_login`
 * and waits on `Api.await` for the server reply. The tests expect the server's seed data to
 * include 13800000001 with code LONG01 and 13800000002 with code LONG02, both with 123456.
 */
package net.fentatra.app.fentatra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.ForgotPwdActivity;
import net.fentatra.app.fentatra.LoginActivity;
import net.fentatra.app.fentatra.LoginPwdActivity;
import net.fentatra.app.fentatra.MainActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.RegisterActivity;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.ui.WebViewActivity;
import net.fentatra.app.fentatra.utils.SPUtil;
import net.fentatra.app.fentatra.utils.WonderfulFileUtils;

/** Password login, code login, the code buttons' countdown and the agreement links. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * `getNextStartedActivity` removes the intent it returns, so each call sees the next start,
     * and null means nothing more was started.
     */
    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Clicks the agreement text's two links: they open WebViewActivity type 1 and 2, each its page. */
    static void assertLinksOpenAgreementAndPrivacy(Activity a, TextView agreement) {
        Spanned text = (Spanned) agreement.getText();
        // The spans come back in the order the screen attached them; the loop expects the first to
        // be the user agreement (type 1) and the second the privacy policy (type 2).
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (int type = 1; type <= 2; type++) {
            ClickableSpan span = spans[type - 1];
            assertEquals(type == 1 ? "《用户协议》" : "《隐私政策》",
                    text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            span.onClick(agreement);
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            // The default 0 makes a missing `type` extra fail the check instead of passing by
            // chance.
            assertEquals(type, intent.getIntExtra("type", 0));
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            // The URL is passed as the assertion message, so a failure shows which page actually
            // loaded.
            assertTrue(url, url.contains(type == 1 ? "userregister" : "userprivacy"));
        }
    }

    /** Clicks the code button and checks it counts 60 s down, locked, then comes back. */
    static void assertCountsDown(TextView code) {
        String label = code.getText().toString();
        code.performClick();
        // The first tick is posted rather than run inside the click, so the looper must be idled
        // before the label reads "60 s".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60 s", code.getText().toString());
        assertFalse(code.isEnabled());
        // Thirty seconds on the clock takes the count from 60 to 30; thirty more reach 0, and the
        // button returns to its label and becomes enabled again.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("30 s", code.getText().toString());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(label, code.getText().toString());
        // The label saved before the click is compared with the string resource, so a button that
        // started with some other text cannot pass the restore check.
        assertEquals(code.getContext().getString(R.string.activity_login_code), label);
        assertTrue(code.isEnabled());
    }

    @Before
    public void setUp() {
        Api.server.reset();
        // Marks the privacy dialog as seen, so it does not cover the login screens built in these
        // tests.
        SPUtil.putBoolean("is_first", false);
        // Every test starts logged out, so a user that appears can only have come from the login
        // under test.
        MyApplication.getApp().setCurrentUser(null);
    }

    private static UserInfo storedUser() throws Exception {
        // The same long-save file that login writes and logout deletes. The user is read back by
        // Java deserialisation, and a missing file throws, which fails the test.
        File file = WonderfulFileUtils.getLongSaveFile(MyApplication.getApp(), "User", "user.info");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (UserInfo) in.readObject();
        }
    }

    /**
     * `secretField` is `et_pwd` on the password screen and `et_code` on the code screen; both
     * screens submit through `tv_login`.
     */
    private static void login(Activity a, int secretField, String phone, String secret, boolean agree) {
        type(a, R.id.et_phone, phone);
        type(a, secretField, secret);
        ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(agree);
        a.findViewById(R.id.tv_login).performClick();
        Api.await();
    }

    @Test
    public void passwordLoginStoresUserAndOpensMain() throws Exception {
        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        login(login, R.id.et_pwd, "13800000001", "123456", true);
        assertEquals(MainActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());
        UserInfo stored = storedUser();
        assertEquals("13800000001", stored.getMobile());
        assertEquals("LONG01", stored.getZc_user_info().getUser_number_code());
        // Only the token's presence is checked, because its value comes from the server.
        assertTrue(stored.getToken().length() > 0);
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsUntickedAgreementAndWrongPassword() {
        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        login(login, R.id.et_pwd, "", "123456", true);
        assertEquals("请输入手机号或密码", ShadowToast.getTextOfLatestToast());
        // A password of only spaces counts as empty, so the input is trimmed before the emptiness
        // check.
        login(login, R.id.et_pwd, "13800000001", "  ", true);
        assertEquals("请输入手机号或密码", ShadowToast.getTextOfLatestToast());
        login(login, R.id.et_pwd, "13800000001", "123456", false);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        login(login, R.id.et_pwd, "13800000001", "654321", true);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        login(login, R.id.et_pwd, "13899999999", "123456", true);
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        // After five refused attempts the button must still be enabled and nothing may have
        // started, so each failure path leaves the screen usable.
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        assertNull(started(login));
        assertFalse(login.isFinishing());
        assertNull(MyApplication.getApp().getCurrentUser());
    }

    @Test
    public void codeLoginSendsCodeFieldAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, R.id.et_code, "", "", true);
        assertEquals("请输入手机号或验证码", ShadowToast.getTextOfLatestToast());
        login(login, R.id.et_code, "13800000002", "123456", false);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        // A wrong code gets the same message as a wrong password on the other screen.
        login(login, R.id.et_code, "13800000002", "000000", true);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
        login(login, R.id.et_code, "13800000002", "123456", true);
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("LONG02", MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code());
    }

    @Test
    public void codeButtonsCountDownSixtySecondsAndComeBack() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertCountsDown(login.findViewById(R.id.tv_code));
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        // The title check confirms that this is the forgot-password layout before its own code
        // button is tested the same way.
        assertEquals(forgot.getString(R.string.activity_login_forgot_pwd),
                ((TextView) forgot.findViewById(R.id.tv_title)).getText().toString());
        assertCountsDown(forgot.findViewById(R.id.tv_code));
    }

    @Test
    public void loginAndRegisterLinksOpenAgreementAndPrivacyPages() {
        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        assertLinksOpenAgreementAndPrivacy(login, login.findViewById(R.id.tv_agreement));
        // The register link starts `RegisterActivity` without waiting for any request.
        login.findViewById(R.id.tv_user_register).performClick();
        assertEquals(RegisterActivity.class.getName(), started(login));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertLinksOpenAgreementAndPrivacy(register, register.findViewById(R.id.tv_agreement));
    }
}
