/*
 * Gives typed access to the views of the layout_attendance_summary_fragment_dark layout: a
 * RelativeLayout root holding a ViewPager, a SpinKitView and several RelativeLayouts. inflate
 * builds the tree and hands it to bind. bind looks up ten children by id. It throws for the first
 * one that is absent; otherwise it passes all of them to the private constructor. None of the
 * fields besides rootView is the root.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutAttendanceSummaryFragmentDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopNavBar;

  /**
   * The ViewPager from the AndroidX viewpager package; this binding only finds it and attaches no
   * adapter.
   */
  @NonNull
  public final ViewPager mainViewpagerAs;

  @NonNull
  public final RelativeLayout rlAs;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlMeas;

  @NonNull
  public final RelativeLayout rlSelectedAs;

  @NonNull
  public final RelativeLayout rlSelectedAsNot;

  @NonNull
  public final RelativeLayout rlSelectedMeas;

  @NonNull
  public final RelativeLayout rlSelectedMeasNot;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * bind is the sole caller, so each argument has already passed a null check.
   */
  private LayoutAttendanceSummaryFragmentDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTopNavBar, @NonNull ViewPager mainViewpagerAs,
      @NonNull RelativeLayout rlAs, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlMeas,
      @NonNull RelativeLayout rlSelectedAs, @NonNull RelativeLayout rlSelectedAsNot,
      @NonNull RelativeLayout rlSelectedMeas, @NonNull RelativeLayout rlSelectedMeasNot,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.llTopNavBar = llTopNavBar;
    this.mainViewpagerAs = mainViewpagerAs;
    this.rlAs = rlAs;
    this.rlBg = rlBg;
    this.rlMeas = rlMeas;
    this.rlSelectedAs = rlSelectedAs;
    this.rlSelectedAsNot = rlSelectedAsNot;
    this.rlSelectedMeas = rlSelectedMeas;
    this.rlSelectedMeasNot = rlSelectedMeasNot;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceSummaryFragmentDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceSummaryFragmentDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_attendance_summary_fragment_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceSummaryFragmentDarkBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup records its id and breaks out: if rl_meas is missing, the five lookups
    // after it are skipped and the thrown message names rl_meas.
    missingId: {
      LinearLayout llTopNavBar = ViewBindings.findChildViewById(rootView, R.id.ll_top_nav_bar);
      if (llTopNavBar == null) {
        id = R.id.ll_top_nav_bar;
        break missingId;
      }

      // The generic return type is fixed by this assignment, so a view with this id that is not a
      // ViewPager throws ClassCastException.
      ViewPager mainViewpagerAs = ViewBindings.findChildViewById(rootView, R.id.main_viewpager_as);
      if (mainViewpagerAs == null) {
        id = R.id.main_viewpager_as;
        break missingId;
      }

      RelativeLayout rlAs = ViewBindings.findChildViewById(rootView, R.id.rl_as);
      if (rlAs == null) {
        id = R.id.rl_as;
        break missingId;
      }

      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, R.id.rl_bg);
      if (rlBg == null) {
        id = R.id.rl_bg;
        break missingId;
      }

      RelativeLayout rlMeas = ViewBindings.findChildViewById(rootView, R.id.rl_meas);
      if (rlMeas == null) {
        id = R.id.rl_meas;
        break missingId;
      }

      RelativeLayout rlSelectedAs = ViewBindings.findChildViewById(rootView, R.id.rl_selected_as);
      if (rlSelectedAs == null) {
        id = R.id.rl_selected_as;
        break missingId;
      }

      RelativeLayout rlSelectedAsNot = ViewBindings.findChildViewById(rootView,
          R.id.rl_selected_as_not);
      if (rlSelectedAsNot == null) {
        id = R.id.rl_selected_as_not;
        break missingId;
      }

      RelativeLayout rlSelectedMeas = ViewBindings.findChildViewById(rootView,
          R.id.rl_selected_meas);
      if (rlSelectedMeas == null) {
        id = R.id.rl_selected_meas;
        break missingId;
      }

      RelativeLayout rlSelectedMeasNot = ViewBindings.findChildViewById(rootView,
          R.id.rl_selected_meas_not);
      if (rlSelectedMeasNot == null) {
        id = R.id.rl_selected_meas_not;
        break missingId;
      }

      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
      if (spinKit == null) {
        id = R.id.spin_kit;
        break missingId;
      }

      // Only here is the root cast; a root that is not a RelativeLayout throws ClassCastException
      // even after all ten children were found.
      return new LayoutAttendanceSummaryFragmentDarkBinding((RelativeLayout) rootView, llTopNavBar,
          mainViewpagerAs, rlAs, rlBg, rlMeas, rlSelectedAs, rlSelectedAsNot, rlSelectedMeas,
          rlSelectedMeasNot, spinKit);
    }
    // Converts the int id to its full resource name for the message; the exception thrown is
    // NullPointerException, not a resources exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
