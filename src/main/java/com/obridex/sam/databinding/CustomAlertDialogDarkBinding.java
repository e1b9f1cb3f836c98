/*
 * Binds the custom_alert_dialog_dark layout to the same five child fields, with the same ids and
 * the same RelativeLayout root as CustomAlertDialogBinding. Only the layout resource differs, so
 * dialog code can set the title and click areas the same way on either binding. inflate builds the
 * tree, and bind verifies each child before constructing. A missing child makes bind throw an
 * exception naming its resource id.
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

public final class CustomAlertDialogDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * As in the light variant, the cancel, no and yes areas are RelativeLayout containers, not
   * Button widgets.
   */
  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final RelativeLayout rlYes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance is produced by bind with every view already checked as non-null.
   */
  private CustomAlertDialogDarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlCancelBtDialog, @NonNull RelativeLayout rlNo,
      @NonNull RelativeLayout rlYes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlNo = rlNo;
    this.rlYes = rlYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach step is the addView below, which cannot
    // run with a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_alert_dialog_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Children are checked in the order iv_logo, rl_cancel_bt_dialog, rl_no, rl_yes, tv_title, and
    // the search stops at the first one that is missing.
    missingId: {
      id = R.id.iv_logo;
      // The generic lookup's cast happens at this assignment, so a view with the right id but the
      // wrong class raises ClassCastException instead of the missing-view error.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      id = R.id.rl_no;
      RelativeLayout rlNo = ViewBindings.findChildViewById(rootView, id);
      if (rlNo == null) {
        break missingId;
      }

      id = R.id.rl_yes;
      RelativeLayout rlYes = ViewBindings.findChildViewById(rootView, id);
      if (rlYes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the dark layout's root is not a RelativeLayout.
      return new CustomAlertDialogDarkBinding((RelativeLayout) rootView, ivLogo, rlCancelBtDialog,
          rlNo, rlYes, tvTitle);
    }
    // id names the child that broke out of the block; getResourceName turns it into its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
