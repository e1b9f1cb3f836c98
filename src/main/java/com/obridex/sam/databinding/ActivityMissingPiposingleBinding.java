/*
 * Holds typed references to the views of the activity_missing_piposingle layout so callers can
 * reach them without their own findViewById calls. The static inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind looks up each required child by ID and
 * hands them all to the private constructor in one call. Every field is final and set once, so a
 * binding is a fixed snapshot of one inflated tree; inflating again gives a new binding over new
 * views. If any required child is absent, bind throws rather than returning a partial binding.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. The ViewBinding
 * contract is met by getRoot alone.
 */
public final class ActivityMissingPiposingleBinding implements ViewBinding {
  /**
   * The top view of the tree. rlMain refers to the same object, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView ivBackArrow;

  /**
   * Typed as the app's CircleImageView, so the layout's iv_person element must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  @NonNull
  public final LinearLayout llMainItemViews;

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

  /**
   * Both RecyclerViews are handed over bare; the binding sets no adapter or layout manager on them
   * or on any other view.
   */
  @NonNull
  public final RecyclerView rcPipoAdd;

  @NonNull
  public final RecyclerView rcSelectedFiles;

  @NonNull
  public final RelativeLayout rlAmPmActual;

  @NonNull
  public final RelativeLayout rlAmPmPunchedIn;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  /**
   * Declared as LinearLayout despite the rl prefix in its name. The declared type, not the name,
   * is what bind casts to, so changing the layout element to another class needs this type changed
   * as well.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same reference that
   * getRoot returns.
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
  public final RelativeLayout rlReason;

  @NonNull
  public final RelativeLayout rlSubmitButton;

  @NonNull
  public final ScrollView scSingleItemAddPipo;

  @NonNull
  public final Spinner spAmPmActual;

  @NonNull
  public final Spinner spAmPmPdiActual;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * The binding attaches no refresh listener here or anywhere else; it only stores the reference.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerPipoAdd;

  /**
   * tvFileName and tvFilename differ only in letter case and are bound to two distinct IDs,
   * tv_file_name and tv_filename. Check which one is meant when editing either.
   */
  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvPiPoTag;

  /**
   * The four tvT fields are typed EditText despite their tv prefix, so the matching layout
   * elements must be EditText or a subclass.
   */
  @NonNull
  public final EditText tvTMinutActual;

  @NonNull
  public final EditText tvTMinutPunchedIn;

  @NonNull
  public final EditText tvTSecondActual;

  @NonNull
  public final EditText tvTSecondPunchedIn;

  /**
   * v1, v2 and vC are held as plain View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  private ActivityMissingPiposingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull EditText etRemarks, @NonNull ImageView ivBackArrow,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llApiNotFound,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llDataNotFound, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llMainItemViews,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull ProgressBar loadMorePrgBar,
      @NonNull RecyclerView rcPipoAdd, @NonNull RecyclerView rcSelectedFiles,
      @NonNull RelativeLayout rlAmPmActual, @NonNull RelativeLayout rlAmPmPunchedIn,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEditProfile,
      @NonNull LinearLayout rlHomeShpBg, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull RelativeLayout rlReason, @NonNull RelativeLayout rlSubmitButton,
      @NonNull ScrollView scSingleItemAddPipo, @NonNull Spinner spAmPmActual,
      @NonNull Spinner spAmPmPdiActual, @NonNull Spinner spReason, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPipoAdd, @NonNull TextView tvFileName,
      @NonNull TextView tvFilename, @NonNull TextView tvPiPoTag, @NonNull EditText tvTMinutActual,
      @NonNull EditText tvTMinutPunchedIn, @NonNull EditText tvTSecondActual,
      @NonNull EditText tvTSecondPunchedIn, @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    // Plain reference assignments in field order; no view is configured or changed.
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etRemarks = etRemarks;
    this.ivBackArrow = ivBackArrow;
    this.ivPerson = ivPerson;
    this.llApiNotFound = llApiNotFound;
    this.llAttachment = llAttachment;
    this.llBack = llBack;
    this.llDataNotFound = llDataNotFound;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llMainItemViews = llMainItemViews;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.loadMorePrgBar = loadMorePrgBar;
    this.rcPipoAdd = rcPipoAdd;
    this.rcSelectedFiles = rcSelectedFiles;
    this.rlAmPmActual = rlAmPmActual;
    this.rlAmPmPunchedIn = rlAmPmPunchedIn;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.rlReason = rlReason;
    this.rlSubmitButton = rlSubmitButton;
    this.scSingleItemAddPipo = scSingleItemAddPipo;
    this.spAmPmActual = spAmPmActual;
    this.spAmPmPdiActual = spAmPmPdiActual;
    this.spReason = spReason;
    this.spinKit = spinKit;
    this.swipeContainerPipoAdd = swipeContainerPipoAdd;
    this.tvFileName = tvFileName;
    this.tvFilename = tvFilename;
    this.tvPiPoTag = tvPiPoTag;
    this.tvTMinutActual = tvTMinutActual;
    this.tvTMinutPunchedIn = tvTMinutPunchedIn;
    this.tvTSecondActual = tvTSecondActual;
    this.tvTSecondPunchedIn = tvTSecondPunchedIn;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root that bind received, which is the top view of the inflated layout.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, the inflater
   * builds no layout params for the root from a parent.
   */
  @NonNull
  public static ActivityMissingPiposingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissingPiposingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build the root's layout
    // params. Attachment happens in the next step through addView. This keeps the returned root
    // equal to the layout's own top view; with attachment the inflater would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_missing_piposingle, parent, false);
    // The view is added after inflation but before bind, so bind searches the same tree whether or
    // not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing view while attachToParent is true, the root has already been
    // added to parent by this point.
    return bind(root);
  }

  /**
   * Works on any already-built view, not just one from inflate, provided it is a RelativeLayout
   * containing every required ID.
   */
  @NonNull
  public static ActivityMissingPiposingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its ID is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error at the
    // end. id holds the ID of the lookup that failed, because it is assigned just before each
    // search. Example: if a layout lacks both et_remarks and v_c, the search stops at et_remarks,
    // the second lookup. v_c is never tried, so the message names only et_remarks.
    missingId: {
      id = R.id.crdview_qr_logo;
      // findChildViewById is generic, so its result is cast to the variable's declared type. A
      // view that has this ID but another class throws ClassCastException here rather than the
      // missing-ID error. If two descendants share an ID, whichever the search reaches first is
      // bound.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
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

      id = R.id.ll_api_not_found;
      LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llApiNotFound == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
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

      id = R.id.ll_main_item_views;
      LinearLayout llMainItemViews = ViewBindings.findChildViewById(rootView, id);
      if (llMainItemViews == null) {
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

      id = R.id.loadMorePrgBar;
      ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePrgBar == null) {
        break missingId;
      }

      id = R.id.rc_pipo_add;
      RecyclerView rcPipoAdd = ViewBindings.findChildViewById(rootView, id);
      if (rcPipoAdd == null) {
        break missingId;
      }

      id = R.id.rc_selected_files;
      RecyclerView rcSelectedFiles = ViewBindings.findChildViewById(rootView, id);
      if (rcSelectedFiles == null) {
        break missingId;
      }

      id = R.id.rl_am_pm_actual;
      RelativeLayout rlAmPmActual = ViewBindings.findChildViewById(rootView, id);
      if (rlAmPmActual == null) {
        break missingId;
      }

      id = R.id.rl_am_pm_punched_in;
      RelativeLayout rlAmPmPunchedIn = ViewBindings.findChildViewById(rootView, id);
      if (rlAmPmPunchedIn == null) {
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

      // Taken by cast rather than looked up, because findChildViewById skips rootView itself and
      // examines only views below it. This step neither checks for null nor touches id. A root
      // that is not a RelativeLayout therefore fails with ClassCastException, not with the
      // missing-ID message.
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

      id = R.id.rl_reason;
      RelativeLayout rlReason = ViewBindings.findChildViewById(rootView, id);
      if (rlReason == null) {
        break missingId;
      }

      id = R.id.rl_submit_button;
      RelativeLayout rlSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmitButton == null) {
        break missingId;
      }

      id = R.id.sc_single_item_add_pipo;
      ScrollView scSingleItemAddPipo = ViewBindings.findChildViewById(rootView, id);
      if (scSingleItemAddPipo == null) {
        break missingId;
      }

      id = R.id.sp_am_pm_actual;
      Spinner spAmPmActual = ViewBindings.findChildViewById(rootView, id);
      if (spAmPmActual == null) {
        break missingId;
      }

      id = R.id.sp_am_pm_pdi_actual;
      Spinner spAmPmPdiActual = ViewBindings.findChildViewById(rootView, id);
      if (spAmPmPdiActual == null) {
        break missingId;
      }

      id = R.id.sp_reason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      // SpinKitView comes from the spinkit library imported above, so that library must be on the
      // classpath for this class to compile.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipeContainerPipoAdd;
      SwipeRefreshLayout swipeContainerPipoAdd = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPipoAdd == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_pi_po_tag;
      TextView tvPiPoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPiPoTag == null) {
        break missingId;
      }

      id = R.id.tv_t_minut_actual;
      EditText tvTMinutActual = ViewBindings.findChildViewById(rootView, id);
      if (tvTMinutActual == null) {
        break missingId;
      }

      id = R.id.tv_t_minut_punched_in;
      EditText tvTMinutPunchedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTMinutPunchedIn == null) {
        break missingId;
      }

      id = R.id.tv_t_second_actual;
      EditText tvTSecondActual = ViewBindings.findChildViewById(rootView, id);
      if (tvTSecondActual == null) {
        break missingId;
      }

      id = R.id.tv_t_second_punched_in;
      EditText tvTSecondPunchedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTSecondPunchedIn == null) {
        break missingId;
      }

      // These last three lookups accept any View, so only absence, never type, can fail them.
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

      // Reached only when every lookup above found a view. The root is cast to RelativeLayout
      // again here, so the rootView and rlMain fields end up holding the same object.
      return new ActivityMissingPiposingleBinding((RelativeLayout) rootView, crdviewQrLogo,
          etRemarks, ivBackArrow, ivPerson, llApiNotFound, llAttachment, llBack, llDataNotFound,
          llHomeButtonNotSelected, llHomeButtonSelected, llMainItemViews,
          llNotificationButtonNotSelected, llNotificationButtonSelected, llServicesButtonNotSelected,
          llServicesButtonSelected, llSettingsButtonNotSelected, llSettingsButtonSelected,
          loadMorePrgBar, rcPipoAdd, rcSelectedFiles, rlAmPmActual, rlAmPmPunchedIn, rlBg,
          rlEditProfile, rlHomeShpBg, rlMain, rlMenuHome, rlMenuNotifications, rlMenuServices,
          rlMenuSettings, rlReason, rlSubmitButton, scSingleItemAddPipo, spAmPmActual,
          spAmPmPdiActual, spReason, spinKit, swipeContainerPipoAdd, tvFileName, tvFilename,
          tvPiPoTag, tvTMinutActual, tvTMinutPunchedIn, tvTSecondActual, tvTSecondPunchedIn, v1, v2,
          vC);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry, for
    // example com.obridex.sam:id/et_remarks, which makes the message readable. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null field.
    // The message is built with concat, giving for example "Missing required view with ID:
    // com.obridex.sam:id/et_remarks".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
