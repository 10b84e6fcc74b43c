// Stand-in for the device: runs the app in Robolectric against the API stand-in on loopback.
// It launches SplashActivity, lets it route, and prints the screen reached.
package net.fentatra.stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import net.fentatra.app.fentatra.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        ApiServer server = ApiServer.start(0);
        System.setProperty("fentatra.api.host", server.getBaseUrl());
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Started: " + splash.getClass().getSimpleName());
        // Unlike a device, no time really passes: the looper clock jumps 1500 ms and runs the
        // tasks due by then.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity finished: " + splash.isFinishing());
        if (next == null) {
            System.out.println("Screen reached: SplashActivity");
            return;
        }
        // Robolectric records started intents without launching them, unlike a device, so the next
        // screen is built here.
        Activity screen = Robolectric.buildActivity(loadClass(next), next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            android.widget.TextView content = dialog.findViewById(net.fentatra.app.fentatra.R.id.tv_content);
            System.out.println("Dialog shown: " + (content != null ? content.getText() : dialog));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
