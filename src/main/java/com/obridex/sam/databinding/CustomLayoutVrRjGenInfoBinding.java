/*
 * Gives callers typed, non-null handles to the 21 ID'd child views of the
 * custom_layout_vr_rj_gen_info layout and to its LinearLayout root. Both inflate overloads end in
 * bind, and bind is the only place an instance is built. It looks up each ID in a fixed order and
 * either hands every view to the private constructor or throws on the first ID it cannot find. An
 * instance holds nothing but these final view references, so it stays tied to the one view tree it
 * was bound to.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

/**
 * The fields are set once in the constructor and never reassigned, so a newly inflated layout
 * needs a new binding.
 */
public final class CustomLayoutVrRjGenInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind gets it by casting the view it was given, not
   * by an ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTlAt;

  @NonNull
  public final LinearLayout llApproveGi;

  @NonNull
  public final LinearLayout llRejectGi;

  @NonNull
  public final LinearLayout llSwipeGi;

  @NonNull
  public final TextView tvGiBuilding;

  @NonNull
  public final TextView tvGiCity;

  @NonNull
  public final TextView tvGiComName;

  @NonNull
  public final TextView tvGiCountry;

  @NonNull
  public final TextView tvGiExpiryDate;

  @NonNull
  public final TextView tvGiIa;

  @NonNull
  public final TextView tvGiIssueDate;

  @NonNull
  public final TextView tvGiLang;

  @NonNull
  public final TextView tvGiPm;

  @NonNull
  public final TextView tvGiSe;

  @NonNull
  public final TextView tvGiStreet;

  @NonNull
  public final TextView tvGiStreetNo;

  @NonNull
  public final TextView tvGiTel;

  @NonNull
  public final TextView tvGiTlc;

  @NonNull
  public final TextView tvGiYcce;

  @NonNull
  public final TextView tvGiZip;

  /**
   * Declared as plain View, so any view class carrying the view3 ID satisfies the lookup; the same
   * R.id.view3 constant is also required by CustomLayoutVrRjPrcCatBinding.
   */
  @NonNull
  public final View view3;

  private CustomLayoutVrRjGenInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTlAt,
      @NonNull LinearLayout llApproveGi, @NonNull LinearLayout llRejectGi,
      @NonNull LinearLayout llSwipeGi, @NonNull TextView tvGiBuilding, @NonNull TextView tvGiCity,
      @NonNull TextView tvGiComName, @NonNull TextView tvGiCountry,
      @NonNull TextView tvGiExpiryDate, @NonNull TextView tvGiIa,
      @NonNull TextView tvGiIssueDate, @NonNull TextView tvGiLang, @NonNull TextView tvGiPm,
      @NonNull TextView tvGiSe, @NonNull TextView tvGiStreet, @NonNull TextView tvGiStreetNo,
      @NonNull TextView tvGiTel, @NonNull TextView tvGiTlc, @NonNull TextView tvGiYcce,
      @NonNull TextView tvGiZip, @NonNull View view3) {
    this.rootView = rootView;
    this.ivTlAt = ivTlAt;
    this.llApproveGi = llApproveGi;
    this.llRejectGi = llRejectGi;
    this.llSwipeGi = llSwipeGi;
    this.tvGiBuilding = tvGiBuilding;
    this.tvGiCity = tvGiCity;
    this.tvGiComName = tvGiComName;
    this.tvGiCountry = tvGiCountry;
    this.tvGiExpiryDate = tvGiExpiryDate;
    this.tvGiIa = tvGiIa;
    this.tvGiIssueDate = tvGiIssueDate;
    this.tvGiLang = tvGiLang;
    this.tvGiPm = tvGiPm;
    this.tvGiSe = tvGiSe;
    this.tvGiStreet = tvGiStreet;
    this.tvGiStreetNo = tvGiStreetNo;
    this.tvGiTel = tvGiTel;
    this.tvGiTlc = tvGiTlc;
    this.tvGiYcce = tvGiYcce;
    this.tvGiZip = tvGiZip;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutVrRjGenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is not attached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutVrRjGenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true; parent is passed so the
    // root can get layout params from it, and the attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_layout_vr_rj_gen_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing ID throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static CustomLayoutVrRjGenInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last ID tried
    // when a lookup fails.
    int id;
    // Each lookup sets id first, then breaks out of this block if the view is absent. For example,
    // if tv_gi_city is missing, the break fires with id equal to R.id.tv_gi_city, the remaining
    // lookups never run, and the message names that view. The order here decides which ID is
    // reported when several are missing.
    missingId: {
      id = R.id.iv_tl_at;
      // Gives null when no view with this ID is found under rootView; if the view found has
      // another class, the assignment throws ClassCastException instead of taking the break.
      ImageView ivTlAt = ViewBindings.findChildViewById(rootView, id);
      if (ivTlAt == null) {
        break missingId;
      }

      id = R.id.ll_approve_gi;
      LinearLayout llApproveGi = ViewBindings.findChildViewById(rootView, id);
      if (llApproveGi == null) {
        break missingId;
      }

      id = R.id.ll_reject_gi;
      LinearLayout llRejectGi = ViewBindings.findChildViewById(rootView, id);
      if (llRejectGi == null) {
        break missingId;
      }

      id = R.id.ll_swipe_gi;
      LinearLayout llSwipeGi = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeGi == null) {
        break missingId;
      }

      id = R.id.tv_gi_building;
      TextView tvGiBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvGiBuilding == null) {
        break missingId;
      }

      id = R.id.tv_gi_city;
      TextView tvGiCity = ViewBindings.findChildViewById(rootView, id);
      if (tvGiCity == null) {
        break missingId;
      }

      id = R.id.tv_gi_com_name;
      TextView tvGiComName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiComName == null) {
        break missingId;
      }

      id = R.id.tv_gi_country;
      TextView tvGiCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvGiCountry == null) {
        break missingId;
      }

      id = R.id.tv_gi_expiry_date;
      TextView tvGiExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGiExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_gi_ia;
      TextView tvGiIa = ViewBindings.findChildViewById(rootView, id);
      if (tvGiIa == null) {
        break missingId;
      }

      id = R.id.tv_gi_issue_date;
      TextView tvGiIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGiIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_gi_lang;
      TextView tvGiLang = ViewBindings.findChildViewById(rootView, id);
      if (tvGiLang == null) {
        break missingId;
      }

      id = R.id.tv_gi_pm;
      TextView tvGiPm = ViewBindings.findChildViewById(rootView, id);
      if (tvGiPm == null) {
        break missingId;
      }

      id = R.id.tv_gi_se;
      TextView tvGiSe = ViewBindings.findChildViewById(rootView, id);
      if (tvGiSe == null) {
        break missingId;
      }

      id = R.id.tv_gi_street;
      TextView tvGiStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvGiStreet == null) {
        break missingId;
      }

      id = R.id.tv_gi_street_no;
      TextView tvGiStreetNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiStreetNo == null) {
        break missingId;
      }

      id = R.id.tv_gi_tel;
      TextView tvGiTel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiTel == null) {
        break missingId;
      }

      id = R.id.tv_gi_tlc;
      TextView tvGiTlc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiTlc == null) {
        break missingId;
      }

      id = R.id.tv_gi_ycce;
      TextView tvGiYcce = ViewBindings.findChildViewById(rootView, id);
      if (tvGiYcce == null) {
        break missingId;
      }

      id = R.id.tv_gi_zip;
      TextView tvGiZip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiZip == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout, as the inflated layout's root is;
      // binding any other view class throws ClassCastException here, even when all 21 IDs were
      // found.
      return new CustomLayoutVrRjGenInfoBinding((LinearLayout) rootView, ivTlAt, llApproveGi,
          llRejectGi, llSwipeGi, tvGiBuilding, tvGiCity, tvGiComName, tvGiCountry, tvGiExpiryDate,
          tvGiIa, tvGiIssueDate, tvGiLang, tvGiPm, tvGiSe, tvGiStreet, tvGiStreetNo, tvGiTel,
          tvGiTlc, tvGiYcce, tvGiZip, view3);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name for
    // the message, e.g. "com.obridex.sam:id/tv_gi_zip", and throws Resources.NotFoundException if
    // the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing ID, not every one that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
