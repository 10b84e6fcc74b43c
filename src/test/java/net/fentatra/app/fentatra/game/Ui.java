/*
 * Shared helpers for the game tests. They reset Api.server and the stored preferences, sign in a
 * seeded account, open activities and then wait on Api.await. They also read views, RecyclerView
 * rows, started intents and fragments, which keeps each test short.
 */
package net.fentatra.app.fentatra.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import net.fentatra.app.fentatra.Api;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.utils.SPUtil;

/** Small helpers shared by the game-economy tests. */
final class Ui {
    private Ui() {
    }

    /** Fresh seed, the privacy dialog passed, no sign-in mark, and the user logged in. */
    static void fresh(String phone) {
        Api.server.reset();
        SPUtil.putBoolean("is_first", false);
        SPUtil.putString("sign_in_time", "");
        // The sign-in comes last so it runs against the freshly reset data. 123456 is the password
        // every test uses for the seeded accounts.
        Api.signIn(phone, "123456");
    }

    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        Api.await();
        return activity;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int image(View root, int id) {
        // Returns the resource id the drawable was created from, so tests can compare it with
        // R.mipmap ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static View row(View root, int rvId, int position) {
        RecyclerView rv = root.findViewById(rvId);
        // Row views exist only after layout. A fixed 1080 by 5000 area is large enough for every
        // row the tests use to be bound; otherwise findViewHolderForAdapterPosition would return
        // null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(View root, int rvId) {
        // Counts adapter items, including rows that are not laid out.
        return ((RecyclerView) root.findViewById(rvId)).getAdapter().getItemCount();
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call consumes one started intent and returns null once none are left.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first match in the manager's list, or null when there is none.
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static String gold() {
        return MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_gold_coin();
    }
}
