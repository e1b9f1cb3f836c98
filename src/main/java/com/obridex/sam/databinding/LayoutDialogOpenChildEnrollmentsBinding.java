/*
 * Gives typed access to the two views of the layout_dialog_open_child_enrollments layout: a
 * RecyclerView list and a cancel RelativeLayout. Inflating reads the layout and passes its root to
 * bind. bind finds both children by ID and fails fast with a NullPointerException naming the first
 * one not found.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutDialogOpenChildEnrollmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcOpenEnrollmentsList;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  private LayoutDialogOpenChildEnrollmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcOpenEnrollmentsList, @NonNull RelativeLayout rlCancelBtDialog) {
    this.rootView = rootView;
    this.rcOpenEnrollmentsList = rcOpenEnrollmentsList;
    this.rlCancelBtDialog = rlCancelBtDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOpenChildEnrollmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOpenChildEnrollmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to addView below
    // so it happens once, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_open_child_enrollments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOpenChildEnrollmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because the block breaks on the first null, a missing list is the one reported even when
      // the cancel view is also missing.
      id = R.id.rc_open_enrollments_list;
      RecyclerView rcOpenEnrollmentsList = ViewBindings.findChildViewById(rootView, id);
      if (rcOpenEnrollmentsList == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutDialogOpenChildEnrollmentsBinding((RelativeLayout) rootView,
          rcOpenEnrollmentsList, rlCancelBtDialog);
    }
    // getResourceName expands the numeric id held at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
