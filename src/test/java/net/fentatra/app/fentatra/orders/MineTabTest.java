/*
 * Robolectric tests of the mine tab in MainActivity. Setup signs in, opens the main screen, taps
 * the tab and keeps the tab fragment's root view, which every helper searches. Tests tap header
 * views and grid cells, then check toasts, the clipboard and the intents started from the main
 * activity.
 */
package net.fentatra.app.fentatra.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.MainActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.ui.mine.CartActivity;
import net.fentatra.app.fentatra.ui.mine.InviteFriendActivity;
import net.fentatra.app.fentatra.ui.mine.MineFragment;
import net.fentatra.app.fentatra.ui.mine.MyTeamActivity;
import net.fentatra.app.fentatra.ui.mine.MyWalletActivity;
import net.fentatra.app.fentatra.ui.mine.PersonInfoActivity;
import net.fentatra.app.fentatra.ui.order.MyOrderActivity;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Kept so a test can pause and resume the main screen, which makes the tab bind the header
     * again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private android.view.View mine;

    @Before
    public void setUp() {
        Api.server.reset();
        Api.signIn("13800000001", "123456");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Api.await();
        main.findViewById(R.id.tv_mine).performClick();
        Api.await();
        // The fragment is found by type among the attached fragments. If no MineFragment is
        // attached, mine stays null and every helper throws.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private Intent next() {
        // Each call takes the next started intent off the queue, so checks must follow tap order.
        // If a tap started nothing, this returns null.
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    private void tapItem(int grid, int position) {
        AdapterView<?> view = mine.findViewById(grid);
        // Calls the grid's item listener directly with no view and uses position as the id too.
        // The listener can only rely on those two values.
        view.performItemClick(null, position, position);
    }

    @Test
    public void headerShowsNameLevelCodeAndCopiesInviteLink() {
        assertEquals("龙友甲", text(R.id.tv_name));
        // getCreatedFromResId tells which mipmap was set, which stands for the user's level.
        assertEquals(R.mipmap.mine_level1, shadowOf(((android.widget.ImageView) mine.findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId());
        assertEquals("邀请码：LONG01", text(R.id.tv_invite_code));
        mine.findViewById(R.id.tv_invite_code).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        String copied = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_referrer_url(), copied);
        assertTrue(copied.endsWith("LONG01"));

        // With an empty nickname, the header falls back to the phone number once resume binds it
        // again.
        MyApplication.getApp().getCurrentUser().setNickname("");
        controller.pause().resume();
        assertEquals("13800000001", text(R.id.tv_name));
    }

    @Test
    public void shortcutsOpenOrderListsOfTheirTypeAllAndCart() {
        for (int i = 0; i < 4; i++) {
            tapItem(R.id.gv_order, i);
            Intent intent = next();
            assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
            // Positions 0 to 3 open the order list with type equal to position plus one; for
            // example, position 2 gives type 3.
            assertEquals(i + 1, intent.getIntExtra("type", 0));
        }
        AdapterView<?> grid = mine.findViewById(R.id.gv_order);
        // The grid is not laid out, so the fifth cell's label is taken from a view the adapter
        // builds.
        TextView label = grid.getAdapter().getView(4, null, grid).findViewById(R.id.tv);
        assertEquals("购物车", label.getText().toString());
        tapItem(R.id.gv_order, 4);
        assertOpens(CartActivity.class);
        mine.findViewById(R.id.tv_view_all).performClick();
        Intent all = next();
        assertEquals(MyOrderActivity.class.getName(), all.getComponent().getClassName());
        // View all leaves the type extra out, unlike the grid cells.
        assertFalse(all.hasExtra("type"));
    }

    @Test
    public void functionEntriesAndAvatarOpenTheirScreens() {
        Class<?>[] screens = {MyWalletActivity.class, MyTeamActivity.class, InviteFriendActivity.class, PersonInfoActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapItem(R.id.gv_function, i);
            assertOpens(screens[i]);
        }
        mine.findViewById(R.id.iv_user_icon).performClick();
        // The avatar opens the same screen as the fourth function entry.
        assertOpens(PersonInfoActivity.class);
    }
}
