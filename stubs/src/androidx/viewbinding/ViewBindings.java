// Stand-in for androidx.viewbinding's ViewBindings (not served by the registry): the same search
// as the library's, used by the generated bindings' bind methods.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Searches the direct children of rootView in order (each with findViewById, so a child's
     * descendants count too) and returns the first view with the id; rootView itself is not
     * matched. Null when rootView is not a ViewGroup or nothing has the id.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
