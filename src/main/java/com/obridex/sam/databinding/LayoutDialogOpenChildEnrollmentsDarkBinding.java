/*
 * Binds the same two view IDs as the light enrollments binding, rc_open_enrollments_list and
 * rl_cancel_bt_dialog, but inflates the layout_dialog_open_child_enrollments_dark resource
 * instead. The inflate overloads hand the new root to bind. bind resolves both children and either
 * returns a filled binding or throws a NullPointerException naming the missing ID.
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

public final class LayoutDialogOpenChildEnrollmentsDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcOpenEnrollmentsList;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  private LayoutDialogOpenChildEnrollmentsDarkBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutDialogOpenChildEnrollmentsDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no attachment and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOpenChildEnrollmentsDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it once when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_open_child_enrollments_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOpenChildEnrollmentsDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before the lookup so that a break leaves it holding the ID that was not
      // found.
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

      // The dark layout's root must also be a RelativeLayout, or this cast throws.
      return new LayoutDialogOpenChildEnrollmentsDarkBinding((RelativeLayout) rootView,
          rcOpenEnrollmentsList, rlCancelBtDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
