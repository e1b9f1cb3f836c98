/*
 * Holds typed references to the views of the activity_time_now layout so callers can reach each
 * widget without doing their own lookups. A caller gets an instance either from inflate, which
 * inflates that layout and hands its root to bind, or from bind directly on a view tree that is
 * already inflated. bind resolves the ids in a fixed order and stops at the first required view it
 * cannot find, throwing with that id's resource name. Four views, mm, v1, v2 and vC, are optional
 * and may be stored as null. Every field is final and set once by the private constructor, and
 * getRoot returns the top ConstraintLayout for the caller to attach or display.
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
 * Implements ViewBinding so that generic code can ask for the root through getRoot. Beyond that it
 * has no behaviour, only the final view references and the static factory methods.
 */
public final class ActivityTimeNowBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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

  /**
   * Typed as the app's own CircleImageView, so the view inflated under the ivPerson id must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llApproval;

  @NonNull
  public final LinearLayout llAttendanceCorrection;

  @NonNull
  public final LinearLayout llAttendanceSummary;

  /**
   * Each bottom menu entry has a Selected and a NotSelected layout held as separate fields.
   * Nothing in this class switches between them, so showing one and hiding the other is left to
   * the code that uses the binding.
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

  /**
   * Held only as a reference. No adapter or page listener is set here, so the code using the
   * binding has to configure the pager.
   */
  @NonNull
  public final ViewPager mainViewpagerTimeNow;

  /**
   * Nullable because bind looks it up without a presence check. A tree that lacks this id still
   * binds successfully, so callers must test mm for null before use.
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

  /**
   * A view from the SpinKit library imported above. It is held like any other view and gets no
   * extra setup here.
   */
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
   * Like mm, v1, v2 and vC are optional: bind stores whatever the lookup returns, so any of them
   * may be null.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * The Selected and NotSelected views for each item are separate references, and this class never
   * toggles them. Keeping exactly one of each pair visible, if that is wanted, is the caller's
   * job.
   */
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
   * Private, so within this class the only caller is bind, which has already rejected a null for
   * every required view. The constructor itself validates nothing and only copies its arguments
   * into the fields.
   */
  private ActivityTimeNowBinding(@NonNull ConstraintLayout rootView,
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
      @Nullable RelativeLayout mm, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull SpinKitView spinKit, @NonNull ImageView timeNowIvBackArrow,
      @NonNull TextView tvApproval, @NonNull TextView tvAttendanceCorrection,
      @NonNull TextView tvAttendanceSummary, @NonNull TextView tvChatText,
      @NonNull TextView tvMissingPipo, @Nullable View v1, @Nullable View v2, @Nullable View vC,
      @NonNull View viewApprovalNotSelected, @NonNull View viewApprovalSelected,
      @NonNull View viewAttendanceCorrectionNotSelected,
      @NonNull View viewAttendanceCorrectionSelected,
      @NonNull View viewAttendanceSummaryNotSelected,
      @NonNull View viewAttendanceSummarySelected, @NonNull View viewMissingPipoNotSelected,
      @NonNull View viewMissingPipoSelected) {
    // The fields are assigned in declaration order and are never reassigned, since all of them are
    // final.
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
   * Returns the same object on every call: the view that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached to anything. The caller must add it to a window or parent itself.
   */
  @NonNull
  public static ActivityTimeNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivityTimeNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the inflater
    // returns the layout's own root rather than the parent. A non-null parent still supplies
    // layout params for that root. Attaching is then done by hand below, so that bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_time_now, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing required view, the
      // root stays attached to parent.
      parent.addView(root);
    }
    // Any exception from bind passes straight out of inflate. No binding is returned in that case.
    return bind(root);
  }

  /**
   * Resolves each id against rootView in the order the fields are declared. It returns a binding
   * only if every required view is found. rootView must be a ConstraintLayout, because it is cast
   * without a check at the end; any other root type throws ClassCastException, but only after all
   * lookups have succeeded.
   */
  @NonNull
  public static ActivityTimeNowBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    // Each required lookup writes its id into id first, so a null result breaks out with id naming
    // that view. For example, if hsv is absent: crdviewQrLogo is found, id becomes R.id.hsv, the
    // null check breaks, and no later view is searched.
    missingId: {
      id = R.id.crdviewQrLogo;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // with the right id but the wrong class throws ClassCastException here instead of breaking
      // to the missing-view error.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ivApproval;
      ImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.ivAttendanceCorrection;
      ImageView ivAttendanceCorrection = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendanceCorrection == null) {
        break missingId;
      }

      id = R.id.ivAttendanceSummary;
      ImageView ivAttendanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendanceSummary == null) {
        break missingId;
      }

      id = R.id.ivMissingPipo;
      ImageView ivMissingPipo = ViewBindings.findChildViewById(rootView, id);
      if (ivMissingPipo == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.llApproval;
      LinearLayout llApproval = ViewBindings.findChildViewById(rootView, id);
      if (llApproval == null) {
        break missingId;
      }

      id = R.id.llAttendanceCorrection;
      LinearLayout llAttendanceCorrection = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceCorrection == null) {
        break missingId;
      }

      id = R.id.llAttendanceSummary;
      LinearLayout llAttendanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceSummary == null) {
        break missingId;
      }

      id = R.id.llHomeButtonNotSelected;
      LinearLayout llHomeButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.llHomeButtonSelected;
      LinearLayout llHomeButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonSelected == null) {
        break missingId;
      }

      id = R.id.llMissingPipo;
      LinearLayout llMissingPipo = ViewBindings.findChildViewById(rootView, id);
      if (llMissingPipo == null) {
        break missingId;
      }

      id = R.id.llNotificationButtonNotSelected;
      LinearLayout llNotificationButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.llNotificationButtonSelected;
      LinearLayout llNotificationButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonSelected == null) {
        break missingId;
      }

      id = R.id.llServicesButtonNotSelected;
      LinearLayout llServicesButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.llServicesButtonSelected;
      LinearLayout llServicesButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonSelected == null) {
        break missingId;
      }

      id = R.id.llSettingsButtonNotSelected;
      LinearLayout llSettingsButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.llSettingsButtonSelected;
      LinearLayout llSettingsButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonSelected == null) {
        break missingId;
      }

      // The Java name mainViewpagerTimeNow maps to the snake_case id main_viewpager_time_now.
      // spinKit uses spin_kit the same way.
      id = R.id.main_viewpager_time_now;
      ViewPager mainViewpagerTimeNow = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerTimeNow == null) {
        break missingId;
      }

      // Passes the id directly, without storing it in id and without a null check. A missing mm
      // therefore neither stops binding nor changes which id the error names.
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      id = R.id.rlBg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rlMenuHome;
      RelativeLayout rlMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuHome == null) {
        break missingId;
      }

      id = R.id.rlMenuNotifications;
      RelativeLayout rlMenuNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuNotifications == null) {
        break missingId;
      }

      id = R.id.rlMenuServices;
      RelativeLayout rlMenuServices = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuServices == null) {
        break missingId;
      }

      id = R.id.rlMenuSettings;
      RelativeLayout rlMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuSettings == null) {
        break missingId;
      }

      // The spin_kit lookup is required like the others, even though it comes from a third-party
      // view class.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.timeNowIvBackArrow;
      ImageView timeNowIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeNowIvBackArrow == null) {
        break missingId;
      }

      id = R.id.tvApproval;
      TextView tvApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval == null) {
        break missingId;
      }

      id = R.id.tvAttendanceCorrection;
      TextView tvAttendanceCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceCorrection == null) {
        break missingId;
      }

      id = R.id.tvAttendanceSummary;
      TextView tvAttendanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceSummary == null) {
        break missingId;
      }

      id = R.id.tvChatText;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tvMissingPipo;
      TextView tvMissingPipo = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingPipo == null) {
        break missingId;
      }

      // v1, v2 and vC are optional in the same way as mm. Their ids use the underscore forms v_1,
      // v_2 and v_c.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      id = R.id.viewApprovalNotSelected;
      View viewApprovalNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewApprovalNotSelected == null) {
        break missingId;
      }

      id = R.id.viewApprovalSelected;
      View viewApprovalSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewApprovalSelected == null) {
        break missingId;
      }

      id = R.id.viewAttendanceCorrectionNotSelected;
      View viewAttendanceCorrectionNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendanceCorrectionNotSelected == null) {
        break missingId;
      }

      id = R.id.viewAttendanceCorrectionSelected;
      View viewAttendanceCorrectionSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendanceCorrectionSelected == null) {
        break missingId;
      }

      id = R.id.viewAttendanceSummaryNotSelected;
      View viewAttendanceSummaryNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendanceSummaryNotSelected == null) {
        break missingId;
      }

      id = R.id.viewAttendanceSummarySelected;
      View viewAttendanceSummarySelected = ViewBindings.findChildViewById(rootView, id);
      if (viewAttendanceSummarySelected == null) {
        break missingId;
      }

      id = R.id.viewMissingPipoNotSelected;
      View viewMissingPipoNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewMissingPipoNotSelected == null) {
        break missingId;
      }

      // This is the last required check. If it passes, the unlabelled fall-through reaches the
      // return below.
      id = R.id.viewMissingPipoSelected;
      View viewMissingPipoSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewMissingPipoSelected == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null. The cast of rootView to
      // ConstraintLayout happens here, after all the searches.
      return new ActivityTimeNowBinding((ConstraintLayout) rootView, crdviewQrLogo, hsv, ivApproval,
          ivAttendanceCorrection, ivAttendanceSummary, ivMissingPipo, ivPerson, llApproval,
          llAttendanceCorrection, llAttendanceSummary, llHomeButtonNotSelected,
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
    // Runs only after a break, so id holds the first missing required view. getResourceName turns
    // it into a full name in package:type/entry form, for example com.obridex.sam:id/hsv for the
    // hsv case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call, because the lookups stop at the first failure. A
    // layout missing several required ids will surface them one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
