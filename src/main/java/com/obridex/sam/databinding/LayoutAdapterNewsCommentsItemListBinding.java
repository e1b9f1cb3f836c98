/*
 * Binds one inflated layout_adapter_news_comments_item_list tree, exposing only its root
 * LinearLayout and a spacer view found by ID.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutAdapterNewsCommentsItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View spaceView;

  private LayoutAdapterNewsCommentsItemListBinding(@NonNull LinearLayout rootView,
      @NonNull View spaceView) {
    this.rootView = rootView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterNewsCommentsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; attachToRoot is kept false so inflate
   * returns the new root for bind.
   */
  @NonNull
  public static LayoutAdapterNewsCommentsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_news_comments_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterNewsCommentsItemListBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the lookup is checked directly, and a
    // miss throws NullPointerException carrying spaceView's resource name.
    View spaceView = ViewBindings.findChildViewById(rootView, R.id.spaceView);
    if (spaceView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.spaceView)));
    }

    // The root is cast only after spaceView is found, so a root of another type fails here with
    // ClassCastException.
    return new LayoutAdapterNewsCommentsItemListBinding((LinearLayout) rootView, spaceView);
  }
}
