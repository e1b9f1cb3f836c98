/*
 * Holds typed references to the views of the activity_leave_request_history_single layout, so
 * callers reach each widget through a field instead of repeated findViewById calls. The inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind looks up
 * each required child by resource id and calls the private constructor only once it has the full
 * set. Because bind either finds every view or throws, every public field of a returned instance
 * is non-null. An instance keeps no state beyond these final references, and they stay tied to the
 * one view tree they were taken from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; every reference is final and set once in the constructor.
 */
public final class ActivityLeaveRequestHistorySingleBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed as rlMain, because bind casts the
   * root itself for that field instead of searching for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  /**
   * The start and end dates are each held as three separate EditTexts for day, month and year;
   * nothing in this class joins, parses or checks them, so code that needs a date must read and
   * combine the three texts itself.
   */
  @NonNull
  public final EditText etEndDateDay;

  @NonNull
  public final EditText etEndDateMonth;

  @NonNull
  public final EditText etEndDateYear;

  /**
   * Typed as AppCompatEditText, unlike the plain EditText fields, so the view with id
   * et_search_name must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final EditText etStartDateDay;

  @NonNull
  public final EditText etStartDateMonth;

  @NonNull
  public final EditText etStartDateYear;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivPasswordHidShow;

  /**
   * Declared as the app's own CircleImageView, so the view with id iv_person must be that class or
   * a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llGenerate;

  /**
   * Each of the four menu entries (home, notification, services, settings) has both a selected and
   * a not-selected LinearLayout; this class only holds both, and setting which one is visible is
   * left to the caller.
   */
  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelected;

  @NonNull
  public final LinearLayout llNotificationButtonSelected;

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
  public final ProgressBar loadMorePrgBar;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set in this
   * class, so the caller must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView rcLeaveHistory;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final RelativeLayout rlEndDate;

  /**
   * Although its name starts with rl, this field is a LinearLayout, matching the type bind
   * requests for rl_home_shp_bg; changing the layout element's class means changing this type too.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * Same object as rootView and getRoot(); it is never found by id lookup.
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

  @NonNull
  public final SwipeRefreshLayout swipeContainerLeaveHistory;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   * The argument order must match the call at the end of bind exactly, because many parameters
   * share a type and a swapped pair would still compile.
   */
  private ActivityLeaveRequestHistorySingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull EditText etEndDateDay,
      @NonNull EditText etEndDateMonth, @NonNull EditText etEndDateYear,
      @NonNull AppCompatEditText etSearchName, @NonNull EditText etStartDateDay,
      @NonNull EditText etStartDateMonth, @NonNull EditText etStartDateYear,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivPasswordHidShow,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llApiNotFound,
      @NonNull LinearLayout llDataNotFound, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llGenerate, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llStartDate,
      @NonNull ProgressBar loadMorePrgBar, @NonNull RecyclerView rcLeaveHistory,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEditProfile,
      @NonNull RelativeLayout rlEndDate, @NonNull LinearLayout rlHomeShpBg,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull RelativeLayout rlStartDate,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeContainerLeaveHistory,
      @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etEndDateDay = etEndDateDay;
    this.etEndDateMonth = etEndDateMonth;
    this.etEndDateYear = etEndDateYear;
    this.etSearchName = etSearchName;
    this.etStartDateDay = etStartDateDay;
    this.etStartDateMonth = etStartDateMonth;
    this.etStartDateYear = etStartDateYear;
    this.ivBackArrow = ivBackArrow;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.llEndDate = llEndDate;
    this.llGenerate = llGenerate;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llStartDate = llStartDate;
    this.loadMorePrgBar = loadMorePrgBar;
    this.rcLeaveHistory = rcLeaveHistory;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlEndDate = rlEndDate;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.rlStartDate = rlStartDate;
    this.spinKit = spinKit;
    this.swipeContainerLeaveHistory = swipeContainerLeaveHistory;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveRequestHistorySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no container to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveRequestHistorySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the call returns the inflated root rather than
    // parent; parent is still passed so the root's layout_ attributes produce LayoutParams of the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_leave_request_history_single, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, as long as its root is a RelativeLayout
   * containing every listed id. A root that is not a RelativeLayout fails with ClassCastException
   * at the rlMain cast, but only if every lookup before it succeeds; otherwise the missing-view
   * exception comes first.
   */
  @NonNull
  public static ActivityLeaveRequestHistorySingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // Labeled block used as a single exit: break missingId skips the return and lands on the
    // exception code, with id still holding the last id tried.
    missingId: {
      // id is assigned before each lookup rather than after, so at any break it names the view
      // that failed. Example: if ll_generate were absent, lookups stop there with id equal to
      // R.id.ll_generate, and the later views are never searched.
      id = R.id.crdview_qr_logo;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its generic result is cast to the declared type on assignment, so a view of the wrong
      // class with this id throws ClassCastException instead of breaking out.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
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

      id = R.id.et_search_name;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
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

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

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

      id = R.id.loadMorePrgBar;
      ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePrgBar == null) {
        break missingId;
      }

      id = R.id.rcLeaveHistory;
      RecyclerView rcLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcLeaveHistory == null) {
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
      LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShpBg == null) {
        break missingId;
      }

      // No id lookup here: the root itself is cast and used, so id keeps R.id.rl_home_shp_bg until
      // the next assignment, and a root of the wrong class throws ClassCastException at this line
      // rather than the missing-view exception.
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipeContainerLeaveHistory;
      SwipeRefreshLayout swipeContainerLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerLeaveHistory == null) {
        break missingId;
      }

      // These three are requested as plain View, so a view of any class carrying these ids is
      // accepted and no cast can fail for them.
      id = R.id.v_1;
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

      // Reached only when every lookup returned non-null. The root is cast again for the first
      // argument, and rlMain passes that same object a second time.
      return new ActivityLeaveRequestHistorySingleBinding((RelativeLayout) rootView,
          crdviewQrLogo, etEndDateDay, etEndDateMonth, etEndDateYear, etSearchName, etStartDateDay,
          etStartDateMonth, etStartDateYear, ivBackArrow, ivPasswordHidShow, ivPerson,
          llApiNotFound, llDataNotFound, llEndDate, llGenerate, llHomeButtonNotSelected,
          llHomeButtonSelected, llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, llStartDate, loadMorePrgBar, rcLeaveHistory, rlBg,
          rlEditProfile, rlEndDate, rlHomeShpBg, rlMain, rlMenuHome, rlMenuNotifications,
          rlMenuServices, rlMenuSettings, rlStartDate, spinKit, swipeContainerLeaveHistory, v1, v2,
          vC);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; bind has no path that
    // returns null, so any binding it returns is complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
