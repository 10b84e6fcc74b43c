/*
 * Tests real-name verification as user 13800000002, whose record starts unverified ("0"). `submit`
 * fills the four text fields, clicks `tv_finish`, waits for any request and returns the latest
 * toast, so one test can step through each refusal in turn. The second test builds the screen from
 * the profile's own intent, so `realName` is set inside each test rather than in `setUp`.
 * `pickPicture` supplies the two ID photos, and the profile's status is read again after the
 * screen resumes.
 */
package net.fentatra.app.fentatra.account;

import static net.fentatra.app.fentatra.account.AccountLoginTest.type;
import static net.fentatra.app.fentatra.account.AccountProfileTest.pickPicture;
import static net.fentatra.app.fentatra.account.AccountProfileTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.ui.mine.PersonInfoActivity;
import net.fentatra.app.fentatra.ui.mine.RealNameActivity;

/** Real-name verification: its checks and a submission that the profile then shows. */
@RunWith(RobolectricTestRunner.class)
public class AccountRealNameTest {

    private RealNameActivity realName;

    @Before
    public void setUp() {
        Api.server.reset();
        Api.signIn("13800000002", "123456");
    }

    private String submit(String name, String id, String card, String phone) {
        type(realName, R.id.et_name, name);
        type(realName, R.id.et_id_number, id);
        type(realName, R.id.et_card_no, card);
        type(realName, R.id.et_phone, phone);
        realName.findViewById(R.id.tv_finish).performClick();
        Api.await();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachMissingFieldOrPhotoGivesItsMessage() throws Exception {
        realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // The order of the calls below is the order of the checks: name, ID number, card, phone
        // presence, phone format, then `iv_photo1` and `iv_photo2`, so each call fixes the
        // previous fault and breaks only the next one.
        String id = "110101199001011234", card = "6222020200001234";
        assertEquals("姓名不能为空", submit(" ", id, card, "13800000002"));
        assertEquals("身份证号不能为空", submit("张三", "", card, "13800000002"));
        assertEquals("银行卡号不能为空", submit("张三", id, "", "13800000002"));
        assertEquals("手机号不能为空", submit("张三", id, card, ""));
        // Seven digits pass the presence check but fail the format check.
        assertEquals("手机号格式不正确", submit("张三", id, card, "1380000"));
        assertEquals("请上传身份证国徽面", submit("张三", id, card, "13800000002"));
        pickPicture(realName, R.id.iv_photo1);
        assertEquals("请上传身份证头像面", submit("张三", id, card, "13800000002"));
        pickPicture(realName, R.id.iv_photo2);
        // With every field and both photos present, a two-digit card number is still refused, with
        // its own message.
        assertEquals("请填写完整的认证信息", submit("张三", id, "12", "13800000002"));
        assertFalse(realName.isFinishing());
        // None of the refused submissions changed the stored verification flag.
        assertEquals("0", MyApplication.getApp().getCurrentUser().getZc_user_info().getIs_idcard_verify());
    }

    @Test
    public void profileRowOpensRealNameAndShowsNewStatusAfterSubmission() throws Exception {
        ActivityController<PersonInfoActivity> profile = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        profile.get().findViewById(R.id.tv_real_name).performClick();
        Intent intent = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the profile is what leaving it does; its later restart and resume
        // must then show the new status.
        profile.pause().stop();

        realName = Robolectric.buildActivity(RealNameActivity.class, intent).setup().get();
        pickPicture(realName, R.id.iv_photo1);
        pickPicture(realName, R.id.iv_photo2);
        assertNotNull(((ImageView) realName.findViewById(R.id.iv_photo2)).getDrawable());
        assertEquals("认证成功", submit("李四", "110101199001015678", "6222020200005678", "13800000002"));
        assertTrue(realName.isFinishing());

        // The profile was created before the submission, so "已认证" and the locked row must come
        // from its restart/resume path and not from its first setup.
        profile.restart().resume();
        assertEquals("已认证", textView(profile.get(), R.id.tv_real_name_text).getText().toString());
        assertFalse(profile.get().findViewById(R.id.tv_real_name).isClickable());
        assertEquals("1", MyApplication.getApp().getCurrentUser().getZc_user_info().getIs_idcard_verify());
    }
}
