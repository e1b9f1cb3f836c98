/*
 * Turns the layout resource layout_time_off_profile_fragment_dark into a typed object holding
 * fourteen of its descendant views, found by ID, plus the RelativeLayout root. Control runs from
 * either inflate overload into bind, and bind into the private constructor, so every instance has
 * passed bind's checks. bind looks the views up one at a time and throws as soon as one is absent.
 * Callers then use the public fields directly instead of calling findViewById.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.MyProgress;
import com.obridex.sam.R;
import com.obridex.sam.events.calendar.views.EventsCalendar;

/**
 * Instances come only from bind through the private constructor, so once an object exists every
 * field below refers to a view that was found; all fields are final and keep the same view objects
 * for the binding's lifetime.
 */
public final class LayoutTimeOffProfileFragmentDarkBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; bind casts the view it was given to RelativeLayout,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EventsCalendar eventsCalendar;

  @NonNull
  public final ImageView ivToLeftEmlist;

  @NonNull
  public final ImageView ivToRightEmlist;

  @NonNull
  public final RecyclerView rcUpcomingTimeOffList;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final MyProgress timer1;

  @NonNull
  public final MyProgress timer2;

  @NonNull
  public final TextView totalSickLeave;

  @NonNull
  public final TextView tvAnnualLeaveDays;

  @NonNull
  public final TextView tvAnnualLeaveUnit;

  @NonNull
  public final TextView tvSickLeaveDays;

  @NonNull
  public final TextView tvSickLeaveUnit;

  @NonNull
  public final TextView tvTotalAnnualLeaves;

  private LayoutTimeOffProfileFragmentDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull EventsCalendar eventsCalendar, @NonNull ImageView ivToLeftEmlist,
      @NonNull ImageView ivToRightEmlist, @NonNull RecyclerView rcUpcomingTimeOffList,
      @NonNull RelativeLayout rlBg, @NonNull SpinKitView spinKit, @NonNull MyProgress timer1,
      @NonNull MyProgress timer2, @NonNull TextView totalSickLeave,
      @NonNull TextView tvAnnualLeaveDays, @NonNull TextView tvAnnualLeaveUnit,
      @NonNull TextView tvSickLeaveDays, @NonNull TextView tvSickLeaveUnit,
      @NonNull TextView tvTotalAnnualLeaves) {
    this.rootView = rootView;
    this.eventsCalendar = eventsCalendar;
    this.ivToLeftEmlist = ivToLeftEmlist;
    this.ivToRightEmlist = ivToRightEmlist;
    this.rcUpcomingTimeOffList = rcUpcomingTimeOffList;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
    this.timer1 = timer1;
    this.timer2 = timer2;
    this.totalSickLeave = totalSickLeave;
    this.tvAnnualLeaveDays = tvAnnualLeaveDays;
    this.tvAnnualLeaveUnit = tvAnnualLeaveUnit;
    this.tvSickLeaveDays = tvSickLeaveDays;
    this.tvSickLeaveUnit = tvSickLeaveUnit;
    this.tvTotalAnnualLeaves = tvTotalAnnualLeaves;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeOffProfileFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and, having no parent, its
    // root layout_ attributes are not turned into layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeOffProfileFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params
    // here, and attaching is done below, because inflating with true would return the parent
    // rather than the new layout.
    View root = inflater.inflate(R.layout.layout_time_off_profile_fragment_dark, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing the exception is thrown with the
    // layout already attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTimeOffProfileFragmentDarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before it searches, so when a lookup returns null and breaks out of this
    // labelled block, id still names the view that was not found; only a pass with all lookups
    // succeeding reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if both timer1 and
      // tv_sick_leave_days were absent the error would name only timer1.
      id = R.id.eventsCalendar;
      EventsCalendar eventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (eventsCalendar == null) {
        break missingId;
      }

      id = R.id.iv_to_left_emlist;
      ImageView ivToLeftEmlist = ViewBindings.findChildViewById(rootView, id);
      if (ivToLeftEmlist == null) {
        break missingId;
      }

      id = R.id.iv_to_right_emlist;
      ImageView ivToRightEmlist = ViewBindings.findChildViewById(rootView, id);
      if (ivToRightEmlist == null) {
        break missingId;
      }

      id = R.id.rc_upcoming_time_off_list;
      RecyclerView rcUpcomingTimeOffList = ViewBindings.findChildViewById(rootView, id);
      if (rcUpcomingTimeOffList == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.timer1;
      MyProgress timer1 = ViewBindings.findChildViewById(rootView, id);
      if (timer1 == null) {
        break missingId;
      }

      id = R.id.timer2;
      MyProgress timer2 = ViewBindings.findChildViewById(rootView, id);
      if (timer2 == null) {
        break missingId;
      }

      id = R.id.totalSickLeave;
      TextView totalSickLeave = ViewBindings.findChildViewById(rootView, id);
      if (totalSickLeave == null) {
        break missingId;
      }

      id = R.id.tv_annual_leave_days;
      TextView tvAnnualLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualLeaveDays == null) {
        break missingId;
      }

      id = R.id.tv_annual_leave_unit;
      TextView tvAnnualLeaveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualLeaveUnit == null) {
        break missingId;
      }

      id = R.id.tv_sick_leave_days;
      TextView tvSickLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSickLeaveDays == null) {
        break missingId;
      }

      id = R.id.tv_sick_leave_unit;
      TextView tvSickLeaveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSickLeaveUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_annual_leaves;
      TextView tvTotalAnnualLeaves = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnnualLeaves == null) {
        break missingId;
      }

      // The root cast happens only here, after all fourteen lookups have succeeded.
      return new LayoutTimeOffProfileFragmentDarkBinding((RelativeLayout) rootView, eventsCalendar,
          ivToLeftEmlist, ivToRightEmlist, rcUpcomingTimeOffList, rlBg, spinKit, timer1, timer2,
          totalSickLeave, tvAnnualLeaveDays, tvAnnualLeaveUnit, tvSickLeaveDays, tvSickLeaveUnit,
          tvTotalAnnualLeaves);
    }
    // getResourceName gives the full package:type/entry form, so a missing spin_kit produces a
    // message ending in id/spin_kit rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
