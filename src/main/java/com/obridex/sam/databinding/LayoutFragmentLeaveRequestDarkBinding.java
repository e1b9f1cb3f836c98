/*
 * Inflates or wraps the dark leave request layout and resolves each of its 30 child views into a
 * final public field, so callers reach the widgets without repeated lookups. Both inflate methods
 * build the view tree from R.layout.layout_fragment_leave_request_dark and pass it to bind. bind
 * looks up every child by ID in a fixed order and calls the private constructor only once all
 * lookups succeed. If any view is absent, bind throws a NullPointerException naming the first
 * missing ID, so a binding object never holds a null field. The root must be a RelativeLayout
 * because bind casts it.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.MyProgress;
import com.obridex.sam.R;

// Generated class from layout layout_fragment_leave_request_dark.xml
public final class LayoutFragmentLeaveRequestDarkBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out through getRoot, while the child views below
   * are public so callers use them directly.
   */
  private final RelativeLayout rootView;

  /**
   * Every child view field is assigned once in the constructor and is non-null for any instance,
   * because bind only constructs after every lookup has returned a view.
   */
  public final EditText etComment;

  public final EditText etEndDateDay;

  public final EditText etEndDateMonth;

  public final EditText etEndDateYear;

  public final EditText etRequestingDays;

  public final EditText etStartDateDay;

  public final EditText etStartDateMonth;

  public final EditText etStartDateYear;

  public final LinearLayout llAddAttachement;

  public final LinearLayout llEndDate;

  public final LinearLayout llReturnToWork;

  public final LinearLayout llStartDate;

  public final LinearLayout llSubmnit;

  public final RelativeLayout rlBg;

  /**
   * Resolved from the ID rl_end_date rather than a camelCase ID; several fields here map
   * snake_case IDs to camelCase names, so search the layout by the ID used in bind.
   */
  public final RelativeLayout rlEndDate;

  public final RelativeLayout rlLeaveType;

  public final RelativeLayout rlStartDate;

  public final SpinKitView spinKit;

  public final MyProgress timer1;

  public final MyProgress timer2;

  public final TextView totalSickLeave;

  public final TextView tvAnnualLeaveDays;

  public final TextView tvAnnualLeaveUnit;

  public final TextView tvFileName;

  public final TextView tvLeaveType;

  public final TextView tvReturnOnDate;

  public final TextView tvSickLeaveDays;

  public final TextView tvSickLeaveUnit;

  public final TextView tvTotalAnnualLeaves;

  public final View viewLine;

  /**
   * Private, so instances come only from bind; it stores each argument as given without checks,
   * relying on bind to pass non-null views in field order.
   */
  private LayoutFragmentLeaveRequestDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etComment, @NonNull EditText etEndDateDay, @NonNull EditText etEndDateMonth,
      @NonNull EditText etEndDateYear, @NonNull EditText etRequestingDays,
      @NonNull EditText etStartDateDay, @NonNull EditText etStartDateMonth,
      @NonNull EditText etStartDateYear, @NonNull LinearLayout llAddAttachement,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llReturnToWork,
      @NonNull LinearLayout llStartDate, @NonNull LinearLayout llSubmnit,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEndDate,
      @NonNull RelativeLayout rlLeaveType, @NonNull RelativeLayout rlStartDate,
      @NonNull SpinKitView spinKit, @NonNull MyProgress timer1, @NonNull MyProgress timer2,
      @NonNull TextView totalSickLeave, @NonNull TextView tvAnnualLeaveDays,
      @NonNull TextView tvAnnualLeaveUnit, @NonNull TextView tvFileName,
      @NonNull TextView tvLeaveType, @NonNull TextView tvReturnOnDate,
      @NonNull TextView tvSickLeaveDays, @NonNull TextView tvSickLeaveUnit,
      @NonNull TextView tvTotalAnnualLeaves, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.etEndDateDay = etEndDateDay;
    this.etEndDateMonth = etEndDateMonth;
    this.etEndDateYear = etEndDateYear;
    this.etRequestingDays = etRequestingDays;
    this.etStartDateDay = etStartDateDay;
    this.etStartDateMonth = etStartDateMonth;
    this.etStartDateYear = etStartDateYear;
    this.llAddAttachement = llAddAttachement;
    this.llEndDate = llEndDate;
    this.llReturnToWork = llReturnToWork;
    this.llStartDate = llStartDate;
    this.llSubmnit = llSubmnit;
    this.rlBg = rlBg;
    this.rlEndDate = rlEndDate;
    this.rlLeaveType = rlLeaveType;
    this.rlStartDate = rlStartDate;
    this.spinKit = spinKit;
    this.timer1 = timer1;
    this.timer2 = timer2;
    this.totalSickLeave = totalSickLeave;
    this.tvAnnualLeaveDays = tvAnnualLeaveDays;
    this.tvAnnualLeaveUnit = tvAnnualLeaveUnit;
    this.tvFileName = tvFileName;
    this.tvLeaveType = tvLeaveType;
    this.tvReturnOnDate = tvReturnOnDate;
    this.tvSickLeaveDays = tvSickLeaveDays;
    this.tvSickLeaveUnit = tvSickLeaveUnit;
    this.tvTotalAnnualLeaves = tvTotalAnnualLeaves;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLeaveRequestDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLeaveRequestDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent;
    // passing parent still lets the inflater build matching layout params. With attachToParent
    // true, parent must be non-null because addView is then called on it directly.
    View root = inflater.inflate(R.layout.layout_fragment_leave_request_dark, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws for a missing view, the root is
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLeaveRequestDarkBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block used as an early exit: any break skips the constructor call and falls through
    // to the throw below. For example, if etComment and etEndDateDay resolve but etEndDateMonth
    // does not, id is R.id.etEndDateMonth when the block ends, and the message names that ID.
    missingId: {
      id = R.id.etComment;
      // findChildViewById searches the descendants of rootView, and a null result means no view
      // with this ID exists under it.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etEndDateDay;
      EditText etEndDateDay = ViewBindings.findChildViewById(rootView, id);
      if (etEndDateDay == null) {
        break missingId;
      }

      id = R.id.etEndDateMonth;
      EditText etEndDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (etEndDateMonth == null) {
        break missingId;
      }

      id = R.id.etEndDateYear;
      EditText etEndDateYear = ViewBindings.findChildViewById(rootView, id);
      if (etEndDateYear == null) {
        break missingId;
      }

      id = R.id.etRequestingDays;
      EditText etRequestingDays = ViewBindings.findChildViewById(rootView, id);
      if (etRequestingDays == null) {
        break missingId;
      }

      id = R.id.etStartDateDay;
      EditText etStartDateDay = ViewBindings.findChildViewById(rootView, id);
      if (etStartDateDay == null) {
        break missingId;
      }

      id = R.id.etStartDateMonth;
      EditText etStartDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (etStartDateMonth == null) {
        break missingId;
      }

      id = R.id.etStartDateYear;
      EditText etStartDateYear = ViewBindings.findChildViewById(rootView, id);
      if (etStartDateYear == null) {
        break missingId;
      }

      id = R.id.llAddAttachement;
      LinearLayout llAddAttachement = ViewBindings.findChildViewById(rootView, id);
      if (llAddAttachement == null) {
        break missingId;
      }

      id = R.id.llEndDate;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llReturnToWork;
      LinearLayout llReturnToWork = ViewBindings.findChildViewById(rootView, id);
      if (llReturnToWork == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.llSubmnit;
      LinearLayout llSubmnit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmnit == null) {
        break missingId;
      }

      id = R.id.rlBg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // The resource ID here is rl_end_date while the field is rlEndDate; renaming the ID in the
      // layout means changing this reference as well.
      id = R.id.rl_end_date;
      RelativeLayout rlEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rlEndDate == null) {
        break missingId;
      }

      id = R.id.rlLeaveType;
      RelativeLayout rlLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaveType == null) {
        break missingId;
      }

      id = R.id.rl_start_date;
      RelativeLayout rlStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDate == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // If a view of a different class sits under this ID, the assignment throws
      // ClassCastException here instead of being reported as missing; the same holds for every
      // typed lookup.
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

      id = R.id.tvAnnualLeaveDays;
      TextView tvAnnualLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualLeaveDays == null) {
        break missingId;
      }

      id = R.id.tv_annual_leave_unit;
      TextView tvAnnualLeaveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualLeaveUnit == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvLeaveType;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tvReturnOnDate;
      TextView tvReturnOnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnOnDate == null) {
        break missingId;
      }

      id = R.id.tvSickLeaveDays;
      TextView tvSickLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSickLeaveDays == null) {
        break missingId;
      }

      id = R.id.tv_sick_leave_unit;
      TextView tvSickLeaveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSickLeaveUnit == null) {
        break missingId;
      }

      id = R.id.tvTotalAnnualLeaves;
      TextView tvTotalAnnualLeaves = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnnualLeaves == null) {
        break missingId;
      }

      // Last lookup, typed as plain View, so a view of any class under view_line is accepted.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; arguments follow the constructor's
      // parameter order.
      return new LayoutFragmentLeaveRequestDarkBinding((RelativeLayout) rootView, etComment,
          etEndDateDay, etEndDateMonth, etEndDateYear, etRequestingDays, etStartDateDay,
          etStartDateMonth, etStartDateYear, llAddAttachement, llEndDate, llReturnToWork,
          llStartDate, llSubmnit, rlBg, rlEndDate, rlLeaveType, rlStartDate, spinKit, timer1,
          timer2, totalSickLeave, tvAnnualLeaveDays, tvAnnualLeaveUnit, tvFileName, tvLeaveType,
          tvReturnOnDate, tvSickLeaveDays, tvSickLeaveUnit, tvTotalAnnualLeaves, viewLine);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
