/*
 * Binds one inflated layout_adapter_new_for_multiple_photos tree to typed fields for an image
 * view, a spacer view and the root LinearLayout. Either inflate overload leads to bind, which
 * looks up the two child views, throws naming the first one missing, and otherwise builds the
 * binding.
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

public final class LayoutAdapterNewForMultiplePhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPostMImage;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final View spaceView;

  private LayoutAdapterNewForMultiplePhotosBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAdapterNewForMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, as addView is called on it. It is passed
   * to inflate with attachToRoot false, so it supplies layout params but the new root is what gets
   * returned.
   */
  @NonNull
  public static LayoutAdapterNewForMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_new_for_multiple_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterNewForMultiplePhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_post_m_image;
      ImageView ivPostMImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostMImage == null) {
        break missingId;
      }

      // llMain is the root itself, not a looked-up child, so llMain and getRoot return the same
      // object and no ID check is done for it.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      return new LayoutAdapterNewForMultiplePhotosBinding((LinearLayout) rootView, ivPostMImage,
          llMain, spaceView);
    }
    // Reached only by a break; id then holds iv_post_m_image or spaceView, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
