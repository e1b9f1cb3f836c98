/*
 * Binds layout_fragment_request_history: a RelativeLayout root holding a RecyclerView, a
 * SwipeRefreshLayout, a SpinKitView, a RelativeLayout and two LinearLayouts, each exposed as a
 * final field. inflate builds the tree and passes its root to bind. bind looks up the six views by
 * ID in declaration order and throws a NullPointerException naming the first one absent; otherwise
 * the private constructor stores them and getRoot returns the root.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutFragmentRequestHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final RecyclerView rcDocHistory;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeDocRequestHistory;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutFragmentRequestHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llDataNotFound,
      @NonNull RecyclerView rcDocHistory, @NonNull RelativeLayout rlBg,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeDocRequestHistory) {
    this.rootView = rootView;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.rcDocHistory = rcDocHistory;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
    this.swipeDocRequestHistory = swipeDocRequestHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching is done after this call, so bind gets
    // this layout's root and not parent.
    View root = inflater.inflate(R.layout.layout_fragment_request_history, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentRequestHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a shared error path when a required view is missing.
    int id;
    // id is set before each lookup so that, after a break, it still names the view that failed.
    // Example: if ll_api_not_found and ll_data_not_found are found but rc_doc_history is not, id
    // is R.id.rc_doc_history, and rl_bg, spin_kit and swipe_doc_request_history are never looked
    // up.
    missingId: {
      id = R.id.ll_api_not_found;
      LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llApiNotFound == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.rc_doc_history;
      RecyclerView rcDocHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcDocHistory == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_doc_request_history;
      SwipeRefreshLayout swipeDocRequestHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeDocRequestHistory == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a RelativeLayout, even
      // when all six lookups succeeded.
      return new LayoutFragmentRequestHistoryBinding((RelativeLayout) rootView, llApiNotFound,
          llDataNotFound, rcDocHistory, rlBg, spinKit, swipeDocRequestHistory);
    }
    // Turns the failing ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
