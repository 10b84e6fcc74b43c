// Stand-in for Android-PickerView's (com.bigkoo.pickerview) options picker: a dialog with up to
// three linked NumberPicker columns (the second lists options2.get(first), the third
// options3.get(first).get(second)) and an OK button that reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
            int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    /**
     * options2 and options3 may be null for fewer columns.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * Opens the dialog at the first item of each column. OK calls onOptionsSelect with the
     * chosen indexes (0 for a missing or empty column) and a null view, as the library does for
     * show(); cancel calls nothing.
     */
    public void show() {
        final NumberPicker picker1 = newColumn();
        final NumberPicker picker2 = newColumn();
        final NumberPicker picker3 = newColumn();
        fill(picker1, options1);
        fill(picker2, options2 == null ? null : item(options2, 0));
        fill(picker3, options3 == null ? null : item(item(options3, 0), 0));
        picker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options2 != null) {
                fill(picker2, item(options2, newVal));
            }
            if (options3 != null) {
                fill(picker3, item(item(options3, newVal), 0));
            }
        });
        picker2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options3 != null) {
                fill(picker3, item(item(options3, picker1.getValue()), newVal));
            }
        });

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(dividerColor);
        divider.setSize(1, 1);
        columns.setDividerDrawable(divider);
        columns.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        columns.addView(picker1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (options2 != null) {
            columns.addView(picker2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (options3 != null) {
            columns.addView(picker3, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        // The picker opens as an AlertDialog with OK and Cancel buttons, unlike the library, which
        // by default shows its wheels in a panel at the bottom of the activity's window, with the
        // confirm and cancel buttons in its own title bar.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(columns)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onOptionsSelect(
                        picker1.getValue(), picker2.getValue(), picker3.getValue(), null))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private NumberPicker newColumn() {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextColor(textColorCenter);
        picker.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().density);
        return picker;
    }

    /**
     * Shows the items' toString, first item selected; an empty or missing list shows one blank
     * entry.
     */
    private static void fill(NumberPicker picker, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Displayed values are cleared first so a shorter or longer list never meets the old range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setEnabled(count > 0);
    }

    private static <E> E item(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }
}
