/*
 * Holds typed references to every widget of the edit-leave-request layout so callers reach them as
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds. If any view is absent, bind turns the first
 * missing id into its resource name and throws NullPointerException, so a caller never receives a
 * partly filled binding; getRoot then exposes the RelativeLayout that contains all these children.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Every public field is final and set once in the constructor, so a binding's references are fixed
 * for its lifetime and stay tied to the view tree that bind was given.
 */
public final class ActivityEditLeaveRequestBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the passed view to RelativeLayout,
   * so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView hrIvBackArrow;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llAddAttachement;

  /**
   * Declared as RelativeLayout, so the view with this id must be a RelativeLayout; the assignment
   * in bind casts the lookup result and throws ClassCastException otherwise.
   */
  @NonNull
  public final RelativeLayout llCancel;

  @NonNull
  public final LinearLayout llEndDate;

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
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llSubmnit;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final RelativeLayout rlEndDate;

  /**
   * Typed as LinearLayout, unlike the other rl fields, so the layout's view for this id must be a
   * LinearLayout or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  @NonNull
  public final RelativeLayout rlLeaveType;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  @NonNull
  public final RelativeLayout rlStartDate;

  @NonNull
  public final RelativeLayout rlUpdateButton;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvChatText;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Typed as plain View, so any widget type under this id is accepted; v2 and vC work the same
   * way.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  private ActivityEditLeaveRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull EditText etComment,
      @NonNull ImageView hrIvBackArrow, @NonNull CircleImageView ivPerson,
      @NonNull LinearLayout llAddAttachement, @NonNull RelativeLayout llCancel,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout llSubmnit, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlEditProfile, @NonNull RelativeLayout rlEndDate,
      @NonNull LinearLayout rlHomeShpBg, @NonNull RelativeLayout rlLeaveType,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull RelativeLayout rlStartDate, @NonNull RelativeLayout rlUpdateButton,
      @NonNull SpinKitView spinKit, @NonNull TextView tvChatText, @NonNull TextView tvEndDate,
      @NonNull TextView tvFileName, @NonNull TextView tvLeaveType, @NonNull TextView tvStartDate,
      @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    // Many parameters share a type, so swapping two arguments at the call in bind would still
    // compile yet bind the wrong views; the argument order there must match this parameter list.
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etComment = etComment;
    this.hrIvBackArrow = hrIvBackArrow;
    this.ivPerson = ivPerson;
    this.llAddAttachement = llAddAttachement;
    this.llCancel = llCancel;
    this.llEndDate = llEndDate;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llStartDate = llStartDate;
    this.llSubmnit = llSubmnit;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlEndDate = rlEndDate;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlLeaveType = rlLeaveType;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.rlStartDate = rlStartDate;
    this.rlUpdateButton = rlUpdateButton;
    this.spinKit = spinKit;
    this.tvChatText = tvChatText;
    this.tvEndDate = tvEndDate;
    this.tvFileName = tvFileName;
    this.tvLeaveType = tvLeaveType;
    this.tvStartDate = tvStartDate;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater ignores the root element's layout_ attributes
   * because there is no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityEditLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws NullPointerException when attachToParent is true and parent is null, because addView is
   * then called on null.
   */
  @NonNull
  public static ActivityEditLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // without adding the view; with true, inflate would return parent instead of the layout root,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_edit_leave_request, parent, false);
    // The root is added to parent before bind runs, so if a required view is missing the exception
    // is thrown with the root already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place where the views are found, so both inflate overloads and direct
    // callers get the same missing-view checks.
    return bind(root);
  }

  /**
   * A failed lookup breaks out of the labeled block with id still holding that view's id, and the
   * code after the block reports it. Because lookups run in a fixed order, only the earliest
   * missing view is named: if both et_comment and tv_file_name are absent, the message names
   * et_comment alone.
   */
  @NonNull
  public static ActivityEditLeaveRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The block can only be left by a break or by the return at its end, so the code after it runs
    // only when some view was not found.
    missingId: {
      id = R.id.crdview_qr_logo;
      // ViewBindings.findChildViewById searches the views below rootView rather than rootView
      // itself, and returns null when no view has the id.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.hr_iv_back_arrow;
      ImageView hrIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (hrIvBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      // CircleImageView is a project class, so the layout must declare that exact view class for
      // this id or the cast in this assignment fails.
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_add_attachement;
      LinearLayout llAddAttachement = ViewBindings.findChildViewById(rootView, id);
      if (llAddAttachement == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      RelativeLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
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

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.ll_submnit;
      LinearLayout llSubmnit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmnit == null) {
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

      id = R.id.rl_end_date;
      RelativeLayout rlEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rlEndDate == null) {
        break missingId;
      }

      id = R.id.rl_home_shp_bg;
      LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShpBg == null) {
        break missingId;
      }

      id = R.id.rl_leave_type;
      RelativeLayout rlLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaveType == null) {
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

      id = R.id.rl_start_date;
      RelativeLayout rlStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDate == null) {
        break missingId;
      }

      id = R.id.rl_update_button;
      RelativeLayout rlUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateButton == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      // SpinKitView comes from an external library and is bound like any other widget, so the
      // layout must contain that view type under spin_kit.
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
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

      id = R.id.tv_leave_type;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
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

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);
      if (vC == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all children were found, so a root of the
      // wrong type is reported as ClassCastException rather than as a missing view.
      return new ActivityEditLeaveRequestBinding((RelativeLayout) rootView, crdviewQrLogo,
          etComment, hrIvBackArrow, ivPerson, llAddAttachement, llCancel, llEndDate,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, llStartDate, llSubmnit, rlBg,
          rlEditProfile, rlEndDate, rlHomeShpBg, rlLeaveType, rlMenuHome, rlMenuNotifications,
          rlMenuServices, rlMenuSettings, rlStartDate, rlUpdateButton, spinKit, tvChatText,
          tvEndDate, tvFileName, tvLeaveType, tvStartDate, v1, v2, vC);
    }
    // getResourceName returns the full package:type/entry form of the id, which makes the message
    // name the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch a different type will not
    // see a missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
