/*
 * Wraps the dark menu profile layout and exposes only its RelativeLayout root, since no child
 * views are bound. inflate inflates the layout, optionally adds it to the parent, and then calls
 * bind. bind rejects a null view and casts the root.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obridex.sam.R;

public final class MenuItemProfileLayoutDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MenuItemProfileLayoutDarkBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemProfileLayoutDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemProfileLayoutDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the manual addView below performs
    // any attaching.
    View root = inflater.inflate(R.layout.menu_item_profile_layout_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemProfileLayoutDarkBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at runtime; this check reports it under the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The dark layout's root must be a RelativeLayout, otherwise this cast throws
    // ClassCastException.
    return new MenuItemProfileLayoutDarkBinding((RelativeLayout) rootView);
  }
}
