/*
 * Drives the register screen through each submission it must refuse and checks the toast each one
 * leaves. Every case goes through submit, which sets the attribute spinner, phone, both passwords,
 * invite code and agreement box, then clicks register and reads the latest toast. setUp resets
 * Api.server and clears the current user before each test, so no earlier registration or login can
 * leak in.
 */
package net.fentatra.app.fentatra.account;

import static net.fentatra.app.fentatra.account.AccountLoginTest.started;
import static net.fentatra.app.fentatra.account.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.RegisterActivity;
import net.fentatra.app.fentatra.global.MyApplication;

/** The register screen's checks (its success path is AccountFlowTest's). */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {

    private RegisterActivity register;

    @Before
    public void setUp() {
        Api.server.reset();
        // With the user cleared here, the final assertNull shows that none of the refused
        // submissions logged anyone in.
        MyApplication.getApp().setCurrentUser(null);
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Shorthand for the common case of an empty invite code.
     */
    private String submit(int attribute, String phone, String pwd1, String pwd2, boolean agree) {
        return submit(attribute, phone, pwd1, pwd2, "", agree);
    }

    private String submit(int attribute, String phone, String pwd1, String pwd2, String invite,
            boolean agree) {
        ((Spinner) register.findViewById(R.id.sp_attribute)).setSelection(attribute);
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_pwd1, pwd1);
        type(register, R.id.et_pwd2, pwd2);
        type(register, R.id.et_invite, invite);
        ((CheckBox) register.findViewById(R.id.checkbox_agreement)).setChecked(agree);
        register.findViewById(R.id.tv_register).performClick();
        // Waits so that checks the server answers, such as the duplicate phone or the unknown
        // invite code, have posted their toast before it is read.
        Api.await();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachCheckGivesItsMessageAndStays() {
        // Spinner position 0 counts as no attribute chosen. Each later row changes one field of an
        // otherwise valid form, so each toast comes from that single check.
        assertEquals("请选择属性", submit(0, "13900000001", "secret1", "secret1", true));
        assertEquals("手机号不能为空", submit(1, " ", "secret1", "secret1", true));
        assertEquals("手机号格式不正确", submit(1, "1390000", "secret1", "secret1", true));
        assertEquals("手机号格式不正确", submit(1, "23900000001", "secret1", "secret1", true));
        assertEquals("账号密码不能为空", submit(1, "13900000001", "", "secret1", true));
        assertEquals("再次输入密码不能为空", submit(1, "13900000001", "secret1", "", true));
        assertEquals("两次输入密码不一致", submit(1, "13900000001", "secret1", "secret2", true));
        assertEquals("请勾选协议", submit(1, "13900000001", "secret1", "secret1", false));
        // 13800000001 is a seeded account, so this form passes the local checks and is refused by
        // the server instead.
        assertEquals("该手机号已注册", submit(5, "13800000001", "secret1", "secret1", true));
        assertEquals("密码长度不能少于6位", submit(5, "13900000001", "12345", "12345", true));
        assertEquals("邀请码不存在", submit(3, "13900000001", "secret1", "secret1", "NOPE99", true));
        assertNull(started(register));
        assertNull(MyApplication.getApp().getCurrentUser());
    }
}
