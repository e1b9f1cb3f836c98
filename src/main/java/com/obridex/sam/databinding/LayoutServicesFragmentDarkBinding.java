/*
 * Exposes the ten child views of layout_services_fragment_dark as typed final fields on a
 * ConstraintLayout-rooted binding, with the same field names, types and IDs as
 * LayoutServicesFragmentBinding. Callers either inflate the resource, which hands the new tree
 * straight to bind, or pass an existing tree to bind. bind walks the IDs in declaration order and
 * stops at the first one not found below the root, turning that ID into its resource name for a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class LayoutServicesFragmentDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final RecyclerView rcServices;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final ImageView servicesScreenIvBackArrow;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeServices;

  @NonNull
  public final TextView tvServicesText;

  private LayoutServicesFragmentDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearchName, @NonNull ImageView ivPasswordHidShow,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llDataNotFound,
      @NonNull RecyclerView rcServices, @NonNull RelativeLayout rlBg,
      @NonNull ImageView servicesScreenIvBackArrow, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeServices, @NonNull TextView tvServicesText) {
    this.rootView = rootView;
    this.etSearchName = etSearchName;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.llDataNotFound = llDataNotFound;
    this.rcServices = rcServices;
    this.rlBg = rlBg;
    this.servicesScreenIvBackArrow = servicesScreenIvBackArrow;
    this.spinKit = spinKit;
    this.swipeServices = swipeServices;
    this.tvServicesText = tvServicesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicesFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicesFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation: parent, if given, only provides layout parameters, and the
    // optional addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_services_fragment_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicesFragmentDarkBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the code after the labelled block knows which one failed. If
    // only tv_services_text is absent, nine lookups succeed, id ends as R.id.tv_services_text and
    // that name appears in the message.
    int id;
    missingId: {
      id = R.id.et_search_name;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.rc_services;
      // As with every lookup here, a view carrying this ID but of another class fails with
      // ClassCastException at this assignment, not with the missing-ID message.
      RecyclerView rcServices = ViewBindings.findChildViewById(rootView, id);
      if (rcServices == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.services_screen_iv_back_arrow;
      ImageView servicesScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (servicesScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_services;
      SwipeRefreshLayout swipeServices = ViewBindings.findChildViewById(rootView, id);
      if (swipeServices == null) {
        break missingId;
      }

      id = R.id.tv_services_text;
      TextView tvServicesText = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // ten lookups have passed.
      return new LayoutServicesFragmentDarkBinding((ConstraintLayout) rootView, etSearchName,
          ivPasswordHidShow, ivPerson, llDataNotFound, rcServices, rlBg, servicesScreenIvBackArrow,
          spinKit, swipeServices, tvServicesText);
    }
    // The labelled block either returns or breaks with id already assigned, so this line runs only
    // for a missing child and id always holds that child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
