/*
 * Binds the adapter_layout_main_page_items layout, whose root is a ConstraintLayout, to three
 * typed fields for its label image, item row and label text. Both inflate overloads inflate the
 * layout and hand the root to bind. bind finds each child in turn and builds the instance only
 * when none of them is missing.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class AdapterLayoutMainPageItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLabelText;

  private AdapterLayoutMainPageItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabel, @NonNull LinearLayout llItem, @NonNull TextView tvLabelText) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llItem = llItem;
    this.tvLabelText = tvLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutMainPageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutMainPageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_main_page_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutMainPageItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The lookups run in the order iv_label, ll_item, tv_label_text, and the first one that fails
    // ends the search, so only that id is reported.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_label_text;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // child lookups have succeeded.
      return new AdapterLayoutMainPageItemsBinding((ConstraintLayout) rootView, ivLabel, llItem,
          tvLabelText);
    }
    // getResourceName turns the int id into its full resource name, so the exception names the
    // view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
