/*
 * Binds the custom_attache_file_view layout, whose root is a FrameLayout, to a remove icon, two
 * LinearLayouts and a file-name TextView. inflate creates the view tree and passes its root to
 * bind. bind finds each child in a fixed order, throws an exception naming the first one that is
 * absent, and otherwise returns an instance holding all four children.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomAttacheFileViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCrossItemView;

  @NonNull
  public final LinearLayout llAttachment;

  /**
   * llFilename is a TextView, not a LinearLayout, as its type and lookup show.
   */
  @NonNull
  public final TextView llFilename;

  @NonNull
  public final LinearLayout llToInflat;

  /**
   * Private; bind is the only caller, so every field is non-null and belongs to the same inflated
   * tree.
   */
  private CustomAttacheFileViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCrossItemView, @NonNull LinearLayout llAttachment,
      @NonNull TextView llFilename, @NonNull LinearLayout llToInflat) {
    this.rootView = rootView;
    this.ivCrossItemView = ivCrossItemView;
    this.llAttachment = llAttachment;
    this.llFilename = llFilename;
    this.llToInflat = llToInflat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAttacheFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a container, so the caller adds it to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAttacheFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating: the parent shapes the root's layout params here, and
    // addView below adds it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_attache_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAttacheFileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Order of checks: iv_cross_item_view, ll_attachment, ll_filename, ll_to_inflat. Example: if
    // ll_filename is missing, the first two succeed, id is left at R.id.ll_filename, and
    // ll_to_inflat is not searched.
    missingId: {
      id = R.id.iv_cross_item_view;
      ImageView ivCrossItemView = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossItemView == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_filename;
      // The lookup casts to TextView at this assignment, so a view with the ll_filename id but
      // another class throws ClassCastException before the null check.
      TextView llFilename = ViewBindings.findChildViewById(rootView, id);
      if (llFilename == null) {
        break missingId;
      }

      id = R.id.ll_to_inflat;
      LinearLayout llToInflat = ViewBindings.findChildViewById(rootView, id);
      if (llToInflat == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails after all four children have been
      // found.
      return new CustomAttacheFileViewBinding((FrameLayout) rootView, ivCrossItemView,
          llAttachment, llFilename, llToInflat);
    }
    // Reached only by a break, with id holding the child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
