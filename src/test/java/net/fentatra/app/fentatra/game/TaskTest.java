/*
 * Checks the task tab's advert list and the two rewarded-video screens. The first test taps an
 * advert row and looks for the ad's log lines in a captured System.out. The other tests follow
 * RewardVideoActivity's permission request, made with request code 1024. They call
 * onRequestPermissionsResult directly and check whether the screen goes on to ToolsActivity or
 * sends the user to app settings and closes.
 */
package net.fentatra.app.fentatra.game;

import static net.fentatra.app.fentatra.game.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.qq.e.union.tools.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.MainActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.ui.task.TaskFragment;
import net.fentatra.app.fentatra.ui.task.RewardVideo2Activity;
import net.fentatra.app.fentatra.ui.task.RewardVideoActivity;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * The four permissions the video screen requests, in the order it requests them; the
     * assertions compare the whole array.
     */
    private static final String[] AD_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void taskTabListsAdvertsAndATapPlaysTheRewardedAd() {
        fresh("13800000001");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.tv_task).performClick();
        Api.await();
        // The adverts sit in the first child fragment of TaskFragment, not in the activity's own
        // fragment manager.
        View adverts = fragment(main, TaskFragment.class).getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(10, rows(adverts, R.id.rv));
        // System.out is swapped for a buffer only around the click and is restored in finally, so
        // a failing click cannot leave later tests writing into it.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            row(adverts, R.id.rv, 3).findViewById(R.id.layout).performClick();
            Api.await();
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString().contains("广告展示"));
        assertTrue(log.toString().contains("广告素材播放完成"));
    }

    @Test
    public void rewardVideoAsksForPermissionsThenOpensTheAdTools() {
        RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(video).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(Arrays.asList(AD_PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // A new int array holds only zeros, and PERMISSION_GRANTED is 0, so this reports every
        // permission as granted.
        int[] granted = new int[AD_PERMISSIONS.length];
        video.onRequestPermissionsResult(1024, AD_PERMISSIONS, granted);
        assertEquals(ToolsActivity.class.getName(), next(video));
        assertFalse(video.isFinishing());

        // With the permissions already granted, the screen requests nothing and goes straight to
        // ToolsActivity. ToolsActivity is then started to check that it sets up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AD_PERMISSIONS);
        video = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        assertNull(shadowOf(video).getLastRequestedPermission());
        assertEquals(ToolsActivity.class.getName(), next(video));
        Robolectric.buildActivity(ToolsActivity.class).setup();
    }

    @Test
    public void deniedPermissionSendsToSettingsAndCloses() {
        RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        int[] results = new int[AD_PERMISSIONS.length];
        // One denied entry among otherwise granted ones is enough for the toast, the app-details
        // settings screen and finishing.
        results[0] = PackageManager.PERMISSION_DENIED;
        video.onRequestPermissionsResult(1024, AD_PERMISSIONS, results);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
        Intent settings = shadowOf(video).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(video.isFinishing());
    }

    @Test
    public void rewardVideo2Opens() {
        RewardVideo2Activity video = Robolectric.buildActivity(RewardVideo2Activity.class).setup().get();
        assertFalse(video.isFinishing());
        assertNotNull(video.findViewById(android.R.id.content));
    }
}
