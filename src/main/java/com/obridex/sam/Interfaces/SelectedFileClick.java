package com.obridex.sam.Interfaces;

import android.view.View;

/**
 * Check and remove callbacks carry the file name as well as the position.
 * Every callback has an empty default, so a screen implements only the ones it uses. Some screens write
 * the tap as onSelectedFileClick and the remove as onFileRemoveClick; the adapters' calls go on to them.
 */
public interface SelectedFileClick {
    public default void onSingleItemClick(View view, int position) { onSelectedFileClick(view, position); }
    public default void onLongSingleItemClick(View view, int position) { }
    public default void onCheckChangeItemClick(View view, int position,boolean isChecked, String fileName) { }
    public default void onRemoveItemClick(View view, int position, String fileName) { onFileRemoveClick(view, position); }
    public default void onSelectedFileClick(View view, int position) { }
    public default void onFileRemoveClick(View view, int position) { }
}
