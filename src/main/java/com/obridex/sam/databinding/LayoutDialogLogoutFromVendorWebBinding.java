/*
 * Gives typed access to the views of the layout_dialog_logout_from_vendor_web layout: a logo
 * ImageView, three RelativeLayout containers (cancel, no, verify) and four TextViews. The inflate
 * overloads read the layout and hand its root to bind. bind looks up all eight children by ID in a
 * fixed order and builds the instance through the private constructor. A missing child stops
 * binding with a NullPointerException naming the resource, so callers never receive a partly
 * filled binding.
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

public final class LayoutDialogLogoutFromVendorWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final RelativeLayout rlVerify;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvButtonTextNo;

  @NonNull
  public final TextView tvLogoutText;

  @NonNull
  public final TextView tvPhnText;

  private LayoutDialogLogoutFromVendorWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rlCancelBtDialog,
      @NonNull RelativeLayout rlNo, @NonNull RelativeLayout rlVerify,
      @NonNull TextView tvButtonText, @NonNull TextView tvButtonTextNo,
      @NonNull TextView tvLogoutText, @NonNull TextView tvPhnText) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlNo = rlNo;
    this.rlVerify = rlVerify;
    this.tvButtonText = tvButtonText;
    this.tvButtonTextNo = tvButtonTextNo;
    this.tvLogoutText = tvLogoutText;
    this.tvPhnText = tvPhnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLogoutFromVendorWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLogoutFromVendorWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only shapes layout params and addView
    // below attaches the root exactly once. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_dialog_logout_from_vendor_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLogoutFromVendorWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null, so only the first missing ID is
    // reported even if several are absent.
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

      id = R.id.rl_no;
      RelativeLayout rlNo = ViewBindings.findChildViewById(rootView, id);
      if (rlNo == null) {
        break missingId;
      }

      id = R.id.rl_verify;
      RelativeLayout rlVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlVerify == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tv_button_text_no;
      TextView tvButtonTextNo = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTextNo == null) {
        break missingId;
      }

      id = R.id.tv_logout_text;
      TextView tvLogoutText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutText == null) {
        break missingId;
      }

      id = R.id.tv_phn_text;
      TextView tvPhnText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhnText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutDialogLogoutFromVendorWebBinding((RelativeLayout) rootView, ivLogo,
          rlCancelBtDialog, rlNo, rlVerify, tvButtonText, tvButtonTextNo, tvLogoutText, tvPhnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
