/*
 * Binds the views of the activity_document_request_single layout to typed, final fields, so
 * callers reach each view without their own lookups. Callers get an instance through inflate,
 * which builds the view tree from the layout resource and passes its root to bind, or by calling
 * bind directly with a root that is already inflated. bind finds each required child by ID in a
 * fixed order and passes them all to the private constructor. If any child is absent, it throws a
 * NullPointerException that names the first missing ID. The resulting object holds no other state
 * beyond these view references.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class ActivityDocumentRequestSingleBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is the same object as rlMain, because bind passes the
   * root it was given for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from bind. Since bind refuses
   * to build an instance while any lookup returned null, every field is non-null for the life of
   * the object.
   */
  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final CircleImageView ivPerson;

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
  public final ProgressBar loadMorePrgBar;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlDocumentList;

  @NonNull
  public final RelativeLayout rlEditProfile;

  /**
   * Despite its prefix, this field is typed LinearLayout, and its lookup in bind assigns to that
   * type. Changing the view's class in the layout means changing the type here and in bind
   * together.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * This field is never looked up by ID. It is the root view cast to RelativeLayout, so it refers
   * to the same object that getRoot returns.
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
  public final RelativeLayout rlReasonForRequesting;

  @NonNull
  public final RelativeLayout rlReasonsList;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final Spinner spReasonForRequesting;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvDocumentList;

  @NonNull
  public final TextView tvResonsList;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * The constructor is private, so bind is the only way an instance is made. bind is reached
   * directly or through either inflate overload. The parameter order must match the argument list
   * in bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityDocumentRequestSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull EditText etComment, @NonNull ImageView ivBackArrow,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected, @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected, @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull ProgressBar loadMorePrgBar,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlClear,
      @NonNull RelativeLayout rlDocumentList, @NonNull RelativeLayout rlEditProfile,
      @NonNull LinearLayout rlHomeShpBg, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull RelativeLayout rlReasonForRequesting, @NonNull RelativeLayout rlReasonsList,
      @NonNull RelativeLayout rlSubmit, @NonNull Spinner spReasonForRequesting,
      @NonNull SpinKitView spinKit, @NonNull TextView tvDocumentList,
      @NonNull TextView tvResonsList, @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etComment = etComment;
    this.ivBackArrow = ivBackArrow;
    this.ivPerson = ivPerson;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.loadMorePrgBar = loadMorePrgBar;
    this.rlBg = rlBg;
    this.rlClear = rlClear;
    this.rlDocumentList = rlDocumentList;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.rlReasonForRequesting = rlReasonForRequesting;
    this.rlReasonsList = rlReasonsList;
    this.rlSubmit = rlSubmit;
    this.spReasonForRequesting = spReasonForRequesting;
    this.spinKit = spinKit;
    this.tvDocumentList = tvDocumentList;
    this.tvResonsList = tvResonsList;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout. Callers put this view on screen, and the other fields are
    // only meaningful while this tree is in use.
    return rootView;
  }

  @NonNull
  public static ActivityDocumentRequestSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentRequestSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent still lets the inflater build layout params that fit that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_document_request_single, parent, false);
    // Attaching is done here by hand after inflation. Passing true therefore needs a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the bind step that follows is the same.
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentRequestSingleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks out of this labelled block and skips the return. Control then
    // lands after the block with id still holding the ID that failed.
    missingId: {
      // The lookup order sets which ID is reported when several views are missing. For example, if
      // both et_comment and rl_submit are absent, the loop stops at et_comment, so only et_comment
      // appears in the message.
      id = R.id.crdview_qr_logo;
      // findChildViewById returns null instead of throwing when no child has this ID. That is why
      // each result is tested before the next lookup.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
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

      id = R.id.load_more_prg_bar;
      ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePrgBar == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = ViewBindings.findChildViewById(rootView, id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rl_document_list;
      RelativeLayout rlDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (rlDocumentList == null) {
        break missingId;
      }

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.rl_home_shp_bg;
      // The generic lookup result is assigned to a LinearLayout here. If the view with this ID in
      // the layout is another class, the assignment fails with a ClassCastException rather than
      // taking the missing-view path.
      LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShpBg == null) {
        break missingId;
      }

      // The root is cast rather than found by ID. A root that is not a RelativeLayout throws
      // ClassCastException here, before any later lookups run.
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

      id = R.id.rl_reason_for_requesting;
      RelativeLayout rlReasonForRequesting = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonForRequesting == null) {
        break missingId;
      }

      id = R.id.rl_reasons_list;
      RelativeLayout rlReasonsList = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonsList == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.sp_reason_for_requesting;
      Spinner spReasonForRequesting = ViewBindings.findChildViewById(rootView, id);
      if (spReasonForRequesting == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_document_list;
      TextView tvDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentList == null) {
        break missingId;
      }

      id = R.id.tv_resons_list;
      TextView tvResonsList = ViewBindings.findChildViewById(rootView, id);
      if (tvResonsList == null) {
        break missingId;
      }

      // v1, v2 and vC are plain View references. Any View subclass with the matching ID satisfies
      // these lookups.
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

      // This point is reached only when all 33 lookups succeeded. The root is cast again for the
      // rootView parameter, so rootView and rlMain receive the same object.
      return new ActivityDocumentRequestSingleBinding((RelativeLayout) rootView, crdviewQrLogo,
          etComment, ivBackArrow, ivPerson, llHomeButtonNotSelected, llHomeButtonSelected,
          llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, loadMorePrgBar, rlBg, rlClear, rlDocumentList, rlEditProfile,
          rlHomeShpBg, rlMain, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings,
          rlReasonForRequesting, rlReasonsList, rlSubmit, spReasonForRequesting, spinKit,
          tvDocumentList, tvResonsList, v1, v2, vC);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form, so the message shows the name of the missing view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind or inflate
    // need no throws clause. A layout missing any required view fails at bind time instead of
    // leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
