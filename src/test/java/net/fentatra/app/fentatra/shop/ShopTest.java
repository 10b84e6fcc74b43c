/*
 * Robolectric tests for the shop screens: the mall tab of MainActivity, search, good detail with
 * its specification dialog, checkout in PayActivity, and the sort screen. Every test starts from a
 * reset server and a signed-in user, both set up in setUp. It drives the screens through Kit's
 * click helpers and checks both what the screens show and what the server stored, such as cart
 * rows and orders, which it reads back through Api.post. RecyclerView and ListView create their
 * child views only when laid out, so each test calls Kit.layout before it reads getChildAt. Every
 * action that sends a request is followed by Api.await().
 */
package net.fentatra.app.fentatra.shop;

import static net.fentatra.app.fentatra.shop.Kit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.MainActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.ui.order.PayActivity;
import net.fentatra.app.fentatra.ui.shop.GoodDetailActivity;
import net.fentatra.app.fentatra.ui.shop.ShopMallFragment;
import net.fentatra.app.fentatra.ui.shop.ShopSearchActivity;
import net.fentatra.app.fentatra.ui.shop.ShopSortActivity;
import net.fentatra.app.fentatra.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        // The reset clears carts and orders left behind by earlier tests, so it must come before
        // the sign-in.
        Api.server.reset();
        SPUtil.putBoolean("is_first", false);
        Api.signIn("13800000001", "123456");
    }

    /**
     * The good id goes in as the good_id extra. The activity is laid out after Api.await() so that
     * its banner and lists have bound the answer. An id with no good (999 in one test) still gives
     * a usable activity.
     */
    private static GoodDetailActivity detail(int id) {
        GoodDetailActivity a = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("good_id", id)).setup().get();
        Api.await();
        layout(a);
        return a;
    }

    /**
     * The signed-in user's cart rows, read from data.data of the cart/index answer. The array is
     * empty when nothing was added.
     */
    private static JsonArray cart() {
        return Api.post("cart/index", "{}").getAsJsonObject("data").getAsJsonArray("data");
    }

    /** The specification dialog the detail screen shows, laid out. */
    private static View specDialog(GoodDetailActivity a) {
        // Gives the window of the first DialogFragment, already laid out, or null when the
        // activity holds no dialog fragment. Tests use null to show that no dialog was opened or
        // that one was dismissed.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                View v = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                layout(v);
                return v;
            }
        }
        return null;
    }

    /**
     * Taps the first value in each specification row's flow_list. It reaches only rows the
     * RecyclerView has created, so the dialog must be laid out before this is called.
     */
    private static void chooseFirstValues(View dialog) {
        RecyclerView rows = dialog.findViewById(R.id.rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((android.view.ViewGroup) rows.getChildAt(i).findViewById(R.id.flow_list)).getChildAt(0)
                    .findViewById(R.id.tv_name).performClick();
        }
    }

    @Test
    public void mallTabShowsBannerAndHomeGoodsAndOpensSearchAndDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.await();
        // The mall tab is opened by clicking tv_shop. The loop below then looks for the
        // ShopMallFragment among the fragments, and the last one it finds wins.
        click(main.getWindow().getDecorView(), R.id.tv_shop);
        ShopMallFragment mall = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopMallFragment) mall = (ShopMallFragment) f;
        }
        // The layout comes after the tab switch, so the mall's RecyclerView has rows to return
        // from getChildAt.
        layout(main);
        View root = mall.getView();
        // The two banners, the four home goods and the name and price of the first good are those
        // of the seeded data loaded by the reset.
        assertEquals(2, ((Banner) root.findViewById(R.id.banner)).getRealCount());
        RecyclerView rv = root.findViewById(R.id.rv);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("龙纹保温杯", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("59.00", text(rv.getChildAt(0), R.id.tv_price));
        // Tapping the image in the third row opens the detail of good 3, so the rows follow the
        // order of the seeded goods.
        clickIn(rv, 2, R.id.iv);
        assertEquals(3, started(main, GoodDetailActivity.class).getIntExtra("good_id", 0));
        // Good 3 has no specifications, as goodWithoutSpecificationsGoesToCartAndCheckoutDirectly
        // shows. Its cart icon therefore adds it at once, with no dialog.
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.iv_cart).getVisibility());
        clickIn(rv, 2, R.id.iv_cart);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, cart().get(0).getAsJsonObject().get("goods_id").getAsInt());
        click(root, R.id.layout_search);
        started(main, ShopSearchActivity.class);
    }

    @Test
    public void searchListsMatchesTwoPerRowAndPagesOnScroll() throws Exception {
        // Builds a seed with twelve extra goods, each copied from the third seeded good, with ids
        // 101 to 112 and titles 星辰徽章1 to 星辰徽章12. The assertions below expect these twelve to be
        // the only matches for the keyword.
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                "UTF-8"), JsonObject.class);
        for (int n = 1; n <= 12; n++) {
            JsonObject g = seed.getAsJsonArray("goods").get(2).getAsJsonObject().deepCopy();
            g.addProperty("id", 100 + n);
            g.addProperty("title", "星辰徽章" + n);
            seed.getAsJsonArray("goods").add(g);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes("UTF-8"));
        // The reset below reads this property. The finally block clears it and deletes the file,
        // so the next test's setUp loads the normal seed again.
        System.setProperty("fentatra.seed", file.toString());
        try {
            // A second reset and sign-in are needed because setUp ran before the property pointed
            // at the new seed.
            Api.server.reset();
            Api.signIn("13800000001", "123456");
            ShopSearchActivity a = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
            ((EditText) a.findViewById(R.id.et_search)).setText(" 星辰 ");
            click(a.findViewById(android.R.id.content), R.id.tv_search);
            // a screen shorter than the ten results, so the list can scroll
            layout(a.getWindow().getDecorView(), 800);
            RecyclerView rv = a.findViewById(R.id.rv);
            // Ten items is the first page. The first two rows share a top edge and the third sits
            // lower, which shows the two-per-row grid.
            assertEquals(10, rv.getAdapter().getItemCount());
            assertEquals(rv.getChildAt(0).getTop(), rv.getChildAt(1).getTop());
            assertTrue(rv.getChildAt(2).getTop() > rv.getChildAt(0).getTop());
            rv.smoothScrollToPosition(9);
            // The && binds tighter than ||, so the loop always runs once and then at most 50 times
            // while the list is still scrolling. Each step advances the main looper by 100 ms and
            // lays out again, because the scroll only creates new rows on layout. The second page
            // is then expected to have been requested when the end was reached, giving 12 items
            // after Api.await().
            for (int i = 0; i < 50 && rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || i == 0; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                layout(a.getWindow().getDecorView(), 800);
            }
            Api.await();
            assertEquals(12, rv.getAdapter().getItemCount());
        } finally {
            System.clearProperty("fentatra.seed");
            Files.delete(file);
        }
    }

    @Test
    public void searchWithEmptyKeywordOrNoMatchGivesItsMessage() {
        ShopSearchActivity a = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        View root = a.findViewById(android.R.id.content);
        ((EditText) a.findViewById(R.id.et_search)).setText("   ");
        // A keyword made only of spaces counts as empty and gives the prompt toast.
        click(root, R.id.tv_search);
        assertEquals("请输入搜索要商品", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_search)).setText("不存在的东西");
        // A keyword that matches nothing gives its own toast and leaves the list empty.
        click(root, R.id.tv_search);
        assertEquals("没有找到合适的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void detailShowsNamePricePhotosParametersAndScoreOrNoComment() {
        // Good 1 has two parameters and three comments in the seed, so its score is shown as a
        // percentage.
        GoodDetailActivity a = detail(1);
        assertEquals("龙纹保温杯", text(a.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("59.00", text(a.getWindow().getDecorView(), R.id.tv_price));
        assertTrue(((Banner) a.findViewById(R.id.banner)).getRealCount() > 0);
        RecyclerView params = a.findViewById(R.id.rv_param);
        assertEquals(View.VISIBLE, params.getVisibility());
        assertEquals(2, params.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_evaluate)).getAdapter().getItemCount());
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_evaluate).endsWith("%"));

        // Good 4 has neither comments nor parameters. Its score text is therefore 暂无评价 and its
        // parameter list is GONE.
        GoodDetailActivity none = detail(4);
        assertEquals("暂无评价", text(none.getWindow().getDecorView(), R.id.tv_evaluate));
        assertEquals(View.GONE, none.findViewById(R.id.rv_param).getVisibility());
    }

    @Test
    public void detailNotArrivedTakesNoCartOrBuyTap() {
        // Good 999 does not exist, so the screen never receives a good. Both buttons must then do
        // nothing: no dialog, no started activity and an empty cart.
        GoodDetailActivity a = detail(999);
        click(a.getWindow().getDecorView(), R.id.iv_cart_add);
        click(a.getWindow().getDecorView(), R.id.iv_buy_now);
        assertNull(specDialog(a));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, cart().size());
    }

    @Test
    public void goodWithoutSpecificationsGoesToCartAndCheckoutDirectly() {
        GoodDetailActivity a = detail(3);
        click(a.getWindow().getDecorView(), R.id.iv_cart_add);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, cart().get(0).getAsJsonObject().get("goods_id").getAsInt());
        // Buy now goes straight to PayActivity. buy_type is goods, buy_id is the id as a string,
        // there is no spec extra, and the goods list holds one entry.
        click(a.getWindow().getDecorView(), R.id.iv_buy_now);
        Intent pay = started(a, PayActivity.class);
        assertEquals("goods", pay.getStringExtra("buy_type"));
        assertEquals("3", pay.getStringExtra("buy_id"));
        assertNull(pay.getStringExtra("spec"));
        assertEquals(1, pay.getParcelableArrayListExtra("goods").size());
    }

    @Test
    public void goodWithSpecificationsGoesThroughTheDialogWhichNeedsEveryChoice() {
        GoodDetailActivity a = detail(1);
        // Good 1 has specifications, so the cart button opens the dialog, with one row per
        // specification (two here). Pressing OK before any choice gives 请选择规格 and adds nothing.
        click(a.getWindow().getDecorView(), R.id.iv_cart_add);
        View dialog = specDialog(a);
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rv)).getChildCount());
        click(dialog, R.id.tv_ok);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart().size());
        // rows bound again (a refresh) are the ones whose choice counts
        ((RecyclerView) dialog.findViewById(R.id.rv)).getAdapter().notifyDataSetChanged();
        // Laid out again, so the rebound rows exist as children before chooseFirstValues taps
        // them.
        layout(dialog);
        chooseFirstValues(dialog);
        click(dialog, R.id.tv_ok);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = cart().get(0).getAsJsonObject();
        assertEquals(1, row.get("goods_id").getAsInt());
        // A complete choice dismisses the dialog, so no DialogFragment is left.
        assertNull(specDialog(a));

        click(a.getWindow().getDecorView(), R.id.iv_buy_now);
        dialog = specDialog(a);
        chooseFirstValues(dialog);
        click(dialog, R.id.tv_ok);
        Intent pay = started(a, PayActivity.class);
        assertEquals("1", pay.getStringExtra("buy_id"));
        // Choosing the first value of each row gives 红色 and 350ml, which reach PayActivity as the
        // spec extra in this bracketed form.
        assertEquals("[{type:颜色,value:红色},{type:容量,value:350ml}]", pay.getStringExtra("spec"));
        // the good carries the shop's stock (100); checkout shows the one piece bought
        Api.address("张三", true);
        // PayActivity is started with the intent the detail screen produced, so checkout is tested
        // on that exact data.
        PayActivity checkout = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        Api.await();
        layout(checkout);
        assertEquals("x1", text(((ListView) checkout.findViewById(R.id.lv)).getChildAt(0), R.id.tv_count));
        // the order is made with the chosen specification
        clickIn(checkout.findViewById(R.id.rv_pay_way), 0, R.id.tv_name);
        click(checkout.getWindow().getDecorView(), R.id.tv_pay);
        // order/index lists the newest orders first, so data[0] is the order just made and
        // items[0] is its only line.
        JsonObject item = Api.post("order/index", "{\"status\":1,\"page\":1}").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("[{type:颜色,value:红色},{type:容量,value:350ml}]", item.get("spec").getAsString());
    }

    @Test
    public void sortScreenOpensAndItsTabsSwitchAlsoWhenRecreated() {
        ActivityController<ShopSortActivity> controller = Robolectric.buildActivity(ShopSortActivity.class).setup();
        ShopSortActivity a = controller.get();
        Api.await();
        layout(a);
        ListView tabs = a.findViewById(R.id.lv);
        // The sort screen lists seven tabs, and the first tab's fragment sits in
        // fragment_container.
        assertEquals(7, tabs.getCount());
        Fragment first = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(first.isVisible());
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        // The main looper is idled so the fragment transaction started by the tap has run before
        // the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(first.isHidden());
        // Tapping tab 1 adds a second fragment and hides the first. Tapping tab 0 shows the first
        // one again without adding a third.
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        tabs.performItemClick(tabs.getChildAt(0), 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(first.isHidden());

        // After recreate, the fragment manager restores the old fragments. The first is therefore
        // taken from getFragments, and switching tabs must still hide it and leave exactly two
        // fragments.
        controller.recreate();
        a = controller.get();
        layout(a);
        tabs = a.findViewById(R.id.lv);
        first = a.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first.isVisible());
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(first.isHidden());
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
    }
}
