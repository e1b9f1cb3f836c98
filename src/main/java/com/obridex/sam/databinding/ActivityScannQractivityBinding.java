/*
 * Wraps the scan-QR screen layout in typed fields. inflate builds the tree from
 * R.layout.activity_scann_qractivity, and bind resolves all eight child views by ID, throwing on
 * the first one that is missing. Every view here is required, so no field of an instance is ever
 * null.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class ActivityScannQractivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final LinearLayout rlHomeShpBg;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvLableConnecting;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private ActivityScannQractivityBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull ImageView ivBackArrow,
      @NonNull CircleImageView ivPerson, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlEditProfile, @NonNull LinearLayout rlHomeShpBg,
      @NonNull SpinKitView spinKit, @NonNull TextView tvLableConnecting) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.ivBackArrow = ivBackArrow;
    this.ivPerson = ivPerson;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.spinKit = spinKit;
    this.tvLableConnecting = tvLableConnecting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannQractivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannQractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, so parent only supplies layout params for the
    // root element.
    View root = inflater.inflate(R.layout.activity_scann_qractivity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannQractivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Checks run in declaration order, so if both barcode_scanner and spin_kit are absent, only
      // barcode_scanner is reported.
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_lable_connecting;
      TextView tvLableConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvLableConnecting == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a RelativeLayout; it is reached only
      // after all eight lookups succeed.
      return new ActivityScannQractivityBinding((RelativeLayout) rootView, barcodeScanner,
          ivBackArrow, ivPerson, rlBg, rlEditProfile, rlHomeShpBg, spinKit, tvLableConnecting);
    }
    // getResourceName turns the numeric ID into its "package:id/name" form so the message names
    // the missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
