/*
 * Binds a single file-list item layout, a LinearLayout root with four required views, to typed
 * fields. Both inflate methods end in bind, which looks up the views under the root and throws on
 * the first one missing, so a returned binding has every field non-null.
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

public final class LayoutListOfFileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvFileName;

  /**
   * Typed as ImageView, so only ImageView calls apply to it.
   */
  @NonNull
  public final ImageView tvThumbnail;

  private LayoutListOfFileViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlMain, @NonNull View spaceView, @NonNull TextView tvFileName,
      @NonNull ImageView tvThumbnail) {
    this.rootView = rootView;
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
  public static LayoutListOfFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null. The inflater receives it with attach
   * false only to give the root layout parameters, and addView does the attaching.
   */
  @NonNull
  public static LayoutListOfFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_of_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it; a missing child makes
   * the method throw instead of returning.
   */
  @NonNull
  public static LayoutListOfFileViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail;
      ImageView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      return new LayoutListOfFileViewBinding((LinearLayout) rootView, rlMain, spaceView,
          tvFileName, tvThumbnail);
    }
    // id still holds the lookup that failed; for example, a missing tv_file_name stops the chain
    // at the third check and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
