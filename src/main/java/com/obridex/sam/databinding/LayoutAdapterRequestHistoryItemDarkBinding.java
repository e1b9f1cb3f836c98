/*
 * Binds the layout_adapter_request_history_item_dark layout, with the same fields and checks as
 * LayoutAdapterRequestHistoryItemBinding, but inflating a different resource. The RelativeLayout
 * root holds a LinearLayout, a spacer and four TextViews, each resolved by id in bind. Both
 * inflate methods delegate to bind, which builds the instance only after all six lookups succeed.
 * The first missing id is reported in a NullPointerException.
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

public final class LayoutAdapterRequestHistoryItemDarkBinding implements ViewBinding {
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
   * Called only by bind, with children it has already found.
   */
  private LayoutAdapterRequestHistoryItemDarkBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutAdapterRequestHistoryItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterRequestHistoryItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but without attaching, so the result is this
    // layout's root. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_adapter_request_history_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterRequestHistoryItemDarkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so id always names the view currently being
      // sought.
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

      // The last lookup; passing it means every required child exists in the inflated tree.
      id = R.id.tv_reason_for_requesting;
      TextView tvReasonForRequesting = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonForRequesting == null) {
        break missingId;
      }

      // Casting at the end means a wrong root type is only detected after all six ids have been
      // found.
      return new LayoutAdapterRequestHistoryItemDarkBinding((RelativeLayout) rootView, llMain,
          spaceView, tvComments, tvCreatedDate, tvDocumentType, tvReasonForRequesting);
    }
    // For example, if tv_document_type is missing and the earlier four are present, the exception
    // names tv_document_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
