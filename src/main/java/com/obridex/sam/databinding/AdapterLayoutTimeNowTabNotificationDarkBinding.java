/*
 * Gives typed access to the ten child views of the adapter_layout_time_now_tab_notification_dark
 * layout, whose root is a LinearLayout. Its fields, ids and lookup order match
 * AdapterLayoutTimeNowTabNotificationBinding; only the layout resource inflated here differs, so
 * code that fills one can use the same field names on the other. inflate builds the tree, and bind
 * checks every child before the private constructor runs. If any child is absent, bind throws an
 * exception naming that child.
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

public final class AdapterLayoutTimeNowTabNotificationDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Declared as plain View, so the lookup accepts whatever view type has the spaceView id in the
   * dark layout.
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
   * Private, so every instance passes through bind and holds only non-null views from one view
   * tree.
   */
  private AdapterLayoutTimeNowTabNotificationDarkBinding(@NonNull LinearLayout rootView,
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
  public static AdapterLayoutTimeNowTabNotificationDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; the caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutTimeNowTabNotificationDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params, while the attach step is done by
    // addView below; a true attachToParent with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.adapter_layout_time_now_tab_notification_dark, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutTimeNowTabNotificationDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The checks run from rl_main to tv_tag011, and the first failure breaks out of the block.
    // Example: with only tv_shift_time absent, eight lookups succeed, id is left at
    // R.id.tv_shift_time, and tv_tag011 is never searched.
    missingId: {
      id = R.id.rl_main;
      // The generic lookup casts to the declared type at this assignment, so a wrong widget class
      // under a right id fails with ClassCastException, not with the missing-view message.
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

      // The cast assumes the dark layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterLayoutTimeNowTabNotificationDarkBinding((LinearLayout) rootView, rlMain,
          spaceView, tvDate, tvEarlyPinPout, tvEmployedId, tvMissingTypeTag, tvName, tvPosition,
          tvShiftTime, tvTag011);
    }
    // id still holds the value from the last assignment before the break, which is the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
