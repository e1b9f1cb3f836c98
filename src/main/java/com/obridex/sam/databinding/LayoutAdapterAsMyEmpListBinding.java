/*
 * Binds the layout_adapter_as_my_emp_list row, resolving a CircleImageView, a container, a
 * background RelativeLayout and two text views inside a LinearLayout root. bind looks up five ids
 * in order and takes llTop from the root itself. Any missing id stops it with a
 * NullPointerException naming that id; otherwise all views go to the private constructor.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class LayoutAdapterAsMyEmpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPersonPhoto;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Refers to the same object as rootView, so llTop and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBgCircle;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvTvEmpDesignation;

  private LayoutAdapterAsMyEmpListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPersonPhoto, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBgCircle, @NonNull TextView tvEmpName,
      @NonNull TextView tvTvEmpDesignation) {
    this.rootView = rootView;
    this.ivPersonPhoto = ivPersonPhoto;
    this.llMain = llMain;
    this.llTop = llTop;
    this.rlBgCircle = rlBgCircle;
    this.tvEmpName = tvEmpName;
    this.tvTvEmpDesignation = tvTvEmpDesignation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterAsMyEmpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterAsMyEmpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the row; when attachToParent is true it is
    // added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_adapter_as_my_emp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterAsMyEmpListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_person_photo;
      // The view under iv_person_photo must be a com.obridex.sam.Helpers.CircleImageView; any
      // other class fails the cast on assignment with ClassCastException.
      CircleImageView ivPersonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonPhoto == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so this can never trigger the
      // missing-view path, only a ClassCastException if the root is not a LinearLayout.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.rl_bg_circle;
      RelativeLayout rlBgCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlBgCircle == null) {
        break missingId;
      }

      id = R.id.tv_emp_name;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tv_tv_emp_designation;
      TextView tvTvEmpDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvTvEmpDesignation == null) {
        break missingId;
      }

      return new LayoutAdapterAsMyEmpListBinding((LinearLayout) rootView, ivPersonPhoto, llMain,
          llTop, rlBgCircle, tvEmpName, tvTvEmpDesignation);
    }
    // Reached only with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
