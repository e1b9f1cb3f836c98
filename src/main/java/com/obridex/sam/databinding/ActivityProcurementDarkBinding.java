/*
 * Binds the views of the activity_procurement_dark layout to typed final fields, so callers reach
 * them without their own id lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves each id under that root in a fixed order and hands the results to the private
 * constructor, so an instance exists only when every required view was found. Four fields are
 * looked up without checks and may be null. Any other missing view stops binding with a
 * NullPointerException that names that view's id.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Holds one reference per bound view plus the layout root. All fields are final and set once in
 * the constructor, so an instance never changes which views it points at after bind returns.
 */
public final class ActivityProcurementDarkBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot. bind casts the view it is
   * given to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field marked NonNull here, this is never null once constructed, because bind jumps
   * to the exception path before construction whenever its lookup returns null.
   */
  @NonNull
  public final ImageView chatScreenIvBackArrow;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivContractFrag;

  @NonNull
  public final ImageView ivGrnFrag;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final ImageView ivPoFrag;

  @NonNull
  public final ImageView ivPrFrag;

  @NonNull
  public final ImageView ivSesFrag;

  @NonNull
  public final LinearLayout llContractFrag;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llGrnFrag;

  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelected;

  @NonNull
  public final LinearLayout llNotificationButtonSelected;

  @NonNull
  public final LinearLayout llPoFrag;

  @NonNull
  public final LinearLayout llPrFrag;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llServicesButtonNotSelected;

  @NonNull
  public final LinearLayout llServicesButtonSelected;

  @NonNull
  public final LinearLayout llSesFrag;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelected;

  @NonNull
  public final LinearLayout llSettingsButtonSelected;

  @NonNull
  public final ViewPager mainViewpagerProcurement;

  /**
   * Marked Nullable because bind looks it up without a null check, so it is null whenever the
   * inflated layout has no view with this id. Callers must test it before use.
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
  public final TextView tvContractFrag;

  @NonNull
  public final TextView tvGrnFrag;

  @NonNull
  public final TextView tvPoFrag;

  @NonNull
  public final TextView tvPrFrag;

  @NonNull
  public final TextView tvSesFrag;

  /**
   * Nullable for the same reason as mm: bind stores whatever the lookup returns, null included.
   * The same holds for v2 and vC below.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * The fields from here down come in Selected and NotSelected pairs for each tab prefix. bind
   * requires both members of every pair, so neither member can be null.
   */
  @NonNull
  public final View viewContractFragNotSelected;

  @NonNull
  public final View viewContractFragSelected;

  @NonNull
  public final View viewGrnFragNotSelected;

  @NonNull
  public final View viewGrnFragSelected;

  @NonNull
  public final View viewPoFragNotSelected;

  @NonNull
  public final View viewPoFragSelected;

  @NonNull
  public final View viewPrFragNotSelected;

  @NonNull
  public final View viewPrFragSelected;

  @NonNull
  public final View viewSesFragNotSelected;

  @NonNull
  public final View viewSesFragSelected;

  /**
   * Private so that bind is its only caller, which is what lets the NonNull annotations hold: by
   * the time this runs, every required argument has already been checked against null. Many
   * parameters share a type, so a swapped argument in the call from bind would still compile. That
   * call must follow this parameter order exactly.
   */
  private ActivityProcurementDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatScreenIvBackArrow, @NonNull CardView crdviewQrLogo,
      @NonNull AppCompatEditText etSearchName, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivContractFrag, @NonNull ImageView ivGrnFrag,
      @NonNull ImageView ivPasswordHidShow, @NonNull CircleImageView ivPerson,
      @NonNull ImageView ivPoFrag, @NonNull ImageView ivPrFrag, @NonNull ImageView ivSesFrag,
      @NonNull LinearLayout llContractFrag, @NonNull LinearLayout llDataNotFound,
      @NonNull LinearLayout llGrnFrag, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected, @NonNull LinearLayout llPoFrag,
      @NonNull LinearLayout llPrFrag, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected, @NonNull LinearLayout llSesFrag,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected,
      @NonNull ViewPager mainViewpagerProcurement, @Nullable RelativeLayout mm,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull SpinKitView spinKit,
      @NonNull TextView tvChatText, @NonNull TextView tvContractFrag, @NonNull TextView tvGrnFrag,
      @NonNull TextView tvPoFrag, @NonNull TextView tvPrFrag, @NonNull TextView tvSesFrag,
      @Nullable View v1, @Nullable View v2, @Nullable View vC,
      @NonNull View viewContractFragNotSelected, @NonNull View viewContractFragSelected,
      @NonNull View viewGrnFragNotSelected, @NonNull View viewGrnFragSelected,
      @NonNull View viewPoFragNotSelected, @NonNull View viewPoFragSelected,
      @NonNull View viewPrFragNotSelected, @NonNull View viewPrFragSelected,
      @NonNull View viewSesFragNotSelected, @NonNull View viewSesFragSelected) {
    // Plain field stores with no copying or validation; all checking happens in bind before this
    // runs.
    this.rootView = rootView;
    this.chatScreenIvBackArrow = chatScreenIvBackArrow;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etSearchName = etSearchName;
    this.hsv = hsv;
    this.ivContractFrag = ivContractFrag;
    this.ivGrnFrag = ivGrnFrag;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.ivPoFrag = ivPoFrag;
    this.ivPrFrag = ivPrFrag;
    this.ivSesFrag = ivSesFrag;
    this.llContractFrag = llContractFrag;
    this.llDataNotFound = llDataNotFound;
    this.llGrnFrag = llGrnFrag;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llPoFrag = llPoFrag;
    this.llPrFrag = llPrFrag;
    this.llSearch = llSearch;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSesFrag = llSesFrag;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.mainViewpagerProcurement = mainViewpagerProcurement;
    // Stored as given, possibly null, matching the Nullable field.
    this.mm = mm;
    this.rlBg = rlBg;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.tvChatText = tvChatText;
    this.tvContractFrag = tvContractFrag;
    this.tvGrnFrag = tvGrnFrag;
    this.tvPoFrag = tvPoFrag;
    this.tvPrFrag = tvPrFrag;
    this.tvSesFrag = tvSesFrag;
    // These three may be null, matching their Nullable fields.
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
    this.viewContractFragNotSelected = viewContractFragNotSelected;
    this.viewContractFragSelected = viewContractFragSelected;
    this.viewGrnFragNotSelected = viewGrnFragNotSelected;
    this.viewGrnFragSelected = viewGrnFragSelected;
    this.viewPoFragNotSelected = viewPoFragNotSelected;
    this.viewPoFragSelected = viewPoFragSelected;
    this.viewPrFragNotSelected = viewPrFragNotSelected;
    this.viewPrFragSelected = viewPrFragSelected;
    this.viewSesFragNotSelected = viewSesFragNotSelected;
    this.viewSesFragSelected = viewSesFragSelected;
  }

  /**
   * Satisfies ViewBinding by returning the same RelativeLayout instance that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent. It passes a null parent and false, so the root is
   * inflated detached and gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivityProcurementDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if attachToParent is true, adds the root to parent before binding.
   * When attaching, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityProcurementDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, because LayoutInflater.inflate
    // returns the parent rather than the inflated layout when it attaches, and bind needs the
    // layout root itself. Passing parent still lets the inflater build layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.activity_procurement_dark, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so root already carries the parent-derived layout
      // params when it is added.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, bind still throws even
    // though root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every view id under rootView and builds the binding, or throws a NullPointerException
   * naming the first required id that was not found. rootView must be a RelativeLayout, since the
   * constructor call casts it.
   */
  @NonNull
  public static ActivityProcurementDarkBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, it still names the view that failed, which the error message at the end
    // reads.
    int id;
    // Each required lookup sets id, searches, and breaks out of this block on null. Control
    // reaches the return at the end of the block only when every required check passes, so falling
    // out of the block always means a required view was missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both hsv and
      // spin_kit were absent, id would hold R.id.hsv when the break runs. Only hsv is then named
      // in the exception, and spin_kit is never looked up.
      id = R.id.chat_screen_iv_back_arrow;
      ImageView chatScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatScreenIvBackArrow == null) {
        break missingId;
      }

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

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_contract_frag;
      ImageView ivContractFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivContractFrag == null) {
        break missingId;
      }

      id = R.id.iv_grn_frag;
      ImageView ivGrnFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivGrnFrag == null) {
        break missingId;
      }

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_po_frag;
      ImageView ivPoFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivPoFrag == null) {
        break missingId;
      }

      id = R.id.iv_pr_frag;
      ImageView ivPrFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivPrFrag == null) {
        break missingId;
      }

      id = R.id.iv_ses_frag;
      ImageView ivSesFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivSesFrag == null) {
        break missingId;
      }

      id = R.id.ll_contract_frag;
      LinearLayout llContractFrag = ViewBindings.findChildViewById(rootView, id);
      if (llContractFrag == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.ll_grn_frag;
      LinearLayout llGrnFrag = ViewBindings.findChildViewById(rootView, id);
      if (llGrnFrag == null) {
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

      id = R.id.ll_po_frag;
      LinearLayout llPoFrag = ViewBindings.findChildViewById(rootView, id);
      if (llPoFrag == null) {
        break missingId;
      }

      id = R.id.ll_pr_frag;
      LinearLayout llPrFrag = ViewBindings.findChildViewById(rootView, id);
      if (llPrFrag == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.ll_ses_frag;
      LinearLayout llSesFrag = ViewBindings.findChildViewById(rootView, id);
      if (llSesFrag == null) {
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

      // This is the last required lookup before the unchecked mm lookup that follows. A null here
      // still aborts binding.
      id = R.id.main_viewpager_procurement;
      ViewPager mainViewpagerProcurement = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerProcurement == null) {
        break missingId;
      }

      // Optional in this layout variant
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      // Required lookups resume here with id reassigned. Because the mm lookup above never writes
      // id, id cannot point at an optional view when a break fires.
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

      id = R.id.tv_contract_frag;
      TextView tvContractFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvContractFrag == null) {
        break missingId;
      }

      id = R.id.tv_grn_frag;
      TextView tvGrnFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvGrnFrag == null) {
        break missingId;
      }

      id = R.id.tv_po_frag;
      TextView tvPoFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvPoFrag == null) {
        break missingId;
      }

      id = R.id.tv_pr_frag;
      TextView tvPrFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrFrag == null) {
        break missingId;
      }

      id = R.id.tv_ses_frag;
      TextView tvSesFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvSesFrag == null) {
        break missingId;
      }

      // Optional in this layout variant
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      // Like v1, this lookup writes no id and has no break, so its result, null or not, passes
      // straight to the constructor.
      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      // vC is handled the same way. It is the last unchecked lookup; required checks resume below.
      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      // The ten remaining lookups are all required. Missing any one of them, from here to the end
      // of the block, still aborts construction.
      id = R.id.view_contract_frag_not_selected;
      View viewContractFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewContractFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_contract_frag_selected;
      View viewContractFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewContractFragSelected == null) {
        break missingId;
      }

      id = R.id.view_grn_frag_not_selected;
      View viewGrnFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewGrnFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_grn_frag_selected;
      View viewGrnFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewGrnFragSelected == null) {
        break missingId;
      }

      id = R.id.view_po_frag_not_selected;
      View viewPoFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPoFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_po_frag_selected;
      View viewPoFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPoFragSelected == null) {
        break missingId;
      }

      id = R.id.view_pr_frag_not_selected;
      View viewPrFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPrFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_pr_frag_selected;
      View viewPrFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPrFragSelected == null) {
        break missingId;
      }

      id = R.id.view_ses_frag_not_selected;
      View viewSesFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSesFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_ses_frag_selected;
      View viewSesFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSesFragSelected == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // rootView is some other view type, and the argument order must match the constructor's
      // parameter list.
      return new ActivityProcurementDarkBinding((RelativeLayout) rootView, chatScreenIvBackArrow,
          crdviewQrLogo, etSearchName, hsv, ivContractFrag, ivGrnFrag, ivPasswordHidShow, ivPerson,
          ivPoFrag, ivPrFrag, ivSesFrag, llContractFrag, llDataNotFound, llGrnFrag,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llPoFrag, llPrFrag, llSearch, llServicesButtonNotSelected,
          llServicesButtonSelected, llSesFrag, llSettingsButtonNotSelected,
          llSettingsButtonSelected, mainViewpagerProcurement, mm, rlBg, rlMenuHome,
          rlMenuNotifications, rlMenuServices, rlMenuSettings, spinKit, tvChatText,
          tvContractFrag, tvGrnFrag, tvPoFrag, tvPrFrag, tvSesFrag, v1, v2, vC,
          viewContractFragNotSelected, viewContractFragSelected, viewGrnFragNotSelected,
          viewGrnFragSelected, viewPoFragNotSelected, viewPoFragSelected, viewPrFragNotSelected,
          viewPrFragSelected, viewSesFragNotSelected, viewSesFragSelected);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:id/entry, so a missing hsv yields a message ending in id/hsv rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which is what keeps the NonNull return of bind, and of
    // both inflate overloads that return its result, true. Callers handling a missing view must
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
