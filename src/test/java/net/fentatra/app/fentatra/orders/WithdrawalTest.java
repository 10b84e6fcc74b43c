/*
 * Robolectric tests of the withdrawal screen, the withdrawal account picker and the withdrawal
 * record list. A bank card exists only after the real-name step is posted through Api, so tests
 * call realName() when they need one. Screens are built from intents by build(), which waits for
 * their loads before returning.
 */
package net.fentatra.app.fentatra.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.ui.mine.WithdrawalAccountActivity;
import net.fentatra.app.fentatra.ui.mine.WithdrawalActivity;
import net.fentatra.app.fentatra.ui.mine.WithdrawalRecordActivity;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    @Before
    public void setUp() {
        Api.server.reset();
        Api.signIn("13800000001", "123456");
    }

    private static <T extends Activity> T build(Class<T> screen, Intent intent) {
        // setClassName gives a bare intent a component, and the await lets loads started during
        // setup finish.
        T a = Robolectric.buildActivity(screen, intent.setClassName("net.fentatra.app.fentatra", screen.getName())).setup().get();
        Api.await();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The card number posted here ends in 5678, which both the bank label and the masked account
     * row show.
     */
    private static void realName() {
        Api.post("zc_user/real_name_certification", "{\"user_number_code\":\"LONG01\",\"idcard_name\":\"张三\","
                + "\"idcard_number\":\"110101199001011234\",\"bank_card_number\":\"6222020000005678\",\"bank_mobile\":\"13800000001\"}");
    }

    @Test
    public void balanceAndTheCardOfTheRealNameStepWhichIsPickedAsAccount() {
        WithdrawalActivity w = build(WithdrawalActivity.class, new Intent());
        assertEquals("500.00", text(w, R.id.tv_balance));
        // Before the real-name step there is no card, so the bank label is empty.
        assertEquals("", text(w, R.id.tv_bank));
        realName();
        // The screen already built is not refreshed by the post, so a new one is built to show the
        // card.
        assertEquals("中国工商银行（5678）", text(build(WithdrawalActivity.class, new Intent()), R.id.tv_bank));

        w.findViewById(R.id.tv_bank).performClick();
        Intent open = shadowOf(w).getNextStartedActivity();
        // The select_bank flag is what makes a row tap return the card.
        assertTrue(open.getBooleanExtra("select_bank", false));
        WithdrawalAccountActivity account = build(WithdrawalAccountActivity.class, open);
        ListView lv = account.findViewById(R.id.lv);
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("*** **** **** 5678", ((TextView) row.findViewById(R.id.tv_account)).getText().toString());
        assertEquals(R.mipmap.bank_state3, shadowOf(((ImageView) row.findViewById(R.id.iv_bank)).getDrawable()).getCreatedFromResId());
        lv.performItemClick(row, 0, 0);
        assertTrue(account.isFinishing());
        // Activities built separately do not pass results to each other here, so the result is
        // handed back by hand.
        shadowOf(w).receiveResult(open, Activity.RESULT_OK, shadowOf(account).getResultIntent());
        assertEquals("中国工商银行（5678）", text(w, R.id.tv_bank));
    }

    @Test
    public void accountScreenListsNoCardBeforeRealNameAndReturnsNothingOutsideSelection() {
        ListView lv = build(WithdrawalAccountActivity.class, new Intent()).findViewById(R.id.lv);
        assertEquals(0, lv.getAdapter().getCount());
        realName();
        WithdrawalAccountActivity account = build(WithdrawalAccountActivity.class, new Intent());
        lv = account.findViewById(R.id.lv);
        assertEquals(1, lv.getAdapter().getCount());
        // Without the select flag a tap returns nothing and the screen stays open.
        lv.performItemClick(null, 0, 0);
        assertFalse(account.isFinishing());
    }

    @Test
    public void tappedAmountIsTheOnlyOneHighlighted() {
        WithdrawalActivity w = build(WithdrawalActivity.class, new Intent());
        int[] ids = {R.id.tv_amount1, R.id.tv_amount2, R.id.tv_amount3};
        // After every tap, all three amounts are checked. An amount that was selected before and
        // not cleared fails on the next tap.
        for (int tapped : ids) {
            w.findViewById(tapped).performClick();
            for (int id : ids) {
                TextView tv = w.findViewById(id);
                assertEquals(Color.parseColor(id == tapped ? "#fffc3531" : "#ff161616"), tv.getCurrentTextColor());
                assertEquals(id == tapped ? R.drawable.activity_withdrawal_amount_select_back : R.drawable.activity_withdrawal_amount_back,
                        shadowOf(tv.getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void recordOpensFromTheHeadAndListsNoRecords() {
        WithdrawalActivity w = build(WithdrawalActivity.class, new Intent());
        // The record entry is in the header and must be visible before it can be tapped.
        View record = w.findViewById(R.id.tv_record_withdrawal);
        assertEquals(View.VISIBLE, record.getVisibility());
        record.performClick();
        WithdrawalRecordActivity r = build(WithdrawalRecordActivity.class, shadowOf(w).getNextStartedActivity());
        assertEquals("提现记录", text(r, R.id.tv_title));
        assertEquals(0, ((ListView) r.findViewById(R.id.lv)).getAdapter().getCount());
        r.findViewById(R.id.iv_back).performClick();
        assertTrue(r.isFinishing());
    }
}
