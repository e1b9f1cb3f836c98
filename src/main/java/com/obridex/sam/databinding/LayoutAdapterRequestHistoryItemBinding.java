/*
 * Binds the layout_adapter_request_history_item layout, a RelativeLayout root with a LinearLayout,
 * a spacer and four TextViews. Unlike the list bindings, no field here aliases the root, and all
 * six children are found by id. inflate produces the tree and calls bind. bind fills each field in
 * a fixed order and fails on the first missing id with a NullPointerException that names it.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutAdapterRequestHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDocumentType;

  @NonNull
  public final TextView tvReasonForRequesting;

  /**
   * Private so that a binding never exists with an unresolved child.
   */
  private LayoutAdapterRequestHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMain, @NonNull View spaceView, @NonNull TextView tvComments,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDocumentType,
      @NonNull TextView tvReasonForRequesting) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.spaceView = spaceView;
    this.tvComments = tvComments;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDocumentType = tvDocumentType;
    this.tvReasonForRequesting = tvReasonForRequesting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterRequestHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterRequestHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, not parent, while parent still sets layout
    // params. The manual addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adapter_request_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterRequestHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports when more than one is
      // absent.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_document_type;
      TextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      // The last required child; once it is found, every field is known to be non-null.
      id = R.id.tv_reason_for_requesting;
      TextView tvReasonForRequesting = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonForRequesting == null) {
        break missingId;
      }

      // The root type is checked only here, after all lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException rather than the missing-id error.
      return new LayoutAdapterRequestHistoryItemBinding((RelativeLayout) rootView, llMain, spaceView,
          tvComments, tvCreatedDate, tvDocumentType, tvReasonForRequesting);
    }
    // If, say, tv_comments is absent, id still equals R.id.tv_comments, and its resource name
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
