/*
 * Holds typed references to the views of the activity_services_dark layout so callers don't have
 * to look each one up by id. Both inflate methods inflate that layout and pass its root to bind.
 * bind searches the root for every id and builds one instance, which holds the root plus each
 * found view. Some lookups are required, and bind throws if one is absent; a few are optional and
 * end up null when the layout lacks them. A caller typically uses getRoot as the content view and
 * then reads the public fields.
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

/**
 * Instances are immutable: every field is final and set once by the private constructor, so a new
 * binding is needed after re-inflating the layout.
 */
public final class ActivityServicesDarkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root view to ConstraintLayout to fill
   * it.
   */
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

  /**
   * Nullable because bind looks this id up without checking the result, so it stays null when the
   * inflated layout has no such view.
   */
  @Nullable
  public final RelativeLayout mm;

  @NonNull
  public final RecyclerView rcServices;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Optional like mm: bind does not check it, so code using it must handle null.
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

  @NonNull
  public final ImageView servicesScreenIvBackArrow;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvServicesText;

  /**
   * This field, v2 and vC are filled from optional lookups and may each be null.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  private ActivityServicesDarkBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same view that was passed to bind, so it is the inflated layout's top-level view
    // and not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityServicesDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element have no parent to be
    // resolved against, which is usual when the result becomes an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; the parent is still passed so the root's layout parameters are built for that parent
    // type.
    View root = inflater.inflate(R.layout.activity_services_dark, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent makes
    // parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityServicesDarkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    // The checks run in a fixed order, so when several required views are missing, the error names
    // the first one in this sequence, for example crdview_qrLogo before et_searchName.
    missingId: {
      id = R.id.crdview_qrLogo;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id; that null is what triggers the break.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.et_searchName;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.ll_homeButtonNotSelected;
      LinearLayout llHomeButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_homeButtonSelected;
      LinearLayout llHomeButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_notificationButtonNotSelected;
      LinearLayout llNotificationButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_notificationButtonSelected;
      LinearLayout llNotificationButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_servicesButtonNotSelected;
      LinearLayout llServicesButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_servicesButtonSelected;
      LinearLayout llServicesButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_settingsButtonNotSelected;
      LinearLayout llSettingsButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_settingsButtonSelected;
      LinearLayout llSettingsButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonSelected == null) {
        break missingId;
      }

      // An optional lookup: id is not updated and nothing is checked, so a missing mm neither
      // stops the binding nor changes which id a later failure reports.
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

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

      // Optional like mm; the field rlBottomMenu stays null when the view is absent.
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

      id = R.id.servicesScreen_iv_back_arrow;
      ImageView servicesScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (servicesScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.spinKit_;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_services_text;
      TextView tvServicesText = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesText == null) {
        break missingId;
      }

      // These three lookups are optional too, so reaching them means every required view was
      // found.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      // Reached only when no break fired; the cast assumes the layout's top-level element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityServicesDarkBinding((ConstraintLayout) rootView, crdviewQrLogo,
          etSearchName, ivPasswordHidShow, llHomeButtonNotSelected, llHomeButtonSelected,
          llNotificationButtonNotSelected, llNotificationButtonSelected, llServicesButtonNotSelected,
          llServicesButtonSelected, llSettingsButtonNotSelected, llSettingsButtonSelected, mm,
          rcServices, rlBg, rlBottomMenu, rlMenuHome, rlMenuNotifications, rlMenuServices,
          rlMenuSettings, servicesScreenIvBackArrow, spinKit, tvServicesText, v1, v2, vC);
    }
    // Converts the integer id left by the failing check into its full resource name, so the
    // message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The call fails instead of returning a partly filled binding, so code that gets a binding can
    // use every @NonNull field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
