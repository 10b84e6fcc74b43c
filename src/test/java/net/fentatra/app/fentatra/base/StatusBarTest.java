/*
 * Checks that BaseActivity.setStatusBarColor picks the icon style from the bar colour. A white bar
 * sets only the light-status-bar flag, which gives dark icons. A black bar sets the visibility
 * back to SYSTEM_UI_FLAG_VISIBLE, which is zero.
 */
package net.fentatra.app.fentatra.base;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.ui.mine.CustomerActivity;

@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {

    @Test
    public void lightBarGetsDarkIconsAndDarkBarLightOnes() {
        BaseActivity a = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        a.setStatusBarColor(R.color.white);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, a.getWindow().getDecorView().getSystemUiVisibility());
        a.setStatusBarColor(R.color.black);
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, a.getWindow().getDecorView().getSystemUiVisibility());
    }
}
