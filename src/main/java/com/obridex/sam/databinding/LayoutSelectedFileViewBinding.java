/*
 * Gives typed access to the layout_selected_file_view tree: a LinearLayout root and five children
 * of four view types. inflate builds the tree from the layout resource and hands it to bind. bind
 * finds each child by ID in a fixed order and passes them all to the private constructor, so every
 * field is set once and none is null. If any child is absent, no binding is built and an exception
 * names the ID that failed.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutSelectedFileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final ImageView tvThumbnail;

  private LayoutSelectedFileViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RelativeLayout rlMain, @NonNull View spaceView, @NonNull TextView tvFileName,
      @NonNull ImageView tvThumbnail) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rlMain = rlMain;
    this.spaceView = spaceView;
    this.tvFileName = tvFileName;
    this.tvThumbnail = tvThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the root's layout parameters without adding the root to it;
    // the addView below does that only when asked.
    View root = inflater.inflate(R.layout.layout_selected_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFileViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing child.
    // For example, with iv_cancel present and rlMain absent, the message names rlMain and the
    // later lookups never run.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail;
      ImageView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; otherwise ClassCastException
      // is thrown here instead of the missing-ID error.
      return new LayoutSelectedFileViewBinding((LinearLayout) rootView, ivCancel, rlMain, spaceView,
          tvFileName, tvThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
