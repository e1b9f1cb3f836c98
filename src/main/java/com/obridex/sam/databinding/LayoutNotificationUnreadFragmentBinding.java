/*
 * Gives typed access to the views of the layout_notification_unread_fragment layout: the
 * RecyclerView rc_nt_unread_history and the views rl_bg, rl_main and spin_kit under a
 * RelativeLayout root. inflate builds the tree from the layout and hands the root to bind. bind
 * finds each child by ID and passes all four to the private constructor, so every field is
 * non-null and set once. bind can also wrap a tree inflated elsewhere.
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

public final class LayoutNotificationUnreadFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcNtUnreadHistory;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SpinKitView spinKit;

  private LayoutNotificationUnreadFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcNtUnreadHistory, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlMain, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.rcNtUnreadHistory = rcNtUnreadHistory;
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
  public static LayoutNotificationUnreadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationUnreadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout parameters
    // without attaching it; addView then attaches only when attachToParent is true, and that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_unread_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationUnreadFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it on the first
    // missing child, in the order rc_nt_unread_history, rl_bg, rl_main, spin_kit.
    missingId: {
      id = R.id.rc_nt_unread_history;
      RecyclerView rcNtUnreadHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcNtUnreadHistory == null) {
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

      // This line runs only when every lookup succeeded; the root must be a RelativeLayout for the
      // cast to pass.
      return new LayoutNotificationUnreadFragmentBinding((RelativeLayout) rootView,
          rcNtUnreadHistory, rlBg, rlMain, spinKit);
    }
    // Example: if only spin_kit is absent, the first three lookups pass, id ends as R.id.spin_kit,
    // and the exception message names it; no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
