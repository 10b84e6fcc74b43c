/*
 * Covers the team list, gold gifts between team members, the wallet's balance and chart, and the
 * invite screen. Each test reseeds as 13800000001 through Ui.fresh, opens the screen and reads
 * views through its decor view. The native graphics mode makes the chart and the QR code draw real
 * pixels, which the tests count and decode.
 */
package net.fentatra.app.fentatra.game;

import static net.fentatra.app.fentatra.game.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.ui.mine.InviteFriendActivity;
import net.fentatra.app.fentatra.ui.mine.MyTeamActivity;
import net.fentatra.app.fentatra.ui.mine.MyWalletActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamWalletTest {

    private MyTeamActivity team;

    /**
     * Asks the ListView's adapter for a new row view instead of a laid-out child, so the row
     * exists however the list is sized.
     */
    private View friend(int position) {
        ListView lv = team.findViewById(R.id.lv);
        return lv.getAdapter().getView(position, null, lv);
    }

    /**
     * Always gifts to the first friend. The click opens a dialog, the amount is typed and
     * confirmed, and the toast is returned after Api.await.
     */
    private String give(String amount) {
        friend(0).findViewById(R.id.tv_give_gold).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_gold)).setText(amount);
        dialog.findViewById(R.id.tv_ok).performClick();
        Api.await();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myTeamListsFriendsWithOnlineStateAndCounts() {
        fresh("13800000001");
        team = open(MyTeamActivity.class);
        assertEquals("龙友甲", text(team.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("500.00", text(team.getWindow().getDecorView(), R.id.tv_amount));
        assertEquals(String.format(team.getString(R.string.activity_my_team_invited), 2),
                text(team.getWindow().getDecorView(), R.id.tv_invited));
        assertEquals(String.format(team.getString(R.string.activity_my_team_online), 1),
                text(team.getWindow().getDecorView(), R.id.tv_online));
        assertEquals("龙友乙", text(friend(0), R.id.tv_name));
        assertEquals(View.VISIBLE, friend(0).findViewById(R.id.tv_state1).getVisibility());
        assertEquals(View.VISIBLE, friend(1).findViewById(R.id.tv_state2).getVisibility());
        team.findViewById(R.id.tv_invite_friends).performClick();
        assertEquals(InviteFriendActivity.class.getName(), next(team));
    }

    @Test
    public void givingGoldNeedsAnAmountAndUpdatesTheBalance() {
        fresh("13800000001");
        team = open(MyTeamActivity.class);
        // A blank amount is refused before any transfer, and the dialog stays open.
        assertEquals("请输入转增金币", give(" "));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 501 is one more than the 500 held, so the gift is refused and the balance is left
        // untouched.
        assertEquals("金币不足", give("501"));
        assertEquals("500.00", text(team.getWindow().getDecorView(), R.id.tv_amount));
        // A successful gift closes the dialog and takes 20 from 500, which shows as 480 both on
        // screen and in the current user. The friend, 13800000002, ends at 220.00.
        assertEquals("转赠成功", give("20"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("480", text(team.getWindow().getDecorView(), R.id.tv_amount));
        assertEquals("480", gold());
        assertEquals("220.00", Api.signIn("13800000002", "123456").getZc_user_info().getUser_gold_coin());
    }

    @Test
    public void walletShowsBalanceAndChartAndTransferOpensMyTeam() {
        fresh("13800000001");
        MyWalletActivity wallet = open(MyWalletActivity.class);
        assertEquals("500.00", text(wallet.getWindow().getDecorView(), R.id.tv_amount));
        View chart = wallet.findViewById(R.id.chart);
        // measure(0, 0) passes unspecified specs, so the chart takes its own size before it is
        // laid out and drawn into a bitmap.
        chart.measure(0, 0);
        chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        int line = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Counts only pixels of exactly the line colour; more than 100 of them shows that
                // the line was drawn.
                if (bitmap.getPixel(x, y) == 0xFFF5B800) line++;
            }
        }
        assertTrue(line > 100);
        wallet.findViewById(R.id.tv_transfer).performClick();
        assertEquals(MyTeamActivity.class.getName(), next(wallet));
    }

    @Test
    public void inviteShowsCodeAndQrOfReferrerLinkSavesAndCopies() throws Exception {
        fresh("13800000001");
        InviteFriendActivity invite = open(InviteFriendActivity.class);
        String url = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_referrer_url();
        assertEquals("LONG01", text(invite.getWindow().getDecorView(), R.id.tv_qr));
        ImageView qr = invite.findViewById(R.id.iv_qr);
        // The QR drawable arrives later. The loop idles the main looper every 10 ms for up to 300
        // rounds, about three seconds, until a BitmapDrawable is set.
        for (int i = 0; i < 300 && !(qr.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Decoding the drawn QR with ZXing must give back the user's referrer URL exactly.
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());

        invite.findViewById(R.id.iv_invite_now).performClick();
        // The first tap on save asks for storage write permission; only after the permission is
        // granted does a second tap save the image.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        invite.findViewById(R.id.iv_invite_now).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip holds the referrer URL, not the invite code shown above the QR.
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
