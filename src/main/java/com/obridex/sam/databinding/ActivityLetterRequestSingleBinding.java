/*
 * Binds the views of the letter-request layout to typed, final fields, so the screen's code can
 * reach each one without repeated lookups. The inflate methods build the view tree from the layout
 * resource and then pass its root to bind. bind looks up each required child by id, stops at the
 * first one that is absent, and hands all of them to the private constructor. The root view must
 * be a RelativeLayout, and it fills both rootView and rlMain. A binding object exists only when
 * every listed view was found, so its fields are never null. It keeps no state beyond these view
 * references.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * As a ViewBinding, the class exposes the layout root through getRoot. Every field is assigned
 * once, in the constructor, and never changes after that.
 */
public final class ActivityLetterRequestSingleBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is the same object as rlMain, because
   * bind casts the root view once for each of them.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llBankList;

  @NonNull
  public final LinearLayout llCountryList;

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
  public final LinearLayout llTo;

  @NonNull
  public final LinearLayout llToSelectView;

  @NonNull
  public final RelativeLayout rlBankList;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final RelativeLayout rlCountryList;

  @NonNull
  public final RelativeLayout rlDocumentList;

  /**
   * This field is declared as a LinearLayout, unlike most of the rl fields beside it. Its type
   * matches the cast in bind, so code that assumes a RelativeLayout here will not compile.
   */
  @NonNull
  public final LinearLayout rlDownload;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final RelativeLayout rlEtBankName;

  /**
   * Not found by id like the other fields: bind sets it to the root view itself. A change to the
   * layout's root tag therefore changes what this field holds.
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
  public final RelativeLayout rlReasonsList;

  /**
   * This is a LinearLayout, the same as rlDownload and rlTop, even though it carries the rl
   * prefix.
   */
  @NonNull
  public final LinearLayout rlSendToEmail;

  @NonNull
  public final RelativeLayout rlTo;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A loading-indicator view from the imported SpinKit library. bind treats it as required, the
   * same as the framework widgets.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvBankList;

  @NonNull
  public final TextView tvCompanyList;

  @NonNull
  public final TextView tvCountryList;

  @NonNull
  public final TextView tvLableTextTo;

  @NonNull
  public final TextView tvLetterList;

  /**
   * v1, v2 and vC are typed as plain View, so callers must cast them before they can use any
   * subclass methods.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. The arguments are
   * positional, so the call in bind must list them in exactly this parameter order. A swap between
   * two arguments of the same type would compile and bind the wrong views without any error.
   */
  private ActivityLetterRequestSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull EditText etBankName, @NonNull EditText etComment,
      @NonNull AppCompatEditText etSearchName, @NonNull ImageView ivBackArrow,
      @NonNull ImageView ivPasswordHidShow, @NonNull CircleImageView ivPerson,
      @NonNull LinearLayout llBankList, @NonNull LinearLayout llCountryList,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llTo,
      @NonNull LinearLayout llToSelectView, @NonNull RelativeLayout rlBankList,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlBottomMenu,
      @NonNull RelativeLayout rlCountryList, @NonNull RelativeLayout rlDocumentList,
      @NonNull LinearLayout rlDownload, @NonNull RelativeLayout rlEditProfile,
      @NonNull RelativeLayout rlEtBankName, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull RelativeLayout rlReasonsList, @NonNull LinearLayout rlSendToEmail,
      @NonNull RelativeLayout rlTo, @NonNull LinearLayout rlTop, @NonNull ScrollView scrollView,
      @NonNull SpinKitView spinKit, @NonNull TextView tvBankList, @NonNull TextView tvCompanyList,
      @NonNull TextView tvCountryList, @NonNull TextView tvLableTextTo,
      @NonNull TextView tvLetterList, @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    // Nothing is checked here; the non-null guarantee on every field rests entirely on bind.
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etBankName = etBankName;
    this.etComment = etComment;
    this.etSearchName = etSearchName;
    this.ivBackArrow = ivBackArrow;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.llBankList = llBankList;
    this.llCountryList = llCountryList;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llTo = llTo;
    this.llToSelectView = llToSelectView;
    this.rlBankList = rlBankList;
    this.rlBg = rlBg;
    this.rlBottomMenu = rlBottomMenu;
    this.rlCountryList = rlCountryList;
    this.rlDocumentList = rlDocumentList;
    this.rlDownload = rlDownload;
    this.rlEditProfile = rlEditProfile;
    this.rlEtBankName = rlEtBankName;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.rlReasonsList = rlReasonsList;
    this.rlSendToEmail = rlSendToEmail;
    this.rlTo = rlTo;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.spinKit = spinKit;
    this.tvBankList = tvBankList;
    this.tvCompanyList = tvCompanyList;
    this.tvCountryList = tvCountryList;
    this.tvLableTextTo = tvLableTextTo;
    this.tvLetterList = tvLetterList;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, which is also held in rlMain.
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the inflated root gets no
   * LayoutParams from the layout_ attributes on the layout's root tag. The result is a standalone
   * tree that the caller must place somewhere itself.
   */
  @NonNull
  public static ActivityLetterRequestSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build LayoutParams for the root, even if
   * attachToParent is false. If attachToParent is true, the parent must not be null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityLetterRequestSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // is the view that bind expects. Attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_letter_request_single, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing view, the inflated
      // tree stays attached to the parent even though no binding is returned.
      parent.addView(root);
    }
    // Every binding, whether created from inflate or from an existing view, goes through the same
    // checks in bind.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the listed ids, such as one that was inflated
   * elsewhere. The root itself must be a RelativeLayout. With a different root type that still
   * holds every id, the lookups through rl_et_bank_name pass, and then the cast below throws
   * ClassCastException instead of the NullPointerException at the end.
   */
  @NonNull
  public static ActivityLetterRequestSingleBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. After a break, that is the id of the view
    // that was not found, and the error message below reports it.
    int id;
    // A labelled block. Any break jumps past the return at the end of the block to the error path,
    // so the code can only reach the return if every lookup found its view.
    missingId: {
      id = R.id.crdview_qr_logo;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type of the variable. A view that has the right id but a different class
      // therefore fails with ClassCastException here, rather than coming back null.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      // Each step below follows the same pattern: record the id, look up the view, and break out
      // if it is null. The lookups run in this fixed order, so the first missing id in this order
      // is the one that gets reported.
      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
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

      id = R.id.iv_password_hidShow;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_bank_list;
      LinearLayout llBankList = ViewBindings.findChildViewById(rootView, id);
      if (llBankList == null) {
        break missingId;
      }

      id = R.id.ll_country_list;
      LinearLayout llCountryList = ViewBindings.findChildViewById(rootView, id);
      if (llCountryList == null) {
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

      id = R.id.ll_to;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.ll_to_select_view;
      LinearLayout llToSelectView = ViewBindings.findChildViewById(rootView, id);
      if (llToSelectView == null) {
        break missingId;
      }

      id = R.id.rl_bank_list;
      RelativeLayout rlBankList = ViewBindings.findChildViewById(rootView, id);
      if (rlBankList == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu;
      RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMenu == null) {
        break missingId;
      }

      id = R.id.rl_country_list;
      RelativeLayout rlCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rlCountryList == null) {
        break missingId;
      }

      id = R.id.rl_document_list;
      RelativeLayout rlDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (rlDocumentList == null) {
        break missingId;
      }

      id = R.id.rl_download;
      LinearLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.rl_et_bank_name;
      RelativeLayout rlEtBankName = ViewBindings.findChildViewById(rootView, id);
      if (rlEtBankName == null) {
        break missingId;
      }

      // No lookup is done and no null check is needed, because the root is already in hand. The id
      // variable is left unchanged here, so it still refers to rl_et_bank_name until the next
      // lookup.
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

      id = R.id.rl_reasons_list;
      RelativeLayout rlReasonsList = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonsList == null) {
        break missingId;
      }

      id = R.id.rl_send_to_email;
      LinearLayout rlSendToEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlSendToEmail == null) {
        break missingId;
      }

      id = R.id.rl_to;
      RelativeLayout rlTo = ViewBindings.findChildViewById(rootView, id);
      if (rlTo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The SpinKitView type comes from an external library. It is cast the same way as the
      // framework types, so the layout must declare this exact class for the id.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_bank_list;
      TextView tvBankList = ViewBindings.findChildViewById(rootView, id);
      if (tvBankList == null) {
        break missingId;
      }

      id = R.id.tv_company_list;
      TextView tvCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyList == null) {
        break missingId;
      }

      id = R.id.tv_country_list;
      TextView tvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryList == null) {
        break missingId;
      }

      id = R.id.tv_lable_text_to;
      TextView tvLableTextTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLableTextTo == null) {
        break missingId;
      }

      id = R.id.tv_letter_list;
      TextView tvLetterList = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterList == null) {
        break missingId;
      }

      // The View type accepts any class, so these three lookups can only fail by being absent,
      // never by being the wrong type.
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

      // Reached only when every variable above is non-null. The root is cast again here for the
      // constructor's rootView, so the same object fills both rootView and rlMain.
      return new ActivityLetterRequestSingleBinding((RelativeLayout) rootView, crdviewQrLogo,
          etBankName, etComment, etSearchName, ivBackArrow, ivPasswordHidShow, ivPerson, llBankList,
          llCountryList, llHomeButtonNotSelected, llHomeButtonSelected,
          llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, llTo, llToSelectView, rlBankList, rlBg, rlBottomMenu,
          rlCountryList, rlDocumentList, rlDownload, rlEditProfile, rlEtBankName, rlMain,
          rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, rlReasonsList,
          rlSendToEmail, rlTo, rlTop, scrollView, spinKit, tvBankList, tvCompanyList, tvCountryList,
          tvLableTextTo, tvLetterList, v1, v2, vC);
    }
    // getResourceName gives the full resource name, for example "com.obridex.sam:id/et_comment".
    // Only the first missing view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through inflate without being declared
    // there. When this throws, no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
