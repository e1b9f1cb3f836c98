/*
 * Gives typed access to the views of the layout_document_requested_fragment layout: a ViewPager, a
 * SpinKitView, a background container and six RelativeLayout containers. Those six have IDs in
 * generate-request and request-history groups, each with plain, selected and _not variants. The
 * inflate overloads read the layout and pass its root to bind. bind resolves all nine children by
 * ID in a fixed order and builds the instance through the private constructor. A missing child
 * ends binding with a NullPointerException naming its resource, so a returned binding has every
 * field set.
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

public final class LayoutDocumentRequestedFragmentBinding implements ViewBinding {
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

  /**
   * The selected and _not fields of each group are separate views bound from separate IDs, and
   * bind requires all of them to be present in the layout.
   */
  @NonNull
  public final RelativeLayout rlSelectedGenerateRequest;

  @NonNull
  public final RelativeLayout rlSelectedGenerateRequestNot;

  @NonNull
  public final RelativeLayout rlSelectedRequestHistory;

  @NonNull
  public final RelativeLayout rlSelectedRequestHistoryNot;

  /**
   * spinKit is resolved last, so its ID is reported as missing only once the other eight views
   * have been found.
   */
  @NonNull
  public final SpinKitView spinKit;

  private LayoutDocumentRequestedFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutDocumentRequestedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentRequestedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. The parent, if any, only supplies layout
    // params, and addView below attaches once, needing a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_document_requested_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentRequestedFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup and breaks on null, so at most one lookup fails and the
    // later ones are skipped.
    missingId: {
      id = R.id.main_viewpager_doc_request;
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

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown instead of the NullPointerException below.
      return new LayoutDocumentRequestedFragmentBinding((RelativeLayout) rootView,
          mainViewpagerDocRequest, rlBg, rlGenerateRequest, rlRequestHistory,
          rlSelectedGenerateRequest, rlSelectedGenerateRequestNot, rlSelectedRequestHistory,
          rlSelectedRequestHistoryNot, spinKit);
    }
    // For instance, if rl_bg is found but rl_generate_request is not, id still equals
    // R.id.rl_generate_request, and getResourceName turns it into the full name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
