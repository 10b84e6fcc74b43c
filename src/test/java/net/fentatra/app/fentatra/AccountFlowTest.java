/*
 * Drives a new account from the register screen through the password login screen against the
 * local ApiServer. `setUp` resets the server's data and stores the privacy flag as already seen,
 * so `LoginPwdActivity` opens without its dialog. The single test fills each screen's fields
 * through `type`, clicks the submit view, then waits on `Api.await` before reading the toast and
 * the next started activity.
 */
package net.fentatra.app.fentatra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    @Before
    public void setUp() {
        Api.server.reset();
        SPUtil.putBoolean("is_first", false);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void userRegisteredOnRegisterScreenLogsInOnPasswordScreen() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((android.widget.Spinner) register.findViewById(R.id.sp_attribute)).setSelection(2);
        type(register, R.id.et_phone, "13900000009");
        type(register, R.id.et_pwd1, "secret9");
        type(register, R.id.et_pwd2, "secret9");
        type(register, R.id.et_invite, "LONG01");
        ((android.widget.CheckBox) register.findViewById(R.id.checkbox_agreement)).setChecked(true);
        register.findViewById(R.id.tv_register).performClick();
        Api.await();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // Clearing the current user makes the login that follows prove that the new credentials
        // work on their own, rather than reusing the user that registration set.
        MyApplication.getApp().setCurrentUser(null);
        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        type(login, R.id.et_phone, "13900000009");
        type(login, R.id.et_pwd, "secret9");
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        Api.await();
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("13900000009", MyApplication.getApp().getCurrentUser().getMobile());
        // Starting `MainActivity` from the login's own intent, and waiting again, lets its first
        // requests run against the new user's token; any exception they throw fails the test.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Api.await();
    }
}
