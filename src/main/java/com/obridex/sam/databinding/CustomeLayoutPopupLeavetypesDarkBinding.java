/*
 * Gives typed access to the custome_layout_popup_leavetypes_dark layout, whose root is a
 * LinearLayout, and its four children: search field, image, search row and RecyclerView. The
 * inflate overloads turn the resource into a tree and pass its root to bind. bind checks each
 * child id in turn and only constructs an instance after all of them are found.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomeLayoutPopupLeavetypesDarkBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the RelativeLayout roots of the other bindings; getRoot and the cast in
   * bind both depend on this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivPasswordHidShow;

  /**
   * A separate LinearLayout from the root; the lookup in bind starts below the root by id, so this
   * field and rootView refer to different views.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcLeaveTypes;

  private CustomeLayoutPopupLeavetypesDarkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearchName, @NonNull ImageView ivPasswordHidShow,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rcLeaveTypes) {
    this.rootView = rootView;
    this.etSearchName = etSearchName;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.llSearch = llSearch;
    this.rcLeaveTypes = rcLeaveTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeLayoutPopupLeavetypesDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; adding getRoot to a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeLayoutPopupLeavetypesDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custome_layout_popup_leavetypes_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeLayoutPopupLeavetypesDarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first missing id ends the block with id holding it; with rc_leave_types absent, the
    // three earlier views resolve, and the message names rc_leave_types.
    missingId: {
      id = R.id.etSearchName;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rc_leave_types;
      RecyclerView rcLeaveTypes = ViewBindings.findChildViewById(rootView, id);
      if (rcLeaveTypes == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a dark layout whose top element is some
      // other class fails here with ClassCastException.
      return new CustomeLayoutPopupLeavetypesDarkBinding((LinearLayout) rootView, etSearchName,
          ivPasswordHidShow, llSearch, rcLeaveTypes);
    }
    // Reached only through a break, so id names the view that failed to resolve, and
    // getResourceName makes that readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
