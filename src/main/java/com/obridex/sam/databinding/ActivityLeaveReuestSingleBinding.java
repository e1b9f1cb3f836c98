/*
 * Builds typed references to the views of the leave request screen layout, so that callers can use
 * fields instead of repeated findViewById lookups. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order, stops
 * at the first one that is absent, and throws with that id's resource name. When every lookup
 * succeeds, bind passes all references to the private constructor, which stores them in final
 * fields. getRoot then returns the tree's root so the caller can put it on screen.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.Helpers.MyProgress;
import com.obridex.sam.R;

/**
 * Instances can only come from bind, because the constructor is private. Every public field is
 * final and set exactly once, so the references never change for the life of the binding.
 */
public final class ActivityLeaveReuestSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etEndDateDay;

  @NonNull
  public final EditText etEndDateMonth;

  @NonNull
  public final EditText etEndDateYear;

  @NonNull
  public final EditText etRequestingDays;

  /**
   * The start date is split over three EditTexts for day, month and year, and the end date below
   * is split the same way. Any code that needs a full date has to read and combine all three
   * fields itself.
   */
  @NonNull
  public final EditText etStartDateDay;

  @NonNull
  public final EditText etStartDateMonth;

  @NonNull
  public final EditText etStartDateYear;

  @NonNull
  public final ImageView ivBackArrow;

  /**
   * CircleImageView is the app's own Helpers class. bind's lookup casts the found view to this
   * type, so the layout must declare that class for this id.
   */
  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llAddAttachement;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelected;

  @NonNull
  public final LinearLayout llNotificationButtonSelected;

  @NonNull
  public final LinearLayout llReturnToWork;

  @NonNull
  public final LinearLayout llServicesButtonNotSelected;

  @NonNull
  public final LinearLayout llServicesButtonSelected;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelected;

  @NonNull
  public final LinearLayout llSettingsButtonSelected;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llSubmnit;

  @NonNull
  public final ProgressBar loadMorePrgBar;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final RelativeLayout rlEndDate;

  /**
   * Despite the rl prefix, this field is a LinearLayout. The type comes from the lookup in bind,
   * not from the name, so changing the layout's tag for this id means changing the field type too.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  @NonNull
  public final RelativeLayout rlLeaveType;

  /**
   * Unlike the other fields, this is not a child lookup but the root itself. It therefore can
   * never cause the missing-view failure in bind.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  @NonNull
  public final RelativeLayout rlStartDate;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Both timers are the app's MyProgress type. bind requires both ids to exist, even if a screen
   * uses only one of them.
   */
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
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvReturnOnDate;

  @NonNull
  public final TextView tvSickLeaveDays;

  @NonNull
  public final TextView tvSickLeaveUnit;

  @NonNull
  public final TextView tvTotalAnnualLeaves;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  @NonNull
  public final View viewLine;

  private ActivityLeaveReuestSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull EditText etComment, @NonNull EditText etEndDateDay,
      @NonNull EditText etEndDateMonth, @NonNull EditText etEndDateYear,
      @NonNull EditText etRequestingDays, @NonNull EditText etStartDateDay,
      @NonNull EditText etStartDateMonth, @NonNull EditText etStartDateYear,
      @NonNull ImageView ivBackArrow, @NonNull CircleImageView ivPerson,
      @NonNull LinearLayout llAddAttachement, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected, @NonNull LinearLayout llReturnToWork,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout llSubmnit, @NonNull ProgressBar loadMorePrgBar,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEditProfile,
      @NonNull RelativeLayout rlEndDate, @NonNull LinearLayout rlHomeShpBg,
      @NonNull RelativeLayout rlLeaveType, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull RelativeLayout rlStartDate, @NonNull SpinKitView spinKit,
      @NonNull MyProgress timer1, @NonNull MyProgress timer2, @NonNull TextView totalSickLeave,
      @NonNull TextView tvAnnualLeaveDays, @NonNull TextView tvAnnualLeaveUnit,
      @NonNull TextView tvFileName, @NonNull TextView tvLeaveType,
      @NonNull TextView tvReturnOnDate, @NonNull TextView tvSickLeaveDays,
      @NonNull TextView tvSickLeaveUnit, @NonNull TextView tvTotalAnnualLeaves, @NonNull View v1,
      @NonNull View v2, @NonNull View vC, @NonNull View viewLine) {
    // The arguments are stored as given, with no checks or copies. Callers share the same view
    // objects that live in the inflated tree.
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etComment = etComment;
    this.etEndDateDay = etEndDateDay;
    this.etEndDateMonth = etEndDateMonth;
    this.etEndDateYear = etEndDateYear;
    this.etRequestingDays = etRequestingDays;
    this.etStartDateDay = etStartDateDay;
    this.etStartDateMonth = etStartDateMonth;
    this.etStartDateYear = etStartDateYear;
    this.ivBackArrow = ivBackArrow;
    this.ivPerson = ivPerson;
    this.llAddAttachement = llAddAttachement;
    this.llEndDate = llEndDate;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llReturnToWork = llReturnToWork;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llStartDate = llStartDate;
    this.llSubmnit = llSubmnit;
    this.loadMorePrgBar = loadMorePrgBar;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlEndDate = rlEndDate;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlLeaveType = rlLeaveType;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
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
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
    this.viewLine = viewLine;
  }

  /**
   * getRoot returns the view that was given to bind. After the one-argument inflate, that view has
   * no parent until the caller attaches it, for example with setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is created standalone. Because there is no parent,
   * LayoutInflater cannot build layout params from the root element's layout attributes.
   */
  @NonNull
  public static ActivityLeaveReuestSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is always the inflated layout, even when attachToParent is true.
   * If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityLeaveReuestSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false. With true, LayoutInflater.inflate would return
    // the parent rather than the new view, and bind would search the wrong tree. Passing parent
    // still lets the root get layout params that suit the parent's type.
    View root = inflater.inflate(R.layout.activity_leave_reuest_single, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both checks the new tree and builds the binding, so a layout missing any required id
    // fails right here.
    return bind(root);
  }

  /**
   * Can also be used on a view that is already inflated. The view must be a RelativeLayout, or the
   * cast before rl_menu_home fails with ClassCastException. That failure only shows once all
   * lookups before that cast have succeeded.
   */
  @NonNull
  public static ActivityLeaveReuestSingleBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it keeps the last id tried after a break.
    // The error message after the block depends on this.
    int id;
    // Each lookup that returns null breaks out of this block. Control then skips the constructor
    // call and goes to the throw below. Lookups after the first missing view are never tried.
    missingId: {
      id = R.id.crdview_qr_logo;
      // findChildViewById searches below rootView for the id. Because its return type is generic,
      // assigning it to CardView adds a cast. A view with this id but of another class throws
      // ClassCastException instead of taking the missing-view path.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      // If crdview_qr_logo is present but et_comment is not, id is left as R.id.et_comment when
      // the next break runs. The exception then names et_comment.
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_end_date_day;
      EditText etEndDateDay = ViewBindings.findChildViewById(rootView, id);
      if (etEndDateDay == null) {
        break missingId;
      }

      id = R.id.et_end_date_month;
      EditText etEndDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (etEndDateMonth == null) {
        break missingId;
      }

      id = R.id.et_end_date_year;
      EditText etEndDateYear = ViewBindings.findChildViewById(rootView, id);
      if (etEndDateYear == null) {
        break missingId;
      }

      id = R.id.et_requesting_days;
      EditText etRequestingDays = ViewBindings.findChildViewById(rootView, id);
      if (etRequestingDays == null) {
        break missingId;
      }

      id = R.id.et_start_date_day;
      EditText etStartDateDay = ViewBindings.findChildViewById(rootView, id);
      if (etStartDateDay == null) {
        break missingId;
      }

      id = R.id.et_start_date_month;
      EditText etStartDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (etStartDateMonth == null) {
        break missingId;
      }

      id = R.id.et_start_date_year;
      EditText etStartDateYear = ViewBindings.findChildViewById(rootView, id);
      if (etStartDateYear == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      // The found view is cast to CircleImageView. An ordinary ImageView with this id would fail
      // with ClassCastException at this assignment.
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_add_attachement;
      LinearLayout llAddAttachement = ViewBindings.findChildViewById(rootView, id);
      if (llAddAttachement == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_home_button_not_selected;
      LinearLayout llHomeButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_home_button_selected;
      LinearLayout llHomeButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_not_selected;
      LinearLayout llNotificationButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_selected;
      LinearLayout llNotificationButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_return_to_work;
      LinearLayout llReturnToWork = ViewBindings.findChildViewById(rootView, id);
      if (llReturnToWork == null) {
        break missingId;
      }

      id = R.id.ll_services_button_not_selected;
      LinearLayout llServicesButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_services_button_selected;
      LinearLayout llServicesButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_not_selected;
      LinearLayout llSettingsButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_selected;
      LinearLayout llSettingsButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.ll_submnit;
      LinearLayout llSubmnit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmnit == null) {
        break missingId;
      }

      id = R.id.loadMorePrgBar;
      // This resource id is written in camelCase, unlike the snake_case ids around it. The field
      // name matches it directly.
      ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePrgBar == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.rl_end_date;
      RelativeLayout rlEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rlEndDate == null) {
        break missingId;
      }

      id = R.id.rl_home_shp_bg;
      // rl_home_shp_bg is cast to LinearLayout here, so the layout must declare a LinearLayout or
      // a subclass for this id.
      LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShpBg == null) {
        break missingId;
      }

      id = R.id.rl_leave_type;
      RelativeLayout rlLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaveType == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup. That is why no id check or break exists
      // for rlMain.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_menu_home;
      RelativeLayout rlMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuHome == null) {
        break missingId;
      }

      id = R.id.rl_menu_notifications;
      RelativeLayout rlMenuNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuNotifications == null) {
        break missingId;
      }

      id = R.id.rl_menu_services;
      RelativeLayout rlMenuServices = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuServices == null) {
        break missingId;
      }

      id = R.id.rl_menu_settings;
      RelativeLayout rlMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuSettings == null) {
        break missingId;
      }

      id = R.id.rl_start_date;
      RelativeLayout rlStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDate == null) {
        break missingId;
      }

      id = R.id.spinKit;
      // SpinKitView comes from the spinkit library imported above. The cast fails if the layout
      // uses another widget for spinKit.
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

      id = R.id.total_sick_leave;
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

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_leave_type;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tv_return_on_date;
      TextView tvReturnOnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnOnDate == null) {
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

      id = R.id.v_1;
      // Views typed as plain View accept any widget class, so these lookups can only fail on a
      // missing id, never on a wrong type.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);
      if (vC == null) {
        break missingId;
      }

      // This is the last required lookup. Only when it succeeds does control reach the constructor
      // call.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order. Many neighbors share a type,
      // such as the EditTexts or LinearLayouts, so swapping two of them would still compile but
      // bind each field to the wrong view.
      return new ActivityLeaveReuestSingleBinding((RelativeLayout) rootView, crdviewQrLogo,
          etComment, etEndDateDay, etEndDateMonth, etEndDateYear, etRequestingDays, etStartDateDay,
          etStartDateMonth, etStartDateYear, ivBackArrow, ivPerson, llAddAttachement, llEndDate,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llReturnToWork, llServicesButtonNotSelected,
          llServicesButtonSelected, llSettingsButtonNotSelected, llSettingsButtonSelected,
          llStartDate, llSubmnit, loadMorePrgBar, rlBg, rlEditProfile, rlEndDate, rlHomeShpBg,
          rlLeaveType, rlMain, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings,
          rlStartDate, spinKit, timer1, timer2, totalSickLeave, tvAnnualLeaveDays,
          tvAnnualLeaveUnit, tvFileName, tvLeaveType, tvReturnOnDate, tvSickLeaveDays,
          tvSickLeaveUnit, tvTotalAnnualLeaves, v1, v2, vC, viewLine);
    }
    // This line is reached only by a break, so id holds the first missing view's id.
    // getResourceName gives its full name in package:type/entry form, for example a name ending in
    // id/et_comment.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than a partial binding with null
    // fields. The message names the absent id, so the layout entry to restore is clear.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
