/*
 * Robolectric tests of the cart and checkout screens, run against server cart and order state
 * reached through Api. Cart rows are posted to the server before the screen opens, and
 * serverCart() reads the server's copy back so taps can be checked on both sides. The layout,
 * click, clickIn, text and started helpers come from the static import of Kit. Clicks that reach
 * the server are followed by Api.await().
 */
package net.fentatra.app.fentatra.shop;

import static net.fentatra.app.fentatra.shop.Kit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.ui.mine.AddressListActivity;
import net.fentatra.app.fentatra.ui.mine.CartActivity;
import net.fentatra.app.fentatra.ui.order.PayActivity;

@RunWith(RobolectricTestRunner.class)
public class CartPayTest {

    /**
     * Both are set by openCart. rows must be read again through refresh() after changes so it
     * points at the list as laid out now.
     */
    private CartActivity cart;
    private ListView rows;

    @Before
    public void setUp() {
        Api.server.reset();
        Api.signIn("13800000001", "123456");
    }

    /**
     * Adds directly on the server with the given spec; every caller passes an empty one.
     */
    private static void add(int goodsId, int stock, String spec) {
        Api.post("cart/save", "{\"goods_id\":" + goodsId + ",\"stock\":" + stock + ",\"spec\":\"" + spec + "\"}");
    }

    private static JsonArray serverCart() {
        return Api.post("cart/index", "{}").getAsJsonObject("data").getAsJsonArray("data");
    }

    /** Cart with good 3 (19.90 × 1) then good 4 (29.00 × 2), opened and laid out. */
    private void openCart() {
        add(3, 1, "");
        add(4, 2, "");
        cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        Api.await();
        refresh();
    }

    private void refresh() {
        // The list is laid out again so its child views match the current data before rows are
        // read by index.
        layout(cart);
        rows = cart.findViewById(R.id.lv);
    }

    private String total() {
        // Read from the decor view because the total lives in the window's footer rather than in a
        // row.
        return text(cart.getWindow().getDecorView(), R.id.tv_total);
    }

    private void head(int id) {
        click(cart.findViewById(R.id.head), id);
    }

    private static PayActivity pay(String type, String ids, Good... goods) {
        // total_price is always 19.90 whatever goods are passed. Tests that use this helper check
        // only the address, payment and order.
        Intent i = new Intent().putExtra("buy_type", type).putExtra("buy_id", ids).putExtra("total_price", "19.90")
                .putParcelableArrayListExtra("goods", new ArrayList<>(java.util.Arrays.asList(goods)));
        PayActivity a = Robolectric.buildActivity(PayActivity.class, i).setup().get();
        Api.await();
        layout(a);
        return a;
    }

    private static Good good(int id) {
        Good g = new Good();
        g.setId(id);
        g.setTitle("龙年纪念徽章");
        g.setPrice("19.90");
        g.setStock(1);
        return g;
    }

    @Test
    public void cartRowsCheckOneOrAllShowTheTotalAndPayOpensCheckoutWithCheckedRows() {
        openCart();
        assertEquals(2, rows.getChildCount());
        assertEquals("龙年纪念徽章", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("2", text(rows.getChildAt(1), R.id.et_num));
        clickIn(rows, 1, R.id.cb_check);
        // With only row 1 checked, the total is 29.00 × 2 = 58.00. The footer's check-all then
        // adds row 0: 58.00 + 19.90 = 77.90.
        assertEquals("58.00", total());
        click(cart.getWindow().getDecorView(), R.id.cb_check);
        assertEquals("77.90", total());
        click(cart.getWindow().getDecorView(), R.id.tv_pay);
        Intent pay = started(cart, PayActivity.class);
        JsonArray server = serverCart();
        assertEquals("cart", pay.getStringExtra("buy_type"));
        // buy_id joins the ids of the checked cart rows with a comma, in the server's order.
        assertEquals(server.get(0).getAsJsonObject().get("id").getAsInt() + ","
                + server.get(1).getAsJsonObject().get("id").getAsInt(), pay.getStringExtra("buy_id"));
        assertEquals("77.90", pay.getStringExtra("total_price"));
        assertEquals(2, pay.getParcelableArrayListExtra("goods").size());
    }

    @Test
    public void plusAndMinusChangeTheQuantityOnTheServerAndShowItsAnswer() {
        openCart();
        clickIn(rows, 0, R.id.iv_add);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // Plus sends the row's quantity plus one, so the server goes from 1 to 2 before the row is
        // read again.
        assertEquals(2, serverCart().get(0).getAsJsonObject().get("stock").getAsInt());
        refresh();
        assertEquals("2", text(rows.getChildAt(0), R.id.et_num));
        clickIn(rows, 0, R.id.iv_reduce);
        assertEquals(1, serverCart().get(0).getAsJsonObject().get("stock").getAsInt());
        // good 4 has 2 in stock: a third one is refused and the row keeps the server's count
        clickIn(rows, 1, R.id.iv_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        refresh();
        assertEquals("2", text(rows.getChildAt(1), R.id.et_num));
        // an emptied field counts as the row's quantity
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_num)).setText("");
        clickIn(rows, 0, R.id.iv_add);
        // The blank field is taken as the row's quantity of 1, so plus stores 2.
        assertEquals(2, serverCart().get(0).getAsJsonObject().get("stock").getAsInt());
    }

    @Test
    public void deleteAndPayNeedACheckedRowAndDeleteAsksFirst() {
        openCart();
        // In the head, tv_edit acts as delete. With nothing checked it only shows a toast.
        head(R.id.tv_edit);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // The toast is reset because pay gives the same text. Without the reset, the next check
        // could pass on the earlier toast.
        ShadowToast.reset();
        click(cart.getWindow().getDecorView(), R.id.tv_pay);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        clickIn(rows, 0, R.id.cb_check);
        head(R.id.tv_edit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the dialog leaves both rows on the server.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, serverCart().size());
        head(R.id.tv_edit);
        // Confirming deletes the checked row, which holds good 3, and leaves only good 4.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Api.await();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        JsonArray left = serverCart();
        assertEquals(1, left.size());
        assertEquals(4, left.get(0).getAsJsonObject().get("goods_id").getAsInt());
        refresh();
        assertEquals(1, rows.getChildCount());
        // With no row checked, the total is empty text rather than a sum of zero.
        assertEquals("", total());
    }

    @Test
    public void checkoutShowsPaymentsAndDefaultAddressTakesAnotherAndLeavesTheOrderUnpaid() {
        Api.address("张三", true);
        Api.address("李四", false);
        PayActivity a = pay("goods", "3", good(3));
        View root = a.getWindow().getDecorView();
        RecyclerView ways = a.findViewById(R.id.rv_pay_way);
        assertEquals(2, ways.getChildCount());
        assertEquals("支付宝", text(ways.getChildAt(0), R.id.tv_name));
        assertEquals("张三", text(root, R.id.tv_name));

        click(root, R.id.layout_address);
        Intent pick = started(a, AddressListActivity.class);
        assertTrue(pick.getBooleanExtra("select_address", false));
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        Api.await();
        layout(list);
        ListView addresses = list.findViewById(R.id.lv);
        for (int i = 0; i < addresses.getChildCount(); i++) {
            // The address is picked by name, not position, so the test does not rely on the list
            // order.
            if ("李四".equals(text(addresses.getChildAt(i), R.id.tv_name))) addresses.getChildAt(i).performClick();
        }
        assertTrue(list.isFinishing());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("李四", text(root, R.id.tv_name));

        click(root, R.id.tv_pay);
        // Pay with no payment way chosen stops at this toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        clickIn(ways, 1, R.id.tv_name);
        click(root, R.id.tv_pay);
        assertEquals("支付服务暂未开通，订单未支付", ShadowToast.getTextOfLatestToast());
        // Checkout closes after paying, but the order stays unpaid. The status 1 query finds it
        // with the address chosen.
        assertTrue(a.isFinishing());
        JsonObject order = Api.post("order/index", "{\"status\":1,\"page\":1}").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(Api.server.lastOrderId(), order.get("id").getAsInt());
        assertEquals("李四", order.getAsJsonObject("address").get("name").getAsString());
    }

    @Test
    public void checkoutOfCartRowsWithoutAnAddressAsksForOne() {
        add(3, 1, "");
        String id = serverCart().get(0).getAsJsonObject().get("id").getAsString();
        PayActivity a = pay("cart", id, good(3));
        View root = a.getWindow().getDecorView();
        // No address was seeded, so the name is blank and pay stops at the address check. The cart
        // row is kept on the server.
        assertEquals("", text(root, R.id.tv_name));
        clickIn(a.findViewById(R.id.rv_pay_way), 0, R.id.tv_name);
        click(root, R.id.tv_pay);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(1, serverCart().size());
    }
}
