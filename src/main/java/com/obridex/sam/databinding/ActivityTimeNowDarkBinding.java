/*
 * Holds typed references to the views of the activity_time_now_dark layout, so callers can reach
 * them without doing their own id lookups. A caller either calls inflate, which builds the view
 * tree from the layout resource and then hands it to bind, or calls bind directly on a tree it
 * already has. bind looks up each view by id under the given root and throws if any required view
 * is absent. Otherwise it returns a binding whose final fields point at those views. The instance
 * keeps no other state, and its fields never change after construction.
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
 * The class is final and its constructor is private, so the static bind method is the only way to
 * get an instance. inflate also goes through bind, so every instance has passed bind's checks on
 * the required views.
 */
public final class ActivityTimeNowDarkBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the view it is given to ConstraintLayout only after
   * every required child has been found, so a root of another type fails at that point with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivApproval;

  @NonNull
  public final ImageView ivAttendanceCorrection;

  @NonNull
  public final ImageView ivAttendanceSummary;

  @NonNull
  public final ImageView ivMissingPipo;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llApproval;

  @NonNull
  public final LinearLayout llAttendanceCorrection;

  @NonNull
  public final LinearLayout llAttendanceSummary;

  /**
   * Each Selected and NotSelected pair is two separate views, and bind requires both. Nothing in
   * this class changes their visibility, so showing one and hiding the other is up to whoever
   * holds the binding.
   */
  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  @NonNull
  public final LinearLayout llMissingPipo;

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
  public final ViewPager mainViewpagerTimeNow;

  /**
   * Nullable because bind looks mm up without a null check. A layout without an mm view still
   * binds, and this field is then null, so check it before use.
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
  public final ImageView timeNowIvBackArrow;

  @NonNull
  public final TextView tvApproval;

  @NonNull
  public final TextView tvAttendanceCorrection;

  @NonNull
  public final TextView tvAttendanceSummary;

  @NonNull
  public final TextView tvChatText;

  @NonNull
  public final TextView tvMissingPipo;

  /**
   * Like mm, v1, v2 and vC are null when the layout lacks v_1, v_2 or v_c. Calling a method on one
   * of them without a check can then throw NullPointerException.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  @NonNull
  public final View viewApprovalNotSelected;

  @NonNull
  public final View viewApprovalSelected;

  @NonNull
  public final View viewAttendanceCorrectionNotSelected;

  @NonNull
  public final View viewAttendanceCorrectionSelected;

  @NonNull
  public final View viewAttendanceSummaryNotSelected;

  @NonNull
  public final View viewAttendanceSummarySelected;

  @NonNull
  public final View viewMissingPipoNotSelected;

  @NonNull
  public final View viewMissingPipoSelected;

  /**
   * Takes the views in the same order as the fields, and bind passes them by position. Adding,
   * removing or reordering a view therefore means changing the field, this parameter list and the
   * call in bind together, or views land in the wrong fields or the code fails to compile.
   */
  private ActivityTimeNowDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivApproval, @NonNull ImageView ivAttendanceCorrection,
      @NonNull ImageView ivAttendanceSummary, @NonNull ImageView ivMissingPipo,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llApproval,
      @NonNull LinearLayout llAttendanceCorrection, @NonNull LinearLayout llAttendanceSummary,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llMissingPipo, @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull ViewPager mainViewpagerTimeNow,
      @Nullable RelativeLayout mm, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull SpinKitView spinKit,
      @NonNull ImageView timeNowIvBackArrow, @NonNull TextView tvApproval,
      @NonNull TextView tvAttendanceCorrection, @NonNull TextView tvAttendanceSummary,
      @NonNull TextView tvChatText, @NonNull TextView tvMissingPipo, @Nullable View v1,
      @Nullable View v2, @Nullable View vC, @NonNull View viewApprovalNotSelected,
      @NonNull View viewApprovalSelected, @NonNull View viewAttendanceCorrectionNotSelected,
      @NonNull View viewAttendanceCorrectionSelected, @NonNull View viewAttendanceSummaryNotSelected,
      @NonNull View viewAttendanceSummarySelected, @NonNull View viewMissingPipoNotSelected,
      @NonNull View viewMissingPipoSelected) {
    // Plain assignments with no checks of their own. The non-null guarantee for the required views
    // comes from bind, not from this constructor.
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.hsv = hsv;
    this.ivApproval = ivApproval;
    this.ivAttendanceCorrection = ivAttendanceCorrection;
    this.ivAttendanceSummary = ivAttendanceSummary;
    this.ivMissingPipo = ivMissingPipo;
    this.ivPerson = ivPerson;
    this.llApproval = llApproval;
    this.llAttendanceCorrection = llAttendanceCorrection;
    this.llAttendanceSummary = llAttendanceSummary;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llMissingPipo = llMissingPipo;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.mainViewpagerTimeNow = mainViewpagerTimeNow;
    this.mm = mm;
    this.rlBg = rlBg;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.timeNowIvBackArrow = timeNowIvBackArrow;
    this.tvApproval = tvApproval;
    this.tvAttendanceCorrection = tvAttendanceCorrection;
    this.tvAttendanceSummary = tvAttendanceSummary;
    this.tvChatText = tvChatText;
    this.tvMissingPipo = tvMissingPipo;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
    this.viewApprovalNotSelected = viewApprovalNotSelected;
    this.viewApprovalSelected = viewApprovalSelected;
    this.viewAttendanceCorrectionNotSelected = viewAttendanceCorrectionNotSelected;
    this.viewAttendanceCorrectionSelected = viewAttendanceCorrectionSelected;
    this.viewAttendanceSummaryNotSelected = viewAttendanceSummaryNotSelected;
    this.viewAttendanceSummarySelected = viewAttendanceSummarySelected;
    this.viewMissingPipoNotSelected = viewMissingPipoNotSelected;
    this.viewMissingPipoSelected = viewMissingPipoSelected;
  }

  /**
   * Returns the exact object bind received as its root, so getRoot() and the view passed to bind
   * are the same instance, holding the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * container and is attached nowhere, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTimeNowDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeNowDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below if asked. Passing
    // parent still lets the inflater build layout params for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.activity_time_now_dark, parent, false);
    // When attachToParent is true, parent must not be null, or parent.addView throws
    // NullPointerException. When it is false, parent may be null and is only used for layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding the required ids, wherever that
   * tree came from. Each call builds a new binding and nothing is cached, so binding the same root
   * twice gives two objects over the same views.
   */
  @NonNull
  public static ActivityTimeNowDarkBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    // mm, v_1, v_2 and v_c are optional and may be null.
    int id;
    // Every break leaves this labelled block and falls through to the throw after it, so the
    // return at its end is the only normal exit. id is declared outside the block so the throw can
    // still read the last value set.
    missingId: {
      // Example: if crdview_qr_logo is present but hsv is not, id becomes R.id.hsv and that lookup
      // returns null. The break then skips every later lookup, so another missing view such as
      // rl_bg is not reported in that run.
      id = R.id.crdview_qr_logo;
      // findChildViewById returns a generic View subtype, so the assignment adds a cast to
      // CardView. A view with this id but a different class would fail with ClassCastException
      // rather than being treated as missing.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_approval;
      ImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.iv_attendance_correction;
      ImageView ivAttendanceCorrection = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendanceCorrection == null) {
        break missingId;
      }

      id = R.id.iv_attendance_summary;
      ImageView ivAttendanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendanceSummary == null) {
        break missingId;
      }

      id = R.id.iv_missing_pipo;
      ImageView ivMissingPipo = ViewBindings.findChildViewById(rootView, id);
      if (ivMissingPipo == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      // Lookups run in a fixed order. When several required views are missing, the one that comes
      // first here is the one named, for example iv_approval before rl_bg.
      id = R.id.ll_approval;
      LinearLayout llApproval = ViewBindings.findChildViewById(rootView, id);
      if (llApproval == null) {
        break missingId;
      }

      id = R.id.ll_attendance_correction;
      LinearLayout llAttendanceCorrection = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceCorrection == null) {
        break missingId;
      }

      id = R.id.ll_attendance_summary;
      LinearLayout llAttendanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceSummary == null) {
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

      id = R.id.ll_missing_pipo;
      LinearLayout llMissingPipo = ViewBindings.findChildViewById(rootView, id);
      if (llMissingPipo == null) {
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

      id = R.id.main_viewpager_timeNow;
      ViewPager mainViewpagerTimeNow = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerTimeNow == null) {
        break missingId;
      }

      // Optional lookup that passes the id straight in. id keeps R.id.main_viewpager_timeNow and
      // no break happens when mm is absent, which is how an absent mm avoids being reported.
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

      id = R.id.time_now_iv_back_arrow;
      ImageView timeNowIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeNowIvBackArrow == null) {
        break missingId;
      }

      id = R.id.tv_approval;
      TextView tvApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval == null) {
        break missingId;
      }

      id = R.id.tv_attendance_correction;
      TextView tvAttendanceCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceCorrection == null) {
        break missingId;
      }

      id = R.id.tv_attendance_summary;
      TextView tvAttendanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceSummary == null) {
        break missingId;
      }

      // If mm is absent and tv_chat_text is missing, only tv_chat_text is reported, because the
      // optional lookups never break out of the block.
      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tv_missing_pipo;
      TextView tvMissingPipo = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingPipo == null) {
        break missingId;
      }

      // The three optional views are looked up here, among the required ones. Their results go
      // straight into the binding whether they are null or not.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      // Each of the four items, approval, attendance correction, attendance summary and missing
      // pipo, has a selected and a not-selected view. All eight of these views are required.
      id = R.id.view_approval_not_selected;
      View viewApprovalNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewApprovalNotSelected == null) {
        break missingId;
      }

      id = R.id.view_approval_selected;
      View viewApprovalSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewApprovalSelected == null) {
        break missingId;
      }

      id = R.id.view_attendance_correction_not_selected;
      View viewAttendanceCorrectionNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendanceCorrectionNotSelected == null) {
        break missingId;
      }

      id = R.id.view_attendance_correction_selected;
      View viewAttendanceCorrectionSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendanceCorrectionSelected == null) {
        break missingId;
      }

      id = R.id.view_attendance_summary_not_selected;
      View viewAttendanceSummaryNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendanceSummaryNotSelected == null) {
        break missingId;
      }

      id = R.id.view_attendance_summary_selected;
      View viewAttendanceSummarySelected = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendanceSummarySelected == null) {
        break missingId;
      }

      id = R.id.view_missing_pipo_not_selected;
      View viewMissingPipoNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewMissingPipoNotSelected == null) {
        break missingId;
      }

      id = R.id.view_missing_pipo_selected;
      View viewMissingPipoSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewMissingPipoSelected == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null. The cast of rootView happens
      // here, after all the lookups, so a root of the wrong type is detected only once all
      // required children exist.
      return new ActivityTimeNowDarkBinding((ConstraintLayout) rootView, crdviewQrLogo, hsv,
          ivApproval, ivAttendanceCorrection, ivAttendanceSummary, ivMissingPipo, ivPerson,
          llApproval, llAttendanceCorrection, llAttendanceSummary, llHomeButtonNotSelected,
          llHomeButtonSelected, llMissingPipo, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, mainViewpagerTimeNow, mm, rlBg,
          rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, spinKit,
          timeNowIvBackArrow, tvApproval, tvAttendanceCorrection, tvAttendanceSummary, tvChatText,
          tvMissingPipo, v1, v2, vC, viewApprovalNotSelected, viewApprovalSelected,
          viewAttendanceCorrectionNotSelected, viewAttendanceCorrectionSelected,
          viewAttendanceSummaryNotSelected, viewAttendanceSummarySelected,
          viewMissingPipoNotSelected, viewMissingPipoSelected);
    }
    // id always names the first required view that was not found. Each required lookup sets id
    // just before searching, and the optional lookups never touch it. getResourceName returns the
    // full form, such as com.obridex.sam:id/hsv.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the full resource name. The exception type is
    // NullPointerException, so callers that catch that type also catch a missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
