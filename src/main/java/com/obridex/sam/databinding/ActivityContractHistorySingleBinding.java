/*
 * Gives typed, non-null access to the thirty views of the activity_contract_history_single layout.
 * Both inflate methods end in bind, which also accepts a root inflated elsewhere. bind finds
 * twenty-nine of the views by id under the root, in a fixed order, and throws naming the first one
 * that is absent. The thirtieth field, rlMain, comes from no lookup: it is the root itself, so
 * rlMain and getRoot() return the same RelativeLayout. The constructor is private and reached only
 * from bind after all lookups succeed, so no instance exists with a view missing.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityContractHistorySingleBinding implements ViewBinding {
  /**
   * The same object as rlMain; it is private, so outside code reads it either through getRoot or
   * through rlMain.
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
  public final ProgressBar loadMorePrgBar;

  @NonNull
  public final RecyclerView rcProcPrHistory;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  /**
   * bind assigns the view found under rl_home_shp_bg to a LinearLayout, so the layout must declare
   * a LinearLayout or a subclass there; any other class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * Holds the root view itself rather than a looked-up child, so it is always identical to what
   * getRoot returns.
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
  public final SwipeRefreshLayout swipeContainerPrHistory;

  /**
   * v1, v2 and vC are typed as plain View, so any view class under v_1, v_2 or v_c satisfies bind;
   * only the presence of each id is checked.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Called only from bind after every lookup succeeded; rootView and rlMain arrive here as the
   * same object.
   */
  private ActivityContractHistorySingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull AppCompatEditText etSearchName,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivPasswordHidShow,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llApiNotFound,
      @NonNull LinearLayout llDataNotFound, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull ProgressBar loadMorePrgBar,
      @NonNull RecyclerView rcProcPrHistory, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlEditProfile, @NonNull LinearLayout rlHomeShpBg,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPrHistory, @NonNull View v1, @NonNull View v2,
      @NonNull View vC) {
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etSearchName = etSearchName;
    this.ivBackArrow = ivBackArrow;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.loadMorePrgBar = loadMorePrgBar;
    this.rcProcPrHistory = rcProcPrHistory;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.swipeContainerPrHistory = swipeContainerPrHistory;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Returns the top RelativeLayout, which is the view that was passed to bind or produced by
   * inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's XML layout params have no
   * container to resolve against until the caller places the view.
   */
  @NonNull
  public static ActivityContractHistorySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; a non-null parent only lends layout params during inflation.
   * When attachToParent is true the view is added with addView, so parent must then be non-null,
   * and bind runs after the view is in place.
   */
  @NonNull
  public static ActivityContractHistorySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_history_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView and either returns a complete binding or throws.
   * findChildViewById searches below the root, so these ids must belong to descendants; the root
   * itself is handled separately as rlMain.
   */
  @NonNull
  public static ActivityContractHistorySingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps out of this block with id left at the id that failed; a full
    // success returns from inside, so the lines after the block run only on failure.
    missingId: {
      // The order of these lookups decides which id is reported: with both crdview_qr_logo and v_c
      // missing, only crdview_qr_logo appears in the message.
      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.load_more_prg_bar;
      ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePrgBar == null) {
        break missingId;
      }

      id = R.id.rc_proc_pr_history;
      RecyclerView rcProcPrHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcProcPrHistory == null) {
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

      // There is no lookup and no null check here, because the root is the view bind already
      // holds; it is cast and reused. The cast sits between lookups, so a non-RelativeLayout root
      // with rl_menu_home also missing throws ClassCastException here instead of the missing-view
      // exception. A view missing earlier, such as iv_back_arrow, still produces the missing-view
      // exception first.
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
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_container_pr_history;
      SwipeRefreshLayout swipeContainerPrHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrHistory == null) {
        break missingId;
      }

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

      // Reached only when all twenty-nine lookups succeeded; rootView is cast again and passed
      // twice, once as the private root and once as rlMain.
      return new ActivityContractHistorySingleBinding((RelativeLayout) rootView, crdviewQrLogo,
          etSearchName, ivBackArrow, ivPasswordHidShow, ivPerson, llApiNotFound, llDataNotFound,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, loadMorePrgBar, rcProcPrHistory,
          rlBg, rlEditProfile, rlHomeShpBg, rlMain, rlMenuHome, rlMenuNotifications,
          rlMenuServices, rlMenuSettings, spinKit, swipeContainerPrHistory, v1, v2, vC);
    }
    // Converts the last attempted id into its full resource name; for a missing ll_data_not_found,
    // for example, the name ends in id/ll_data_not_found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name stops binding outright, so no caller can hold
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
