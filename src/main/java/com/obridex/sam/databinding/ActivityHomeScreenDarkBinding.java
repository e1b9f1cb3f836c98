/*
 * Binds the views of the activity_home_screen_dark layout to typed public fields, following the
 * same path as ActivityHomeScreenBinding. The inflate methods build the tree and hand its root to
 * bind, which checks twenty-three required ids in a fixed order and throws a NullPointerException
 * naming the first one missing. Of the twenty-six views it looks up, only mm, v1, v2 and vC are
 * optional and may be null. The root and all views are held in final fields set once by the
 * private constructor.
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

public final class ActivityHomeScreenDarkBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required: bind throws before construction if crdview_qr_logo is absent.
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
   * A third-party SliderView; required, so its absence is reported by id rather than left as null.
   */
  @NonNull
  public final SliderView imageSlider;

  /**
   * All eight selected and not-selected LinearLayouts are required and checked in declaration
   * order, Home first.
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

  @NonNull
  public final ViewPager mainViewpager;

  /**
   * Optional: bind stores the lookup result as is, so callers must check for null before use.
   */
  @Nullable
  public final RelativeLayout mm;

  /**
   * Required; unlike mm just above it, a missing rl_bg_home makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlBgHome;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  /**
   * A SpinKitView from the spinkit library; required like the menu layouts above.
   */
  @NonNull
  public final SpinKitView spinKitHome;

  @NonNull
  public final TextView tvNotiCountSelected;

  /**
   * v1, v2 and vC are the optional views bind looks up last; each may be null.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * Private; bind is the only caller and passes null only for mm, v1, v2 and vC.
   */
  private ActivityHomeScreenDarkBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull RelativeLayout rlBgHome, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull SpinKitView spinKitHome,
      @NonNull TextView tvNotiCountSelected, @Nullable View v1, @Nullable View v2, @Nullable View vC) {
    // Assigns references as given; null checks on required views have already been done in bind.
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
    this.rlBgHome = rlBgHome;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKitHome = spinKitHome;
    this.tvNotiCountSelected = tvNotiCountSelected;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Returns the ConstraintLayout root, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes produce no LayoutParams and nothing is
   * attached.
   */
  @NonNull
  public static ActivityHomeScreenDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the call returns the inflated root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_home_screen_dark, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the root after attaching means the binding refers to the same views now in the
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and holds the required ids, whether this
   * class inflated it or not.
   */
  @NonNull
  public static ActivityHomeScreenDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed required lookup breaks out of this labeled block; falling out of it is the only
    // way to reach the throw.
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id of the first required
      // view found missing.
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

      // Optional lookup: the null case is kept, and the id assignment is harmless because later
      // breaks reassign id first.
      id = R.id.mm;
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_bg_home;
      RelativeLayout rlBgHome = ViewBindings.findChildViewById(rootView, id);
      if (rlBgHome == null) {
        break missingId;
      }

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

      // A view with this id but of another class would fail this assignment with a
      // ClassCastException.
      id = R.id.spin_kit_home;
      SpinKitView spinKitHome = ViewBindings.findChildViewById(rootView, id);
      if (spinKitHome == null) {
        break missingId;
      }

      // The last required check; once it passes, bind can only return or fail on the root cast.
      id = R.id.tv_noti_count_selected;
      TextView tvNotiCountSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiCountSelected == null) {
        break missingId;
      }

      // v_1, v_2 and v_c are looked up without checks, so any of them may reach the constructor as
      // null.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new ActivityHomeScreenDarkBinding((ConstraintLayout) rootView, crdviewQrLogo,
          homeRlChats, homeRlNews, homeRlNotifications, imageSlider, llHomeButtonNotSelected,
          llHomeButtonSelected, llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, llTopProfileView, mainViewpager, mm, rlBgHome, rlMenuHome,
          rlMenuNotifications, rlMenuServices, rlMenuSettings, spinKitHome, tvNotiCountSelected, v1,
          v2, vC);
    }
    // Runs only after a break. getResourceName turns the failing id into its full name, such as
    // package:id/main_viewpager if that view were the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a caller gets either a fully
    // bound object or an exception that names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
