/*
 * Binds the R.layout.custome_dialog_read_and_delete_all_notifications layout, whose RelativeLayout
 * root contains an image, a title and three RelativeLayouts. inflate creates the tree and hands it
 * to bind. bind resolves the five ids in a fixed order and builds the binding only if all are
 * present; otherwise it throws with the name of the first one missing. The fields are final and
 * non-null once built.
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

public final class CustomeDialogReadAndDeleteAllNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlDeletedAllNotifications;

  @NonNull
  public final RelativeLayout rlReadAllNotificatinos;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed bind's lookups and none of its fields is null.
   */
  private CustomeDialogReadAndDeleteAllNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rlCancelBtDialog,
      @NonNull RelativeLayout rlDeletedAllNotifications,
      @NonNull RelativeLayout rlReadAllNotificatinos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlDeletedAllNotifications = rlDeletedAllNotifications;
    this.rlReadAllNotificatinos = rlReadAllNotificatinos;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeDialogReadAndDeleteAllNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Nothing is attached, and with no parent the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeDialogReadAndDeleteAllNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attachToRoot is false so that the view
    // passed to bind is this layout's root.
    View root = inflater.inflate(R.layout.custome_dialog_read_and_delete_all_notifications, parent, false);
    if (attachToParent) {
      // Callers must supply a parent when attachToParent is true; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeDialogReadAndDeleteAllNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failing lookup breaks out of this block with id set to the id that failed. The only
    // return is inside the block, so the code after it handles the failure.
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

      id = R.id.rl_deleted_all_notifications;
      RelativeLayout rlDeletedAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlDeletedAllNotifications == null) {
        break missingId;
      }

      id = R.id.rl_read_all_notificatinos;
      RelativeLayout rlReadAllNotificatinos = ViewBindings.findChildViewById(rootView, id);
      if (rlReadAllNotificatinos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root means a root that is not a RelativeLayout throws ClassCastException
      // rather than the missing-view message.
      return new CustomeDialogReadAndDeleteAllNotificationsBinding((RelativeLayout) rootView,
          ivLogo, rlCancelBtDialog, rlDeletedAllNotifications, rlReadAllNotificatinos, tvTitle);
    }
    // For example, if rl_read_all_notificatinos and tv_title are both absent, only
    // ":id/rl_read_all_notificatinos" is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
