/*
 * Wraps the dark QR-profile screen layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_qrprofile_screen_dark and hands its root to bind. bind looks up each view by
 * ID, stops at the first required one that is absent, and passes the results to the private
 * constructor. The instance holds only final references, so it reflects the tree as it was at bind
 * time and does not track views added or removed later.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obridex.sam.R;

public final class ActivityQrprofileScreenDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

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

  @Nullable
  public final RelativeLayout mm;

  @NonNull
  public final ImageView qrIvBackArrow;

  @NonNull
  public final ViewPager qrPager;

  @NonNull
  public final TabLayout qrTabs;

  @Nullable
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * Private, so every instance comes from bind after the required slots have been checked; the
   * constructor stores its arguments as given without checking them again.
   */
  private ActivityQrprofileScreenDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @Nullable RelativeLayout mm,
      @NonNull ImageView qrIvBackArrow, @NonNull ViewPager qrPager, @NonNull TabLayout qrTabs,
      @Nullable RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @Nullable View v1, @Nullable View v2, @Nullable View vC) {
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.mm = mm;
    this.qrIvBackArrow = qrIvBackArrow;
    this.qrPager = qrPager;
    this.qrTabs = qrTabs;
    this.rlBottomMenu = rlBottomMenu;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed as ConstraintLayout through the covariant return, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityQrprofileScreenDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root element's layout_ attributes
    // against, so they are not applied; use the three-argument form with the intended container
    // when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrprofileScreenDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout params, and
    // the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_qrprofile_screen_dark, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQrprofileScreenDarkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; optional views may stay null.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing required view, so only that
      // one is reported even when several are absent; each search covers the views inside
      // rootView.
      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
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

      // Reassigning id for an optional lookup does no harm: no break follows, so the value is
      // either overwritten by the next lookup or never read.
      id = R.id.mm;
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, id);

      id = R.id.qr_iv_back_arrow;
      ImageView qrIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (qrIvBackArrow == null) {
        break missingId;
      }

      id = R.id.qr_pager;
      ViewPager qrPager = ViewBindings.findChildViewById(rootView, id);
      if (qrPager == null) {
        break missingId;
      }

      id = R.id.qr_tabs;
      TabLayout qrTabs = ViewBindings.findChildViewById(rootView, id);
      if (qrTabs == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu;
      RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, id);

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

      // The last three lookups are optional, so once rl_menu_settings is found bind can no longer
      // fail on a missing view.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout;
      // it runs only after every required lookup has succeeded.
      return new ActivityQrprofileScreenDarkBinding((ConstraintLayout) rootView, crdviewQrLogo,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, mm, qrIvBackArrow, qrPager, qrTabs,
          rlBottomMenu, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, v1, v2,
          vC);
    }
    // Worked example: if crdview_qr_logo is found but ll_home_button_not_selected is not, id still
    // holds R.id.ll_home_button_not_selected, the break skips construction, and getResourceName
    // expands that ID to its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every value it
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
