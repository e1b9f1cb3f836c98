/*
 * Gives typed access to the views of the layout_dialog_pr_created layout: three RelativeLayout
 * containers and three TextViews. The inflate overloads read the layout and pass its root to bind.
 * bind resolves six children by ID in a fixed order and builds the instance. The first child not
 * found ends binding with a NullPointerException naming it.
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

public final class LayoutDialogPrCreatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlMcCreateButton;

  /**
   * Bound from R.id.rl_no_, with a trailing underscore, not from the R.id.rl_no used by the logout
   * binding, so the layout must keep that exact ID.
   */
  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final TextView tvButtonNo;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvErrorText;

  private LayoutDialogPrCreatedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCancelBtDialog, @NonNull RelativeLayout rlMcCreateButton,
      @NonNull RelativeLayout rlNo, @NonNull TextView tvButtonNo, @NonNull TextView tvButtonText,
      @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlMcCreateButton = rlMcCreateButton;
    this.rlNo = rlNo;
    this.tvButtonNo = tvButtonNo;
    this.tvButtonText = tvButtonText;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPrCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPrCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, and addView below
    // attaches once, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_pr_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPrCreatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      // This ID also carries a trailing underscore, which the field name rlMcCreateButton drops.
      id = R.id.rl_mc_create_button_;
      RelativeLayout rlMcCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (rlMcCreateButton == null) {
        break missingId;
      }

      id = R.id.rl_no_;
      RelativeLayout rlNo = ViewBindings.findChildViewById(rootView, id);
      if (rlNo == null) {
        break missingId;
      }

      id = R.id.tv_button_no;
      TextView tvButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonNo == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the layout root to be a
      // RelativeLayout.
      return new LayoutDialogPrCreatedBinding((RelativeLayout) rootView, rlCancelBtDialog,
          rlMcCreateButton, rlNo, tvButtonNo, tvButtonText, tvErrorText);
    }
    // Example: if rl_cancel_bt_dialog and rl_mc_create_button_ are found but rl_no_ is not, id is
    // R.id.rl_no_ here and the message shows that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
