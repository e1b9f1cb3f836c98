/*
 * Wraps one inflated layout tree for a screen with typed, final references to its views, so
 * callers use fields and not repeated ID lookups. Both inflate overloads lead to bind, and bind is
 * the only path to the private constructor. bind searches the tree for each required ID in a fixed
 * order and stops at the first one it cannot find. It then throws a NullPointerException that
 * names that resource, so a returned instance never holds a null view. The root itself is not
 * found by ID: it is cast from the view passed to bind and stored twice, as rootView and as
 * rlMain.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Each field is assigned once in the constructor and never reassigned, so an instance describes
 * exactly one inflated tree. Inflating again gives a new instance, and the old references keep
 * pointing at the old views.
 */
public final class ActivityLateinEarlyoutHistorySingleBinding implements ViewBinding {
  /**
   * Holds the same object as rlMain, because bind passes the cast root for both constructor
   * arguments. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivPasswordHidShow;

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

  @NonNull
  public final RecyclerView rcPipoHistory;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  /**
   * Typed as LinearLayout, unlike the other rl-prefixed fields, because bind assigns it from a
   * LinearLayout lookup. Calls that need RelativeLayout methods will not compile against it.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * Not looked up by ID. bind sets it to the root view passed in, so it is identical to getRoot().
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
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPipoAdd;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * v1, v2 and vC are typed as plain View, so only View methods are available on them without a
   * further cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Stores each argument without checking it. Non-null values come from bind, which only reaches
   * this call after every lookup has succeeded.
   */
  private ActivityLateinEarlyoutHistorySingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull AppCompatEditText etSearchName,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivPasswordHidShow,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llApiNotFound,
      @NonNull LinearLayout llDataNotFound, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llGenerate, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llStartDate,
      @NonNull ProgressBar loadMorePrgBar, @NonNull RecyclerView rcPipoHistory,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEditProfile,
      @NonNull LinearLayout rlHomeShpBg, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeContainerPipoAdd,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull View v1,
      @NonNull View v2, @NonNull View vC) {
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etSearchName = etSearchName;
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
    this.rcPipoHistory = rcPipoHistory;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.swipeContainerPipoAdd = swipeContainerPipoAdd;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityLateinEarlyoutHistorySingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the new tree has no parent. LayoutInflater then does
    // not build layout parameters for the root from its layout attributes.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityLateinEarlyoutHistorySingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when the caller asked to attach.
    // LayoutInflater returns the parent rather than the new root when it attaches, and bind needs
    // the layout root. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_latein_earlyout_history_single, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation, so the returned binding still wraps the layout root and
      // not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout, or the cast for rlMain throws ClassCastException.
   * Lookups are by ID among the root's descendants, so any tree that has these IDs with compatible
   * types binds, not only one inflated from this layout.
   */
  @NonNull
  public static ActivityLateinEarlyoutHistorySingleBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup. After a break, it names the view that was
    // missing.
    int id;
    // Any break leaves this labeled block and skips the constructor call, so control falls through
    // to the exception below.
    missingId: {
      id = R.id.crdview_qr_logo;
      // findChildViewById is generic and the result is cast to the declared type on assignment. A
      // view that exists under this ID but has another type fails with ClassCastException here,
      // not with the missing-view error.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      // The first missing view ends the search. Later IDs are not checked, so the error names only
      // one missing view even when several are absent.
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.et_search_name;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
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
      // Typed as CircleImageView from the app's own Helpers package. The view found under
      // iv_person must be that class or a subclass.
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

      id = R.id.load_more_prg_bar;
      ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePrgBar == null) {
        break missingId;
      }

      id = R.id.rc_pipo_history;
      // A RecyclerView lookup like the others. Its adapter and layout manager are not set here and
      // remain for the caller to supply.
      RecyclerView rcPipoHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcPipoHistory == null) {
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

      id = R.id.rl_home_shp_bg;
      LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShpBg == null) {
        break missingId;
      }

      // Does not change id and cannot break out of the block. A root of the wrong type fails here
      // with ClassCastException rather than the missing-view NullPointerException.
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

      id = R.id.spin_kit;
      // SpinKitView comes from an external library, and the view under spin_kit must be an
      // instance of it.
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_container_pipo_add;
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

      id = R.id.v_1;
      // Declared as View, so any view type with this ID is accepted. Only its absence can fail
      // this step.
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
      // Last lookup. Reaching the constructor means all the lookups above found their views.
      View vC = ViewBindings.findChildViewById(rootView, id);
      if (vC == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, and rlMain carries the same
      // object. The argument order must match the constructor's parameter order exactly, because
      // several parameters share a type and a swap would still compile.
      return new ActivityLateinEarlyoutHistorySingleBinding((RelativeLayout) rootView,
          crdviewQrLogo, etSearchName, ivBackArrow, ivPasswordHidShow, ivPerson, llApiNotFound,
          llDataNotFound, llEndDate, llGenerate, llHomeButtonNotSelected, llHomeButtonSelected,
          llNotificationButtonNotSelected, llNotificationButtonSelected, llServicesButtonNotSelected,
          llServicesButtonSelected, llSettingsButtonNotSelected, llSettingsButtonSelected,
          llStartDate, loadMorePrgBar, rcPipoHistory, rlBg, rlEditProfile, rlHomeShpBg, rlMain,
          rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, spinKit,
          swipeContainerPipoAdd, tvEndDate, tvStartDate, v1, v2, vC);
    }
    // getResourceName returns the full name in the form package:type/entry, so a missing v_c view
    // gives a name ending in id/v_c. An ID unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so every caller of
    // bind and inflate receives either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
