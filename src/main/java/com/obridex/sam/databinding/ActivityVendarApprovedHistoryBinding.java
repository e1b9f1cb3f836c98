/*
 * Gives typed access to the views of the activity_vendar_approved_history layout, so callers read
 * final fields instead of calling findViewById themselves. Both inflate overloads end in bind.
 * bind looks up each id under the given root in a fixed order. If every lookup succeeds, bind
 * passes the views to the private constructor, which stores them. The first id that cannot be
 * found ends the lookup with a NullPointerException naming that id, so a finished binding never
 * holds a null view. getRoot then hands out the top RelativeLayout of the layout as the view to
 * attach or display.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Implements ViewBinding so that code written against that interface can get any binding's root
 * through getRoot. Every field is final and assigned once in the private constructor. The only way
 * to get an instance is therefore inflate or bind, and the view references cannot be swapped
 * later.
 */
public final class ActivityVendarApprovedHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is RelativeLayout because bind
   * casts the supplied root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The seven ConstraintLayout fields here share section suffixes (ComAddressDetails, CpInfo,
   * DocAttach, Fd, Gi, OrgTypes, ProCat) with the cardGroup, cv and show fields. The tv and rl
   * fields carry the same suffixes except that they spell one of them OrgType. Matching on suffix
   * finds the views of one section.
   */
  @NonNull
  public final ConstraintLayout abcComAddressDetails;

  @NonNull
  public final ConstraintLayout abcCpInfo;

  @NonNull
  public final ConstraintLayout abcDocAttach;

  @NonNull
  public final ConstraintLayout abcFd;

  @NonNull
  public final ConstraintLayout abcGi;

  @NonNull
  public final ConstraintLayout abcOrgTypes;

  @NonNull
  public final ConstraintLayout abcProCat;

  /**
   * The Gi and OrgTypes sections keep their approve, reject and review icons in fields without the
   * iv prefix: approveInfo*, rejectInfo* and reviewInfo*. The other five sections use
   * ivApproveInfo*, ivRejectInfo* and ivReviewInfo*. Code that treats every section the same way
   * has to handle both naming forms.
   */
  @NonNull
  public final ImageView approveInfoGi;

  @NonNull
  public final ImageView approveInfoOrgTypes;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility is applied to each view
   * it references, so one call can show or hide a whole set of views. The views each Group
   * references are listed in the layout resource, not here.
   */
  @NonNull
  public final Group cardGroupComAddressDetails;

  @NonNull
  public final Group cardGroupCpInfo;

  @NonNull
  public final Group cardGroupDocAttach;

  @NonNull
  public final Group cardGroupFd;

  @NonNull
  public final Group cardGroupGi;

  @NonNull
  public final Group cardGroupOrgTypes;

  @NonNull
  public final Group cardGroupProCat;

  /**
   * Bound from id crdview_qr_logo. Its prefix differs from the cv prefix of the section cards, and
   * it carries no section suffix, so it is not part of any of the per-section sets.
   */
  @NonNull
  public final CardView crdviewQrLogo;

  /**
   * One CardView per section, with the same seven suffixes as the abc and cardGroup fields.
   */
  @NonNull
  public final CardView cvComAddressDetails;

  @NonNull
  public final CardView cvCpInfo;

  @NonNull
  public final CardView cvDocAttach;

  @NonNull
  public final CardView cvFd;

  @NonNull
  public final CardView cvGi;

  @NonNull
  public final CardView cvOrgTypes;

  @NonNull
  public final CardView cvProCat;

  /**
   * Approve icons for the five sections that use the iv-prefixed naming form. The matching icons
   * for Gi and OrgTypes are approveInfoGi and approveInfoOrgTypes.
   */
  @NonNull
  public final ImageView ivApproveInfoComAddressDetails;

  @NonNull
  public final ImageView ivApproveInfoCpInfo;

  @NonNull
  public final ImageView ivApproveInfoDocAttach;

  @NonNull
  public final ImageView ivApproveInfoFd;

  @NonNull
  public final ImageView ivApproveInfoProCat;

  @NonNull
  public final ImageView ivBackArrow;

  /**
   * Typed as the project's CircleImageView. In bind, the view found under iv_person is cast to
   * this class on assignment, so the layout must declare that class for that id. Otherwise bind
   * fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CircleImageView ivPerson;

  /**
   * Reject icons for the same five iv-prefixed sections as ivApproveInfo*. Gi and OrgTypes use
   * rejectInfoGi and rejectInfoOrgTypes instead.
   */
  @NonNull
  public final ImageView ivRejectInfoComAddressDetails;

  @NonNull
  public final ImageView ivRejectInfoCpInfo;

  @NonNull
  public final ImageView ivRejectInfoDocAttach;

  @NonNull
  public final ImageView ivRejectInfoFd;

  @NonNull
  public final ImageView ivRejectInfoProCat;

  /**
   * Review icons for the same five iv-prefixed sections. Gi and OrgTypes use reviewInfoGi and
   * reviewInfoOrgTypes instead.
   */
  @NonNull
  public final ImageView ivReviewInfoComAddressDetails;

  @NonNull
  public final ImageView ivReviewInfoCpInfo;

  @NonNull
  public final ImageView ivReviewInfoDocAttach;

  @NonNull
  public final ImageView ivReviewInfoFd;

  @NonNull
  public final ImageView ivReviewInfoProCat;

  /**
   * Each of the four menu entries (home, notification, services, settings) has two LinearLayouts,
   * one ending in Selected and one ending in NotSelected, plus an rlMenu* container further down.
   * The binding only holds the references. Which of each pair is visible comes from the layout and
   * from the code using this binding.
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
  public final ImageView rejectInfoGi;

  @NonNull
  public final ImageView rejectInfoOrgTypes;

  @NonNull
  public final ImageView reviewInfoGi;

  @NonNull
  public final ImageView reviewInfoOrgTypes;

  /**
   * Bound from id rl_bg and typed RelativeLayout. It is a separate object from rootView unless the
   * layout gives the root that id.
   */
  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Per-section RelativeLayouts. Unlike the abc fields, the OrgTypes section appears here as
   * rlOrgType, singular.
   */
  @NonNull
  public final RelativeLayout rlComAddressDetails;

  @NonNull
  public final RelativeLayout rlCpInfo;

  @NonNull
  public final RelativeLayout rlDocAttach;

  @NonNull
  public final RelativeLayout rlFd;

  @NonNull
  public final RelativeLayout rlGi;

  /**
   * Containers for the four menu entries, paired by name with the ll*Selected and ll*NotSelected
   * layouts above.
   */
  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  @NonNull
  public final RelativeLayout rlOrgType;

  @NonNull
  public final RelativeLayout rlProCat;

  /**
   * Held as a RelativeLayout, not a Button, so a click listener for submitting is set on this
   * layout itself.
   */
  @NonNull
  public final RelativeLayout rlSubmitButton;

  /**
   * One ImageView per section under the show prefix, with the same seven suffixes as the abc
   * fields.
   */
  @NonNull
  public final ImageView showComAddressDetails;

  @NonNull
  public final ImageView showCpInfo;

  @NonNull
  public final ImageView showDocAttach;

  @NonNull
  public final ImageView showFd;

  @NonNull
  public final ImageView showGi;

  @NonNull
  public final ImageView showOrgTypes;

  @NonNull
  public final ImageView showProCat;

  /**
   * A SpinKitView from the SpinKit library, an animated loading indicator. Its id is spinKit in
   * camel case, unlike the snake_case ids of every other field, and the field keeps that exact
   * name.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvChatText;

  /**
   * Section labels. Like the rl fields, they spell the OrgTypes section as tvOrgType.
   */
  @NonNull
  public final TextView tvComAddressDetails;

  @NonNull
  public final TextView tvCpInfo;

  @NonNull
  public final TextView tvDocAttach;

  @NonNull
  public final TextView tvFd;

  @NonNull
  public final TextView tvGi;

  @NonNull
  public final TextView tvOrgType;

  @NonNull
  public final TextView tvProCat;

  /**
   * v1, v2 and vC are typed as plain View, bound from ids v_1, v_2 and v_c. Any view class under
   * those ids is accepted, so these lookups can never fail with a ClassCastException.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Many parameters share a type, so swapping two of them in the call inside bind would
   * still compile and silently bind the wrong view. The parameter order here and the argument
   * order in that call must stay aligned.
   */
  private ActivityVendarApprovedHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout abcComAddressDetails, @NonNull ConstraintLayout abcCpInfo,
      @NonNull ConstraintLayout abcDocAttach, @NonNull ConstraintLayout abcFd,
      @NonNull ConstraintLayout abcGi, @NonNull ConstraintLayout abcOrgTypes,
      @NonNull ConstraintLayout abcProCat, @NonNull ImageView approveInfoGi,
      @NonNull ImageView approveInfoOrgTypes, @NonNull Group cardGroupComAddressDetails,
      @NonNull Group cardGroupCpInfo, @NonNull Group cardGroupDocAttach, @NonNull Group cardGroupFd,
      @NonNull Group cardGroupGi, @NonNull Group cardGroupOrgTypes, @NonNull Group cardGroupProCat,
      @NonNull CardView crdviewQrLogo, @NonNull CardView cvComAddressDetails,
      @NonNull CardView cvCpInfo, @NonNull CardView cvDocAttach, @NonNull CardView cvFd,
      @NonNull CardView cvGi, @NonNull CardView cvOrgTypes, @NonNull CardView cvProCat,
      @NonNull ImageView ivApproveInfoComAddressDetails, @NonNull ImageView ivApproveInfoCpInfo,
      @NonNull ImageView ivApproveInfoDocAttach, @NonNull ImageView ivApproveInfoFd,
      @NonNull ImageView ivApproveInfoProCat, @NonNull ImageView ivBackArrow,
      @NonNull CircleImageView ivPerson, @NonNull ImageView ivRejectInfoComAddressDetails,
      @NonNull ImageView ivRejectInfoCpInfo, @NonNull ImageView ivRejectInfoDocAttach,
      @NonNull ImageView ivRejectInfoFd, @NonNull ImageView ivRejectInfoProCat,
      @NonNull ImageView ivReviewInfoComAddressDetails, @NonNull ImageView ivReviewInfoCpInfo,
      @NonNull ImageView ivReviewInfoDocAttach, @NonNull ImageView ivReviewInfoFd,
      @NonNull ImageView ivReviewInfoProCat, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull ImageView rejectInfoGi,
      @NonNull ImageView rejectInfoOrgTypes, @NonNull ImageView reviewInfoGi,
      @NonNull ImageView reviewInfoOrgTypes, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlComAddressDetails, @NonNull RelativeLayout rlCpInfo,
      @NonNull RelativeLayout rlDocAttach, @NonNull RelativeLayout rlFd,
      @NonNull RelativeLayout rlGi, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull RelativeLayout rlOrgType,
      @NonNull RelativeLayout rlProCat, @NonNull RelativeLayout rlSubmitButton,
      @NonNull ImageView showComAddressDetails, @NonNull ImageView showCpInfo,
      @NonNull ImageView showDocAttach, @NonNull ImageView showFd, @NonNull ImageView showGi,
      @NonNull ImageView showOrgTypes, @NonNull ImageView showProCat, @NonNull SpinKitView spinKit,
      @NonNull TextView tvChatText, @NonNull TextView tvComAddressDetails,
      @NonNull TextView tvCpInfo, @NonNull TextView tvDocAttach, @NonNull TextView tvFd,
      @NonNull TextView tvGi, @NonNull TextView tvOrgType, @NonNull TextView tvProCat,
      @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    // Stored as given with no check of its own. The RelativeLayout cast and the non-null guarantee
    // come from bind.
    this.rootView = rootView;
    // Plain stores with no side effects. After construction, each field refers to exactly the view
    // bind found for its id.
    this.abcComAddressDetails = abcComAddressDetails;
    this.abcCpInfo = abcCpInfo;
    this.abcDocAttach = abcDocAttach;
    this.abcFd = abcFd;
    this.abcGi = abcGi;
    this.abcOrgTypes = abcOrgTypes;
    this.abcProCat = abcProCat;
    this.approveInfoGi = approveInfoGi;
    this.approveInfoOrgTypes = approveInfoOrgTypes;
    this.cardGroupComAddressDetails = cardGroupComAddressDetails;
    this.cardGroupCpInfo = cardGroupCpInfo;
    this.cardGroupDocAttach = cardGroupDocAttach;
    this.cardGroupFd = cardGroupFd;
    this.cardGroupGi = cardGroupGi;
    this.cardGroupOrgTypes = cardGroupOrgTypes;
    this.cardGroupProCat = cardGroupProCat;
    this.crdviewQrLogo = crdviewQrLogo;
    this.cvComAddressDetails = cvComAddressDetails;
    this.cvCpInfo = cvCpInfo;
    this.cvDocAttach = cvDocAttach;
    this.cvFd = cvFd;
    this.cvGi = cvGi;
    this.cvOrgTypes = cvOrgTypes;
    this.cvProCat = cvProCat;
    this.ivApproveInfoComAddressDetails = ivApproveInfoComAddressDetails;
    this.ivApproveInfoCpInfo = ivApproveInfoCpInfo;
    this.ivApproveInfoDocAttach = ivApproveInfoDocAttach;
    this.ivApproveInfoFd = ivApproveInfoFd;
    this.ivApproveInfoProCat = ivApproveInfoProCat;
    this.ivBackArrow = ivBackArrow;
    this.ivPerson = ivPerson;
    this.ivRejectInfoComAddressDetails = ivRejectInfoComAddressDetails;
    this.ivRejectInfoCpInfo = ivRejectInfoCpInfo;
    this.ivRejectInfoDocAttach = ivRejectInfoDocAttach;
    this.ivRejectInfoFd = ivRejectInfoFd;
    this.ivRejectInfoProCat = ivRejectInfoProCat;
    this.ivReviewInfoComAddressDetails = ivReviewInfoComAddressDetails;
    this.ivReviewInfoCpInfo = ivReviewInfoCpInfo;
    this.ivReviewInfoDocAttach = ivReviewInfoDocAttach;
    this.ivReviewInfoFd = ivReviewInfoFd;
    this.ivReviewInfoProCat = ivReviewInfoProCat;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.rejectInfoGi = rejectInfoGi;
    this.rejectInfoOrgTypes = rejectInfoOrgTypes;
    this.reviewInfoGi = reviewInfoGi;
    this.reviewInfoOrgTypes = reviewInfoOrgTypes;
    this.rlBg = rlBg;
    this.rlComAddressDetails = rlComAddressDetails;
    this.rlCpInfo = rlCpInfo;
    this.rlDocAttach = rlDocAttach;
    this.rlFd = rlFd;
    this.rlGi = rlGi;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.rlOrgType = rlOrgType;
    this.rlProCat = rlProCat;
    this.rlSubmitButton = rlSubmitButton;
    this.showComAddressDetails = showComAddressDetails;
    this.showCpInfo = showCpInfo;
    this.showDocAttach = showDocAttach;
    this.showFd = showFd;
    this.showGi = showGi;
    this.showOrgTypes = showOrgTypes;
    this.showProCat = showProCat;
    this.spinKit = spinKit;
    this.tvChatText = tvChatText;
    this.tvComAddressDetails = tvComAddressDetails;
    this.tvCpInfo = tvCpInfo;
    this.tvDocAttach = tvDocAttach;
    this.tvFd = tvFd;
    this.tvGi = tvGi;
    this.tvOrgType = tvOrgType;
    this.tvProCat = tvProCat;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to resolve the root element's
   * layout_ attributes against, so those attributes are not applied as layout params. Use the
   * three-argument form when the view will be placed in a known container.
   */
  @NonNull
  public static ActivityVendarApprovedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the addView branch in the other overload never runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the inflated root even when attachToParent is false.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityVendarApprovedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. LayoutInflater.inflate with attachToRoot true returns
    // the parent instead of the inflated view. Bind would then search and cast the parent rather
    // than this layout's root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_vendar_approved_history, parent, false);
    if (attachToParent) {
      // Adds the root after inflation and before binding. Attaching does not change which views
      // bind finds, because the search runs under root only.
      parent.addView(root);
    }
    // Returns the binding for the freshly inflated root. A missing id in the layout resource
    // surfaces here as bind's NullPointerException.
    return bind(root);
  }

  /**
   * Works on any view that is a RelativeLayout and contains all the ids below, not only one
   * created by inflate. For example, it also accepts a root inflated elsewhere. The supplied view
   * becomes getRoot's result.
   */
  @NonNull
  public static ActivityVendarApprovedHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A labeled block gives all lookups a single failure exit. Every break jumps past the return
    // statement to the code after the block, and only that code can throw.
    missingId: {
      // Lookups run in the same order as the fields, and the first id that fails is the one
      // reported. For example, if both rl_bg and tv_gi are absent, rl_bg is reported, because it
      // is looked up earlier. tv_gi is never checked.
      id = R.id.abc_com_address_details;
      // findChildViewById is generic in its return type, so assigning the result to
      // ConstraintLayout inserts a cast. A view that exists under this id with a different class
      // throws ClassCastException here, not the missing-view exception.
      ConstraintLayout abcComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. Breaking out leaves id
      // holding abc_com_address_details for the error message.
      if (abcComAddressDetails == null) {
        break missingId;
      }

      id = R.id.abc_cp_info;
      ConstraintLayout abcCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (abcCpInfo == null) {
        break missingId;
      }

      id = R.id.abc_doc_attach;
      ConstraintLayout abcDocAttach = ViewBindings.findChildViewById(rootView, id);
      if (abcDocAttach == null) {
        break missingId;
      }

      id = R.id.abc_fd;
      ConstraintLayout abcFd = ViewBindings.findChildViewById(rootView, id);
      if (abcFd == null) {
        break missingId;
      }

      id = R.id.abc_gi;
      ConstraintLayout abcGi = ViewBindings.findChildViewById(rootView, id);
      if (abcGi == null) {
        break missingId;
      }

      id = R.id.abc_org_types;
      ConstraintLayout abcOrgTypes = ViewBindings.findChildViewById(rootView, id);
      if (abcOrgTypes == null) {
        break missingId;
      }

      id = R.id.abc_pro_cat;
      ConstraintLayout abcProCat = ViewBindings.findChildViewById(rootView, id);
      if (abcProCat == null) {
        break missingId;
      }

      id = R.id.approve_info_gi;
      ImageView approveInfoGi = ViewBindings.findChildViewById(rootView, id);
      if (approveInfoGi == null) {
        break missingId;
      }

      id = R.id.approve_info_org_types;
      ImageView approveInfoOrgTypes = ViewBindings.findChildViewById(rootView, id);
      if (approveInfoOrgTypes == null) {
        break missingId;
      }

      // Group is a View subclass, so it is found by id like any other view, even though it draws
      // nothing.
      id = R.id.card_group_com_address_details;
      Group cardGroupComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupComAddressDetails == null) {
        break missingId;
      }

      id = R.id.card_group_cp_info;
      Group cardGroupCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupCpInfo == null) {
        break missingId;
      }

      id = R.id.card_group_doc_attach;
      Group cardGroupDocAttach = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupDocAttach == null) {
        break missingId;
      }

      id = R.id.card_group_fd;
      Group cardGroupFd = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupFd == null) {
        break missingId;
      }

      id = R.id.card_group_gi;
      Group cardGroupGi = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupGi == null) {
        break missingId;
      }

      id = R.id.card_group_org_types;
      Group cardGroupOrgTypes = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupOrgTypes == null) {
        break missingId;
      }

      id = R.id.card_group_pro_cat;
      Group cardGroupProCat = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupProCat == null) {
        break missingId;
      }

      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.cv_com_address_details;
      CardView cvComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvComAddressDetails == null) {
        break missingId;
      }

      id = R.id.cv_cp_info;
      CardView cvCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvCpInfo == null) {
        break missingId;
      }

      id = R.id.cv_doc_attach;
      CardView cvDocAttach = ViewBindings.findChildViewById(rootView, id);
      if (cvDocAttach == null) {
        break missingId;
      }

      id = R.id.cv_fd;
      CardView cvFd = ViewBindings.findChildViewById(rootView, id);
      if (cvFd == null) {
        break missingId;
      }

      id = R.id.cv_gi;
      CardView cvGi = ViewBindings.findChildViewById(rootView, id);
      if (cvGi == null) {
        break missingId;
      }

      id = R.id.cv_org_types;
      CardView cvOrgTypes = ViewBindings.findChildViewById(rootView, id);
      if (cvOrgTypes == null) {
        break missingId;
      }

      id = R.id.cv_pro_cat;
      CardView cvProCat = ViewBindings.findChildViewById(rootView, id);
      if (cvProCat == null) {
        break missingId;
      }

      id = R.id.iv_approve_info_com_address_details;
      ImageView ivApproveInfoComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivApproveInfoComAddressDetails == null) {
        break missingId;
      }

      id = R.id.iv_approve_info_cp_info;
      ImageView ivApproveInfoCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivApproveInfoCpInfo == null) {
        break missingId;
      }

      id = R.id.iv_approve_info_doc_attach;
      ImageView ivApproveInfoDocAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivApproveInfoDocAttach == null) {
        break missingId;
      }

      id = R.id.iv_approve_info_fd;
      ImageView ivApproveInfoFd = ViewBindings.findChildViewById(rootView, id);
      if (ivApproveInfoFd == null) {
        break missingId;
      }

      id = R.id.iv_approve_info_pro_cat;
      ImageView ivApproveInfoProCat = ViewBindings.findChildViewById(rootView, id);
      if (ivApproveInfoProCat == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      // The cast to CircleImageView happens at this assignment, so a plain ImageView under
      // iv_person fails here.
      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_reject_info_com_address_details;
      ImageView ivRejectInfoComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectInfoComAddressDetails == null) {
        break missingId;
      }

      id = R.id.iv_reject_info_cp_info;
      ImageView ivRejectInfoCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectInfoCpInfo == null) {
        break missingId;
      }

      id = R.id.iv_reject_info_doc_attach;
      ImageView ivRejectInfoDocAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectInfoDocAttach == null) {
        break missingId;
      }

      id = R.id.iv_reject_info_fd;
      ImageView ivRejectInfoFd = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectInfoFd == null) {
        break missingId;
      }

      id = R.id.iv_reject_info_pro_cat;
      ImageView ivRejectInfoProCat = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectInfoProCat == null) {
        break missingId;
      }

      id = R.id.iv_review_info_com_address_details;
      ImageView ivReviewInfoComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewInfoComAddressDetails == null) {
        break missingId;
      }

      id = R.id.iv_review_info_cp_info;
      ImageView ivReviewInfoCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewInfoCpInfo == null) {
        break missingId;
      }

      id = R.id.iv_review_info_doc_attach;
      ImageView ivReviewInfoDocAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewInfoDocAttach == null) {
        break missingId;
      }

      id = R.id.iv_review_info_fd;
      ImageView ivReviewInfoFd = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewInfoFd == null) {
        break missingId;
      }

      id = R.id.iv_review_info_pro_cat;
      ImageView ivReviewInfoProCat = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewInfoProCat == null) {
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

      id = R.id.reject_info_gi;
      ImageView rejectInfoGi = ViewBindings.findChildViewById(rootView, id);
      if (rejectInfoGi == null) {
        break missingId;
      }

      id = R.id.reject_info_org_types;
      ImageView rejectInfoOrgTypes = ViewBindings.findChildViewById(rootView, id);
      if (rejectInfoOrgTypes == null) {
        break missingId;
      }

      id = R.id.review_info_gi;
      ImageView reviewInfoGi = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoGi == null) {
        break missingId;
      }

      id = R.id.review_info_org_types;
      ImageView reviewInfoOrgTypes = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoOrgTypes == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_com_address_details;
      RelativeLayout rlComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlComAddressDetails == null) {
        break missingId;
      }

      id = R.id.rl_cp_info;
      RelativeLayout rlCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCpInfo == null) {
        break missingId;
      }

      id = R.id.rl_doc_attach;
      RelativeLayout rlDocAttach = ViewBindings.findChildViewById(rootView, id);
      if (rlDocAttach == null) {
        break missingId;
      }

      id = R.id.rl_fd;
      RelativeLayout rlFd = ViewBindings.findChildViewById(rootView, id);
      if (rlFd == null) {
        break missingId;
      }

      id = R.id.rl_gi;
      RelativeLayout rlGi = ViewBindings.findChildViewById(rootView, id);
      if (rlGi == null) {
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

      id = R.id.rl_org_type;
      RelativeLayout rlOrgType = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgType == null) {
        break missingId;
      }

      id = R.id.rl_pro_cat;
      RelativeLayout rlProCat = ViewBindings.findChildViewById(rootView, id);
      if (rlProCat == null) {
        break missingId;
      }

      id = R.id.rl_submit_button;
      RelativeLayout rlSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmitButton == null) {
        break missingId;
      }

      id = R.id.show_com_address_details;
      ImageView showComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (showComAddressDetails == null) {
        break missingId;
      }

      id = R.id.show_cp_info;
      ImageView showCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (showCpInfo == null) {
        break missingId;
      }

      id = R.id.show_doc_attach;
      ImageView showDocAttach = ViewBindings.findChildViewById(rootView, id);
      if (showDocAttach == null) {
        break missingId;
      }

      id = R.id.show_fd;
      ImageView showFd = ViewBindings.findChildViewById(rootView, id);
      if (showFd == null) {
        break missingId;
      }

      id = R.id.show_gi;
      ImageView showGi = ViewBindings.findChildViewById(rootView, id);
      if (showGi == null) {
        break missingId;
      }

      id = R.id.show_org_types;
      ImageView showOrgTypes = ViewBindings.findChildViewById(rootView, id);
      if (showOrgTypes == null) {
        break missingId;
      }

      id = R.id.show_pro_cat;
      ImageView showProCat = ViewBindings.findChildViewById(rootView, id);
      if (showProCat == null) {
        break missingId;
      }

      // The only camel-case id in the lookups. Renaming it to snake case in the layout would also
      // rename the R.id constant and break this line at compile time.
      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tv_com_address_details;
      TextView tvComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvComAddressDetails == null) {
        break missingId;
      }

      id = R.id.tv_cp_info;
      TextView tvCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCpInfo == null) {
        break missingId;
      }

      id = R.id.tv_doc_attach;
      TextView tvDocAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvDocAttach == null) {
        break missingId;
      }

      id = R.id.tv_fd;
      TextView tvFd = ViewBindings.findChildViewById(rootView, id);
      if (tvFd == null) {
        break missingId;
      }

      id = R.id.tv_gi;
      TextView tvGi = ViewBindings.findChildViewById(rootView, id);
      if (tvGi == null) {
        break missingId;
      }

      id = R.id.tv_org_type;
      TextView tvOrgType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgType == null) {
        break missingId;
      }

      id = R.id.tv_pro_cat;
      TextView tvProCat = ViewBindings.findChildViewById(rootView, id);
      if (tvProCat == null) {
        break missingId;
      }

      // Typed as View, so this lookup and the next two can only fail by returning null, never by a
      // wrong class.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);
      if (vC == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast to RelativeLayout only at
      // this point. A root of another class that contains all the ids therefore passes every
      // lookup and then fails here with ClassCastException. For example, a FrameLayout holding all
      // these views would fail at this cast.
      return new ActivityVendarApprovedHistoryBinding((RelativeLayout) rootView,
          abcComAddressDetails, abcCpInfo, abcDocAttach, abcFd, abcGi, abcOrgTypes, abcProCat,
          approveInfoGi, approveInfoOrgTypes, cardGroupComAddressDetails, cardGroupCpInfo,
          cardGroupDocAttach, cardGroupFd, cardGroupGi, cardGroupOrgTypes, cardGroupProCat,
          crdviewQrLogo, cvComAddressDetails, cvCpInfo, cvDocAttach, cvFd, cvGi, cvOrgTypes,
          cvProCat, ivApproveInfoComAddressDetails, ivApproveInfoCpInfo, ivApproveInfoDocAttach,
          ivApproveInfoFd, ivApproveInfoProCat, ivBackArrow, ivPerson,
          ivRejectInfoComAddressDetails, ivRejectInfoCpInfo, ivRejectInfoDocAttach,
          ivRejectInfoFd, ivRejectInfoProCat, ivReviewInfoComAddressDetails, ivReviewInfoCpInfo,
          ivReviewInfoDocAttach, ivReviewInfoFd, ivReviewInfoProCat, llHomeButtonNotSelected,
          llHomeButtonSelected, llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, rejectInfoGi, rejectInfoOrgTypes, reviewInfoGi,
          reviewInfoOrgTypes, rlBg, rlComAddressDetails, rlCpInfo, rlDocAttach, rlFd, rlGi,
          rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, rlOrgType, rlProCat,
          rlSubmitButton, showComAddressDetails, showCpInfo, showDocAttach, showFd, showGi,
          showOrgTypes, showProCat, spinKit, tvChatText, tvComAddressDetails, tvCpInfo, tvDocAttach,
          tvFd, tvGi, tvOrgType, tvProCat, v1, v2, vC);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName gives the full
    // package:type/entry form. For example, a missing rl_bg is reported as "Missing required view
    // with ID: com.obridex.sam:id/rl_bg".
    String missingId = rootView.getResources().getResourceName(id);
    // id was always set from an R.id constant before the break, so getResourceName can resolve it.
    // The failure is raised as an unchecked NullPointerException, so callers are not forced to
    // catch it, and inflate passes it straight through.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
