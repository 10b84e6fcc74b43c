/*
 * Holds the items for a FlowLayout and tells it about changes through a package-private listener
 * that FlowLayout installs. Each time the data changes, the layout calls getView to create each
 * item's view and then initView to fill it. Views are never recycled.
 */
package net.fentatra.app.fentatra.view.flow;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a FlowLayout: one view per item, made by getView and filled by initView. Every change of
 * the data (setNewData, addData, notifyDataChanged) rebuilds the layout's views.
 */
public abstract class FlowAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> data = new ArrayList<>();
    /**
     * There is at most one listener: FlowLayout.setAdapter sets it and clears it when the layout
     * switches adapters. Without a listener, data changes only update the list.
     */
    private OnDataChangedListener listener;

    public abstract View getView(ViewGroup parent, T t, int position);

    public abstract void initView(View view, T t, int position);

    /**
     * Replaces the items (null clears them).
     */
    public void setNewData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataChanged();
    }

    /**
     * Appends the items (null adds nothing).
     */
    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
