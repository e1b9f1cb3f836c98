/*
 * Binds the eight required views of the OTP dialog layout: a checkbox, the code input, two images,
 * two clickable containers and two text views. inflate builds the tree from
 * R.layout.layout_otp_dialog and passes its root to bind. bind checks each id in order and either
 * builds the binding or throws naming the first absent one. The object stores only these
 * references plus the RelativeLayout root returned by getRoot.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutOtpDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id cb_; the field name drops the trailing underscore.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlVerify;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvPhnText;

  /**
   * Called only by bind once every one of the eight lookups has returned a view.
   */
  private LayoutOtpDialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull EditText etOtp, @NonNull ImageView ivLogo, @NonNull ImageView ivTemp,
      @NonNull RelativeLayout rlCancelBtDialog, @NonNull RelativeLayout rlVerify,
      @NonNull TextView tvButtonText, @NonNull TextView tvPhnText) {
    this.rootView = rootView;
    this.cb = cb;
    this.etOtp = etOtp;
    this.ivLogo = ivLogo;
    this.ivTemp = ivTemp;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlVerify = rlVerify;
    this.tvButtonText = tvButtonText;
    this.tvPhnText = tvPhnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller adds the returned root, for example as a dialog's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when requested, attaching happens below so the returned binding
    // wraps the dialog root, not the parent.
    View root = inflater.inflate(R.layout.layout_otp_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every break lands after this block, where id holds the value set just before the lookup that
    // returned null.
    missingId: {
      // Lookups follow this order, so if cb_ and et_otp are both absent, only cb_ is reported.
      id = R.id.cb_;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // the null checks rely on.
      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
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

      id = R.id.tv_phn_text;
      TextView tvPhnText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhnText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new LayoutOtpDialogBinding((RelativeLayout) rootView, cb, etOtp, ivLogo, ivTemp,
          rlCancelBtDialog, rlVerify, tvButtonText, tvPhnText);
    }
    // Converts the failing id to its resource name for the message; an id unknown to the resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
