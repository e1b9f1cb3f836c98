/*
 * Gives typed access to the views of the layout_notification_unread_fragment_dark layout, with the
 * same four required children and field types as LayoutNotificationUnreadFragmentBinding but a
 * different layout resource. inflate builds the tree from that layout and passes its root to bind.
 * bind locates rc_nt_unread_history, rl_bg, rl_main and spin_kit by ID, and then either returns a
 * binding whose final fields are all non-null or throws on the first absent child.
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

public final class LayoutNotificationUnreadFragmentDarkBinding implements ViewBinding {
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

  private LayoutNotificationUnreadFragmentDarkBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutNotificationUnreadFragmentDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationUnreadFragmentDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation, so the parent only shapes the root's layout parameters; the
    // later addView attaches the root when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_notification_unread_fragment_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationUnreadFragmentDarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so when a null breaks out of this block the
    // error path can report which required view the layout lacks.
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

      // The root is cast to RelativeLayout only after all four children are found; a root of
      // another type fails here instead.
      return new LayoutNotificationUnreadFragmentDarkBinding((RelativeLayout) rootView,
          rcNtUnreadHistory, rlBg, rlMain, spinKit);
    }
    // Example: with rl_main missing, id remains R.id.rl_main, and the message ends in its resource
    // name, of the form package:id/rl_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
