/*
 * Exposes the views of the layout_adapter_vr_company_list layout as typed final fields. inflate
 * builds the tree and delegates to bind, which finds the nine required children by id in
 * declaration order. The first child it cannot find ends the lookups and causes a
 * NullPointerException that names its resource id. The root LinearLayout is used directly as
 * llMain.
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

import com.obridex.sam.R;

public final class LayoutAdapterVrCompanyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its prefix, this is a RelativeLayout, matching the type the lookup in bind assigns.
   */
  @NonNull
  public final RelativeLayout cvVr;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Typed as LinearLayout although named like a RelativeLayout; if the view with id rl_main is of
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tvComAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLableRejected;

  @NonNull
  public final TextView tvOrganization;

  /**
   * Reachable only through bind, which has already checked every view for null before passing it
   * here.
   */
  private LayoutAdapterVrCompanyListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cvVr, @NonNull ImageView ivCompanyLogo,
      @NonNull LinearLayout llMain, @NonNull LinearLayout rlMain,
      @NonNull RelativeLayout rlMore, @NonNull View spaceView, @NonNull TextView temp,
      @NonNull TextView tvComAddress, @NonNull TextView tvCompanyName,
      @NonNull TextView tvLableRejected, @NonNull TextView tvOrganization) {
    this.rootView = rootView;
    this.cvVr = cvVr;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llMain = llMain;
    this.rlMain = rlMain;
    this.rlMore = rlMore;
    this.spaceView = spaceView;
    this.temp = temp;
    this.tvComAddress = tvComAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvLableRejected = tvLableRejected;
    this.tvOrganization = tvOrganization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterVrCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterVrCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; adding to parent is done by hand below, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_adapter_vr_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterVrCompanyListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores the missing id and breaks out, skipping the rest: if rl_more is
    // absent, spaceView, temp and the four text views are never looked up, and the exception names
    // rl_more.
    missingId: {
      RelativeLayout cvVr = ViewBindings.findChildViewById(rootView, R.id.cv_vr);
      if (cvVr == null) {
        id = R.id.cv_vr;
        break missingId;
      }

      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, R.id.iv_company_logo);
      if (ivCompanyLogo == null) {
        id = R.id.iv_company_logo;
        break missingId;
      }

      // No lookup: the root is llMain, and a root of another type throws ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, R.id.rl_main);
      if (rlMain == null) {
        id = R.id.rl_main;
        break missingId;
      }

      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, R.id.rl_more);
      if (rlMore == null) {
        id = R.id.rl_more;
        break missingId;
      }

      View spaceView = ViewBindings.findChildViewById(rootView, R.id.spaceView);
      if (spaceView == null) {
        id = R.id.spaceView;
        break missingId;
      }

      TextView temp = ViewBindings.findChildViewById(rootView, R.id.temp);
      if (temp == null) {
        id = R.id.temp;
        break missingId;
      }

      TextView tvComAddress = ViewBindings.findChildViewById(rootView, R.id.tv_com_address);
      if (tvComAddress == null) {
        id = R.id.tv_com_address;
        break missingId;
      }

      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, R.id.tv_company_name);
      if (tvCompanyName == null) {
        id = R.id.tv_company_name;
        break missingId;
      }

      TextView tvLableRejected = ViewBindings.findChildViewById(rootView, R.id.tv_lable_rejected);
      if (tvLableRejected == null) {
        id = R.id.tv_lable_rejected;
        break missingId;
      }

      TextView tvOrganization = ViewBindings.findChildViewById(rootView, R.id.tv_organization);
      if (tvOrganization == null) {
        id = R.id.tv_organization;
        break missingId;
      }

      // rootView and llMain are the same object, so getRoot() and llMain refer to one view.
      return new LayoutAdapterVrCompanyListBinding((LinearLayout) rootView, cvVr, ivCompanyLogo,
          llMain, rlMain, rlMore, spaceView, temp, tvComAddress, tvCompanyName, tvLableRejected,
          tvOrganization);
    }
    // getResourceName turns the int id back into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
