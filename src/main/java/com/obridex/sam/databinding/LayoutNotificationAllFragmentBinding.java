/*
 * Gives typed access to the views of the layout_notification_all_fragment layout: a RecyclerView,
 * two RelativeLayouts and a SpinKitView under a RelativeLayout root. inflate builds that tree and
 * passes its root to bind, which finds the four children by ID and gives them to the private
 * constructor. As a result, every public field is non-null and final, and bind can also wrap a
 * tree inflated elsewhere.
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

public final class LayoutNotificationAllFragmentBinding implements ViewBinding {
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

  private LayoutNotificationAllFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutNotificationAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach false, so it only shapes the root's layout
    // parameters; addView then attaches the root, and only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_notification_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationAllFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rc_nt_read_all_history, rl_bg, rl_main, spin_kit, and id is set
    // before each one, so a break leaves id on the first child that is absent.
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

      // The cast needs the root to be a RelativeLayout and happens only once all four children are
      // found.
      return new LayoutNotificationAllFragmentBinding((RelativeLayout) rootView, rcNtReadAllHistory,
          rlBg, rlMain, spinKit);
    }
    // Example: with rl_main absent, id stays R.id.rl_main and the exception message ends in its
    // resource name, of the form package:id/rl_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
