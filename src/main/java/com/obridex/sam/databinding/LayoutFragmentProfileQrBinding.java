/*
 * Groups the views of layout_fragment_profile_qr into one object with a typed final field per
 * view, so callers reach them without their own lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind finds each required view by ID in a fixed order and then
 * either fills the private constructor or throws an exception that names the first view it did not
 * find. The RelativeLayout root is held privately, returned by getRoot, and also exposed as
 * rlQrFragment.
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

public final class LayoutFragmentProfileQrBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to RelativeLayout, so a root of any
   * other type fails with ClassCastException and no binding is created.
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

  @NonNull
  public final LinearLayout rlEmail;

  @NonNull
  public final LinearLayout rlLocation;

  @NonNull
  public final LinearLayout rlMobile;

  /**
   * The same object as rootView. bind takes it from the root itself rather than from an ID lookup,
   * so it cannot be null once the cast succeeds.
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

  /**
   * Private, so bind is the only way to create an instance, and every reference it passes in has
   * already been checked for null.
   */
  private LayoutFragmentProfileQrBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrPhoto, @NonNull ImageView ivProfileQrCode,
      @NonNull CircleImageView ivView, @NonNull LinearLayout llQrFragmentSaveToGallery,
      @NonNull LinearLayout llQrFragmentShare, @NonNull RelativeLayout rlBgQr,
      @NonNull LinearLayout rlEmail, @NonNull LinearLayout rlLocation,
      @NonNull LinearLayout rlMobile, @NonNull RelativeLayout rlQrFragment,
      @NonNull LinearLayout rlTelephone, @NonNull LinearLayout rlWebsite,
      @NonNull SpinKitView spinKitQr, @NonNull TextView tvAddress, @NonNull TextView tvEmail,
      @NonNull TextView tvJobTitle, @NonNull TextView tvNameTitle, @NonNull TextView tvPhone1,
      @NonNull TextView tvPhone1Office, @NonNull TextView tvWeb) {
    this.rootView = rootView;
    this.ivPrPhoto = ivPrPhoto;
    this.ivProfileQrCode = ivProfileQrCode;
    this.ivView = ivView;
    this.llQrFragmentSaveToGallery = llQrFragmentSaveToGallery;
    this.llQrFragmentShare = llQrFragmentShare;
    this.rlBgQr = rlBgQr;
    this.rlEmail = rlEmail;
    this.rlLocation = rlLocation;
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

  /**
   * Uses no parent and does not attach, so the root is not part of any hierarchy yet and the
   * caller must add it somewhere.
   */
  @NonNull
  public static LayoutFragmentProfileQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentProfileQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens separately below, so bind always gets this layout's
    // own root and not the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.layout_fragment_profile_qr, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated. It succeeds only if the root is a RelativeLayout and
   * every ID looked up below is present somewhere under it.
   */
  @NonNull
  public static LayoutFragmentProfileQrBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a shared error path when a required view is missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, and id
    // still holds the ID whose lookup failed. Each id assignment must therefore come before its
    // lookup. Example: if iv_pr_photo is found but iv_profile_qr_code is not, id is
    // R.id.iv_profile_qr_code at the break, that name is reported, and the later lookups are never
    // made.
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

      id = R.id.rl_email;
      LinearLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_location;
      LinearLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_mobile;
      LinearLayout rlMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlMobile == null) {
        break missingId;
      }

      // Not a lookup: the root itself fills this field, so it needs no null check and leaves id
      // unchanged.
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

      // Reached only when every lookup above returned a view, so every @NonNull argument really is
      // non-null.
      return new LayoutFragmentProfileQrBinding((RelativeLayout) rootView, ivPrPhoto,
          ivProfileQrCode, ivView, llQrFragmentSaveToGallery, llQrFragmentShare, rlBgQr, rlEmail,
          rlLocation, rlMobile, rlQrFragment, rlTelephone, rlWebsite, spinKitQr, tvAddress, tvEmail,
          tvJobTitle, tvNameTitle, tvPhone1, tvPhone1Office, tvWeb);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no try block, but inflating a layout that
    // lacks any required view crashes here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
