/*
 * Binds the layout_adapter_co_history_material_items row, whose root is a ConstraintLayout rather
 * than a LinearLayout, to a container and six text views. inflate builds the tree and passes its
 * root to bind. bind resolves the seven ids in a fixed order and stops at the first one absent
 * with a NullPointerException naming it; otherwise it casts the root and builds the binding.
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

public final class LayoutAdapterCoHistoryMaterialItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout; bind requires the layout's top element to be that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView prNumber;

  @NonNull
  public final TextView tvContractEndDate;

  @NonNull
  public final TextView tvContractStartDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvPlantNo;

  private LayoutAdapterCoHistoryMaterialItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView prNumber, @NonNull TextView tvContractEndDate,
      @NonNull TextView tvContractStartDate, @NonNull TextView tvDate, @NonNull TextView tvMaterial,
      @NonNull TextView tvPlantNo) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.prNumber = prNumber;
    this.tvContractEndDate = tvContractEndDate;
    this.tvContractStartDate = tvContractStartDate;
    this.tvDate = tvDate;
    this.tvMaterial = tvMaterial;
    this.tvPlantNo = tvPlantNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCoHistoryMaterialItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned row is detached and has no LayoutParams until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterCoHistoryMaterialItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching is left to addView below so the inflater
    // returns the row, not parent, and so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_adapter_co_history_material_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterCoHistoryMaterialItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // pr_number is searched like every other id; a missing one leaves id at R.id.pr_number and
      // the remaining five text views are not looked up.
      id = R.id.pr_number;
      TextView prNumber = ViewBindings.findChildViewById(rootView, id);
      if (prNumber == null) {
        break missingId;
      }

      id = R.id.tv_contract_end_date;
      TextView tvContractEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractEndDate == null) {
        break missingId;
      }

      id = R.id.tv_contract_start_date;
      TextView tvContractStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractStartDate == null) {
        break missingId;
      }

      // tv_date is also used by the history row layouts, but the lookup is confined to rootView,
      // so only this row's view can be returned.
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

      // The cast of rootView happens only here, after all seven lookups succeeded.
      return new LayoutAdapterCoHistoryMaterialItemsBinding((ConstraintLayout) rootView, llMain,
          prNumber, tvContractEndDate, tvContractStartDate, tvDate, tvMaterial, tvPlantNo);
    }
    // Converts the id to its full resource name for the message, for example
    // com.obridex.sam:id/tv_plant_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
