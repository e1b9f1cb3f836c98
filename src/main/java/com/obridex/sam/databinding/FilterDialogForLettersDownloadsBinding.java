/*
 * Gives typed access to the children of the filter_dialog_for_letters_downloads layout: eighteen
 * ImageViews, nine LinearLayouts and the RelativeLayout rlCancelBtDialog, under a RelativeLayout
 * root. Both inflate overloads create the layout's root without attaching it, add it to parent
 * only when asked, and then hand it to bind. bind looks up every child by id in a fixed order. It
 * either builds an instance holding all of them or throws a NullPointerException naming the first
 * id it could not find. An instance holds only these view references and keeps no other state.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

/**
 * Instances come only from bind, after every lookup has returned a view, so each public field is
 * non-null for the binding's whole life.
 */
public final class FilterDialogForLettersDownloadsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each ImageView field holds the child that bind found under the matching snake_case id; for
   * example, ivEmploymentCertificateArabic comes from R.id.iv_employment_certificate_arabic.
   */
  @NonNull
  public final ImageView ivEmploymentCertificateArabic;

  @NonNull
  public final ImageView ivEmploymentCertificateEnglish;

  @NonNull
  public final ImageView ivNocEmbassyTouristPurpose;

  @NonNull
  public final ImageView ivSalaryCertificateArabic;

  @NonNull
  public final ImageView ivSalaryCertificateEnglish;

  @NonNull
  public final ImageView ivSalaryDetailsCertificateArabic;

  @NonNull
  public final ImageView ivSalaryDetailsCertificateEnglish;

  @NonNull
  public final ImageView ivSalaryTransferCertificateArabic;

  /**
   * The name follows the id iv_select_salary_transfer_certificate_english, so this is a different
   * view from ivSelectedSalaryTransferCertificateEnglish further down.
   */
  @NonNull
  public final ImageView ivSelectSalaryTransferCertificateEnglish;

  @NonNull
  public final ImageView ivSelectedEmploymentCertificateArabic;

  @NonNull
  public final ImageView ivSelectedEmploymentCertificateEnglish;

  @NonNull
  public final ImageView ivSelectedNocEmbassyTouristPurpose;

  @NonNull
  public final ImageView ivSelectedSalaryCertificateArabic;

  @NonNull
  public final ImageView ivSelectedSalaryCertificateEnglish;

  @NonNull
  public final ImageView ivSelectedSalaryDetailsCertificateArabic;

  @NonNull
  public final ImageView ivSelectedSalaryDetailsCertificateEnglish;

  @NonNull
  public final ImageView ivSelectedSalaryTransferCertificateArabic;

  @NonNull
  public final ImageView ivSelectedSalaryTransferCertificateEnglish;

  /**
   * The LinearLayout fields map to ll_ ids in the same way, and they come after the ImageViews in
   * the field list, in the constructor's parameters and in bind's lookup order.
   */
  @NonNull
  public final LinearLayout llEmploymentCertificateArabic;

  @NonNull
  public final LinearLayout llSalaryCertificateArabic;

  @NonNull
  public final LinearLayout llSalaryCertificateEnglish;

  @NonNull
  public final LinearLayout llSalaryDetailsCertificateArabic;

  @NonNull
  public final LinearLayout llSalaryDetailsCertificateEnglish;

  @NonNull
  public final LinearLayout llSalaryTransferCertificateArabic;

  @NonNull
  public final LinearLayout llSalaryTransferCertificateEnglish;

  @NonNull
  public final LinearLayout llSelectedEmploymentCertificateEnglish;

  @NonNull
  public final LinearLayout llSelectedNocEmbassyTouristPurpose;

  /**
   * The last child bind looks up, under R.id.rl_cancel_bt_dialog.
   */
  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  /**
   * Parameters are positional, and many share the ImageView or LinearLayout type, so two swapped
   * arguments would still compile and bind the wrong views. Any reordering here has to be matched
   * exactly at the call in bind.
   */
  private FilterDialogForLettersDownloadsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmploymentCertificateArabic,
      @NonNull ImageView ivEmploymentCertificateEnglish,
      @NonNull ImageView ivNocEmbassyTouristPurpose, @NonNull ImageView ivSalaryCertificateArabic,
      @NonNull ImageView ivSalaryCertificateEnglish,
      @NonNull ImageView ivSalaryDetailsCertificateArabic,
      @NonNull ImageView ivSalaryDetailsCertificateEnglish,
      @NonNull ImageView ivSalaryTransferCertificateArabic,
      @NonNull ImageView ivSelectSalaryTransferCertificateEnglish,
      @NonNull ImageView ivSelectedEmploymentCertificateArabic,
      @NonNull ImageView ivSelectedEmploymentCertificateEnglish,
      @NonNull ImageView ivSelectedNocEmbassyTouristPurpose,
      @NonNull ImageView ivSelectedSalaryCertificateArabic,
      @NonNull ImageView ivSelectedSalaryCertificateEnglish,
      @NonNull ImageView ivSelectedSalaryDetailsCertificateArabic,
      @NonNull ImageView ivSelectedSalaryDetailsCertificateEnglish,
      @NonNull ImageView ivSelectedSalaryTransferCertificateArabic,
      @NonNull ImageView ivSelectedSalaryTransferCertificateEnglish,
      @NonNull LinearLayout llEmploymentCertificateArabic,
      @NonNull LinearLayout llSalaryCertificateArabic,
      @NonNull LinearLayout llSalaryCertificateEnglish,
      @NonNull LinearLayout llSalaryDetailsCertificateArabic,
      @NonNull LinearLayout llSalaryDetailsCertificateEnglish,
      @NonNull LinearLayout llSalaryTransferCertificateArabic,
      @NonNull LinearLayout llSalaryTransferCertificateEnglish,
      @NonNull LinearLayout llSelectedEmploymentCertificateEnglish,
      @NonNull LinearLayout llSelectedNocEmbassyTouristPurpose,
      @NonNull RelativeLayout rlCancelBtDialog) {
    this.rootView = rootView;
    this.ivEmploymentCertificateArabic = ivEmploymentCertificateArabic;
    this.ivEmploymentCertificateEnglish = ivEmploymentCertificateEnglish;
    this.ivNocEmbassyTouristPurpose = ivNocEmbassyTouristPurpose;
    this.ivSalaryCertificateArabic = ivSalaryCertificateArabic;
    this.ivSalaryCertificateEnglish = ivSalaryCertificateEnglish;
    this.ivSalaryDetailsCertificateArabic = ivSalaryDetailsCertificateArabic;
    this.ivSalaryDetailsCertificateEnglish = ivSalaryDetailsCertificateEnglish;
    this.ivSalaryTransferCertificateArabic = ivSalaryTransferCertificateArabic;
    this.ivSelectSalaryTransferCertificateEnglish = ivSelectSalaryTransferCertificateEnglish;
    this.ivSelectedEmploymentCertificateArabic = ivSelectedEmploymentCertificateArabic;
    this.ivSelectedEmploymentCertificateEnglish = ivSelectedEmploymentCertificateEnglish;
    this.ivSelectedNocEmbassyTouristPurpose = ivSelectedNocEmbassyTouristPurpose;
    this.ivSelectedSalaryCertificateArabic = ivSelectedSalaryCertificateArabic;
    this.ivSelectedSalaryCertificateEnglish = ivSelectedSalaryCertificateEnglish;
    this.ivSelectedSalaryDetailsCertificateArabic = ivSelectedSalaryDetailsCertificateArabic;
    this.ivSelectedSalaryDetailsCertificateEnglish = ivSelectedSalaryDetailsCertificateEnglish;
    this.ivSelectedSalaryTransferCertificateArabic = ivSelectedSalaryTransferCertificateArabic;
    this.ivSelectedSalaryTransferCertificateEnglish = ivSelectedSalaryTransferCertificateEnglish;
    this.llEmploymentCertificateArabic = llEmploymentCertificateArabic;
    this.llSalaryCertificateArabic = llSalaryCertificateArabic;
    this.llSalaryCertificateEnglish = llSalaryCertificateEnglish;
    this.llSalaryDetailsCertificateArabic = llSalaryDetailsCertificateArabic;
    this.llSalaryDetailsCertificateEnglish = llSalaryDetailsCertificateEnglish;
    this.llSalaryTransferCertificateArabic = llSalaryTransferCertificateArabic;
    this.llSalaryTransferCertificateEnglish = llSalaryTransferCertificateEnglish;
    this.llSelectedEmploymentCertificateEnglish = llSelectedEmploymentCertificateEnglish;
    this.llSelectedNocEmbassyTouristPurpose = llSelectedNocEmbassyTouristPurpose;
    this.rlCancelBtDialog = rlCancelBtDialog;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the RelativeLayout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached, and with no parent,
   * LayoutInflater applies no parent-derived layout parameters to it.
   */
  @NonNull
  public static FilterDialogForLettersDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate even when attaching. The returned View is therefore the
   * layout's own root rather than parent, and parent only supplies layout parameters.
   */
  @NonNull
  public static FilterDialogForLettersDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_dialog_for_letters_downloads, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FilterDialogForLettersDownloadsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break jumps past the return to the code after the block, with id still holding the id of
    // the failed lookup; reaching the return means every lookup succeeded. For example, if
    // iv_noc_embassy_tourist_purpose is absent, the first two lookups succeed, the third breaks,
    // and the message names that id.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView. If the view found under
      // an id has a different class than the declared variable, the implicit cast on assignment
      // throws ClassCastException instead of reaching the null check.
      id = R.id.iv_employment_certificate_arabic;
      ImageView ivEmploymentCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivEmploymentCertificateArabic == null) {
        break missingId;
      }

      id = R.id.iv_employment_certificate_english;
      ImageView ivEmploymentCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivEmploymentCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.iv_noc_embassy_tourist_purpose;
      ImageView ivNocEmbassyTouristPurpose = ViewBindings.findChildViewById(rootView, id);
      if (ivNocEmbassyTouristPurpose == null) {
        break missingId;
      }

      id = R.id.iv_salary_certificate_arabic;
      ImageView ivSalaryCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivSalaryCertificateArabic == null) {
        break missingId;
      }

      id = R.id.iv_salary_certificate_english;
      ImageView ivSalaryCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivSalaryCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.iv_salary_details_certificate_arabic;
      ImageView ivSalaryDetailsCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivSalaryDetailsCertificateArabic == null) {
        break missingId;
      }

      id = R.id.iv_salary_details_certificate_english;
      ImageView ivSalaryDetailsCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivSalaryDetailsCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.iv_salary_transfer_certificate_arabic;
      ImageView ivSalaryTransferCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivSalaryTransferCertificateArabic == null) {
        break missingId;
      }

      id = R.id.iv_select_salary_transfer_certificate_english;
      ImageView ivSelectSalaryTransferCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSalaryTransferCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.iv_selected_employment_certificate_arabic;
      ImageView ivSelectedEmploymentCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedEmploymentCertificateArabic == null) {
        break missingId;
      }

      id = R.id.iv_selected_employment_certificate_english;
      ImageView ivSelectedEmploymentCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedEmploymentCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.iv_selected_noc_embassy_tourist_purpose;
      ImageView ivSelectedNocEmbassyTouristPurpose = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedNocEmbassyTouristPurpose == null) {
        break missingId;
      }

      id = R.id.iv_selected_salary_certificate_arabic;
      ImageView ivSelectedSalaryCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSalaryCertificateArabic == null) {
        break missingId;
      }

      id = R.id.iv_selected_salary_certificate_english;
      ImageView ivSelectedSalaryCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSalaryCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.iv_selected_salary_details_certificate_arabic;
      ImageView ivSelectedSalaryDetailsCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSalaryDetailsCertificateArabic == null) {
        break missingId;
      }

      id = R.id.iv_selected_salary_details_certificate_english;
      ImageView ivSelectedSalaryDetailsCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSalaryDetailsCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.iv_selected_salary_transfer_certificate_arabic;
      ImageView ivSelectedSalaryTransferCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSalaryTransferCertificateArabic == null) {
        break missingId;
      }

      id = R.id.iv_selected_salary_transfer_certificate_english;
      ImageView ivSelectedSalaryTransferCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSalaryTransferCertificateEnglish == null) {
        break missingId;
      }

      // LinearLayout lookups start only after all ImageViews are found. If a layout lacks both an
      // ImageView and a LinearLayout, the message names the ImageView id.
      id = R.id.ll_employment_certificate_arabic;
      LinearLayout llEmploymentCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (llEmploymentCertificateArabic == null) {
        break missingId;
      }

      id = R.id.ll_salary_certificate_arabic;
      LinearLayout llSalaryCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryCertificateArabic == null) {
        break missingId;
      }

      id = R.id.ll_salary_certificate_english;
      LinearLayout llSalaryCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.ll_salary_details_certificate_arabic;
      LinearLayout llSalaryDetailsCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryDetailsCertificateArabic == null) {
        break missingId;
      }

      id = R.id.ll_salary_details_certificate_english;
      LinearLayout llSalaryDetailsCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryDetailsCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.ll_salary_transfer_certificate_arabic;
      LinearLayout llSalaryTransferCertificateArabic = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryTransferCertificateArabic == null) {
        break missingId;
      }

      id = R.id.ll_salary_transfer_certificate_english;
      LinearLayout llSalaryTransferCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryTransferCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.ll_selected_employment_certificate_english;
      LinearLayout llSelectedEmploymentCertificateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedEmploymentCertificateEnglish == null) {
        break missingId;
      }

      id = R.id.ll_selected_noc_embassy_tourist_purpose;
      LinearLayout llSelectedNocEmbassyTouristPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedNocEmbassyTouristPurpose == null) {
        break missingId;
      }

      // Passing this final check is the only way to reach the return below.
      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all children were found. Arguments follow the constructor's
      // parameter order exactly.
      return new FilterDialogForLettersDownloadsBinding((RelativeLayout) rootView,
          ivEmploymentCertificateArabic, ivEmploymentCertificateEnglish,
          ivNocEmbassyTouristPurpose, ivSalaryCertificateArabic, ivSalaryCertificateEnglish,
          ivSalaryDetailsCertificateArabic, ivSalaryDetailsCertificateEnglish,
          ivSalaryTransferCertificateArabic, ivSelectSalaryTransferCertificateEnglish,
          ivSelectedEmploymentCertificateArabic, ivSelectedEmploymentCertificateEnglish,
          ivSelectedNocEmbassyTouristPurpose, ivSelectedSalaryCertificateArabic,
          ivSelectedSalaryCertificateEnglish, ivSelectedSalaryDetailsCertificateArabic,
          ivSelectedSalaryDetailsCertificateEnglish, ivSelectedSalaryTransferCertificateArabic,
          ivSelectedSalaryTransferCertificateEnglish, llEmploymentCertificateArabic,
          llSalaryCertificateArabic, llSalaryCertificateEnglish, llSalaryDetailsCertificateArabic,
          llSalaryDetailsCertificateEnglish, llSalaryTransferCertificateArabic,
          llSalaryTransferCertificateEnglish, llSelectedEmploymentCertificateEnglish,
          llSelectedNocEmbassyTouristPurpose, rlCancelBtDialog);
    }
    // getResourceName turns the int id into its package:type/entry form, such as one ending in
    // id/rl_cancel_bt_dialog, so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the exception reaches whoever called bind, directly or
    // through either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
