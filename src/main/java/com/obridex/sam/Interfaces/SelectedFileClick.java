/*
 * Callbacks for a list of chosen files; the check-change and remove callbacks pass the file name
 * along with the position.
 */
package com.obridex.sam.Interfaces;

import android.view.View;

public interface SelectedFileClick {
    public void onSingleItemClick(View view, int position);
    public void onLongSingleItemClick(View view, int position);
    public void onCheckChangeItemClick(View view, int position,boolean isChecked, String fileName);
    public void onRemoveItemClick(View view, int position, String fileName);
}
