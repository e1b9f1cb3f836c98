package com.obridex.sam.Adapters.SpinnerAdapters;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the adapters that fill a SpinnerTextView drop-down. It holds the items and the listener
 * that a pick is reported to; subclasses make the rows.
 */
public abstract class SpinnerTextViewBaseAdapterDT<T> extends BaseAdapter {

    /**
     * Told of every pick in the drop-down: the item, the title shown for it and its position.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(Object any, String title, int position);

        /**
         * A pick of a document item (name, id and number). The string adapters never report this
         * form; a screen that handles it overrides it.
         */
        default void onItemSelected(String result, String documentItemName, int documentItemID,
                                    String documentItemNumber) {
        }
    }

    private final List<T> items = new ArrayList<>();
    private OnItemSelectedListener listener;

    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The text a row shows for an item, and the title a pick reports.
     */
    public String getItemTitle(int position) {
        return String.valueOf(items.get(position));
    }

    /**
     * Reports the pick at position to the listener; without a listener a pick changes nothing.
     */
    public void onItemPicked(int position) {
        if (listener != null) {
            listener.onItemSelected(items.get(position), getItemTitle(position), position);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
