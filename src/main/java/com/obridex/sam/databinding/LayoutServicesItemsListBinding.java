/*
 * Binds the layout_services_items_list tree, whose root is a RelativeLayout. inflate builds the
 * tree and passes it to bind. bind finds the ImageView, the LinearLayout and the TextView by ID
 * and reuses the root itself as rlItem. It gives up with an exception at the first child not
 * found.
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

public final class LayoutServicesItemsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final LinearLayout llItemBg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvItemName;

  private LayoutServicesItemsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull LinearLayout llItemBg,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.llItemBg = llItemBg;
    this.rlItem = rlItem;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicesItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicesItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here; adding the root to it is
    // left to the check below.
    View root = inflater.inflate(R.layout.layout_services_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicesItemsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ll_item_bg;
      LinearLayout llItemBg = ViewBindings.findChildViewById(rootView, id);
      if (llItemBg == null) {
        break missingId;
      }

      // rlItem is the root view itself, not a looked-up child, so rlItem and getRoot() return the
      // same object and rlItem can never be the ID reported as missing. The cast also runs before
      // tv_item_name is looked up, so a root of another type throws ClassCastException even when
      // that child is absent.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new LayoutServicesItemsListBinding((RelativeLayout) rootView, ivItemImage, llItemBg,
          rlItem, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
