/*
 * Robolectric tests of the address screens, run against server state reached through Api. Each
 * test resets that state and signs in the same account first. It then drives the address list, the
 * add/edit screen and the area dialog by clicks, and checks toasts, list rows and returned
 * intents. Every click that reaches the server is followed by Api.await(), so the answer is
 * applied before anything is asserted.
 */
package net.fentatra.app.fentatra.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.Address;
import net.fentatra.app.fentatra.bean.Good;
import net.fentatra.app.fentatra.ui.mine.AddressAddActivity;
import net.fentatra.app.fentatra.ui.mine.AddressListActivity;
import net.fentatra.app.fentatra.ui.mine.AreaFragmentDialog;
import net.fentatra.app.fentatra.ui.order.PayActivity;

@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    @Before
    public void setUp() {
        // Resetting before signing in keeps tests from seeing each other's addresses. The first
        // test relies on this when it expects an empty list.
        Api.server.reset();
        Api.signIn("13800000001", "123456");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fills the three text fields that the save check reads. Passing "" leaves a field blank,
     * which eachEmptyFieldGivesItsMessage uses to step through the missing fields.
     */
    private static void type(Activity a, String person, String phone, String info) {
        ((EditText) a.findViewById(R.id.et_person)).setText(person);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_address_info)).setText(info);
    }

    private static <T extends Activity> T build(Class<T> screen, Intent intent) {
        // setClassName gives a bare new Intent() a component and leaves a captured started intent
        // as it was apart from that. setup() runs the activity through create, start and resume,
        // and the await lets loads started there finish.
        T a = Robolectric.buildActivity(screen, intent.setClassName("net.fentatra.app.fentatra", screen.getName())).setup().get();
        Api.await();
        return a;
    }

    /**
     * Returns null once the dialog has dismissed itself, which tests use to check that the chain
     * of picks has ended.
     */
    private static AreaFragmentDialog dialog(AddressAddActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof AreaFragmentDialog) return (AreaFragmentDialog) f;
        }
        return null;
    }

    /** Picks the n-th area of the list shown in the area dialog. */
    private static void pick(AddressAddActivity a, int list, int n) {
        RecyclerView rv = dialog(a).getView().findViewById(list);
        assertEquals(View.VISIBLE, rv.getVisibility());
        // A RecyclerView built off-screen has no child views until it is measured and laid out.
        // Without this, findViewHolderForAdapterPosition returns null for every position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        // A pick may load the next level, so waiting here lets the following pick find its list
        // filled and visible.
        Api.await();
    }

    private static View row(AddressListActivity a, int n) {
        ListView lv = a.findViewById(R.id.lv);
        // Asks the adapter for a fresh row instead of a laid-out child, so each call binds
        // position n from the current data. A view kept from an earlier call does not show later
        // changes, which is why tests call row() again after every change.
        return lv.getAdapter().getView(n, null, lv);
    }

    private static int count(AddressListActivity a) {
        return ((ListView) a.findViewById(R.id.lv)).getAdapter().getCount();
    }

    private static void save(Activity a, String toast) {
        a.findViewById(R.id.tv_save).performClick();
        Api.await();
        // Only the latest toast is checked, so each caller names the toast that the tap should
        // have produced last.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addedWithThreeLevelAreaIsListedAndItsFieldsLoadForEditing() {
        // The controller is kept so the list can be paused and resumed to reload it from the
        // server.
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class).setup();
        Api.await();
        AddressListActivity list = c.get();
        assertEquals(0, count(list));
        list.findViewById(R.id.tv_add).performClick();
        // The add screen is built from the intent the list started. Robolectric does not launch it
        // on its own.
        AddressAddActivity add = build(AddressAddActivity.class, shadowOf(list).getNextStartedActivity());
        type(add, "张三", "13912345678", "人民路1号");
        add.findViewById(R.id.tv_select_area).performClick();
        Api.await();
        pick(add, R.id.rv1, 0);
        pick(add, R.id.rv2, 0);
        pick(add, R.id.rv3, 0);
        // After the third level the dialog is gone, and the label joins the three names picked at
        // index 0.
        assertNull(dialog(add));
        assertEquals("广东省广州市天河区", text(add, R.id.tv_select_area));
        save(add, "添加成功");
        assertTrue(add.isFinishing());

        // The add screen returns nothing to the list, so resuming is what makes it reload. The
        // only address is then listed as the default.
        c.pause().resume();
        Api.await();
        assertEquals(1, count(list));
        View row = row(list, 0);
        assertEquals("广东省广州市天河区人民路1号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.cb_default)).isChecked());
        row.findViewById(R.id.tv_edit).performClick();
        AddressAddActivity edit = build(AddressAddActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("张三", text(edit, R.id.et_person));
        assertEquals("13912345678", text(edit, R.id.et_phone));
        assertEquals("人民路1号", text(edit, R.id.et_address_info));
        assertEquals("广东省广州市天河区", text(edit, R.id.tv_select_area));
        assertTrue(((CheckBox) edit.findViewById(R.id.checkbox_default)).isChecked());
        ((EditText) edit.findViewById(R.id.et_person)).setText("李四");
        // The edit screen saves with a different toast than add. The count stays at 1, so an edit
        // updates the address rather than adding one.
        save(edit, "保存成功");
        c.pause().resume();
        Api.await();
        assertEquals(1, count(list));
        assertEquals("李四", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void provinceOfTwoLevelsEndsTheDialogAtTheCity() {
        // An intent with no extras opens the screen in add mode, as the add toast at the end
        // shows.
        AddressAddActivity add = build(AddressAddActivity.class, new Intent());
        type(add, "王五", "13912345678", "弥敦道1号");
        add.findViewById(R.id.tv_select_area).performClick();
        Api.await();
        // Province 2 ends at the city level. Picking city 1 closes the dialog without showing a
        // third list.
        pick(add, R.id.rv1, 2);
        pick(add, R.id.rv2, 1);
        assertNull(dialog(add));
        assertEquals("香港特别行政区九龙", text(add, R.id.tv_select_area));
        save(add, "添加成功");
    }

    @Test
    public void eachEmptyFieldGivesItsMessage() {
        AddressAddActivity add = build(AddressAddActivity.class, new Intent());
        // Each save shows the first field still missing, in the order person, phone, area, detail.
        // Every later call fills one more field to reach the next message.
        save(add, "请填写收货人姓名");
        type(add, "张三", "", "");
        save(add, "请填写收货人电话");
        type(add, "张三", "13912345678", "");
        save(add, "请选择所在地区");
        // The detail field is still blank from the previous type() call, so picking an area moves
        // the message on to the detail field.
        add.findViewById(R.id.tv_select_area).performClick();
        Api.await();
        pick(add, R.id.rv1, 1);
        pick(add, R.id.rv2, 0);
        pick(add, R.id.rv3, 0);
        save(add, "请填写收货人详细地址");
        // A failed check leaves the screen open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void defaultMovesOnTapAndDeletingTheDefaultPassesIt() {
        // The second argument marks the default, so row 0 starts out checked and row 1 does not.
        Api.address("甲", true);
        Api.address("乙", false);
        AddressListActivity list = build(AddressListActivity.class, new Intent());
        // Tapping another row's checkbox moves the default. Both rows are bound again through
        // row() so they show the server's answer.
        row(list, 1).findViewById(R.id.cb_default).performClick();
        Api.await();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_default)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cb_default)).isChecked());
        // Deleting the default leaves one address, and the list then shows that one as the
        // default.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        Api.await();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(list));
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_default)).isChecked());
        // Opened outside checkout, a tap returns nothing.
        row(list, 0).performClick();
        assertFalse(list.isFinishing());
    }

    @Test
    public void openedFromCheckoutATapReturnsTheAddress() {
        Api.address("甲", true);
        Api.address("乙", false);
        ArrayList<Good> goods = new ArrayList<>();
        goods.add(new Gson().fromJson("{\"id\":3,\"title\":\"龙年纪念徽章\",\"price\":\"19.90\",\"stock\":1}", Good.class));
        // These extras match those checkout is opened with. On load it shows the default address.
        PayActivity pay = build(PayActivity.class, new Intent().putExtra("buy_type", "goods").putExtra("buy_id", "3")
                .putExtra("total_price", "19.90").putParcelableArrayListExtra("goods", goods));
        assertEquals("甲", text(pay, R.id.tv_name));
        pay.findViewById(R.id.layout_address).performClick();
        Intent open = shadowOf(pay).getNextStartedActivity();
        // The select_address flag is what makes a row tap in the list return an address instead of
        // doing nothing.
        assertTrue(open.getBooleanExtra("select_address", false));
        AddressListActivity list = build(AddressListActivity.class, open);
        row(list, 1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("乙", ((Address) result.getSerializableExtra("address")).getName());
        // Activities built separately do not deliver results to each other here, so the result
        // intent is handed to checkout by hand.
        shadowOf(pay).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals("乙", text(pay, R.id.tv_name));
    }
}
