/*
 * Gives typed access to the views of the layout_notification_read_fragment layout: the
 * RecyclerView rc_nt_read_history plus rl_bg, rl_main and spin_kit under a RelativeLayout root.
 * inflate builds the tree from the layout and passes the root to bind. bind looks up the four
 * children by ID and passes them to the private constructor, so every field is non-null and final.
 * bind can also be used on a tree inflated elsewhere.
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

public final class LayoutNotificationReadFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcNtReadHistory;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SpinKitView spinKit;

  private LayoutNotificationReadFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcNtReadHistory, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlMain, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.rcNtReadHistory = rcNtReadHistory;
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
  public static LayoutNotificationReadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationReadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for layout parameters, with attach false; attaching
    // happens later through addView and only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_notification_read_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationReadFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each lookup, so on the first null result the break leaves id
    // naming that view; the lookups run in the order the fields are declared.
    missingId: {
      id = R.id.rc_nt_read_history;
      RecyclerView rcNtReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcNtReadHistory == null) {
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

      // Reached only when all four lookups return views; the cast then requires the root to be a
      // RelativeLayout.
      return new LayoutNotificationReadFragmentBinding((RelativeLayout) rootView, rcNtReadHistory,
          rlBg, rlMain, spinKit);
    }
    // Example: when rc_nt_read_history is missing, the very first lookup fails, id is
    // R.id.rc_nt_read_history, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
