/*
 * Wraps one inflated screen layout and gives typed, non-null references to its views, so callers
 * need no repeated id lookups. Callers either pass a LayoutInflater to one of the two inflate
 * methods or pass an existing view tree to bind. Both inflate paths end in bind, which looks up
 * every required child by resource id and stops at the first one that is absent. bind then passes
 * the root and all the found views to the private constructor, which stores them in final fields.
 * The fields do not change after that, and getRoot returns the same root view that was handed to
 * bind.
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

public final class ActivityLateinEarlyoutSingleBinding implements ViewBinding {
  /**
   * Holds the exact view object given to bind, cast to RelativeLayout; getRoot returns it, and
   * rlMain refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor and is non-null,
   * because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView ivBackArrow;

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
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llGenerate;

  /**
   * Home, notification, services and settings each have a Selected and a NotSelected LinearLayout;
   * the two of a pair are separate views with separate ids, so code that toggles one must update
   * its partner itself.
   */
  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  @NonNull
  public final LinearLayout llMain;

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
  public final LinearLayout llStartDate;

  @NonNull
  public final ProgressBar loadMorePrgBar;

  @NonNull
  public final RecyclerView rcPipoAdd;

  @NonNull
  public final RecyclerView rcSelectedFiles;

  @NonNull
  public final RelativeLayout rlAmPmIn;

  @NonNull
  public final RelativeLayout rlAmPmOut;

  @NonNull
  public final RelativeLayout rlAmPmOutTo;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  /**
   * Declared as LinearLayout despite its rl prefix; the type must match the view the layout
   * defines under rl_home_shp_bg, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * Not looked up by id: bind sets this to the root view itself, so it is identical to the object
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
  public final Spinner spAmPmIn;

  @NonNull
  public final Spinner spAmPmOut;

  @NonNull
  public final Spinner spAmPmOutTo;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPipoAdd;

  @NonNull
  public final TextView tvEndDate;

  /**
   * tvFileName and tvFilename are different views bound to the different ids tv_file_name and
   * tv_filename; mixing them up compiles but touches the wrong widget.
   */
  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvPiPoTag;

  @NonNull
  public final TextView tvPiPoTagTo;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Typed as EditText although named with a tv prefix; the six tvTMinut* and tvTSecond* fields are
   * all EditText, so their text can be edited and read back as input.
   */
  @NonNull
  public final EditText tvTMinutIn;

  @NonNull
  public final EditText tvTMinutOut;

  @NonNull
  public final EditText tvTMinutOutTo;

  @NonNull
  public final EditText tvTSecondIn;

  @NonNull
  public final EditText tvTSecondOut;

  @NonNull
  public final EditText tvTSecondOutTo;

  /**
   * v1, v2 and vC are held only as plain View, so using any subclass methods on them requires a
   * cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Private, so bind is the only way to create an instance. Parameters are positional and several
   * share a type (many LinearLayout, RelativeLayout, EditText), so a swapped argument in bind
   * would compile and silently bind the wrong view to a field.
   */
  private ActivityLateinEarlyoutSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull EditText etRemarks, @NonNull ImageView ivBackArrow,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llApiNotFound,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llDataNotFound, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llGenerate, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llMainItemViews, @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llStartDate,
      @NonNull ProgressBar loadMorePrgBar, @NonNull RecyclerView rcPipoAdd,
      @NonNull RecyclerView rcSelectedFiles, @NonNull RelativeLayout rlAmPmIn,
      @NonNull RelativeLayout rlAmPmOut, @NonNull RelativeLayout rlAmPmOutTo,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEditProfile,
      @NonNull LinearLayout rlHomeShpBg, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull RelativeLayout rlReason, @NonNull RelativeLayout rlSubmitButton,
      @NonNull ScrollView scSingleItemAddPipo, @NonNull Spinner spAmPmIn, @NonNull Spinner spAmPmOut,
      @NonNull Spinner spAmPmOutTo, @NonNull Spinner spReason, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPipoAdd, @NonNull TextView tvEndDate,
      @NonNull TextView tvFileName, @NonNull TextView tvFilename, @NonNull TextView tvPiPoTag,
      @NonNull TextView tvPiPoTagTo, @NonNull TextView tvStartDate, @NonNull EditText tvTMinutIn,
      @NonNull EditText tvTMinutOut, @NonNull EditText tvTMinutOutTo, @NonNull EditText tvTSecondIn,
      @NonNull EditText tvTSecondOut, @NonNull EditText tvTSecondOutTo, @NonNull View v1,
      @NonNull View v2, @NonNull View vC) {
    // Stores the arguments without checking them; the non-null guarantee comes from the checks in
    // bind, not from this constructor.
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etRemarks = etRemarks;
    this.ivBackArrow = ivBackArrow;
    this.ivPerson = ivPerson;
    this.llApiNotFound = llApiNotFound;
    this.llAttachment = llAttachment;
    this.llBack = llBack;
    this.llDataNotFound = llDataNotFound;
    this.llEndDate = llEndDate;
    this.llGenerate = llGenerate;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llMain = llMain;
    this.llMainItemViews = llMainItemViews;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llStartDate = llStartDate;
    this.loadMorePrgBar = loadMorePrgBar;
    this.rcPipoAdd = rcPipoAdd;
    this.rcSelectedFiles = rcSelectedFiles;
    this.rlAmPmIn = rlAmPmIn;
    this.rlAmPmOut = rlAmPmOut;
    this.rlAmPmOutTo = rlAmPmOutTo;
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
    this.spAmPmIn = spAmPmIn;
    this.spAmPmOut = spAmPmOut;
    this.spAmPmOutTo = spAmPmOutTo;
    this.spReason = spReason;
    this.spinKit = spinKit;
    this.swipeContainerPipoAdd = swipeContainerPipoAdd;
    this.tvEndDate = tvEndDate;
    this.tvFileName = tvFileName;
    this.tvFilename = tvFilename;
    this.tvPiPoTag = tvPiPoTag;
    this.tvPiPoTagTo = tvPiPoTagTo;
    this.tvStartDate = tvStartDate;
    this.tvTMinutIn = tvTMinutIn;
    this.tvTMinutOut = tvTMinutOut;
    this.tvTMinutOutTo = tvTMinutOutTo;
    this.tvTSecondIn = tvTSecondIn;
    this.tvTSecondOut = tvTSecondOut;
    this.tvTSecondOutTo = tvTSecondOutTo;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root rather than looking anything up, so repeated calls yield the same
    // object as rlMain.
    return rootView;
  }

  @NonNull
  public static ActivityLateinEarlyoutSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. With no parent, LayoutInflater cannot build layout
    // params for the root, so layout_width, layout_height and other layout_ attributes on the
    // layout's root element are not applied until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLateinEarlyoutSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. Passing true would make
    // inflate return the parent instead of the layout's root, and bind needs the layout root,
    // which it casts to RelativeLayout. Passing the parent still lets LayoutInflater build layout
    // params suited to that parent.
    View root = inflater.inflate(R.layout.activity_latein_earlyout_single, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    // When it is false, the view is returned detached and the caller is responsible for adding it
    // somewhere.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so they are subject to the same missing-view checks as a
    // direct call to bind.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of this layout or contain all the listed ids
   * beneath it. Views are checked in a fixed order, and the first absent id aborts the whole bind.
   * If every lookup before it succeeds, a root that is not a RelativeLayout fails with a
   * ClassCastException when rlMain is assigned.
   */
  @NonNull
  public static ActivityLateinEarlyoutSingleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The labeled block has only two exits: return a fully built binding, or break out with id
    // still naming the view that failed. For example, if et_remarks is absent, id holds
    // R.id.et_remarks at the break, and the exception names that entry, not crdview_qr_logo, which
    // was found.
    missingId: {
      // id is written before each lookup, not after, so that at a break it names the view that was
      // just found missing. Moving this assignment below the lookup would make the error message
      // report the previous view.
      id = R.id.crdview_qr_logo;
      // findChildViewById searches rootView's descendants for the id and returns null when none is
      // found; the result is cast to the declared type, so a view of a different class under this
      // id throws rather than returning null.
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

      id = R.id.ll_end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_generate;
      LinearLayout llGenerate = ViewBindings.findChildViewById(rootView, id);
      if (llGenerate == null) {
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

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      // Uses the id exactly as spelled in R, loadMorePrgBar; ids here are referenced by their
      // resource names, so renaming one in the layout means changing it here too.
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

      id = R.id.rl_am_pm_in;
      RelativeLayout rlAmPmIn = ViewBindings.findChildViewById(rootView, id);
      if (rlAmPmIn == null) {
        break missingId;
      }

      id = R.id.rl_am_pm_out;
      RelativeLayout rlAmPmOut = ViewBindings.findChildViewById(rootView, id);
      if (rlAmPmOut == null) {
        break missingId;
      }

      id = R.id.rl_am_pm_out_to;
      RelativeLayout rlAmPmOutTo = ViewBindings.findChildViewById(rootView, id);
      if (rlAmPmOutTo == null) {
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

      // The root is cast rather than looked up, and id is not updated, so a ClassCastException
      // here comes with no resource name. Because this cast happens partway through, lookups
      // before it can still end the bind first with a missing-view error.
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

      id = R.id.sp_am_pm_in;
      Spinner spAmPmIn = ViewBindings.findChildViewById(rootView, id);
      if (spAmPmIn == null) {
        break missingId;
      }

      id = R.id.sp_am_pm_out;
      Spinner spAmPmOut = ViewBindings.findChildViewById(rootView, id);
      if (spAmPmOut == null) {
        break missingId;
      }

      id = R.id.sp_am_pm_out_to;
      Spinner spAmPmOutTo = ViewBindings.findChildViewById(rootView, id);
      if (spAmPmOutTo == null) {
        break missingId;
      }

      id = R.id.sp_reason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The id has mixed case, swipeContainer_pipo_add; resource ids are case-sensitive, so it
      // must match the layout's spelling exactly.
      id = R.id.swipeContainer_pipo_add;
      SwipeRefreshLayout swipeContainerPipoAdd = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPipoAdd == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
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

      id = R.id.tv_pi_po_tag_to;
      TextView tvPiPoTagTo = ViewBindings.findChildViewById(rootView, id);
      if (tvPiPoTagTo == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_t_minut_in;
      EditText tvTMinutIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTMinutIn == null) {
        break missingId;
      }

      id = R.id.tv_t_minut_out;
      EditText tvTMinutOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTMinutOut == null) {
        break missingId;
      }

      id = R.id.tv_t_minut_out_to;
      EditText tvTMinutOutTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTMinutOutTo == null) {
        break missingId;
      }

      id = R.id.tv_t_second_in;
      EditText tvTSecondIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTSecondIn == null) {
        break missingId;
      }

      id = R.id.tv_t_second_out;
      EditText tvTSecondOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTSecondOut == null) {
        break missingId;
      }

      id = R.id.tv_t_second_out_to;
      EditText tvTSecondOutTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTSecondOutTo == null) {
        break missingId;
      }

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

      // vC is the last check. Reaching the return below means every required id was found and
      // every cast succeeded.
      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);
      if (vC == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Adding a view
      // therefore means adding a field, a constructor parameter, an assignment, a lookup block
      // with its id, and an argument in the same position. The root is cast here a second time,
      // but it is the same object as rlMain.
      return new ActivityLateinEarlyoutSingleBinding((RelativeLayout) rootView, crdviewQrLogo,
          etRemarks, ivBackArrow, ivPerson, llApiNotFound, llAttachment, llBack, llDataNotFound,
          llEndDate, llGenerate, llHomeButtonNotSelected, llHomeButtonSelected, llMain,
          llMainItemViews, llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, llStartDate, loadMorePrgBar, rcPipoAdd, rcSelectedFiles,
          rlAmPmIn, rlAmPmOut, rlAmPmOutTo, rlBg, rlEditProfile, rlHomeShpBg, rlMain, rlMenuHome,
          rlMenuNotifications, rlMenuServices, rlMenuSettings, rlReason, rlSubmitButton,
          scSingleItemAddPipo, spAmPmIn, spAmPmOut, spAmPmOutTo, spReason, spinKit,
          swipeContainerPipoAdd, tvEndDate, tvFileName, tvFilename, tvPiPoTag, tvPiPoTagTo,
          tvStartDate, tvTMinutIn, tvTMinutOut, tvTMinutOutTo, tvTSecondIn, tvTSecondOut,
          tvTSecondOutTo, v1, v2, vC);
    }
    // Reached only through a break from the labeled block, with id holding the first missing
    // view's resource. getResourceName returns its full package:type/entry form, which makes the
    // message point to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so callers of inflate or
    // bind see a failure immediately instead of receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
