/*
 * Maps the views of the layout_attendance_summary_fragment_ layout to typed, non-null fields for
 * one RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up fifteen
 * children by id, from ll_end_date to tv_total_hours. The first child not found stops the search
 * and is reported in a NullPointerException; if all fifteen are found, the private constructor
 * stores them. Unlike some bindings, no field here is the root itself, so every child must exist
 * below it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutAttendanceSummaryFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot(); held privately so callers reach it only through the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llGenerate;

  @NonNull
  public final LinearLayout llStartDate;

  /**
   * A RecyclerView from AndroidX; this binding only locates it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rcAttendanceSummary;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * A view from the SpinKit library, found and typed like the others.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvEarlyOutDay;

  @NonNull
  public final TextView tvEarlyOutHours;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExtraHours;

  @NonNull
  public final TextView tvLateInDay;

  @NonNull
  public final TextView tvLateInHours;

  @NonNull
  public final TextView tvShortFall;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalHours;

  /**
   * Called only from bind after all fifteen lookups succeed, so every final field here is set once
   * and non-null.
   */
  private LayoutAttendanceSummaryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llGenerate,
      @NonNull LinearLayout llStartDate, @NonNull RecyclerView rcAttendanceSummary,
      @NonNull RelativeLayout rlBg, @NonNull SpinKitView spinKit,
      @NonNull TextView tvEarlyOutDay, @NonNull TextView tvEarlyOutHours,
      @NonNull TextView tvEndDate, @NonNull TextView tvExtraHours,
      @NonNull TextView tvLateInDay, @NonNull TextView tvLateInHours,
      @NonNull TextView tvShortFall, @NonNull TextView tvStartDate,
      @NonNull TextView tvTotalHours) {
    this.rootView = rootView;
    this.llEndDate = llEndDate;
    this.llGenerate = llGenerate;
    this.llStartDate = llStartDate;
    this.rcAttendanceSummary = rcAttendanceSummary;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
    this.tvEarlyOutDay = tvEarlyOutDay;
    this.tvEarlyOutHours = tvEarlyOutHours;
    this.tvEndDate = tvEndDate;
    this.tvExtraHours = tvExtraHours;
    this.tvLateInDay = tvLateInDay;
    this.tvLateInHours = tvLateInHours;
    this.tvShortFall = tvShortFall;
    this.tvStartDate = tvStartDate;
    this.tvTotalHours = tvTotalHours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attendance_summary_fragment_, parent, false);
    // Only here is the view placed into the parent; passing true with a null parent throws when
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceSummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null sets id and exits: a tree lacking
    // tv_extra_hours but holding the six earlier ids never searches the last five, and the
    // exception names tv_extra_hours.
    missingId: {
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, R.id.ll_end_date);
      if (llEndDate == null) {
        id = R.id.ll_end_date;
        break missingId;
      }

      LinearLayout llGenerate = ViewBindings.findChildViewById(rootView, R.id.ll_generate);
      if (llGenerate == null) {
        id = R.id.ll_generate;
        break missingId;
      }

      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, R.id.ll_start_date);
      if (llStartDate == null) {
        id = R.id.ll_start_date;
        break missingId;
      }

      // findChildViewById is generic, so the result type is inferred from this assignment; a view
      // of another class with this id throws ClassCastException.
      RecyclerView rcAttendanceSummary = ViewBindings.findChildViewById(rootView,
          R.id.rc_attendance_summary);
      if (rcAttendanceSummary == null) {
        id = R.id.rc_attendance_summary;
        break missingId;
      }

      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, R.id.rl_bg);
      if (rlBg == null) {
        id = R.id.rl_bg;
        break missingId;
      }

      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
      if (spinKit == null) {
        id = R.id.spin_kit;
        break missingId;
      }

      TextView tvEarlyOutDay = ViewBindings.findChildViewById(rootView, R.id.tv_early_out_day);
      if (tvEarlyOutDay == null) {
        id = R.id.tv_early_out_day;
        break missingId;
      }

      TextView tvEarlyOutHours = ViewBindings.findChildViewById(rootView, R.id.tv_early_out_hours);
      if (tvEarlyOutHours == null) {
        id = R.id.tv_early_out_hours;
        break missingId;
      }

      TextView tvEndDate = ViewBindings.findChildViewById(rootView, R.id.tv_end_date);
      if (tvEndDate == null) {
        id = R.id.tv_end_date;
        break missingId;
      }

      TextView tvExtraHours = ViewBindings.findChildViewById(rootView, R.id.tv_extra_hours);
      if (tvExtraHours == null) {
        id = R.id.tv_extra_hours;
        break missingId;
      }

      TextView tvLateInDay = ViewBindings.findChildViewById(rootView, R.id.tv_late_in_day);
      if (tvLateInDay == null) {
        id = R.id.tv_late_in_day;
        break missingId;
      }

      TextView tvLateInHours = ViewBindings.findChildViewById(rootView, R.id.tv_late_in_hours);
      if (tvLateInHours == null) {
        id = R.id.tv_late_in_hours;
        break missingId;
      }

      TextView tvShortFall = ViewBindings.findChildViewById(rootView, R.id.tv_short_fall);
      if (tvShortFall == null) {
        id = R.id.tv_short_fall;
        break missingId;
      }

      TextView tvStartDate = ViewBindings.findChildViewById(rootView, R.id.tv_start_date);
      if (tvStartDate == null) {
        id = R.id.tv_start_date;
        break missingId;
      }

      TextView tvTotalHours = ViewBindings.findChildViewById(rootView, R.id.tv_total_hours);
      if (tvTotalHours == null) {
        id = R.id.tv_total_hours;
        break missingId;
      }

      // The root is cast to RelativeLayout only now, so a root of another type throws
      // ClassCastException after all lookups pass.
      return new LayoutAttendanceSummaryFragmentBinding((RelativeLayout) rootView, llEndDate,
          llGenerate, llStartDate, rcAttendanceSummary, rlBg, spinKit, tvEarlyOutDay,
          tvEarlyOutHours, tvEndDate, tvExtraHours, tvLateInDay, tvLateInHours, tvShortFall,
          tvStartDate, tvTotalHours);
    }
    // Reached only by a break from the block above, so id always holds the id of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
