/*
 * Binds the same row structure as the leave-types list binding, one RelativeLayout around a
 * leave-type TextView, but inflates layout_adapter_leave_types_list_dark. bind() checks that the
 * single child is present, and then the private constructor stores the views.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

/**
 * getRoot() and llMain return one shared object, so a change made through either one shows in
 * both.
 */
public final class LayoutAdapterLeaveTypesListDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView tvLeaveType;

  private LayoutAdapterLeaveTypesListDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llMain, @NonNull TextView tvLeaveType) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvLeaveType = tvLeaveType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterLeaveTypesListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterLeaveTypesListDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row as the returned view. addView below attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_adapter_leave_types_list_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterLeaveTypesListDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout llMain = (RelativeLayout) rootView;

    // The cast to RelativeLayout above comes first, so a root of another type fails with
    // ClassCastException before this lookup.
    int id = R.id.tv_leave_type;
    TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
    if (tvLeaveType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Built only when tv_leave_type was found, so the @NonNull fields hold.
    return new LayoutAdapterLeaveTypesListDarkBinding((RelativeLayout) rootView, llMain,
        tvLeaveType);
  }
}
