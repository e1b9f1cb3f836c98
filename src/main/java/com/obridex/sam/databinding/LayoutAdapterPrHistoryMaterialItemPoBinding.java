/*
 * Gives typed access to the views of the layout_adapter_pr_history_material_item_po layout: its
 * root ConstraintLayout and five children found by id. Both inflate methods end in bind, and bind
 * can also take a view inflated elsewhere. bind looks up each child once, so reading a field later
 * costs no further search. A layout that lacks any of the ids makes bind throw a
 * NullPointerException that names the first missing id.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutAdapterPrHistoryMaterialItemPoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvPlantNo;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private LayoutAdapterPrHistoryMaterialItemPoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView tvDate, @NonNull TextView tvMaterial,
      @NonNull TextView tvPlantNo, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvDate = tvDate;
    this.tvMaterial = tvMaterial;
    this.tvPlantNo = tvPlantNo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterPrHistoryMaterialItemPoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterPrHistoryMaterialItemPoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching is then done by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adapter_pr_history_material_item_po, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterPrHistoryMaterialItemPoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_plant_no;
      TextView tvPlantNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutAdapterPrHistoryMaterialItemPoBinding((ConstraintLayout) rootView, llMain,
          tvDate, tvMaterial, tvPlantNo, tvPrice);
    }
    // id still holds the last value tried. For example, if ll_main, tv_date and tv_material are
    // found but tv_plant_no is not, the message names tv_plant_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
