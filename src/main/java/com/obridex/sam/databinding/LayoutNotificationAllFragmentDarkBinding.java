/*
 * Gives typed access to the views of the layout_notification_all_fragment_dark layout: a
 * RecyclerView, two RelativeLayouts and a SpinKitView under a RelativeLayout root. It uses the
 * same view IDs and field types as LayoutNotificationAllFragmentBinding and differs from it only
 * in the layout resource it inflates. inflate builds the tree and passes the root to bind, which
 * checks each child by ID before the private constructor stores them in final fields.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutNotificationAllFragmentDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcNtReadAllHistory;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SpinKitView spinKit;

  private LayoutNotificationAllFragmentDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcNtReadAllHistory, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlMain, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.rcNtReadAllHistory = rcNtReadAllHistory;
    this.rlBg = rlBg;
    this.rlMain = rlMain;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationAllFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationAllFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the parent, if given, only supplies layout parameters,
    // and addView runs afterward only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_notification_all_fragment_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationAllFragmentDarkBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id and breaks out of this block on null, so the code
    // after the block knows exactly which view was missing.
    missingId: {
      id = R.id.rc_nt_read_all_history;
      RecyclerView rcNtReadAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcNtReadAllHistory == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout only after every child is found, so a layout missing a
      // child always reports the child, even when the root type would also fail.
      return new LayoutNotificationAllFragmentDarkBinding((RelativeLayout) rootView,
          rcNtReadAllHistory, rlBg, rlMain, spinKit);
    }
    // Example: if spin_kit is absent while the other three children are present, id equals
    // R.id.spin_kit and the message names it as package:id/spin_kit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
