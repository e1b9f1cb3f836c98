/*
 * Wraps the services screen layout so callers get typed references to its search field, list,
 * spinner and menu views. Either inflate overload builds the tree from R.layout.activity_services
 * and passes its root to bind. bind resolves twenty required views and five optional ones by ID,
 * throws on the first required one that is absent, and otherwise hands every reference to the
 * private constructor. The instance keeps only final fields, set once from that single pass.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class ActivityServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivPasswordHidShow;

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
  public final RecyclerView rcServices;

  @NonNull
  public final RelativeLayout rlBg;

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

  @NonNull
  public final ImageView servicesScreenIvBackArrow;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvServicesText;

  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * Private, so only bind creates instances, and only after the twenty required lookups have
   * returned non-null views.
   */
  private ActivityServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull AppCompatEditText etSearchName,
      @NonNull ImageView ivPasswordHidShow, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @Nullable RelativeLayout mm,
      @NonNull RecyclerView rcServices, @NonNull RelativeLayout rlBg,
      @Nullable RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull ImageView servicesScreenIvBackArrow,
      @NonNull SpinKitView spinKit, @NonNull TextView tvServicesText, @Nullable View v1,
      @Nullable View v2, @Nullable View vC) {
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etSearchName = etSearchName;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.mm = mm;
    this.rcServices = rcServices;
    this.rlBg = rlBg;
    this.rlBottomMenu = rlBottomMenu;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.servicesScreenIvBackArrow = servicesScreenIvBackArrow;
    this.spinKit = spinKit;
    this.tvServicesText = tvServicesText;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, already typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes have no container to be resolved
    // against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only for layout params and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_services, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing required view throws with root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityServicesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below; optional views may stay null.
    int id;
    missingId: {
      // Required checks run top to bottom and stop at the first failure; for example, if both
      // et_search_name and rc_services are absent, only et_search_name is reported.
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

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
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

      // No break follows this lookup, so the id just assigned is either overwritten by the next
      // lookup or never read.
      id = R.id.mm;
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rc_services;
      RecyclerView rcServices = ViewBindings.findChildViewById(rootView, id);
      if (rcServices == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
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

      id = R.id.services_screen_iv_back_arrow;
      ImageView servicesScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (servicesScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_services_text;
      TextView tvServicesText = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesText == null) {
        break missingId;
      }

      // All lookups from here on are optional, so once tv_services_text is found bind cannot fail
      // on a missing view.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);

      // Throws ClassCastException if bind is given a view that is not a ConstraintLayout; the cast
      // runs only after every required lookup has succeeded.
      return new ActivityServicesBinding((ConstraintLayout) rootView, crdviewQrLogo, etSearchName,
          ivPasswordHidShow, llHomeButtonNotSelected, llHomeButtonSelected,
          llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, mm, rcServices, rlBg, rlBottomMenu, rlMenuHome,
          rlMenuNotifications, rlMenuServices, rlMenuSettings, servicesScreenIvBackArrow, spinKit,
          tvServicesText, v1, v2, vC);
    }
    // Worked example: if every view before rc_services is found but rc_services is not, id still
    // equals R.id.rc_services, and getResourceName expands it to its "package:id/name" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every value bind returns has all twenty required
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
