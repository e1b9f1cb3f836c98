/*
 * Binds the custom_dialog_taking_commnets_dark layout, a RelativeLayout root with three required
 * children: a text input and two containers. inflate builds the tree and passes it to bind. bind
 * checks each child in turn and throws on the first one absent, so a returned binding is always
 * complete.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomDialogTakingCommnetsDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlSubmit;

  private CustomDialogTakingCommnetsDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDescription, @NonNull RelativeLayout rlCancelBtDialog,
      @NonNull RelativeLayout rlSubmit) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlSubmit = rlSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTakingCommnetsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTakingCommnetsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root. The manual addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_taking_commnets_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTakingCommnetsDarkBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each break exits with id holding the lookup that failed. If et_description is missing,
    // nothing else is checked and that id is reported.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      // All three children were found. The cast assumes the root is a RelativeLayout.
      return new CustomDialogTakingCommnetsDarkBinding((RelativeLayout) rootView, etDescription,
          rlCancelBtDialog, rlSubmit);
    }
    // The id left from the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
