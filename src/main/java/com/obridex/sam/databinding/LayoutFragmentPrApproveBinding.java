/*
 * Inflates or wraps the PR approval layout and exposes its seven child views, typed as
 * LinearLayout, ProgressBar, RecyclerView, RelativeLayout, SpinKitView and SwipeRefreshLayout, as
 * final public fields. Both inflate overloads produce a root view and pass it to bind, which
 * resolves each ID in order and constructs the binding only when all of them are present. A
 * missing ID ends the lookup with a NullPointerException naming that ID, and the root is cast to
 * RelativeLayout, so the layout's root must be one.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

// Generated class from layout layout_fragment_pr_approve.xml
public final class LayoutFragmentPrApproveBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the public fields below are the only other views this binding holds.
   */
  private final RelativeLayout rootView;

  /**
   * Each field is set once in the private constructor and is non-null, since bind constructs only
   * after all lookups succeed.
   */
  public final LinearLayout llApiNotFound;

  public final LinearLayout llDataNotFound;

  public final ProgressBar loadMorePrgBar;

  public final RecyclerView rcProcPrApprove;

  public final RelativeLayout rlBg;

  public final SpinKitView spinKit;

  public final SwipeRefreshLayout swipeContainerPrApprove;

  private LayoutFragmentPrApproveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llDataNotFound,
      @NonNull ProgressBar loadMorePrgBar, @NonNull RecyclerView rcProcPrApprove,
      @NonNull RelativeLayout rlBg, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPrApprove) {
    this.rootView = rootView;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.loadMorePrgBar = loadMorePrgBar;
    this.rcProcPrApprove = rcProcPrApprove;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
    this.swipeContainerPrApprove = swipeContainerPrApprove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPrApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPrApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and parent only supplies
    // layout params; with attachToParent true, parent must not be null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_fragment_pr_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPrApproveBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failed lookup, skipping the return and
    // reaching the throw. For example, if ll_api_not_found and ll_data_not_found resolve but
    // loadMorePrgBar does not, the message names loadMorePrgBar.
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

      id = R.id.loadMorePrgBar;
      ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePrgBar == null) {
        break missingId;
      }

      id = R.id.rc_proc_pr_approve;
      RecyclerView rcProcPrApprove = ViewBindings.findChildViewById(rootView, id);
      if (rcProcPrApprove == null) {
        break missingId;
      }

      id = R.id.rlBg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_container_pr_approve;
      // Like every lookup here, this searches all descendants of rootView, not only its direct
      // children.
      SwipeRefreshLayout swipeContainerPrApprove = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrApprove == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views; they are passed in field declaration
      // order.
      return new LayoutFragmentPrApproveBinding((RelativeLayout) rootView, llApiNotFound,
          llDataNotFound, loadMorePrgBar, rcProcPrApprove, rlBg, spinKit, swipeContainerPrApprove);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
