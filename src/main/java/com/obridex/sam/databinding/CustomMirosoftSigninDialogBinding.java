/*
 * Binds the custom_mirosoft_signin_dialog layout, whose root is a RelativeLayout, to six typed,
 * non-null child views: two EditTexts, an ImageView, a LinearLayout and two RelativeLayouts. Both
 * inflate overloads end in bind, which looks up each ID in order and throws on the first one it
 * cannot find. A returned binding therefore always has every field set.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomMirosoftSigninDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMcLoginPassword;

  @NonNull
  public final EditText etMsLoginEmail;

  @NonNull
  public final ImageView ivPasswordHidShowMsDialog;

  @NonNull
  public final LinearLayout llUsernamePasswordForgotPassword;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlMcLoginButton;

  /**
   * Private; bind is its only caller and passes only views it has found.
   */
  private CustomMirosoftSigninDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMcLoginPassword, @NonNull EditText etMsLoginEmail,
      @NonNull ImageView ivPasswordHidShowMsDialog,
      @NonNull LinearLayout llUsernamePasswordForgotPassword,
      @NonNull RelativeLayout rlCancelBtDialog, @NonNull RelativeLayout rlMcLoginButton) {
    this.rootView = rootView;
    this.etMcLoginPassword = etMcLoginPassword;
    this.etMsLoginEmail = etMsLoginEmail;
    this.ivPasswordHidShowMsDialog = ivPasswordHidShowMsDialog;
    this.llUsernamePasswordForgotPassword = llUsernamePasswordForgotPassword;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlMcLoginButton = rlMcLoginButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMirosoftSigninDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMirosoftSigninDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and when
    // attachToParent is true the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_mirosoft_signin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMirosoftSigninDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; if both EditTexts are missing, only et_mc_login_password_
    // is reported, because its break comes first.
    missingId: {
      // The resource names of this view, the email field and the login button end in an underscore
      // that the field names drop, so search the layout by resource name, e.g.
      // et_mc_login_password_, not by field name.
      id = R.id.et_mc_login_password_;
      EditText etMcLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etMcLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_ms_login_email_;
      EditText etMsLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etMsLoginEmail == null) {
        break missingId;
      }

      id = R.id.iv_password_hid_show_ms_dialog;
      ImageView ivPasswordHidShowMsDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShowMsDialog == null) {
        break missingId;
      }

      id = R.id.ll_username_password_forgot_password;
      LinearLayout llUsernamePasswordForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (llUsernamePasswordForgotPassword == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      id = R.id.rl_mc_login_button_;
      RelativeLayout rlMcLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (rlMcLoginButton == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a RelativeLayout root; another class
      // throws ClassCastException after all six lookups succeed.
      return new CustomMirosoftSigninDialogBinding((RelativeLayout) rootView, etMcLoginPassword,
          etMsLoginEmail, ivPasswordHidShowMsDialog, llUsernamePasswordForgotPassword,
          rlCancelBtDialog, rlMcLoginButton);
    }
    // Reached only through a break. id then holds the first ID that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
