/*
 * Helpers that the shop tests use to lay out views at a fixed width of 1080 pixels, read a
 * TextView's text, click a view found by id, and check which activity was started next. Both click
 * helpers call Api.await() before they return, so a test can assert on the results straight away.
 */
package net.fentatra.app.fentatra.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.fentatra.app.fentatra.Api;

/** Small helpers for the shop tests: layout, texts, clicks. */
final class Kit {
    private Kit() {
    }

    /** Lays the view tree out on a phone-sized screen so lists bind their rows. */
    static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    static void layout(View root) {
        // 1920 is the default screen height. Tests that need a list shorter than its content, so
        // that it can scroll, call layout(View, int) with a smaller height.
        layout(root, 1920);
    }

    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        Api.await();
    }

    /** Clicks the view with this id inside the index-th child of a list. */
    static void clickIn(ViewGroup list, int index, int id) {
        list.getChildAt(index).findViewById(id).performClick();
        Api.await();
    }

    static Intent started(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Fails when a different activity class was started. When nothing was started, i is null,
        // and this line throws a NullPointerException instead of failing the assertion.
        org.junit.Assert.assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }
}
