/*
 * Robolectric tests of the order list and comment screens, run against server state set up through
 * Api. Orders are made by posting a direct goods buy to a seeded default address. The list screen
 * opens on the tab given by its type extra. Each tab is a fragment in a ViewPager, and the helpers
 * lay out the RecyclerView of the current page to read its rows. Clicks that reach the server are
 * followed by Api.await(), so toasts and list changes are in place before any check.
 */
package net.fentatra.app.fentatra.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.FragmentAdapter;
import net.fentatra.app.fentatra.adapter.OrderGoodAdapter;
import net.fentatra.app.fentatra.bean.Order;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.ui.order.CommentActivity;
import net.fentatra.app.fentatra.ui.order.MyOrderActivity;
import net.fentatra.app.fentatra.ui.order.ViewLogisticsActivity;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Kept so a test can pause and resume the list screen, which reloads the tab shown.
     */
    private ActivityController<MyOrderActivity> controller;

    @Before
    public void setUp() {
        Api.server.reset();
        Api.signIn("13800000001", "123456");
    }

    /** A new order (status 1) of one good 3, to the default address; returns its id. */
    private static int order() {
        // Each call adds another address, so a loop of orders adds one per order. The id is always
        // read from the first entry the address list returns.
        Api.address("张三", true);
        int addressId = Api.post("useraddress/index", "{}").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject r = Api.post("buy/add", "{\"buy_type\":\"goods\",\"goods_id\":3,\"stock\":1,\"payment_id\":1,\"address_id\":" + addressId + "}");
        // A non-zero code means no order was made. Failing here keeps a later list check from
        // failing for a reason it does not name.
        if (r.get("code").getAsInt() != 0) throw new AssertionError(r);
        // The id comes from the server state rather than from the buy answer.
        return Api.server.lastOrderId();
    }

    private MyOrderActivity open(int type) {
        Intent intent = new Intent();
        // Type 0 leaves the extra out. A type picks the tab of the same index; for example, type 1
        // opens tab 1, as the first test checks.
        if (type > 0) intent.putExtra("type", type);
        controller = Robolectric.buildActivity(MyOrderActivity.class, intent.setClassName("net.fentatra.app.fentatra", MyOrderActivity.class.getName())).setup();
        Api.await();
        return controller.get();
    }

    /** The list of the tab shown, laid out. */
    private static RecyclerView list(MyOrderActivity a) {
        ViewPager vp = a.findViewById(R.id.view_pager);
        // The fragment of the current page is taken from the pager's adapter, and its view holds
        // the list.
        RecyclerView rv = ((FragmentAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView().findViewById(R.id.rv);
        // Without measuring and laying out again after each data change, no view holders exist to
        // read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps the index-th tab and waits for what it loads. */
    private static MyOrderActivity tap(MyOrderActivity a, int index) {
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(index).select();
        Api.await();
        return a;
    }

    private static View row(MyOrderActivity a) {
        // Only position 0 is read, since each tab a test looks at holds at most one order.
        return list(a).findViewHolderForAdapterPosition(0).itemView;
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        Api.await();
    }

    @Test
    public void toPayOrderIsAnsweredUnpaidThenCancelledAndDeletedFromAll() {
        order();
        MyOrderActivity a = open(1);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        View row = row(a);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // An unpaid order shows pay but not delete. Once closed it shows delete but not pay, as
        // the all-tab check below shows.
        assertFalse(shown(row, R.id.tv_delete));
        click(row, R.id.tv_pay);
        assertEquals("支付服务暂未开通，订单未支付", ShadowToast.getTextOfLatestToast());
        click(row, R.id.tv_cancel_order);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Pay leaves the order on this tab; only cancelling takes it off.
        assertEquals(0, list(a).getAdapter().getItemCount());
        // the 全部 tab, made beside 待付款 when the screen opened, shows the order closed once tapped
        assertEquals("已关闭", ((TextView) row(tap(a, 0)).findViewById(R.id.tv_state)).getText().toString());

        a = open(0);
        assertEquals(0, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        row = row(a);
        assertEquals("已关闭", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertFalse(shown(row, R.id.tv_pay));
        click(row, R.id.tv_delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(a).getAdapter().getItemCount());
    }

    @Test
    public void shippedOrderIsReceivedThenCommentedAndDeleted() {
        int id = order();
        // Moving the order on to shipped is what lists it under type 3.
        Api.server.markShipped(id);
        MyOrderActivity a = open(3);
        View row = row(a);
        assertTrue(shown(row, R.id.tv_confirm_receipt));
        row.findViewById(R.id.tv_view_logistics).performClick();
        assertEquals(ViewLogisticsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(row, R.id.tv_confirm_receipt);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Confirming takes the order off tab 3, and tab 4 then shows it as finished.
        assertEquals(0, list(a).getAdapter().getItemCount());

        row = row(tap(a, 4));
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        row.findViewById(R.id.tv_comment).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The comment intent carries the order id as an int and the good id as a string.
        assertEquals(id, intent.getIntExtra("order_id", 0));
        assertEquals("3", intent.getStringExtra("good_id"));
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("很好看");
        // The counter shows the length typed over a limit of 200; three characters give "3/200".
        assertEquals("3/200", ((TextView) comment.findViewById(R.id.tv_comment_length)).getText().toString());
        comment.findViewById(R.id.tv_submit).performClick();
        Api.await();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isFinishing());

        controller.pause().resume();
        Api.await();
        row = row(a);
        // After resume the order that has been commented no longer offers the comment button, but
        // it can still be deleted.
        assertFalse(shown(row, R.id.tv_comment));
        click(row, R.id.tv_delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentNeedsTextAndAFinishedOrderNotYetCommented() {
        int id = order();
        // Built by hand for an order that is still unpaid, so the server is the one that refuses
        // the comment.
        Intent intent = new Intent().putExtra("order_id", id).putExtra("good_id", "3")
                .setClassName("net.fentatra.app.fentatra", CommentActivity.class.getName());
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        comment.findViewById(R.id.tv_submit).performClick();
        // Empty text is caught before any request, so no await is needed.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_comment)).setText("好");
        comment.findViewById(R.id.tv_submit).performClick();
        Api.await();
        assertEquals("当前订单不可评价", ShadowToast.getTextOfLatestToast());
        // A refused comment leaves the screen open.
        assertFalse(comment.isFinishing());
    }

    /** Scrolls the shown list up a little, then to its end, and waits for the page it asks for. */
    private static void scrollToEnd(MyOrderActivity a) {
        RecyclerView rv = list(a);
        // Scrolling up first turns the later scroll to the last item into a real movement, even
        // when the list already sits at its end.
        rv.scrollBy(0, -300);
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Runs at least once and at most 50 times, idling the main looper for 100 ms each time
        // until the smooth scroll settles. Laying out again on each pass lets the list place new
        // children as it moves.
        for (int i = 0; i < 50 && (i == 0 || rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list(a);
        }
        Api.await();
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextScroll() {
        // 11 orders against a page of 10 leave exactly one for the second page.
        for (int i = 0; i < 11; i++) order();
        MyOrderActivity a = open(1);
        assertEquals(10, list(a).getAdapter().getItemCount());
        UserInfo user = MyApplication.getApp().getCurrentUser();
        // With no current user the page request fails and the count stays at 10. After the user is
        // restored, the next scroll asks for that page again and brings in the 11th order.
        MyApplication.getApp().setCurrentUser(null);
        scrollToEnd(a);
        assertEquals(10, list(a).getAdapter().getItemCount());
        MyApplication.getApp().setCurrentUser(user);
        scrollToEnd(a);
        assertEquals(11, list(a).getAdapter().getItemCount());
    }

    @Test
    public void rowBoundAgainShowsItsOwnStateAndCommentsWithoutItems() {
        MyOrderActivity a = open(0);
        // One holder is bound to three orders in turn, so each bind must overwrite what the last
        // one set.
        OrderGoodAdapter adapter = new OrderGoodAdapter(a, -1);
        adapter.setData(new Gson().fromJson("[{\"id\":7,\"status\":1},{\"id\":8,\"status\":0},"
                + "{\"id\":9,\"status\":4,\"user_is_comments\":0}]", new TypeToken<List<Order>>() {
                }.getType()));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(a), 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("待付款", ((TextView) holder.itemView.findViewById(R.id.tv_state)).getText().toString());
        adapter.bindViewHolder(holder, 1);
        // Status 0 gives empty state text, not the text left over from the previous order.
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tv_state)).getText().toString());
        adapter.bindViewHolder(holder, 2);
        holder.itemView.findViewById(R.id.tv_comment).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(9, intent.getIntExtra("order_id", 0));
        // An order with no items still opens the comment screen, with an empty good_id.
        assertEquals("", intent.getStringExtra("good_id"));
    }
}
