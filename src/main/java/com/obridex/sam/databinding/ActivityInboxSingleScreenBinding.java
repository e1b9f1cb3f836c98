/*
 * Binds the inbox single-screen layout to typed view references. The layout is inflated, then bind
 * looks up each required descendant by resource ID in a fixed order and stops at the first one
 * that is absent. When every lookup succeeds, the private constructor receives all views at once
 * and stores them in public final fields, so a binding never holds a partly filled set. When a
 * lookup fails, the ID held at that moment is turned into its resource name and thrown as a
 * NullPointerException. The root must be a RelativeLayout; getRoot returns it, and rlMain exposes
 * the same object.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Holds one reference per required view of the layout, plus the root. Instances come only from
 * bind, either directly or through one of the two inflate overloads.
 */
public final class ActivityInboxSingleScreenBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot. The same object is stored in rlMain, because
   * bind casts the root instead of searching for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so callers read it directly and it
   * can never be pointed at another view.
   */
  @NonNull
  public final CheckBox chCheckItemOk;

  @NonNull
  public final ImageView chatScreenIvBackArrow;

  @NonNull
  public final CardView crdviewQrLogo;

  /**
   * Typed as AppCompatEditText, so bind succeeds only if the layout element under et_search_name
   * is that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCancelShow;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivSelectedSelectAll;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llApproveRejectAll;

  @NonNull
  public final LinearLayout llBackToListing;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llGridList;

  @NonNull
  public final LinearLayout llGrnSingleItemDetails;

  /**
   * Found separately from llHomeButtonSelected. bind sets no visibility on either, so both start
   * in whatever state the layout declares.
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
  public final LinearLayout llTopProfileViewHomeFragment;

  @NonNull
  public final ProgressBar prLoading;

  @NonNull
  public final RecyclerView rcAttachments;

  /**
   * RecyclerView references are bound with no adapter or layout manager attached; bind only finds
   * them.
   */
  @NonNull
  public final RecyclerView rcInbox;

  @NonNull
  public final RelativeLayout rlApprove;

  @NonNull
  public final RelativeLayout rlApproveAll;

  @NonNull
  public final LinearLayout rlAttachments;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * Not found by ID lookup: bind fills it by casting the root, so rlMain and getRoot() are the
   * same object in every binding.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  @NonNull
  public final RelativeLayout rlReject;

  @NonNull
  public final RelativeLayout rlRejectAll;

  @NonNull
  public final LinearLayout rlSelectAll;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeProGl;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvGridListLable;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMatPrice;

  @NonNull
  public final TextView tvMaterialDocument;

  @NonNull
  public final TextView tvMaterialId;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvPostingDate;

  @NonNull
  public final TextView tvPrNumber;

  @NonNull
  public final TextView tvQiue;

  @NonNull
  public final TextView tvQiue1;

  @NonNull
  public final TextView tvQue;

  @NonNull
  public final TextView tvSelectedItemCount;

  @NonNull
  public final TextView tvVendorPerformance;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  private ActivityInboxSingleScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chCheckItemOk, @NonNull ImageView chatScreenIvBackArrow,
      @NonNull CardView crdviewQrLogo, @NonNull AppCompatEditText etSearchName,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivCancelShow, @NonNull ImageView ivFilterIcon,
      @NonNull ImageView ivPasswordHidShow, @NonNull CircleImageView ivPerson,
      @NonNull ImageView ivSelectAll, @NonNull ImageView ivSelectedSelectAll,
      @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llApproveRejectAll,
      @NonNull LinearLayout llBackToListing, @NonNull LinearLayout llDataNotFound,
      @NonNull LinearLayout llGridList, @NonNull LinearLayout llGrnSingleItemDetails,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected,
      @NonNull LinearLayout llTopProfileViewHomeFragment, @NonNull ProgressBar prLoading,
      @NonNull RecyclerView rcAttachments, @NonNull RecyclerView rcInbox,
      @NonNull RelativeLayout rlApprove, @NonNull RelativeLayout rlApproveAll,
      @NonNull LinearLayout rlAttachments, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlEditProfile, @NonNull LinearLayout rlHomeShpBg,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull RelativeLayout rlReject,
      @NonNull RelativeLayout rlRejectAll, @NonNull LinearLayout rlSelectAll,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeProGl,
      @NonNull TextView tvClassName, @NonNull TextView tvDescription,
      @NonNull TextView tvDocumentDate, @NonNull TextView tvGridListLable, @NonNull TextView tvLine,
      @NonNull TextView tvMatPrice, @NonNull TextView tvMaterialDocument,
      @NonNull TextView tvMaterialId, @NonNull TextView tvPoNumber, @NonNull TextView tvPostingDate,
      @NonNull TextView tvPrNumber, @NonNull TextView tvQiue, @NonNull TextView tvQiue1,
      @NonNull TextView tvQue, @NonNull TextView tvSelectedItemCount,
      @NonNull TextView tvVendorPerformance, @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    // Plain assignments: the references are kept exactly as passed, with no checks here, because
    // bind has already done them.
    this.rootView = rootView;
    this.chCheckItemOk = chCheckItemOk;
    this.chatScreenIvBackArrow = chatScreenIvBackArrow;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etSearchName = etSearchName;
    this.ivBackArrow = ivBackArrow;
    this.ivCancelShow = ivCancelShow;
    this.ivFilterIcon = ivFilterIcon;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.ivSelectAll = ivSelectAll;
    this.ivSelectedSelectAll = ivSelectedSelectAll;
    this.llApiNotFound = llApiNotFound;
    this.llApproveRejectAll = llApproveRejectAll;
    this.llBackToListing = llBackToListing;
    this.llDataNotFound = llDataNotFound;
    this.llGridList = llGridList;
    this.llGrnSingleItemDetails = llGrnSingleItemDetails;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llTopProfileViewHomeFragment = llTopProfileViewHomeFragment;
    this.prLoading = prLoading;
    this.rcAttachments = rcAttachments;
    this.rcInbox = rcInbox;
    this.rlApprove = rlApprove;
    this.rlApproveAll = rlApproveAll;
    this.rlAttachments = rlAttachments;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.rlReject = rlReject;
    this.rlRejectAll = rlRejectAll;
    this.rlSelectAll = rlSelectAll;
    this.spinKit = spinKit;
    this.swipeProGl = swipeProGl;
    this.tvClassName = tvClassName;
    this.tvDescription = tvDescription;
    this.tvDocumentDate = tvDocumentDate;
    this.tvGridListLable = tvGridListLable;
    this.tvLine = tvLine;
    this.tvMatPrice = tvMatPrice;
    this.tvMaterialDocument = tvMaterialDocument;
    this.tvMaterialId = tvMaterialId;
    this.tvPoNumber = tvPoNumber;
    this.tvPostingDate = tvPostingDate;
    this.tvPrNumber = tvPrNumber;
    this.tvQiue = tvQiue;
    this.tvQiue1 = tvQiue1;
    this.tvQue = tvQue;
    this.tvSelectedItemCount = tvSelectedItemCount;
    this.tvVendorPerformance = tvVendorPerformance;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers get
   * the concrete layout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root element's layout_ attributes are therefore
   * not resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityInboxSingleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. A non-null parent is needed
   * whenever attachToParent is true, because parent is dereferenced only on that branch.
   */
  @NonNull
  public static ActivityInboxSingleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent, so the result is always the
    // layout's own root, which bind expects to be a RelativeLayout. A given parent is still used
    // to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_inbox_single_screen, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same tree as inflating with attachment,
      // while root stays the inflated view rather than the parent.
      parent.addView(root);
    }
    // Any missing view makes bind throw. When attachToParent is true, that happens after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, not only one produced by inflate. The root must be a
   * RelativeLayout and must contain every required ID somewhere below it.
   */
  @NonNull
  public static ActivityInboxSingleScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search with its ID.
    int id;
    // The labeled block lets each failed check jump straight past the return to the throw below.
    // Reaching the code after the block therefore always means some lookup returned null, and id
    // still holds that lookup's ID.
    missingId: {
      // id is set before each lookup so that, on failure, it names the view being sought.
      // ViewBindings.findChildViewById searches each child of the root and that child's subtree,
      // so a view at any depth matches, but the root's own ID never does.
      id = R.id.chCheckItemOk;
      // The generic return type takes on the declared local type without an explicit cast. If the
      // layout puts a different widget class under this ID, a ClassCastException is thrown on this
      // assignment instead of the missing-view message.
      CheckBox chCheckItemOk = ViewBindings.findChildViewById(rootView, id);
      if (chCheckItemOk == null) {
        break missingId;
      }

      id = R.id.chatScreen_iv_back_arrow;
      ImageView chatScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.crdview_qrLogo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.et_search_name;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_cancel_show;
      ImageView ivCancelShow = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelShow == null) {
        break missingId;
      }

      id = R.id.iv_filter_icon;
      ImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.ivPasswordHidShow;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      // Same pattern for the app's CircleImageView type: a view of another class under iv_person
      // fails this assignment with a ClassCastException, not with a null result.
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_selected_select_all;
      ImageView ivSelectedSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_api_not_found;
      LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llApiNotFound == null) {
        break missingId;
      }

      id = R.id.llApproveRejectAll;
      LinearLayout llApproveRejectAll = ViewBindings.findChildViewById(rootView, id);
      if (llApproveRejectAll == null) {
        break missingId;
      }

      id = R.id.ll_back_to_listing;
      LinearLayout llBackToListing = ViewBindings.findChildViewById(rootView, id);
      if (llBackToListing == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.ll_grid_list;
      LinearLayout llGridList = ViewBindings.findChildViewById(rootView, id);
      if (llGridList == null) {
        break missingId;
      }

      id = R.id.ll_grn_single_item_details;
      LinearLayout llGrnSingleItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (llGrnSingleItemDetails == null) {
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

      id = R.id.ll_top_profile_view_home_fragment;
      LinearLayout llTopProfileViewHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (llTopProfileViewHomeFragment == null) {
        break missingId;
      }

      id = R.id.pr_loading;
      ProgressBar prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
        break missingId;
      }

      id = R.id.rcAttachments;
      RecyclerView rcAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rcAttachments == null) {
        break missingId;
      }

      id = R.id.rc_inbox;
      RecyclerView rcInbox = ViewBindings.findChildViewById(rootView, id);
      if (rcInbox == null) {
        break missingId;
      }

      id = R.id.rl_approve;
      RelativeLayout rlApprove = ViewBindings.findChildViewById(rootView, id);
      if (rlApprove == null) {
        break missingId;
      }

      id = R.id.rlApproveAll;
      RelativeLayout rlApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (rlApproveAll == null) {
        break missingId;
      }

      id = R.id.rlAttachments;
      // The declared type here is LinearLayout, so the lookup succeeds only if the layout element
      // for this ID is a LinearLayout or a subclass.
      LinearLayout rlAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachments == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.rl_home_shp_bg;
      LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShpBg == null) {
        break missingId;
      }

      // The root is taken by cast rather than by ID, because findChildViewById never matches the
      // root itself. The cast sits in the middle of the chain: a root that is not a RelativeLayout
      // throws ClassCastException only after all earlier lookups have succeeded, and never
      // produces the missing-ID message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      id = R.id.rl_reject;
      RelativeLayout rlReject = ViewBindings.findChildViewById(rootView, id);
      if (rlReject == null) {
        break missingId;
      }

      id = R.id.rlRejectAll;
      RelativeLayout rlRejectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlRejectAll == null) {
        break missingId;
      }

      id = R.id.rlSelectAll;
      LinearLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipeProGl;
      // Nesting does not affect lookups. Whether this view contains, or is contained by, other
      // views found here, each one is searched for separately from the root.
      SwipeRefreshLayout swipeProGl = ViewBindings.findChildViewById(rootView, id);
      if (swipeProGl == null) {
        break missingId;
      }

      id = R.id.tv_className;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_document_date;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tv_grid_list_lable;
      TextView tvGridListLable = ViewBindings.findChildViewById(rootView, id);
      if (tvGridListLable == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvMatPrice;
      TextView tvMatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMatPrice == null) {
        break missingId;
      }

      id = R.id.tv_material_document;
      TextView tvMaterialDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDocument == null) {
        break missingId;
      }

      id = R.id.tv_material_id;
      TextView tvMaterialId = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialId == null) {
        break missingId;
      }

      id = R.id.tv_po_number;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      id = R.id.tvPostingDate;
      TextView tvPostingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingDate == null) {
        break missingId;
      }

      id = R.id.tv_pr_Number;
      TextView tvPrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrNumber == null) {
        break missingId;
      }

      id = R.id.tv_qiue_;
      TextView tvQiue = ViewBindings.findChildViewById(rootView, id);
      if (tvQiue == null) {
        break missingId;
      }

      id = 2131363681;
      TextView tvQiue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQiue1 == null) {
        break missingId;
      }

      id = R.id.tv_que;
      TextView tvQue = ViewBindings.findChildViewById(rootView, id);
      if (tvQue == null) {
        break missingId;
      }

      id = R.id.tv_selected_item_count;
      TextView tvSelectedItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedItemCount == null) {
        break missingId;
      }

      id = R.id.tvVendorPerformance;
      TextView tvVendorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorPerformance == null) {
        break missingId;
      }

      // v_1, v_2 and v_c are looked up as plain View, so any widget class under these IDs passes;
      // only their absence can fail.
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

      // Last check. If it passes, every required view has been found and execution falls through
      // to the return.
      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);
      if (vC == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root is cast again for the constructor's first
      // argument; rlMain, passed further along, is the same object.
      return new ActivityInboxSingleScreenBinding((RelativeLayout) rootView, chCheckItemOk,
          chatScreenIvBackArrow, crdviewQrLogo, etSearchName, ivBackArrow, ivCancelShow,
          ivFilterIcon, ivPasswordHidShow, ivPerson, ivSelectAll, ivSelectedSelectAll, llApiNotFound,
          llApproveRejectAll, llBackToListing, llDataNotFound, llGridList, llGrnSingleItemDetails,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, llTopProfileViewHomeFragment,
          prLoading, rcAttachments, rcInbox, rlApprove, rlApproveAll, rlAttachments, rlBg,
          rlEditProfile, rlHomeShpBg, rlMain, rlMenuHome, rlMenuNotifications, rlMenuServices,
          rlMenuSettings, rlReject, rlRejectAll, rlSelectAll, spinKit, swipeProGl, tvClassName,
          tvDescription, tvDocumentDate, tvGridListLable, tvLine, tvMatPrice, tvMaterialDocument,
          tvMaterialId, tvPoNumber, tvPostingDate, tvPrNumber, tvQiue, tvQiue1, tvQue,
          tvSelectedItemCount, tvVendorPerformance, v1, v2, vC);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // form. For example, if et_search_name were the first absent view, the message would end in
    // :id/et_search_name. Only the first absent view is reported: if both et_search_name and
    // tv_que were absent, tv_que would never be named, because its lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is a RuntimeException, so nothing forces callers of bind or inflate to
    // handle it. The message is the only place that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
