/*
 * Holds typed references to the seventeen child views of the layout_fragment_leave_history layout,
 * all under its RelativeLayout root. Either inflate method inflates the layout, optionally adds it
 * to a parent, and passes the root to bind; bind may also be called directly on an inflated view.
 * bind looks up every view by id and builds the holder only if all of them are present. Otherwise
 * it throws a NullPointerException naming the first missing id. The start and end dates are each
 * exposed as three separate EditText fields for day, month and year.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutFragmentLeaveHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The date parts are separate fields, and this class does no parsing or joining, so any full
   * date must be assembled by the caller from the three texts.
   */
  @NonNull
  public final EditText etEndDateDay;

  @NonNull
  public final EditText etEndDateMonth;

  @NonNull
  public final EditText etEndDateYear;

  @NonNull
  public final EditText etStartDateDay;

  @NonNull
  public final EditText etStartDateMonth;

  @NonNull
  public final EditText etStartDateYear;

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
  public final RecyclerView rcLeaveHistory;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEndDate;

  @NonNull
  public final RelativeLayout rlStartDate;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerLeaveHistory;

  /**
   * Private, so instances come only from bind. The parameter order must match the call at the end
   * of bind. Six parameters are EditText and five are LinearLayout, so swapping two of the same
   * type would compile yet bind the wrong view.
   */
  private LayoutFragmentLeaveHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEndDateDay, @NonNull EditText etEndDateMonth,
      @NonNull EditText etEndDateYear, @NonNull EditText etStartDateDay,
      @NonNull EditText etStartDateMonth, @NonNull EditText etStartDateYear,
      @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llDataNotFound,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llGenerate,
      @NonNull LinearLayout llStartDate, @NonNull RecyclerView rcLeaveHistory,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEndDate,
      @NonNull RelativeLayout rlStartDate, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerLeaveHistory) {
    this.rootView = rootView;
    this.etEndDateDay = etEndDateDay;
    this.etEndDateMonth = etEndDateMonth;
    this.etEndDateYear = etEndDateYear;
    this.etStartDateDay = etStartDateDay;
    this.etStartDateMonth = etStartDateMonth;
    this.etStartDateYear = etStartDateYear;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.llEndDate = llEndDate;
    this.llGenerate = llGenerate;
    this.llStartDate = llStartDate;
    this.rcLeaveHistory = rcLeaveHistory;
    this.rlBg = rlBg;
    this.rlEndDate = rlEndDate;
    this.rlStartDate = rlStartDate;
    this.spinKit = spinKit;
    this.swipeContainerLeaveHistory = swipeContainerLeaveHistory;
  }

  /**
   * Returns the view bind was handed, already cast to RelativeLayout when the instance was built.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes produce
   * no LayoutParams, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutFragmentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's root; parent serves only to
    // build matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_fragment_leave_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // view joins the parent before bind checks anything.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLeaveHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each lookup, so a null result breaks out with id naming the
    // missing view. Lookups run in order of id name; with both ll_generate and rl_bg absent, the
    // break occurs at ll_generate, and only that view is reported.
    missingId: {
      id = R.id.et_end_date_day;
      EditText etEndDateDay = ViewBindings.findChildViewById(rootView, R.id.et_end_date_day);
      if (etEndDateDay == null) {
        break missingId;
      }

      id = R.id.et_end_date_month;
      EditText etEndDateMonth = ViewBindings.findChildViewById(rootView, R.id.et_end_date_month);
      if (etEndDateMonth == null) {
        break missingId;
      }

      id = R.id.et_end_date_year;
      EditText etEndDateYear = ViewBindings.findChildViewById(rootView, R.id.et_end_date_year);
      if (etEndDateYear == null) {
        break missingId;
      }

      id = R.id.et_start_date_day;
      EditText etStartDateDay = ViewBindings.findChildViewById(rootView, R.id.et_start_date_day);
      if (etStartDateDay == null) {
        break missingId;
      }

      id = R.id.et_start_date_month;
      EditText etStartDateMonth = ViewBindings.findChildViewById(rootView, R.id.et_start_date_month);
      if (etStartDateMonth == null) {
        break missingId;
      }

      id = R.id.et_start_date_year;
      EditText etStartDateYear = ViewBindings.findChildViewById(rootView, R.id.et_start_date_year);
      if (etStartDateYear == null) {
        break missingId;
      }

      id = R.id.ll_api_not_found;
      LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, R.id.ll_api_not_found);
      if (llApiNotFound == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, R.id.ll_data_not_found);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, R.id.ll_end_date);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_generate;
      LinearLayout llGenerate = ViewBindings.findChildViewById(rootView, R.id.ll_generate);
      if (llGenerate == null) {
        break missingId;
      }

      // ll_start_date, rl_bg and spin_kit share their app-wide id constants with other layouts.
      // Lookups search only below rootView, so they resolve to this layout's views.
      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, R.id.ll_start_date);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.rc_leave_history;
      RecyclerView rcLeaveHistory = ViewBindings.findChildViewById(rootView, R.id.rc_leave_history);
      if (rcLeaveHistory == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, R.id.rl_bg);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_end_date;
      RelativeLayout rlEndDate = ViewBindings.findChildViewById(rootView, R.id.rl_end_date);
      if (rlEndDate == null) {
        break missingId;
      }

      id = R.id.rl_start_date;
      RelativeLayout rlStartDate = ViewBindings.findChildViewById(rootView, R.id.rl_start_date);
      if (rlStartDate == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_container_leave_history;
      SwipeRefreshLayout swipeContainerLeaveHistory = ViewBindings.findChildViewById(rootView, R.id.swipe_container_leave_history);
      if (swipeContainerLeaveHistory == null) {
        break missingId;
      }

      // This runs only after all seventeen lookups succeed. A root that is not a RelativeLayout
      // fails here with a ClassCastException instead of a missing-view error.
      return new LayoutFragmentLeaveHistoryBinding((RelativeLayout) rootView, etEndDateDay,
          etEndDateMonth, etEndDateYear, etStartDateDay, etStartDateMonth, etStartDateYear,
          llApiNotFound, llDataNotFound, llEndDate, llGenerate, llStartDate, rcLeaveHistory, rlBg,
          rlEndDate, rlStartDate, spinKit, swipeContainerLeaveHistory);
    }
    // getResourceName turns the id into a name such as "com.obridex.sam:id/rl_end_date" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance is ever returned; the exception carries the resource name of the
    // first view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
