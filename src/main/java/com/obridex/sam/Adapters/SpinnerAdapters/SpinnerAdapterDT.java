/*
 * Turns each string item into a plain text row for the drop-down.
 */
package com.obridex.sam.Adapters.SpinnerAdapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Drop-down adapter of plain strings for a SpinnerTextView: one text row per item.
 */
public class SpinnerAdapterDT extends SpinnerTextViewBaseAdapterDT<String> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused. Any other view is replaced by a new TextView.
        TextView row = convertView instanceof TextView ? (TextView) convertView : null;
        if (row == null) {
            row = new TextView(parent.getContext());
            // 12 dp of padding on each side, which is 36 px on a screen with density 3.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
        }
        row.setText(getItemTitle(position));
        return row;
    }
}
