/*
 * Wraps the layout_document_requested_fragment_dark layout in a typed object whose final fields
 * point at its views, so callers skip repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and
 * hands all of them to the private constructor. If any lookup returns null, bind stops and throws
 * a NullPointerException naming the first missing id, so a returned binding holds every one of its
 * views.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutDocumentRequestedFragmentDarkBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager mainViewpagerDocRequest;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlGenerateRequest;

  @NonNull
  public final RelativeLayout rlRequestHistory;

  @NonNull
  public final RelativeLayout rlSelectedGenerateRequest;

  @NonNull
  public final RelativeLayout rlSelectedGenerateRequestNot;

  @NonNull
  public final RelativeLayout rlSelectedRequestHistory;

  @NonNull
  public final RelativeLayout rlSelectedRequestHistoryNot;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private LayoutDocumentRequestedFragmentDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager mainViewpagerDocRequest, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlGenerateRequest, @NonNull RelativeLayout rlRequestHistory,
      @NonNull RelativeLayout rlSelectedGenerateRequest,
      @NonNull RelativeLayout rlSelectedGenerateRequestNot,
      @NonNull RelativeLayout rlSelectedRequestHistory,
      @NonNull RelativeLayout rlSelectedRequestHistoryNot, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.mainViewpagerDocRequest = mainViewpagerDocRequest;
    this.rlBg = rlBg;
    this.rlGenerateRequest = rlGenerateRequest;
    this.rlRequestHistory = rlRequestHistory;
    this.rlSelectedGenerateRequest = rlSelectedGenerateRequest;
    this.rlSelectedGenerateRequestNot = rlSelectedGenerateRequestNot;
    this.rlSelectedRequestHistory = rlSelectedRequestHistory;
    this.rlSelectedRequestHistoryNot = rlSelectedRequestHistoryNot;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentRequestedFragmentDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached;
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentRequestedFragmentDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by addView below, so the returned view is the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_document_requested_fragment_dark, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentRequestedFragmentDarkBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the id that failed.
    int id;
    // A null lookup breaks to the error path after this block, so the return inside is reached
    // only when every view was found.
    missingId: {
      id = R.id.main_viewpager_doc_request;
      // findChildViewById searches beneath rootView and returns null, not an exception, when no
      // view has the id.
      ViewPager mainViewpagerDocRequest = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerDocRequest == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_generate_request;
      RelativeLayout rlGenerateRequest = ViewBindings.findChildViewById(rootView, id);
      if (rlGenerateRequest == null) {
        break missingId;
      }

      id = R.id.rl_request_history;
      RelativeLayout rlRequestHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlRequestHistory == null) {
        break missingId;
      }

      id = R.id.rl_selected_generate_request;
      RelativeLayout rlSelectedGenerateRequest = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedGenerateRequest == null) {
        break missingId;
      }

      id = R.id.rl_selected_generate_request_not;
      RelativeLayout rlSelectedGenerateRequestNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedGenerateRequestNot == null) {
        break missingId;
      }

      id = R.id.rl_selected_request_history;
      RelativeLayout rlSelectedRequestHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedRequestHistory == null) {
        break missingId;
      }

      id = R.id.rl_selected_request_history_not;
      RelativeLayout rlSelectedRequestHistoryNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedRequestHistoryNot == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Binding any other view type throws
      // ClassCastException, but only after every lookup has succeeded.
      return new LayoutDocumentRequestedFragmentDarkBinding((RelativeLayout) rootView,
          mainViewpagerDocRequest, rlBg, rlGenerateRequest, rlRequestHistory,
          rlSelectedGenerateRequest, rlSelectedGenerateRequestNot, rlSelectedRequestHistory,
          rlSelectedRequestHistoryNot, spinKit);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // rl_bg gives a name ending in id/rl_bg, so the message reports the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
