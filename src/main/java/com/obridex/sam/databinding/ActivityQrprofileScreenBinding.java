/*
 * Holds typed references to the views of the activity_qrprofile_screen layout, including a
 * ViewPager and a Material TabLayout next to the bottom menu blocks. inflate builds the layout
 * detached, optionally adds it to a parent, and passes the root to bind; bind can also be called
 * on an existing tree. bind looks up each required view in turn and throws with the name of the
 * first missing id. Otherwise it hands every reference to the private constructor. The instance
 * never changes afterwards, and getRoot returns the ConstraintLayout at the top.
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

/**
 * NonNull fields always hold a view because bind throws before constructing when any is missing.
 * Nullable fields are null when the layout has no matching id.
 */
public final class ActivityQrprofileScreenBinding implements ViewBinding {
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

  /**
   * Required, so bind fails if qr_pager is absent or is not a ViewPager. The pager and qrTabs are
   * stored separately, and nothing here links them to each other.
   */
  @NonNull
  public final ViewPager qrPager;

  @NonNull
  public final TabLayout qrTabs;

  /**
   * May be null, since bind looks up rl_bottom_menu without a check.
   */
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
   * Only bind calls this, after the required lookups have succeeded; it stores the references and
   * checks nothing.
   */
  private ActivityQrprofileScreenBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull RelativeLayout rlMenuSettings, @Nullable View v1, @Nullable View v2,
      @Nullable View vC) {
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

  /**
   * Returns the root that was passed to bind, which is also the view inflate adds to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrprofileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrprofileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so LayoutInflater returns the layout's own root rather than
    // parent, while parent still supplies layout params. Because parent is used below, it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrprofile_screen, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind throws, the view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrprofileScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required step stores its id before the lookup, so breaking out leaves id holding the id
    // that failed. The first absent view in this order is the one reported, for example
    // crdview_qr_logo before qr_tabs.
    missingId: {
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

      // Optional view; may be absent in some layout variants
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      // The optional lookup just above leaves id untouched, so its absence is tolerated and cannot
      // change the name reported on failure.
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
      // TabLayout is a distinct class, so a plain view carrying the id qr_tabs fails the cast here
      // instead of yielding null.
      TabLayout qrTabs = ViewBindings.findChildViewById(rootView, id);
      if (qrTabs == null) {
        break missingId;
      }

      // A missing rl_bottom_menu yields null and binding continues, because no null check or id
      // assignment comes with this lookup.
      RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, R.id.rl_bottom_menu);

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

      // No null checks follow these three lookups, so absent ids leave the matching fields null.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      // Reached only when all required views were found. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityQrprofileScreenBinding((ConstraintLayout) rootView, crdviewQrLogo,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, mm, qrIvBackArrow, qrPager,
          qrTabs, rlBottomMenu, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, v1,
          v2, vC);
    }
    // Only reached via break. getResourceName gives a name of the form package:id/qr_pager for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception makes a mismatched layout fail at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
