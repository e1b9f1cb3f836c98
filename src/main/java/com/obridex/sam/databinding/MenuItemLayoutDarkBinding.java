/*
 * Mirrors MenuItemLayoutBinding field for field but inflates the dark menu item layout. Because
 * bind looks up the same ids, the dark layout must also declare sc_switch, tv_off and tv_on under
 * a RelativeLayout root, or binding fails. Callers go through inflate, which hands the new root to
 * bind, or call bind directly on an inflated view.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class MenuItemLayoutDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat scSwitch;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  private MenuItemLayoutDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat scSwitch, @NonNull TextView tvOff, @NonNull TextView tvOn) {
    this.rootView = rootView;
    this.scSwitch = scSwitch;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLayoutDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemLayoutDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_layout_dark, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLayoutDarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the most recently attempted lookup, which is the one reported if the block
    // is left early.
    missingId: {
      id = R.id.sc_switch;
      SwitchCompat scSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scSwitch == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      return new MenuItemLayoutDarkBinding((RelativeLayout) rootView, scSwitch, tvOff, tvOn);
    }
    // Reached only through a break, meaning one of the three views is absent from this root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
