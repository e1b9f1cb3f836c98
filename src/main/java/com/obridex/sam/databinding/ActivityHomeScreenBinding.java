/*
 * Binds the views of the activity_home_screen layout to typed public fields so callers can reach
 * them without their own id lookups. The two inflate methods create the view tree and pass its
 * root to bind, which looks up each child by id in a fixed order. If any required view is missing,
 * bind throws a NullPointerException naming the first such id. Views that bind does not check are
 * stored as possibly null. Once built, the object holds only final references, with the root
 * returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityHomeScreenBinding implements ViewBinding {
  /**
   * The root of the bound tree, the same object passed to bind and cast to ConstraintLayout there;
   * getRoot returns it so callers can pass it to setContentView or add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required: bind breaks out before construction if no view with crdview_qr_logo exists under the
   * root.
   */
  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final RelativeLayout homeRlChats;

  @NonNull
  public final RelativeLayout homeRlNews;

  @NonNull
  public final RelativeLayout homeRlNotifications;

  /**
   * A SliderView from the autoimageslider library; required, so a layout without an imageSlider id
   * fails in bind rather than leaving this null.
   */
  @NonNull
  public final SliderView imageSlider;

  /**
   * The eight selected and not-selected LinearLayouts are all required; bind checks each one in
   * declaration order, Home first and Settings last.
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
  public final LinearLayout llTopProfileView;

  /**
   * Required ViewPager; bind checks it last among the required views before the first optional
   * lookup.
   */
  @NonNull
  public final ViewPager mainViewpager;

  /**
   * Optional: bind stores whatever findChildViewById returns without a null check, so code using
   * this field must handle null.
   */
  @Nullable
  public final RelativeLayout mm;

  /**
   * Optional like mm, and so are rlLogo and the View fields from v1 to view5 below; none of them
   * can make bind throw.
   */
  @Nullable
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlBgHome;

  @Nullable
  public final RelativeLayout rlLogo;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  /**
   * A SpinKitView from the spinkit library, checked in bind like the other required views.
   */
  @NonNull
  public final SpinKitView spinKitHome;

  @NonNull
  public final TextView tvNotiCountSelected;

  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  @Nullable
  public final View view1;

  @Nullable
  public final View view2;

  @Nullable
  public final View view3;

  @Nullable
  public final View view4;

  @Nullable
  public final View view5;

  private ActivityHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull RelativeLayout homeRlChats,
      @NonNull RelativeLayout homeRlNews, @NonNull RelativeLayout homeRlNotifications,
      @NonNull SliderView imageSlider, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llTopProfileView,
      @NonNull ViewPager mainViewpager, @Nullable RelativeLayout mm,
      @Nullable RelativeLayout relativeLayout, @NonNull RelativeLayout rlBgHome,
      @Nullable RelativeLayout rlLogo, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull SpinKitView spinKitHome,
      @NonNull TextView tvNotiCountSelected, @Nullable View v1, @Nullable View v2, @Nullable View vC,
      @Nullable View view1, @Nullable View view2, @Nullable View view3, @Nullable View view4,
      @Nullable View view5) {
    // Stores the references without copying or checking; bind has already checked every required
    // one for null.
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.homeRlChats = homeRlChats;
    this.homeRlNews = homeRlNews;
    this.homeRlNotifications = homeRlNotifications;
    this.imageSlider = imageSlider;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llTopProfileView = llTopProfileView;
    this.mainViewpager = mainViewpager;
    this.mm = mm;
    this.relativeLayout = relativeLayout;
    this.rlBgHome = rlBgHome;
    this.rlLogo = rlLogo;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKitHome = spinKitHome;
    this.tvNotiCountSelected = tvNotiCountSelected;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent, the root's layout_ attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // inflated root when told to attach, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned binding always refers to the newly
    // inflated tree.
    return bind(root);
  }

  /**
   * Looks up every child by id under rootView and returns a binding, or throws if a required view
   * is absent. It can be used on a tree that is already inflated.
   */
  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every required check breaks out of this labeled block, so code after the block runs only
    // when a lookup failed, with id holding the failing id.
    missingId: {
      // id is assigned before each lookup so that at a break it names the view just looked up; the
      // order below therefore decides which id is reported when several are missing.
      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.home_rl_chats;
      RelativeLayout homeRlChats = ViewBindings.findChildViewById(rootView, id);
      if (homeRlChats == null) {
        break missingId;
      }

      id = R.id.home_rl_news;
      RelativeLayout homeRlNews = ViewBindings.findChildViewById(rootView, id);
      if (homeRlNews == null) {
        break missingId;
      }

      id = R.id.home_rl_notifications;
      RelativeLayout homeRlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (homeRlNotifications == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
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

      id = R.id.ll_top_profile_view;
      LinearLayout llTopProfileView = ViewBindings.findChildViewById(rootView, id);
      if (llTopProfileView == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      // Optional lookup: id is overwritten but never reported, because each later break is
      // preceded by its own assignment.
      id = R.id.mm;
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, id);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);

      // With both optional lookups above found or not, a missing rl_bg_home still stops here and
      // reports rl_bg_home.
      id = R.id.rl_bg_home;
      RelativeLayout rlBgHome = ViewBindings.findChildViewById(rootView, id);
      if (rlBgHome == null) {
        break missingId;
      }

      // Optional; a null result is stored in rlLogo as is.
      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);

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

      // A view that exists with this id but is not a SpinKitView causes a ClassCastException at
      // this assignment, not the missing-view exception.
      id = R.id.spin_kit_home;
      SpinKitView spinKitHome = ViewBindings.findChildViewById(rootView, id);
      if (spinKitHome == null) {
        break missingId;
      }

      // The last required check; every lookup after it is optional, so once it passes, bind cannot
      // throw the missing-view exception.
      id = R.id.tv_noti_count_selected;
      TextView tvNotiCountSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiCountSelected == null) {
        break missingId;
      }

      // The eight lookups from here to view_5 are all unchecked, so any of v1, v2, vC and view1 to
      // view5 may end up null.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHomeScreenBinding((ConstraintLayout) rootView, crdviewQrLogo, homeRlChats,
          homeRlNews, homeRlNotifications, imageSlider, llHomeButtonNotSelected,
          llHomeButtonSelected, llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, llTopProfileView, mainViewpager, mm, relativeLayout, rlBgHome,
          rlLogo, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, spinKitHome,
          tvNotiCountSelected, v1, v2, vC, view1, view2, view3, view4, view5);
    }
    // Reached only through a break. getResourceName gives the full name, such as
    // package:id/rl_bg_home if rl_bg_home were the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, for example "Missing required view with
    // ID: " followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
