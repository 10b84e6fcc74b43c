/*
 * Tests the profile screen and the screens it opens, as user 13800000003 signed in through
 * `Api.signIn` before each test. `setUp` resets the server, signs in and builds
 * `PersonInfoActivity`, so the user and its saved file exist before every test. `confirm` drives
 * the yes/no dialogs of logout and cancellation, and `Api.signIn` afterwards asks the server
 * whether the account still exists. `pickPicture` and `textView` are package-static and are reused
 * by `AccountRealNameTest`.
 */
package net.fentatra.app.fentatra.account;

import static net.fentatra.app.fentatra.account.AccountLoginTest.started;
import static net.fentatra.app.fentatra.account.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.LoginPwdActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.ui.WebViewActivity;
import net.fentatra.app.fentatra.ui.mine.AddressListActivity;
import net.fentatra.app.fentatra.ui.mine.CustomerActivity;
import net.fentatra.app.fentatra.ui.mine.PersonInfoActivity;
import net.fentatra.app.fentatra.ui.mine.RestPwdActivity;
import net.fentatra.app.fentatra.utils.WonderfulFileUtils;

/** The profile screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    /** Grants storage, clicks the picker view and answers the gallery intent with a picture. */
    static void pickPicture(Activity a, int view) throws Exception {
        // The permissions are granted first, so the click goes straight to the gallery instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(view).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file name carries the view id, so two pickers on one screen write separate files.
        File file = new File(a.getCacheDir(), "photo" + view + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file as a successful result to the screen's result handler, just as
        // the gallery would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * The return type is inferred through `findViewById`'s generic signature, so no cast is
     * needed.
     */
    static TextView textView(Activity a, int id) {
        return a.findViewById(id);
    }

    private PersonInfoActivity profile;

    @Before
    public void setUp() {
        Api.server.reset();
        Api.signIn("13800000003", "123456");
        profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
    }

    /**
     * Expects the row's click to show an `AlertDialog` with the given question, confirms it, and
     * then waits for the request the confirmation sends.
     */
    private void confirm(int row, String question) {
        profile.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Api.await();
    }

    private static boolean userFileExists() {
        return WonderfulFileUtils.getLongSaveFile(MyApplication.getApp(), "User", "user.info").exists();
    }

    @Test
    public void showsUserAndSavesNewNicknameButNotAnEmptyOne() {
        assertEquals("13800000003", textView(profile, R.id.et_phone).getText().toString());
        String nick = MyApplication.getApp().getCurrentUser().getNickname();
        assertEquals(nick, textView(profile, R.id.et_nick_name).getText().toString());
        assertEquals("未实名", textView(profile, R.id.tv_real_name_text).getText().toString());
        assertTrue(profile.findViewById(R.id.tv_real_name).isClickable());

        // A nickname of only spaces is refused before any save, and the screen stays open.
        type(profile, R.id.et_nick_name, "   ");
        profile.findViewById(R.id.tv_finish).performClick();
        Api.await();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());

        // The surrounding spaces are trimmed before saving, so the stored nickname is "小水龙".
        type(profile, R.id.et_nick_name, " 小水龙 ");
        profile.findViewById(R.id.tv_finish).performClick();
        Api.await();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
        assertEquals("小水龙", MyApplication.getApp().getCurrentUser().getNickname());
        // The number code is unchanged after the edit, so saving the nickname keeps the rest of
        // the user's record.
        assertEquals("LONG03", MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code());
        // A new screen reads the nickname from the current user, which shows the edit was stored
        // in the app and not just shown.
        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals("小水龙", textView(again, R.id.et_nick_name).getText().toString());
    }

    @Test
    public void avatarPickedFromGalleryIsShown() throws Exception {
        ImageView avatar = profile.findViewById(R.id.iv_img);
        // Before a pick, the image view holds no `BitmapDrawable`, so the later check can only
        // pass because of the picked file.
        assertFalse(avatar.getDrawable() instanceof BitmapDrawable);
        pickPicture(profile, R.id.tv_add_img);
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) avatar.getDrawable()).getBitmap());
    }

    @Test
    public void logoutAsksClearsStoredUserAndOpensLogin() {
        // The sign-in in `setUp` saved the user file; this check makes the later check for its
        // absence meaningful.
        assertTrue(userFileExists());
        confirm(R.id.tv_logout, "确定要退出登录？");
        assertNull(MyApplication.getApp().getCurrentUser());
        assertFalse(userFileExists());
        assertEquals(LoginPwdActivity.class.getName(), started(profile));
        assertTrue(profile.isFinishing());
        // Signing in again works, so logout only cleared local state and left the server account
        // in place.
        assertNotNull(Api.signIn("13800000003", "123456"));
    }

    @Test
    public void cancellationAsksRemovesAccountAndOpensLogin() {
        confirm(R.id.tv_account_cancellation, "确定要注销账号？");
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertNull(MyApplication.getApp().getCurrentUser());
        assertFalse(userFileExists());
        assertEquals(LoginPwdActivity.class.getName(), started(profile));
        // A null sign-in means the server no longer accepts these credentials.
        assertNull(Api.signIn("13800000003", "123456"));
    }

    @Test
    public void rowsOpenPrivacyCustomerServiceAndAddressList() {
        profile.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(profile).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Type 2 is the privacy page, the same value the agreement's second link uses.
        assertEquals(2, privacy.getIntExtra("type", 0));

        profile.findViewById(R.id.tv_customer).performClick();
        Intent customer = shadowOf(profile).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), customer.getComponent().getClassName());
        Activity service = Robolectric.buildActivity(CustomerActivity.class, customer).setup().get();
        assertEquals("联系客服", textView(service, R.id.tv_title).getText().toString());

        profile.findViewById(R.id.tv_address).performClick();
        Intent addresses = shadowOf(profile).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), addresses.getComponent().getClassName());
        Robolectric.buildActivity(AddressListActivity.class, addresses).setup();
        // The address list loads over the network, so the wait lets its request finish inside this
        // test.
        Api.await();
    }

    @Test
    public void resetPasswordScreenOpensWithoutCodeRow() {
        // The reset row is hidden on the profile, so the screen is built directly here.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_reset_pwd).getVisibility());
        RestPwdActivity reset = Robolectric.buildActivity(RestPwdActivity.class).setup().get();
        assertEquals("修改密码", textView(reset, R.id.tv_title).getText().toString());
        assertEquals(View.GONE, reset.findViewById(R.id.et_code).getVisibility());
        assertEquals(View.GONE, reset.findViewById(R.id.tv_get_code).getVisibility());
        reset.findViewById(R.id.iv_back).performClick();
        assertTrue(reset.isFinishing());
    }
}
