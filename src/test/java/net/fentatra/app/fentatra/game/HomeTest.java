/*
 * Covers MainActivity's bottom tabs and its home fragment, backed by seeded Api.server accounts.
 * openMain reseeds and logs in through Ui.fresh before opening the activity, so each test starts
 * from known users, eggs and sign-in state. Api.await follows every click or start that may reach
 * the server, so its answers are applied before the assertions run. Sign-in state is shared
 * between the server and the stored sign_in_time preference, and several tests check how the two
 * agree.
 */
package net.fentatra.app.fentatra.game;

import static net.fentatra.app.fentatra.game.Ui.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.LoginPwdActivity;
import net.fentatra.app.fentatra.MainActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.ui.home.DragonEggActivity;
import net.fentatra.app.fentatra.ui.home.HomeFragment;
import net.fentatra.app.fentatra.ui.home.IntroduceActivity;
import net.fentatra.app.fentatra.ui.message.MessageFragment;
import net.fentatra.app.fentatra.ui.mine.MineFragment;
import net.fentatra.app.fentatra.ui.mine.MyTeamActivity;
import net.fentatra.app.fentatra.ui.shop.ShopMallFragment;
import net.fentatra.app.fentatra.ui.task.TaskFragment;
import net.fentatra.app.fentatra.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;

    private MainActivity openMain(String phone) {
        fresh(phone);
        return main = open(MainActivity.class);
    }

    private View home() {
        return fragment(main, HomeFragment.class).getView();
    }

    /**
     * Clicks a tab and waits for any load. It then checks that the chosen fragment is visible and
     * that only the clicked label uses black16, while the other four use gray99.
     */
    private void tab(int id, Class<? extends Fragment> type) {
        main.findViewById(id).performClick();
        Api.await();
        Fragment shown = fragment(main, type);
        // The fragment's simple name is the failure message, so a wrong tab is easy to spot.
        assertTrue(type.getSimpleName(), shown.isVisible());
        for (int tab : new int[] {R.id.tv_home, R.id.tv_task, R.id.tv_shop, R.id.tv_message, R.id.tv_mine}) {
            int color = ((TextView) main.findViewById(tab)).getCurrentTextColor();
            assertEquals(main.getColor(tab == id ? R.color.black16 : R.color.gray99), color);
        }
    }

    @Test
    public void homeFirstThenTabsSwitchContentAndHighlight() {
        openMain("13800000001");
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        tab(R.id.tv_task, TaskFragment.class);
        assertFalse(fragment(main, HomeFragment.class).isVisible());
        tab(R.id.tv_shop, ShopMallFragment.class);
        tab(R.id.tv_mine, MineFragment.class);
        tab(R.id.tv_message, MessageFragment.class);
        assertEquals(main.getString(R.string.title_message),
                text(fragment(main, MessageFragment.class).getView(), R.id.text_notifications));
        tab(R.id.tv_home, HomeFragment.class);
    }

    @Test
    public void backOnceShowsHintTwiceWithinTwoSecondsExits() {
        openMain("13800000001");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the hint. A second press within the
        // two-second window finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsDragonArtworkTeamNoticeAndOpenSignIn() {
        openMain("13800000001");
        View home = home();
        // 13800000001 owns dragons, so home shows the tree artwork and the small dragon badge
        // instead of an egg.
        assertEquals(R.mipmap.dragon_tree, image(home, R.id.iv_egg));
        assertEquals(R.mipmap.home_tree_ring, image(home, R.id.iv_ring));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_dragon_type).getVisibility());
        assertEquals(R.mipmap.dragon_small, image(home, R.id.iv_dragon_type));
        assertEquals(2, rows(home, R.id.rv_team));
        assertEquals("龙友乙", text(row(home, R.id.rv_team, 0), R.id.tv_name));
        // The team line is formatted with 1 and 2, matching the two team rows for this account.
        assertEquals(String.format(main.getString(R.string.home_my_team), 1, 2), text(home, R.id.tv_my_team));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_notice).getVisibility());
        assertTrue(home.findViewById(R.id.tv_sign_in).isClickable());
        // A clickable button and a stored mark of "0" go together for an account that has not
        // signed in today.
        assertEquals("0", SPUtil.getString("sign_in_time", ""));
    }

    @Test
    public void userWithoutDragonsSeesTheEggOfTheirAttribute() {
        // 13800000002 has no dragons, so the egg and ring follow its fire attribute and the badge
        // is hidden.
        openMain("13800000002");
        View home = home();
        assertEquals(R.mipmap.home_dragon_egg_fire, image(home, R.id.iv_egg));
        assertEquals(R.mipmap.home_fire_ring, image(home, R.id.iv_ring));
        assertEquals(View.GONE, home.findViewById(R.id.iv_dragon_type).getVisibility());
        assertEquals(String.format(main.getString(R.string.home_my_team), 0, 0), text(home, R.id.tv_my_team));
    }

    @Test
    public void signInPlaysTheAdThenSignsInOnceADay() {
        openMain("13800000003");
        View signIn = home().findViewById(R.id.tv_sign_in);
        signIn.performClick();
        Api.await();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isClickable());
        signIn.performClick();
        Api.await();
        assertEquals("今日已签到，明天再来吧", ShadowToast.getTextOfLatestToast());
        // Only the first press pays. The balance ends at 55.00, five above the 50.00 this account
        // holds in the seed.
        assertEquals("55.00", Api.signIn("13800000003", "123456").getZc_user_info().getUser_gold_coin());

        // On the next start the stored mark keeps the button off; without it the server says so.
        assertFalse(open(MainActivity.class).findViewById(R.id.tv_sign_in).isClickable());
        // With the stored mark cleared, home must ask the server. The server still reports today's
        // sign-in, so the button stays off and a new mark is stored.
        SPUtil.putString("sign_in_time", "");
        main = open(MainActivity.class);
        assertFalse(home().findViewById(R.id.tv_sign_in).isClickable());
        assertFalse(SPUtil.getString("sign_in_time", "").isEmpty());
    }

    @Test
    public void composeTakesFiveEggsAndRefusesWhenShort() {
        openMain("13800000001");
        // With 8 eggs held, one compose takes five and raises the dragon count to 2. The three
        // eggs left are too few for a second compose.
        home().findViewById(R.id.tv_compose_dragon).performClick();
        Api.await();
        assertEquals("合成成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_dragon_number());
        home().findViewById(R.id.tv_compose_dragon).performClick();
        Api.await();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不足"));
        assertEquals(2, MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_dragon_number());
    }

    @Test
    public void linksOpenMyTeamTradeAndGuide() {
        openMain("13800000001");
        View home = home();
        home.findViewById(R.id.tv_view_team).performClick();
        // next consumes the started intents in order, so each link is checked right after its own
        // click.
        assertEquals(MyTeamActivity.class.getName(), next(main));
        home.findViewById(R.id.tv_trade).performClick();
        assertEquals(DragonEggActivity.class.getName(), next(main));
        home.findViewById(R.id.tv_introduce).performClick();
        assertEquals(IntroduceActivity.class.getName(), next(main));
        // The guide is opened directly, because under Robolectric the click only records an
        // intent.
        IntroduceActivity guide = open(IntroduceActivity.class);
        assertEquals("玩法攻略", text(guide.getWindow().getDecorView(), R.id.tv_title));
        guide.findViewById(R.id.iv_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void recreatedMainTakesUpItsRestoredTabs() {
        fresh("13800000001");
        // The controller is kept so the same activity can be recreated. The restored fragments
        // must be reused rather than added again, so exactly one Home and one Task fragment
        // remain.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Api.await();
        main = controller.get();
        main.findViewById(R.id.tv_task).performClick();
        controller.recreate();
        Api.await();
        main = controller.get();
        main.findViewById(R.id.tv_home).performClick();
        Api.await();
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        assertTrue(fragment(main, TaskFragment.class).isHidden());
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment || f instanceof TaskFragment).count());
    }

    @Test
    public void homeAndMineTabsWithoutUserSendToLogin() {
        fresh("13800000001");
        // The user is cleared after the seed, so opening main must finish it and start the login
        // screen.
        MyApplication.getApp().setCurrentUser(null);
        main = open(MainActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(LoginPwdActivity.class.getName(), next(main));

        openMain("13800000001");
        // Here the user is dropped after home has loaded, so only the mine tab's own check can
        // send the user to login.
        MyApplication.getApp().setCurrentUser(null);
        main.findViewById(R.id.tv_mine).performClick();
        Api.await();
        assertTrue(main.isFinishing());
        assertEquals(LoginPwdActivity.class.getName(), next(main));
    }

    @Test
    public void signInStateArrivingAfterTheScreenIsGoneIsDropped() {
        fresh("13800000001");
        // the stand-in answers only once the home view is gone
        synchronized (Api.server) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.getSupportFragmentManager().beginTransaction().remove(fragment(main, HomeFragment.class)).commitNow();
        }
        Api.await();
        assertEquals("", SPUtil.getString("sign_in_time", ""));
    }
}
