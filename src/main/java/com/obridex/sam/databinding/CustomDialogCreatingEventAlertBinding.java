/*
 * Binds the custom_dialog_creating_event_alert layout, whose RelativeLayout root holds a logo
 * image, two clickable-looking containers and a title. inflate creates the tree and delegates to
 * bind. bind checks all four children exist before building the immutable binding, and otherwise
 * throws.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomDialogCreatingEventAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlMcCreateButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind verifies every argument is non-null before calling it.
   */
  private CustomDialogCreatingEventAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rlCancelBtDialog,
      @NonNull RelativeLayout rlMcCreateButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlMcCreateButton = rlMcCreateButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCreatingEventAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCreatingEventAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the layout root instead of the parent. Manual
    // attachment follows, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_creating_event_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCreatingEventAlertBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in field order, and a miss exits the labeled block with id naming that view. If
    // ivLogo is present but rlCancelBtDialog is absent, the message reports rl_cancel_bt_dialog.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      id = R.id.rl_mc_create_button_;
      RelativeLayout rlMcCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (rlMcCreateButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found. The cast assumes the root view is a RelativeLayout and
      // throws ClassCastException otherwise.
      return new CustomDialogCreatingEventAlertBinding((RelativeLayout) rootView, ivLogo,
          rlCancelBtDialog, rlMcCreateButton, tvTitle);
    }
    // Converts the leftover id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
