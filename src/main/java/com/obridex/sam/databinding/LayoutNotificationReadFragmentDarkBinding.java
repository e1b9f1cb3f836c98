/*
 * Gives typed access to the views of the layout_notification_read_fragment_dark layout, with the
 * same four required children and field types as LayoutNotificationReadFragmentBinding but a
 * different layout resource. Both inflate overloads inflate that layout and pass the root to bind.
 * bind resolves rc_nt_read_history, rl_bg, rl_main and spin_kit by ID, stops at the first one not
 * found, and otherwise builds the binding with every field non-null.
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

public final class LayoutNotificationReadFragmentDarkBinding implements ViewBinding {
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

  private LayoutNotificationReadFragmentDarkBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutNotificationReadFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationReadFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attach is false; addView attaches
    // the root afterward when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_read_fragment_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationReadFragmentDarkBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the error path with id still set to that lookup's ID, so
    // only the first absent child is ever reported, even if several are missing.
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

      // The cast is reached only after all four children are found and requires the root view to
      // be a RelativeLayout.
      return new LayoutNotificationReadFragmentDarkBinding((RelativeLayout) rootView,
          rcNtReadHistory, rlBg, rlMain, spinKit);
    }
    // Example: with rl_bg missing, id holds R.id.rl_bg, and getResourceName yields a name of the
    // form package:id/rl_bg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
