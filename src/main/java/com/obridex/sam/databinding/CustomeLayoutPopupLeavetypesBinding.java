/*
 * Gives typed access to the RelativeLayout root of the custome_layout_popup_leavetypes layout and
 * its four children: a search field, an image, the search row and a RecyclerView. The inflate
 * overloads build the tree from the resource and pass the root to bind. bind builds an instance
 * only after finding every child, so no field is ever null.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomeLayoutPopupLeavetypesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Only the view is bound here; setting an adapter and layout manager on it is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rcLeaveTypes;

  private CustomeLayoutPopupLeavetypesBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeLayoutPopupLeavetypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is given, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeLayoutPopupLeavetypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custome_layout_popup_leavetypes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeLayoutPopupLeavetypesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in declaration order and the first null breaks out with id still set; if
    // ll_search is missing, etSearchName and iv_password_hid_show are found first, and the
    // exception names ll_search.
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

      // The cast throws ClassCastException when the root is not a RelativeLayout, since no lookup
      // checks the root itself.
      return new CustomeLayoutPopupLeavetypesBinding((RelativeLayout) rootView, etSearchName,
          ivPasswordHidShow, llSearch, rcLeaveTypes);
    }
    // Runs only after a break, so id is the lookup that failed; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
