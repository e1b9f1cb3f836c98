/*
 * Turns the layout resource layout_vr_add_fragment into a typed object holding seven of its
 * descendant views plus the RelativeLayout root. Either inflate overload inflates the layout and
 * passes the result to bind. bind resolves each view by ID, stopping at the first that is missing.
 * Only a complete set reaches the private constructor, so a binding never holds an absent view.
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

/**
 * Constructed only through bind; all public fields are final and refer to views found under the
 * root.
 */
public final class LayoutVrAddFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to RelativeLayout in bind throws ClassCastException if the given
   * root is of another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final RecyclerView rcVrAdd;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerVrAdd;

  /**
   * Assigns the arguments to fields as given; the checks that make them non-null live in bind.
   */
  private LayoutVrAddFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llDataNotFound,
      @NonNull RecyclerView rcVrAdd, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlMain,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeContainerVrAdd) {
    this.rootView = rootView;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.rcVrAdd = rcVrAdd;
    this.rlBg = rlBg;
    this.rlMain = rlMain;
    this.spinKit = spinKit;
    this.swipeContainerVrAdd = swipeContainerVrAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVrAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVrAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the new layout, not the parent; the parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.layout_vr_add_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; it runs before bind, so a
      // later lookup failure leaves the layout attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVrAddFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labelled block leaves id
    // pointing at the first view that was not found.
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

      id = R.id.rc_vr_add;
      RecyclerView rcVrAdd = ViewBindings.findChildViewById(rootView, id);
      if (rcVrAdd == null) {
        break missingId;
      }

      // rl_bg is looked up below the root, so it is a separate view from the root returned by
      // getRoot.
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Last lookup: if both rl_main and swipeContainer_vr_add were missing, the earlier rl_main
      // check would already have stopped the pass and be the one reported.
      id = R.id.swipeContainer_vr_add;
      SwipeRefreshLayout swipeContainerVrAdd = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerVrAdd == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups have returned a view.
      return new LayoutVrAddFragmentBinding((RelativeLayout) rootView, llApiNotFound, llDataNotFound,
          rcVrAdd, rlBg, rlMain, spinKit, swipeContainerVrAdd);
    }
    // Converts the failing ID to its package:type/entry name, so the exception reads Missing
    // required view with ID: followed by, for example, a name ending in id/rc_vr_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
