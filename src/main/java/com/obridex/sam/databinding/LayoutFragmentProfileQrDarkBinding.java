/*
 * Binds layout_fragment_profile_qr_dark in the same way LayoutFragmentProfileQrBinding binds its
 * layout: one typed field per view, filled by bind after one ID lookup each. The difference is
 * that rl_email and rl_main are optional here. Their lookups never stop binding, and their fields
 * may hold null, so code that accepts either variant must null-check rlEmail and rlMain before
 * use. Every other view is required, and the first one not found is named in a
 * NullPointerException. getRoot and rlQrFragment return the same RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class LayoutFragmentProfileQrDarkBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to RelativeLayout, so a root of another type
   * ends in ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrPhoto;

  @NonNull
  public final ImageView ivProfileQrCode;

  @NonNull
  public final CircleImageView ivView;

  @NonNull
  public final LinearLayout llQrFragmentSaveToGallery;

  @NonNull
  public final LinearLayout llQrFragmentShare;

  @NonNull
  public final RelativeLayout rlBgQr;

  /**
   * Null when the layout has no view with ID rl_email, because bind does not check this lookup for
   * null.
   */
  @Nullable
  public final LinearLayout rlEmail;

  @NonNull
  public final LinearLayout rlLocation;

  /**
   * LayoutFragmentProfileQrBinding has no such field. It is null when no view with ID rl_main is
   * present under the root.
   */
  @Nullable
  public final LinearLayout rlMain;

  @NonNull
  public final LinearLayout rlMobile;

  /**
   * Same object as rootView, taken from the root itself rather than looked up, so it is non-null
   * whenever binding succeeds.
   */
  @NonNull
  public final RelativeLayout rlQrFragment;

  @NonNull
  public final LinearLayout rlTelephone;

  @NonNull
  public final LinearLayout rlWebsite;

  @NonNull
  public final SpinKitView spinKitQr;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone1Office;

  @NonNull
  public final TextView tvWeb;

  private LayoutFragmentProfileQrDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrPhoto, @NonNull ImageView ivProfileQrCode,
      @NonNull CircleImageView ivView, @NonNull LinearLayout llQrFragmentSaveToGallery,
      @NonNull LinearLayout llQrFragmentShare, @NonNull RelativeLayout rlBgQr,
      @Nullable LinearLayout rlEmail, @NonNull LinearLayout rlLocation,
      @Nullable LinearLayout rlMain, @NonNull LinearLayout rlMobile,
      @NonNull RelativeLayout rlQrFragment, @NonNull LinearLayout rlTelephone,
      @NonNull LinearLayout rlWebsite, @NonNull SpinKitView spinKitQr, @NonNull TextView tvAddress,
      @NonNull TextView tvEmail, @NonNull TextView tvJobTitle, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPhone1, @NonNull TextView tvPhone1Office, @NonNull TextView tvWeb) {
    this.rootView = rootView;
    this.ivPrPhoto = ivPrPhoto;
    this.ivProfileQrCode = ivProfileQrCode;
    this.ivView = ivView;
    this.llQrFragmentSaveToGallery = llQrFragmentSaveToGallery;
    this.llQrFragmentShare = llQrFragmentShare;
    this.rlBgQr = rlBgQr;
    this.rlEmail = rlEmail;
    this.rlLocation = rlLocation;
    this.rlMain = rlMain;
    this.rlMobile = rlMobile;
    this.rlQrFragment = rlQrFragment;
    this.rlTelephone = rlTelephone;
    this.rlWebsite = rlWebsite;
    this.spinKitQr = spinKitQr;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvJobTitle = tvJobTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone1 = tvPhone1;
    this.tvPhone1Office = tvPhone1Office;
    this.tvWeb = tvWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentProfileQrDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentProfileQrDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. Attaching is done afterwards, so bind
    // receives this layout's root rather than parent.
    View root = inflater.inflate(R.layout.layout_fragment_profile_qr_dark, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates an already inflated tree: the root must be a RelativeLayout and every required ID
   * must be found under it, or no binding is returned.
   */
  @NonNull
  public static LayoutFragmentProfileQrDarkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a shared error path when a required view is missing.
    int id;
    // id is still assigned for rl_email and rl_main, but the next required lookup overwrites it
    // before any break can happen, so an optional view is never named in the error. Example: with
    // rl_email absent and rl_location present, id becomes rl_email and then rl_location, no break
    // occurs, and binding goes on with rlEmail null.
    missingId: {
      id = R.id.iv_pr_photo;
      ImageView ivPrPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPrPhoto == null) {
        break missingId;
      }

      id = R.id.iv_profile_qr_code;
      ImageView ivProfileQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileQrCode == null) {
        break missingId;
      }

      id = R.id.iv_view;
      CircleImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ll_qr_fragment_save_to_gallery;
      LinearLayout llQrFragmentSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (llQrFragmentSaveToGallery == null) {
        break missingId;
      }

      id = R.id.ll_qr_fragment_share;
      LinearLayout llQrFragmentShare = ViewBindings.findChildViewById(rootView, id);
      if (llQrFragmentShare == null) {
        break missingId;
      }

      id = R.id.rl_bg_qr;
      RelativeLayout rlBgQr = ViewBindings.findChildViewById(rootView, id);
      if (rlBgQr == null) {
        break missingId;
      }

      // Optional in this layout variant
      id = R.id.rl_email;
      // No break follows, so a missing rl_email leaves this null instead of failing the whole
      // bind.
      LinearLayout rlEmail = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_location;
      LinearLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      // Optional in this layout variant
      id = R.id.rl_main;
      // Like rl_email, absence here is accepted and stored as null. Any code using rlMain must
      // test it first.
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_mobile;
      LinearLayout rlMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlMobile == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup or null check is needed and id keeps the
      // value from the last lookup.
      RelativeLayout rlQrFragment = (RelativeLayout) rootView;

      id = R.id.rl_telephone;
      LinearLayout rlTelephone = ViewBindings.findChildViewById(rootView, id);
      if (rlTelephone == null) {
        break missingId;
      }

      id = R.id.rl_website;
      LinearLayout rlWebsite = ViewBindings.findChildViewById(rootView, id);
      if (rlWebsite == null) {
        break missingId;
      }

      id = R.id.spin_kit_qr;
      SpinKitView spinKitQr = ViewBindings.findChildViewById(rootView, id);
      if (spinKitQr == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_1;
      TextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_1_office;
      TextView tvPhone1Office = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1Office == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      // Reached only after every required lookup succeeded. The two optional arguments may still
      // be null.
      return new LayoutFragmentProfileQrDarkBinding((RelativeLayout) rootView, ivPrPhoto,
          ivProfileQrCode, ivView, llQrFragmentSaveToGallery, llQrFragmentShare, rlBgQr, rlEmail,
          rlLocation, rlMain, rlMobile, rlQrFragment, rlTelephone, rlWebsite, spinKitQr, tvAddress,
          tvEmail, tvJobTitle, tvNameTitle, tvPhone1, tvPhone1Office, tvWeb);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, but a layout lacking any required view crashes at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
