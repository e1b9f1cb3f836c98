/*
 * Holds typed references to the views of the activity_vendar_approved_history_single layout, so
 * callers can reach them without their own findViewById calls. Control enters through one of the
 * inflate methods, which build the view tree with a LayoutInflater and pass its root to bind, or
 * through bind directly with a tree inflated elsewhere. bind looks up each required id below the
 * root in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. Otherwise it hands every view to the private constructor. The resulting object
 * keeps those references in final fields, and getRoot returns the root, which must be a
 * RelativeLayout.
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
 * Instances exist only after bind has found every required view, so each public field is non-null
 * for the life of the object. The fields are final, so the object keeps pointing at the views it
 * was built with even if the tree is later changed or those views are replaced.
 */
public final class ActivityVendarApprovedHistorySingleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is private, so callers reach it only through
   * that method, and it is typed RelativeLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The abc, card_group, cv, rl, show and tv fields come in parallel sets, each member carrying
   * one suffix (ComAddressDetails, CpInfo, DocAttach, Fd, Gi, OrgTypes or OrgType, ProCat). A new
   * suffix needs, for each set it joins, a field, a constructor parameter, an assignment and a
   * lookup in bind, all four kept in the same order.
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
   * For the Gi and OrgTypes suffixes the approve, reject and review icons use camel-case ids with
   * no iv prefix, such as approveInfoGi. The other five suffixes use the iv_approve_info_,
   * iv_reject_info_ and iv_review_info_ ids. Code that walks over the suffixes must handle both
   * spellings.
   */
  @NonNull
  public final ImageView approveInfoGi;

  @NonNull
  public final ImageView approveInfoOrgTypes;

  /**
   * ConstraintLayout Group widgets. Setting visibility on a Group applies it to every view the
   * Group references in its layout, so one call on a Group changes a whole block of views.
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
   * Typed CardView because the lookup in bind requests that type. If the layout declares another
   * class for crdviewQrLogo, bind fails with a ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  public final CardView crdviewQrLogo;

  /**
   * One CardView per suffix, found by the cv_ ids. Like every field here it refers to the live
   * view inside rootView's tree, so anything done through it acts on that view directly.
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
   * Approve icons for five of the seven suffixes. Their reject and review counterparts follow
   * below in the same suffix order, which is also the order bind looks them up.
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

  @NonNull
  public final ImageView ivCompanyLogo;

  /**
   * Declared as the Helpers CircleImageView type, so the layout must use that class for iv_person
   * or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final CircleImageView ivPerson;

  /**
   * Reject icons, with the same five suffixes in the same order as the approve icons above.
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
   * Review icons, completing the approve, reject and review trio for each of the five iv_-prefixed
   * suffixes.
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
   * Four menu entries (Home, Notification, Services, Settings) each have a Selected and a
   * NotSelected LinearLayout. bind requires both halves, so a layout that drops either one of a
   * pair cannot be bound.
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

  /**
   * Reject and review icons for Gi and OrgTypes; the note on approveInfoGi covers their id
   * spelling.
   */
  @NonNull
  public final ImageView rejectInfoGi;

  @NonNull
  public final ImageView rejectInfoOrgTypes;

  @NonNull
  public final ImageView reviewInfoGi;

  @NonNull
  public final ImageView reviewInfoOrgTypes;

  /**
   * A child view found by the rl_bg id, distinct from rootView even though both are
   * RelativeLayouts. The lookup in bind searches only below the root, so it never returns the root
   * itself for this id.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlComAddressDetails;

  @NonNull
  public final RelativeLayout rlCpInfo;

  @NonNull
  public final RelativeLayout rlDocAttach;

  /**
   * rlEditProfile and rlSubmitButton sit outside the per-suffix sets. They are bound the same way
   * and are just as required.
   */
  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final RelativeLayout rlFd;

  @NonNull
  public final RelativeLayout rlGi;

  /**
   * Despite its rl prefix this field is a LinearLayout, matching the type bind requests for
   * rl_home_shp_bg. Code that treats it as a RelativeLayout will not compile, and a layout that
   * changes its class makes bind throw.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * The four rl_menu_ views, one for each menu entry named in the ll_ pairs above.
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

  @NonNull
  public final RelativeLayout rlSubmitButton;

  /**
   * One show ImageView per suffix, in the same suffix order as the abc, cv and tv sets.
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
   * SpinKitView from the SpinKit library, bound like any other view. bind requires it, so the
   * layout must keep the spinKit id even where it is never shown.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * TextViews for the suffixes. tvOrgType and rlOrgType use the singular OrgType while abc,
   * card_group, cv and show use OrgTypes, so references must use each spelling as it stands.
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
   * v1, v2 and vC are typed plain View, so bind accepts any view class under v_1, v_2 and v_c.
   * Callers that need a specific subclass must cast it themselves.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  private ActivityVendarApprovedHistorySingleBinding(@NonNull RelativeLayout rootView,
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
      @NonNull ImageView ivCompanyLogo, @NonNull CircleImageView ivPerson,
      @NonNull ImageView ivRejectInfoComAddressDetails, @NonNull ImageView ivRejectInfoCpInfo,
      @NonNull ImageView ivRejectInfoDocAttach, @NonNull ImageView ivRejectInfoFd,
      @NonNull ImageView ivRejectInfoProCat, @NonNull ImageView ivReviewInfoComAddressDetails,
      @NonNull ImageView ivReviewInfoCpInfo, @NonNull ImageView ivReviewInfoDocAttach,
      @NonNull ImageView ivReviewInfoFd, @NonNull ImageView ivReviewInfoProCat,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull ImageView rejectInfoGi,
      @NonNull ImageView rejectInfoOrgTypes, @NonNull ImageView reviewInfoGi,
      @NonNull ImageView reviewInfoOrgTypes, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlComAddressDetails, @NonNull RelativeLayout rlCpInfo,
      @NonNull RelativeLayout rlDocAttach, @NonNull RelativeLayout rlEditProfile,
      @NonNull RelativeLayout rlFd, @NonNull RelativeLayout rlGi,
      @NonNull LinearLayout rlHomeShpBg, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull RelativeLayout rlOrgType,
      @NonNull RelativeLayout rlProCat, @NonNull RelativeLayout rlSubmitButton,
      @NonNull ImageView showComAddressDetails, @NonNull ImageView showCpInfo,
      @NonNull ImageView showDocAttach, @NonNull ImageView showFd, @NonNull ImageView showGi,
      @NonNull ImageView showOrgTypes, @NonNull ImageView showProCat,
      @NonNull SpinKitView spinKit, @NonNull TextView tvComAddressDetails,
      @NonNull TextView tvCpInfo, @NonNull TextView tvDocAttach, @NonNull TextView tvFd,
      @NonNull TextView tvGi, @NonNull TextView tvOrgType, @NonNull TextView tvProCat,
      @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    // Plain reference assignments with no checks or copies. The binding shares the view objects
    // with the tree, so anything done through a field acts on the view in the tree.
    this.rootView = rootView;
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
    this.ivCompanyLogo = ivCompanyLogo;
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
    this.rlEditProfile = rlEditProfile;
    this.rlFd = rlFd;
    this.rlGi = rlGi;
    this.rlHomeShpBg = rlHomeShpBg;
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
   * Covariant override of ViewBinding.getRoot. The interface returns View and this returns
   * RelativeLayout, so callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that was passed to bind, not a copy and not the parent given to inflate.
    return rootView;
  }

  /**
   * Form with no parent: the tree is inflated detached, and with no parent the inflater has
   * nothing to build the root's layout params from.
   */
  @NonNull
  public static ActivityVendarApprovedHistorySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the attach branch of the three-argument form, which
    // needs a parent, is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ActivityVendarApprovedHistorySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With false the inflater returns
    // the layout's own root rather than parent, which is what bind needs, while a non-null parent
    // still lets the inflater create layout params for that root.
    View root = inflater.inflate(R.layout.activity_vendar_approved_history_single, parent, false);
    if (attachToParent) {
      // The attach happens before bind, so if binding then throws, the new root is already added
      // to parent. With attachToParent true and parent null, this call throws NullPointerException
      // before any lookup.
      parent.addView(root);
    }
    // Returns whatever bind returns, so the missing-view and cast exceptions described there reach
    // inflate's caller unchanged.
    return bind(root);
  }

  /**
   * Binds a tree the caller already inflated. rootView must be a RelativeLayout with every
   * required id somewhere below it, or this throws instead of returning.
   */
  @NonNull
  public static ActivityVendarApprovedHistorySingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the throw after the block only when a view is missing. The String after the block reuses the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that
      // failed. Lookups run in this fixed order, so if several ids are absent only the first of
      // them is reported.
      id = R.id.abc_com_address_details;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Its generic result is cast to the declared
      // type on assignment, so a view of the wrong class throws ClassCastException here instead of
      // breaking out.
      ConstraintLayout abcComAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (abcComAddressDetails == null) {
        // Breaking instead of throwing here keeps a single throw site for every id.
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

      // Worked case: if the layout has no abc_fd view, id becomes R.id.abc_fd and the lookup
      // returns null. The break skips all remaining lookups, so the message built after the block
      // names abc_fd and later ids such as abc_gi are never checked.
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

      id = R.id.approveInfoGi;
      ImageView approveInfoGi = ViewBindings.findChildViewById(rootView, id);
      if (approveInfoGi == null) {
        break missingId;
      }

      id = R.id.approveInfoOrgTypes;
      ImageView approveInfoOrgTypes = ViewBindings.findChildViewById(rootView, id);
      if (approveInfoOrgTypes == null) {
        break missingId;
      }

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

      id = R.id.crdviewQrLogo;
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

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      // This lookup requests CircleImageView, so a plain ImageView under iv_person fails the
      // assignment cast rather than returning null.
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

      id = R.id.rejectInfoGi;
      ImageView rejectInfoGi = ViewBindings.findChildViewById(rootView, id);
      if (rejectInfoGi == null) {
        break missingId;
      }

      id = R.id.rejectInfoOrgTypes;
      ImageView rejectInfoOrgTypes = ViewBindings.findChildViewById(rootView, id);
      if (rejectInfoOrgTypes == null) {
        break missingId;
      }

      id = R.id.reviewInfoGi;
      ImageView reviewInfoGi = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoGi == null) {
        break missingId;
      }

      id = R.id.reviewInfoOrgTypes;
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

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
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

      // Requests LinearLayout for rl_home_shp_bg. The field and the constructor parameter share
      // that type, so all three must change together.
      id = R.id.rl_home_shp_bg;
      LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShpBg == null) {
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

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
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

      // Plain View lookups match any class, so v_1, v_2 and v_c can fail only by being absent,
      // never by type.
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

      // Last lookup. Reaching the return below means every earlier local is non-null.
      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);
      if (vC == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout comes after all lookups. A root of another class
      // that holds every id fails here with ClassCastException, while one missing an id fails
      // first at the throw below.
      return new ActivityVendarApprovedHistorySingleBinding((RelativeLayout) rootView,
          abcComAddressDetails, abcCpInfo, abcDocAttach, abcFd, abcGi, abcOrgTypes, abcProCat,
          approveInfoGi, approveInfoOrgTypes, cardGroupComAddressDetails, cardGroupCpInfo,
          cardGroupDocAttach, cardGroupFd, cardGroupGi, cardGroupOrgTypes, cardGroupProCat,
          crdviewQrLogo, cvComAddressDetails, cvCpInfo, cvDocAttach, cvFd, cvGi, cvOrgTypes,
          cvProCat, ivApproveInfoComAddressDetails, ivApproveInfoCpInfo, ivApproveInfoDocAttach,
          ivApproveInfoFd, ivApproveInfoProCat, ivBackArrow, ivCompanyLogo, ivPerson,
          ivRejectInfoComAddressDetails, ivRejectInfoCpInfo, ivRejectInfoDocAttach,
          ivRejectInfoFd, ivRejectInfoProCat, ivReviewInfoComAddressDetails, ivReviewInfoCpInfo,
          ivReviewInfoDocAttach, ivReviewInfoFd, ivReviewInfoProCat, llHomeButtonNotSelected,
          llHomeButtonSelected, llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, rejectInfoGi, rejectInfoOrgTypes, reviewInfoGi,
          reviewInfoOrgTypes, rlBg, rlComAddressDetails, rlCpInfo, rlDocAttach, rlEditProfile, rlFd,
          rlGi, rlHomeShpBg, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings,
          rlOrgType, rlProCat, rlSubmitButton, showComAddressDetails, showCpInfo, showDocAttach,
          showFd, showGi, showOrgTypes, showProCat, spinKit, tvComAddressDetails, tvCpInfo,
          tvDocAttach, tvFd, tvGi, tvOrgType, tvProCat, v1, v2, vC);
    }
    // getResourceName turns the failing id into its full name, in the form package:id/entry, for
    // the message. id always comes from R here, so it names a resource the app defines.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to catch a missing view must catch that
    // type. For the abc_fd case above, the message ends in :id/abc_fd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
