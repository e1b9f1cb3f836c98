/*
 * Binds the R.layout.custome_dialog_for_zoom_image layout, whose RelativeLayout root holds a
 * ZoomableImageView and a second RelativeLayout. inflate produces the tree and passes it to bind,
 * which returns a binding only when both ids are present and otherwise throws, naming the first
 * missing one.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;
import com.obridex.sam.Utilities.ZoomableImageView;

public final class CustomeDialogForZoomImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomableImageView ivZoom;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  private CustomeDialogForZoomImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomableImageView ivZoom, @NonNull RelativeLayout rlCancelBtDialog) {
    this.rootView = rootView;
    this.ivZoom = ivZoom;
    this.rlCancelBtDialog = rlCancelBtDialog;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeDialogForZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeDialogForZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.custome_dialog_for_zoom_image, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeDialogForZoomImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup exits this block with id still set to the failing id; success returns from
    // inside it.
    missingId: {
      id = R.id.iv_zoom;
      ZoomableImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a RelativeLayout throws ClassCastException.
      return new CustomeDialogForZoomImageBinding((RelativeLayout) rootView, ivZoom,
          rlCancelBtDialog);
    }
    // If iv_zoom is absent, the message names it, even when rl_cancel_bt_dialog is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
