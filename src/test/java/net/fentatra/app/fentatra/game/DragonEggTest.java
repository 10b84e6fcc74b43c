/*
 * Exercises the dragon-egg trade screen's two tabs against seeded Api.server data. The buy tab
 * lists other users' offers; the sell tab holds the user's own egg stock and their listings. Each
 * test reseeds and logs in with Ui.fresh, then opens DragonEggActivity and finds its rows through
 * Ui.row. The sell and buy helpers click, wait on Api.await and return the latest toast, so each
 * step's outcome can be read as a message.
 */
package net.fentatra.app.fentatra.game;

import static net.fentatra.app.fentatra.game.Ui.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.ui.home.BugDragonEggFragment;
import net.fentatra.app.fentatra.ui.home.DragonEggActivity;
import net.fentatra.app.fentatra.ui.home.SaleDragonEggFragment;

@RunWith(RobolectricTestRunner.class)
public class DragonEggTest {

    private DragonEggActivity trade;

    private View buyTab() {
        return fragment(trade, BugDragonEggFragment.class).getView();
    }

    private View sellTab() {
        return fragment(trade, SaleDragonEggFragment.class).getView();
    }

    /**
     * Always uses row 0 of the sell tab, which these tests expect to be the egg-stock row with the
     * price and count fields.
     */
    private String sell(String price, String count) {
        View row = row(sellTab(), R.id.rv, 0);
        ((EditText) row.findViewById(R.id.et_gold)).setText(price);
        ((EditText) row.findViewById(R.id.et_count)).setText(count);
        row.findViewById(R.id.tv_sale).performClick();
        Api.await();
        return ShadowToast.getTextOfLatestToast();
    }

    private String buy(int position) {
        row(buyTab(), R.id.rv, position).findViewById(R.id.iv_buy).performClick();
        Api.await();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void buyTabListsOtherUsersListingAndBuyingMovesGold() {
        fresh("13800000001");
        trade = open(DragonEggActivity.class);
        assertEquals(1, rows(buyTab(), R.id.rv));
        View row = row(buyTab(), R.id.rv, 0);
        assertEquals("火龙蛋*2", text(row, R.id.tv_name));
        assertEquals("12.50", text(row, R.id.tv_price));
        // Two eggs at 12.50 cost 25 gold. The buyer drops from 500 to 475, and the seller,
        // 13800000002, rises to 225.00.
        assertEquals("购买成功", buy(0));
        assertEquals("475", gold());
        assertEquals(0, rows(buyTab(), R.id.rv));
        assertEquals("225.00", Api.signIn("13800000002", "123456").getZc_user_info().getUser_gold_coin());
    }

    @Test
    public void buyerWithoutEnoughGoldIsRefused() {
        fresh("13800000001");
        trade = open(DragonEggActivity.class);
        assertEquals("上架成功", sell("100", "8"));
        // Signed in as another account, 13800000001's new listing and its seeded listing appear on
        // the buy tab beside the other seeded offer, three rows in all.
        Api.signIn("13800000003", "123456");
        trade = open(DragonEggActivity.class);
        assertEquals(3, rows(buyTab(), R.id.rv));
        assertEquals("木龙蛋*8", text(row(buyTab(), R.id.rv, 2), R.id.tv_name));
        // Eight eggs at 100 each cost 800 against this account's 50.00, so the purchase is refused
        // and the listing stays.
        assertEquals("金币不足", buy(2));
        assertEquals("50.00", gold());
        assertEquals(3, rows(buyTab(), R.id.rv));
    }

    @Test
    public void sellTabShowsEggsAndListingsListsAndCancels() {
        fresh("13800000001");
        trade = open(DragonEggActivity.class);
        assertEquals(2, rows(sellTab(), R.id.rv));
        View eggs = row(sellTab(), R.id.rv, 0);
        assertEquals("木龙蛋", text(eggs, R.id.tv_name));
        assertEquals("8", text(eggs, R.id.tv_total_count));
        View listing = row(sellTab(), R.id.rv, 1);
        assertEquals("10.00", text(listing, R.id.tv_gold));
        assertEquals("3", text(listing, R.id.tv_sale_count));
        assertEquals(trade.getString(R.string.dragon_egg_sale_no), text(listing, R.id.tv_sale));

        // Listing 2 of the 8 eggs leaves 6 in stock. The new listing is appended at row 2, after
        // the seeded one, with its price shown to two decimals.
        assertEquals("上架成功", sell("15", "2"));
        assertEquals(3, rows(sellTab(), R.id.rv));
        assertEquals("6", text(row(sellTab(), R.id.rv, 0), R.id.tv_total_count));
        assertEquals("15.00", text(row(sellTab(), R.id.rv, 2), R.id.tv_gold));

        // Cancelling the seeded listing of 3 returns those eggs to stock: 6 plus 3 gives 9.
        row(sellTab(), R.id.rv, 1).findViewById(R.id.tv_sale).performClick();
        Api.await();
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(sellTab(), R.id.rv));
        assertEquals("9", text(row(sellTab(), R.id.rv, 0), R.id.tv_total_count));
    }

    @Test
    public void listingChecksPriceThenCountThenEggsHeld() {
        fresh("13800000001");
        trade = open(DragonEggActivity.class);
        // The checks run in a fixed order: empty price, then empty count, then a count above the 8
        // eggs held. None of them lists anything, so the row count stays at 2.
        assertEquals("寄售金币数不能为空", sell("", "2"));
        assertEquals("寄售数量不能为空", sell("10", ""));
        assertEquals("寄售数量不能大于龙蛋数量", sell("10", "9"));
        assertEquals(2, rows(sellTab(), R.id.rv));
        assertEquals("上架成功", sell("10", "8"));
        assertEquals("0", text(row(sellTab(), R.id.rv, 0), R.id.tv_total_count));
        View eggs = row(sellTab(), R.id.rv, 0);
        assertFalse(eggs.findViewById(R.id.tv_sale).isEnabled());
        // that row's holder, bound again to a listing, offers its cancel
        RecyclerView rv = sellTab().findViewById(R.id.rv);
        // Binding the empty stock row's holder to the listing at position 1 must set the button's
        // enabled state afresh. If it did not, a recycled holder would keep the disabled state
        // left by the stock row.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(eggs), 1);
        assertTrue(eggs.findViewById(R.id.tv_sale).isEnabled());
        eggs.findViewById(R.id.tv_sale).performClick();
        Api.await();
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
    }
}
