/*
 * Turns the layout resource layout_timenow_approval_fragment into a typed object holding eleven of
 * its descendant views plus the RelativeLayout root. Either inflate overload creates the view tree
 * and hands it to bind. bind looks up every view by ID and only then builds an instance through
 * the private constructor. A missing view makes bind throw instead of returning a partly filled
 * binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * The private constructor is reachable only from bind, so holding an instance means all eleven
 * lookups succeeded; the public fields are final and never change after that.
 */
public final class LayoutTimenowApprovalFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was inflated or given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llGenerate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final RecyclerView rcAttendanceSummary;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPipoAdd;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Copies each argument into its field in the order bind supplies them; nothing here validates
   * the views.
   */
  private LayoutTimenowApprovalFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llDataNotFound,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llGenerate,
      @NonNull LinearLayout llStartDate, @NonNull RecyclerView rcAttendanceSummary,
      @NonNull RelativeLayout rlBg, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPipoAdd, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.llEndDate = llEndDate;
    this.llGenerate = llGenerate;
    this.llStartDate = llStartDate;
    this.rcAttendanceSummary = rcAttendanceSummary;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
    this.swipeContainerPipoAdd = swipeContainerPipoAdd;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimenowApprovalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // parent's attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimenowApprovalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new layout itself; passing
    // parent only lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.layout_timenow_approval_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    // The layout is already in parent when bind runs, so a failed lookup leaves it attached.
    return bind(root);
  }

  @NonNull
  public static LayoutTimenowApprovalFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned just before each search, so a break out of this labelled block leaves it
    // naming the first view that could not be found.
    missingId: {
      id = R.id.ll_api_not_found;
      LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llApiNotFound == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_generate;
      LinearLayout llGenerate = ViewBindings.findChildViewById(rootView, id);
      if (llGenerate == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.rc_attendance_summary;
      RecyclerView rcAttendanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (rcAttendanceSummary == null) {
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

      // If both swipeContainer_pipo_add and tv_start_date were missing, this earlier check stops
      // the pass, so the error names swipeContainer_pipo_add only.
      id = R.id.swipeContainer_pipo_add;
      SwipeRefreshLayout swipeContainerPipoAdd = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPipoAdd == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has returned a view.
      return new LayoutTimenowApprovalFragmentBinding((RelativeLayout) rootView, llApiNotFound,
          llDataNotFound, llEndDate, llGenerate, llStartDate, rcAttendanceSummary, rlBg, spinKit,
          swipeContainerPipoAdd, tvEndDate, tvStartDate);
    }
    // Turns the numeric ID back into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, for example one ending in
    // id/ll_generate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
