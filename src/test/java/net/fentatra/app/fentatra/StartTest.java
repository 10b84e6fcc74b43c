/*
 * Checks where the splash screen routes and how the privacy dialog on the password login screen
 * behaves. `routeFromSplash` advances the main looper's clock so the splash's delayed step runs,
 * then reads the activity it started. `privacyDialogOf` tells "dialog shown" apart from "none" by
 * comparing the shown-dialog count before and after setup. Nothing here stores the `is_first` flag
 * first, so each test starts from Robolectric's fresh per-test preferences, where the dialog is
 * due.
 */
package net.fentatra.app.fentatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moving the clock 1.5 s forward fires anything the splash posted with a delay up to that
        // long; with less time it would not have finished or started anything yet.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashWithoutSavedUserOpensPasswordLogin() {
        assertNull(MyApplication.getApp().getCurrentUser());
        assertEquals(LoginPwdActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void splashWithUserSavedInUserInfoOpensMain() {
        UserInfo user = new UserInfo();
        user.setMobile("13800000000");
        MyApplication.getApp().setCurrentUser(user);
        // Reloading from the saved file, followed by the mobile check, shows that the user set
        // just above survived the round trip through storage.
        MyApplication.getApp().getCurrentUserFromFile();
        assertEquals("13800000000", MyApplication.getApp().getCurrentUser().getMobile());
        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    private Dialog privacyDialogOf(ActivityController<LoginPwdActivity> controller) {
        int before = ShadowDialog.getShownDialogs().size();
        controller.setup();
        // When setup shows no new dialog, the latest one would be left over from earlier, so null
        // is returned instead.
        return ShadowDialog.getShownDialogs().size() > before ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void privacyOkStoresFlagSoDialogStaysAway() {
        Dialog dialog = privacyDialogOf(Robolectric.buildActivity(LoginPwdActivity.class));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        // The default `true` is passed on purpose: reading `false` proves that OK actually wrote
        // the flag.
        assertFalse(SPUtil.getBoolean("is_first", true));
        assertNull(privacyDialogOf(Robolectric.buildActivity(LoginPwdActivity.class)));
    }

    @Test
    public void privacyCancelClosesScreenAndShowsAgain() {
        ActivityController<LoginPwdActivity> first = Robolectric.buildActivity(LoginPwdActivity.class);
        Dialog dialog = privacyDialogOf(first);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(first.get().isFinishing());
        // Cancel leaves the flag unwritten, or still true, so the next screen asks again.
        assertTrue(SPUtil.getBoolean("is_first", true));
        assertTrue(privacyDialogOf(Robolectric.buildActivity(LoginPwdActivity.class)).isShowing());
    }
}
