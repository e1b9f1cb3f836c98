/*
 * Binds the views of the activity_whistleblowing_dark layout to typed final fields, so callers use
 * fields instead of repeated lookups. The inflate overloads inflate the layout and pass its root
 * to bind, and a root inflated elsewhere can go to bind directly. bind looks up each id under the
 * root in a fixed order and throws NullPointerException naming the first required view that is
 * absent. If every required view is found, it hands the references to the private constructor,
 * which stores them. The root must be a ConstraintLayout. Four views (mm, v1, v2, vC) are optional
 * and may be null, and every other field is non-null once an instance exists.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Holds one reference per bound view. An instance exists only after bind has found every required
 * view, so the NonNull fields can be read without null checks, and no field changes after
 * construction.
 */
public final class ActivityWhistleblowingDarkBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, the same object given to bind after the cast. It is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCncFrag;

  @NonNull
  public final ImageView ivHistoryFrag;

  /**
   * Typed as the app's CircleImageView, so the view with id iv_person must be of that class.
   * Otherwise bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llCncFrag;

  @NonNull
  public final LinearLayout llHistoryFrag;

  /**
   * Each of the home, notification, services and settings menus has two LinearLayouts, one named
   * for the selected state and one for the not-selected state. This class holds both of each pair
   * and decides nothing about which is shown.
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
  public final ViewPager mainViewpagerWhistleBlowing;

  /**
   * Nullable because bind looks up mm without a null check. It is null when the layout has no view
   * with that id, so callers must test it before use.
   */
  @Nullable
  public final RelativeLayout mm;

  @NonNull
  public final RelativeLayout rlBg;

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
  public final TextView tvChatText;

  @NonNull
  public final TextView tvCncFrag;

  @NonNull
  public final TextView tvHistoryFrag;

  /**
   * Nullable for the same reason as mm, as are v2 and vC below.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * The cnc and history tabs also come in selected and not-selected pairs, and all four views are
   * required.
   */
  @NonNull
  public final View viewCncFragNotSelected;

  @NonNull
  public final View viewCncFragSelected;

  @NonNull
  public final View viewHistoryFragNotSelected;

  @NonNull
  public final View viewHistoryFragSelected;

  /**
   * Private and called only from bind, so the non-null guarantees rest on bind's checks. It stores
   * each argument unchanged and does no lookups of its own.
   */
  private ActivityWhistleblowingDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull ImageView ivBackArrow, @NonNull ImageView ivCncFrag,
      @NonNull ImageView ivHistoryFrag, @NonNull CircleImageView ivPerson,
      @NonNull LinearLayout llCncFrag, @NonNull LinearLayout llHistoryFrag,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected,
      @NonNull ViewPager mainViewpagerWhistleBlowing, @Nullable RelativeLayout mm,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull SpinKitView spinKit,
      @NonNull TextView tvChatText, @NonNull TextView tvCncFrag, @NonNull TextView tvHistoryFrag,
      @Nullable View v1, @Nullable View v2, @Nullable View vC, @NonNull View viewCncFragNotSelected,
      @NonNull View viewCncFragSelected, @NonNull View viewHistoryFragNotSelected,
      @NonNull View viewHistoryFragSelected) {
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.ivBackArrow = ivBackArrow;
    this.ivCncFrag = ivCncFrag;
    this.ivHistoryFrag = ivHistoryFrag;
    this.ivPerson = ivPerson;
    this.llCncFrag = llCncFrag;
    this.llHistoryFrag = llHistoryFrag;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.mainViewpagerWhistleBlowing = mainViewpagerWhistleBlowing;
    this.mm = mm;
    this.rlBg = rlBg;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.tvChatText = tvChatText;
    this.tvCncFrag = tvCncFrag;
    this.tvHistoryFrag = tvHistoryFrag;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
    this.viewCncFragNotSelected = viewCncFragNotSelected;
    this.viewCncFragSelected = viewCncFragSelected;
    this.viewHistoryFragNotSelected = viewHistoryFragNotSelected;
    this.viewHistoryFragSelected = viewHistoryFragSelected;
  }

  /**
   * Returns the ConstraintLayout at the top of the bound hierarchy, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhistleblowingDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent, and placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhistleblowingDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing the
    // parent still lets LayoutInflater build layout params suited to it. The explicit addView
    // below means the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_whistleblowing_dark, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the child views of the new root, so a layout that lacks a required id fails here,
    // right after inflation.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be the top ConstraintLayout of this layout, or the
   * cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityWhistleblowingDarkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; its id is then reported.
    int id;
    // id is assigned before each required lookup, so after a break it still holds the id of the
    // view that returned null.
    missingId: {
      // Required views are checked in the order written, and only the first missing one is
      // reported. For example, with both iv_person and spin_kit absent, the exception names
      // iv_person and spin_kit is never looked up.
      id = R.id.crdview_qr_logo;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Storing its generic result in a typed local throws ClassCastException if the found
      // view is of another class.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_cnc_frag;
      ImageView ivCncFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivCncFrag == null) {
        break missingId;
      }

      id = R.id.iv_history_frag;
      ImageView ivHistoryFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryFrag == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_cnc_frag;
      LinearLayout llCncFrag = ViewBindings.findChildViewById(rootView, id);
      if (llCncFrag == null) {
        break missingId;
      }

      id = R.id.ll_history_frag;
      LinearLayout llHistoryFrag = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryFrag == null) {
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

      id = R.id.main_viewpager_whistle_blowing;
      ViewPager mainViewpagerWhistleBlowing = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerWhistleBlowing == null) {
        break missingId;
      }

      // Optional lookup that neither sets id nor checks for null, so a missing mm raises no error
      // and null goes into the field.
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tv_cnc_frag;
      TextView tvCncFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvCncFrag == null) {
        break missingId;
      }

      id = R.id.tv_history_frag;
      TextView tvHistoryFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryFrag == null) {
        break missingId;
      }

      // v_1, v_2 and v_c are optional like mm. Leaving id untouched here does no harm, because the
      // next required lookup assigns id before its check.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      id = R.id.view_cnc_frag_not_selected;
      View viewCncFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewCncFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_cnc_frag_selected;
      View viewCncFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewCncFragSelected == null) {
        break missingId;
      }

      id = R.id.view_history_frag_not_selected;
      View viewHistoryFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_history_frag_selected;
      View viewHistoryFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryFragSelected == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The root cast is the last runtime check
      // before the instance is built.
      return new ActivityWhistleblowingDarkBinding((ConstraintLayout) rootView, crdviewQrLogo,
          ivBackArrow, ivCncFrag, ivHistoryFrag, ivPerson, llCncFrag, llHistoryFrag,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, mainViewpagerWhistleBlowing, mm,
          rlBg, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, spinKit,
          tvChatText, tvCncFrag, tvHistoryFrag, v1, v2, vC, viewCncFragNotSelected,
          viewCncFragSelected, viewHistoryFragNotSelected, viewHistoryFragSelected);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, so a missing rl_bg yields a name ending in id/rl_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match these fields fails here at bind time, so no field is left null
    // for a later access to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
