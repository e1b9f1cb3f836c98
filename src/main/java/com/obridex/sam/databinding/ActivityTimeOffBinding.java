/*
 * Binds the views of the activity_time_off layout to typed fields, so callers can reach them
 * without repeated lookups. Callers get an instance through inflate or bind, and both inflate
 * overloads end in bind. bind searches the given root for each view id, checks that every required
 * one exists, and passes them all to the private constructor. Views are resolved once, at bind
 * time, and held in final fields, so later changes to the view tree are not reflected. A missing
 * required view stops binding with an exception that names the resource, while the few optional
 * views are stored as null instead.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
 * Fields are public and final, so callers read views directly; each reference is fixed when the
 * binding is built and is never reassigned.
 */
public final class ActivityTimeOffBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivChildEnrollment;

  @NonNull
  public final ImageView ivDocRequest;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final ImageView ivTimeOff;

  @NonNull
  public final LinearLayout llChildEnrollment;

  @NonNull
  public final LinearLayout llDocRequest;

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
  public final LinearLayout llTimeOff;

  @NonNull
  public final ViewPager mainViewpagerHr;

  /**
   * Optional: bind looks this up without a null check, so it is null when the tree has no view
   * with this id; check it before use.
   */
  @Nullable
  public final RelativeLayout mm;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Optional and possibly null, in the same way as mm.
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
  public final SpinKitView spinKit;

  @NonNull
  public final ImageView timeNowIvBackArrow;

  @NonNull
  public final TextView tvChatText;

  @NonNull
  public final TextView tvChildEnrollment;

  @NonNull
  public final TextView tvDocRequest;

  @NonNull
  public final TextView tvTimeOff;

  /**
   * v1, v2 and vC are optional in the same way and can each be null.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  @NonNull
  public final View viewChildEnrollmentNotSelected;

  @NonNull
  public final View viewChildEnrollmentSelected;

  @NonNull
  public final View viewDocRequestNotSelected;

  @NonNull
  public final View viewDocRequestSelected;

  @NonNull
  public final View viewTimeOffNotSelected;

  @NonNull
  public final View viewTimeOffSelected;

  /**
   * Private, so instances come only from bind after its null checks. The parameter order must
   * match bind's argument list exactly: many parameters share a type, so a swap would still
   * compile but bind the wrong views.
   */
  private ActivityTimeOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivChildEnrollment, @NonNull ImageView ivDocRequest,
      @NonNull CircleImageView ivPerson, @NonNull ImageView ivTimeOff,
      @NonNull LinearLayout llChildEnrollment, @NonNull LinearLayout llDocRequest,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llTimeOff,
      @NonNull ViewPager mainViewpagerHr, @Nullable RelativeLayout mm,
      @NonNull RelativeLayout rlBg, @Nullable RelativeLayout rlBottomMenu,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull SpinKitView spinKit, @NonNull ImageView timeNowIvBackArrow,
      @NonNull TextView tvChatText, @NonNull TextView tvChildEnrollment,
      @NonNull TextView tvDocRequest, @NonNull TextView tvTimeOff, @Nullable View v1,
      @Nullable View v2, @Nullable View vC, @NonNull View viewChildEnrollmentNotSelected,
      @NonNull View viewChildEnrollmentSelected, @NonNull View viewDocRequestNotSelected,
      @NonNull View viewDocRequestSelected, @NonNull View viewTimeOffNotSelected,
      @NonNull View viewTimeOffSelected) {
    // Plain field assignments; no view is touched or modified here.
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.hsv = hsv;
    this.ivChildEnrollment = ivChildEnrollment;
    this.ivDocRequest = ivDocRequest;
    this.ivPerson = ivPerson;
    this.ivTimeOff = ivTimeOff;
    this.llChildEnrollment = llChildEnrollment;
    this.llDocRequest = llDocRequest;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llTimeOff = llTimeOff;
    this.mainViewpagerHr = mainViewpagerHr;
    this.mm = mm;
    this.rlBg = rlBg;
    this.rlBottomMenu = rlBottomMenu;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.timeNowIvBackArrow = timeNowIvBackArrow;
    this.tvChatText = tvChatText;
    this.tvChildEnrollment = tvChildEnrollment;
    this.tvDocRequest = tvDocRequest;
    this.tvTimeOff = tvTimeOff;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
    this.viewChildEnrollmentNotSelected = viewChildEnrollmentNotSelected;
    this.viewChildEnrollmentSelected = viewChildEnrollmentSelected;
    this.viewDocRequestNotSelected = viewDocRequestNotSelected;
    this.viewDocRequestSelected = viewDocRequestSelected;
    this.viewTimeOffNotSelected = viewTimeOffNotSelected;
    this.viewTimeOffSelected = viewTimeOffSelected;
  }

  /**
   * Satisfies ViewBinding by returning the same root passed to bind, which callers can hand to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without a parent's layout params, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs. Passing parent still lets the root take layout params
    // from it, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups in bind search only under root, so attaching to the parent first does not let the
    // parent's other children match these ids.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. If the view is not this layout's root,
   * binding fails with the exception at the end, or with a ClassCastException when the ids match
   * but the root type does not.
   */
  @NonNull
  public static ActivityTimeOffBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // with its id set, optional ones may stay null.
    int id;
    // A labeled block used as a forward jump: every break lands after the block on the error path,
    // while reaching the end returns normally, so no flag or nested ifs are needed.
    missingId: {
      // id is set before each required lookup so that, on a break, it still holds the id that
      // failed. For example, if hsv is absent, id equals R.id.hsv when control reaches the error
      // path.
      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ivChildEnrollment;
      ImageView ivChildEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (ivChildEnrollment == null) {
        break missingId;
      }

      id = R.id.ivDocRequest;
      ImageView ivDocRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivDocRequest == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivTimeOff;
      ImageView ivTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOff == null) {
        break missingId;
      }

      id = R.id.ll_childEnrollment;
      LinearLayout llChildEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (llChildEnrollment == null) {
        break missingId;
      }

      id = R.id.ll_docRequest;
      LinearLayout llDocRequest = ViewBindings.findChildViewById(rootView, id);
      if (llDocRequest == null) {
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

      id = R.id.ll_time_off;
      LinearLayout llTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOff == null) {
        break missingId;
      }

      id = R.id.mainViewpagerHr;
      ViewPager mainViewpagerHr = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerHr == null) {
        break missingId;
      }

      // Optional lookup: id is not updated and no break is taken, so a missing mm just yields null
      // and the error message can never name it.
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      id = R.id.rl__bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // rl_bottom_menu is optional in the same way as mm, so the id variable keeps the previous
      // required id.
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.timeNow_iv_back_arrow;
      ImageView timeNowIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeNowIvBackArrow == null) {
        break missingId;
      }

      id = R.id.tvChatText;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tvChildEnrollment;
      TextView tvChildEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (tvChildEnrollment == null) {
        break missingId;
      }

      id = R.id.tvDocRequest;
      TextView tvDocRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvDocRequest == null) {
        break missingId;
      }

      id = R.id.tvTimeOff;
      TextView tvTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOff == null) {
        break missingId;
      }

      // The three v_ views are optional: each may be null, and none affects the error path.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      // Required checks resume here; id is reassigned so a failure reports this view, not the last
      // optional one.
      id = R.id.viewChildEnrollmentNotSelected;
      View viewChildEnrollmentNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewChildEnrollmentNotSelected == null) {
        break missingId;
      }

      id = R.id.viewChildEnrollmentSelected;
      View viewChildEnrollmentSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewChildEnrollmentSelected == null) {
        break missingId;
      }

      id = R.id.viewDocRequestNotSelected;
      View viewDocRequestNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewDocRequestNotSelected == null) {
        break missingId;
      }

      id = R.id.viewDocRequestSelected;
      View viewDocRequestSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewDocRequestSelected == null) {
        break missingId;
      }

      id = R.id.viewTimeOffNotSelected;
      View viewTimeOffNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeOffNotSelected == null) {
        break missingId;
      }

      // Last required check; control reaches the constructor call only after every required lookup
      // has found a view.
      id = R.id.viewTimeOffSelected;
      View viewTimeOffSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeOffSelected == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new ActivityTimeOffBinding((ConstraintLayout) rootView, crdviewQrLogo, hsv,
          ivChildEnrollment, ivDocRequest, ivPerson, ivTimeOff, llChildEnrollment, llDocRequest,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, llTimeOff, mainViewpagerHr, mm,
          rlBg, rlBottomMenu, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings,
          spinKit, timeNowIvBackArrow, tvChatText, tvChildEnrollment, tvDocRequest, tvTimeOff, v1,
          v2, vC, viewChildEnrollmentNotSelected, viewChildEnrollmentSelected,
          viewDocRequestNotSelected, viewDocRequestSelected, viewTimeOffNotSelected,
          viewTimeOffSelected);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // (package, type and entry), so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for any missing required view, so callers never receive a
    // binding whose required fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
