package com.obridex.sam.Helpers.Spinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT;

/**
 * A text field that shows the selected item and, on a tap, drops down its adapter's items. A pick
 * goes to the adapter's listener, which sets the selection with notifySelectedItem.
 */
public class SpinnerTextView<T> extends AppCompatTextView {

    private SpinnerTextViewBaseAdapterDT<T> adapter;
    private T selectedItem;

    public SpinnerTextView(Context context) {
        this(context, null);
    }

    public SpinnerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpinnerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> showDropDown());
    }

    public SpinnerTextViewBaseAdapterDT<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(SpinnerTextViewBaseAdapterDT<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows item as the selection, at position in the adapter. The listener is not told.
     */
    public void notifySelectedItem(T item, int position) {
        selectedItem = item;
        setText(String.valueOf(item));
    }

    /**
     * Selects the adapter's item at position and shows title for it. The listener is not told.
     */
    public void selectItem(int position, String title) {
        T item = adapter != null && position >= 0 && position < adapter.getCount()
                ? adapter.getItem(position) : null;
        selectedItem = item;
        setText(title);
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    private void showDropDown() {
        if (adapter == null || adapter.getCount() == 0) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(adapter);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            adapter.onItemPicked(position);
        });
        popup.show();
    }
}
