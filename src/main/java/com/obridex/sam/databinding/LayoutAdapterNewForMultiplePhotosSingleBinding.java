/*
 * Binds one inflated layout_adapter_new_for_multiple_photos_single tree to fields for an image
 * view, a spacer view and the root LinearLayout. It uses the same IDs and checks as
 * LayoutAdapterNewForMultiplePhotosBinding but a different layout resource. bind is the single
 * place where lookups and null checks happen, and both inflate overloads end there.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutAdapterNewForMultiplePhotosSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPostMImage;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final View spaceView;

  private LayoutAdapterNewForMultiplePhotosSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPostMImage, @NonNull LinearLayout llMain, @NonNull View spaceView) {
    this.rootView = rootView;
    this.ivPostMImage = ivPostMImage;
    this.llMain = llMain;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterNewForMultiplePhotosSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a non-null parent is required; the inflater never attaches, and
   * addView does it after inflation.
   */
  @NonNull
  public static LayoutAdapterNewForMultiplePhotosSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_new_for_multiple_photos_single, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterNewForMultiplePhotosSingleBinding bind(@NonNull View rootView) {
    int id;
    // If iv_post_m_image is found but spaceView is not, id is already R.id.spaceView at the break,
    // so the message names spaceView.
    missingId: {
      id = R.id.iv_post_m_image;
      ImageView ivPostMImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostMImage == null) {
        break missingId;
      }

      // The root doubles as llMain, so both fields point to one view, and this cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      return new LayoutAdapterNewForMultiplePhotosSingleBinding((LinearLayout) rootView, ivPostMImage,
          llMain, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
