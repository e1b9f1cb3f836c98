/*
 * Turns the layout resource layout_vendor_doc_attachment_dialog into a typed object holding a
 * RecyclerView and a RelativeLayout found beneath its RelativeLayout root. inflate builds the tree
 * and passes it to bind. bind checks both IDs before calling the private constructor and throws,
 * naming the ID, if either is absent.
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

/**
 * Instances exist only after bind has found both child views; the fields are final.
 */
public final class LayoutVendorDocAttachmentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcAttachment;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  private LayoutVendorDocAttachmentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcAttachment, @NonNull RelativeLayout rlCancelBtDialog) {
    this.rootView = rootView;
    this.rcAttachment = rcAttachment;
    this.rlCancelBtDialog = rlCancelBtDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVendorDocAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVendorDocAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout itself is returned; if attachToParent is true,
    // parent is attached below and must be non-null.
    View root = inflater.inflate(R.layout.layout_vendor_doc_attachment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVendorDocAttachmentDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.rc_attachment;
      RecyclerView rcAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rcAttachment == null) {
        break missingId;
      }

      // Checked second, so if rc_attachment is also missing the error names rc_attachment instead.
      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      return new LayoutVendorDocAttachmentDialogBinding((RelativeLayout) rootView, rcAttachment,
          rlCancelBtDialog);
    }
    // The message carries the full package:type/entry name, for example one ending in
    // id/rl_cancel_bt_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
