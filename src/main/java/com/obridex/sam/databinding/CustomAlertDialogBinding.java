/*
 * Binds the custom_alert_dialog layout, whose root is a RelativeLayout, to its logo image, its
 * title text and three RelativeLayout areas named cancel, no and yes. inflate creates the views
 * and passes the root to bind. bind looks up each child by id, stops with an exception naming the
 * first one that is missing, and otherwise builds the instance through the private constructor.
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

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * rlCancelBtDialog, rlNo and rlYes are RelativeLayouts rather than Buttons, so any click
   * handling is attached to these containers.
   */
  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final RelativeLayout rlYes;

  @NonNull
  public final TextView tvTitle;

  private CustomAlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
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
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no container layout params; this suits a view that a
    // dialog or the caller attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater and applied by addView below, so the params
    // come from the parent but the add is explicit; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Lookup order is iv_logo, rl_cancel_bt_dialog, rl_no, rl_yes, tv_title, and the first absent
    // id is the only one reported.
    missingId: {
      id = R.id.iv_logo;
      // The generic result is cast to ImageView here, so a view with this id but of another class
      // throws ClassCastException rather than breaking out.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new CustomAlertDialogBinding((RelativeLayout) rootView, ivLogo, rlCancelBtDialog,
          rlNo, rlYes, tvTitle);
    }
    // Example: if rl_yes is absent, iv_logo, rl_cancel_bt_dialog and rl_no are found, the block
    // breaks with id set to R.id.rl_yes, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
