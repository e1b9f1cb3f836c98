/*
 * Holds typed references to the ten child views of the adapter_layout_time_now_tab_notification
 * layout, whose root is a LinearLayout: a RelativeLayout, a plain View and eight TextViews.
 * inflate creates the view tree from that layout and passes its root to bind. bind resolves each
 * child by id in a fixed order, stops at the first absent one to report it, and otherwise builds
 * the instance. AdapterLayoutTimeNowTabNotificationDarkBinding has the same fields and ids but
 * inflates a different layout resource.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class AdapterLayoutTimeNowTabNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * spaceView is typed as plain View, so any kind of view carrying the spaceView id satisfies the
   * lookup.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEarlyPinPout;

  @NonNull
  public final TextView tvEmployedId;

  @NonNull
  public final TextView tvMissingTypeTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvShiftTime;

  @NonNull
  public final TextView tvTag011;

  /**
   * The constructor is private; instances come only from bind, after every argument has been
   * checked as non-null.
   */
  private AdapterLayoutTimeNowTabNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlMain, @NonNull View spaceView, @NonNull TextView tvDate,
      @NonNull TextView tvEarlyPinPout, @NonNull TextView tvEmployedId,
      @NonNull TextView tvMissingTypeTag, @NonNull TextView tvName, @NonNull TextView tvPosition,
      @NonNull TextView tvShiftTime, @NonNull TextView tvTag011) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.spaceView = spaceView;
    this.tvDate = tvDate;
    this.tvEarlyPinPout = tvEarlyPinPout;
    this.tvEmployedId = tvEmployedId;
    this.tvMissingTypeTag = tvMissingTypeTag;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvShiftTime = tvShiftTime;
    this.tvTag011 = tvTag011;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutTimeNowTabNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root is returned detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutTimeNowTabNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are generated for it; attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_layout_time_now_tab_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutTimeNowTabNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The ten lookups run in declaration order from rl_main to tv_tag011, and only the first
    // missing view is reported. Example: if both tv_name and tv_position are absent, the search
    // stops at tv_name and the message names only tv_name.
    missingId: {
      id = R.id.rl_main;
      // findChildViewById is generic, so the found view is cast to the variable's type here; a
      // view that has the id but belongs to another class throws ClassCastException instead of
      // reaching the null check.
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_early_pin_pout;
      TextView tvEarlyPinPout = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyPinPout == null) {
        break missingId;
      }

      id = R.id.tv_employed_id;
      TextView tvEmployedId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployedId == null) {
        break missingId;
      }

      id = R.id.tv_missing_type_tag;
      TextView tvMissingTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_shift_time;
      TextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      id = R.id.tv_tag011;
      TextView tvTag011 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag011 == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a layout whose root has another type throws
      // ClassCastException here even though every child was found.
      return new AdapterLayoutTimeNowTabNotificationBinding((LinearLayout) rootView, rlMain,
          spaceView, tvDate, tvEarlyPinPout, tvEmployedId, tvMissingTypeTag, tvName, tvPosition,
          tvShiftTime, tvTag011);
    }
    // Reached only through a break, so id holds the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
