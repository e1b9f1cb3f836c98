/*
 * Binds the views of the layout_adapter_pr_history_material_item layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind resolves each required
 * child by id and throws, naming the first missing one; otherwise it builds the binding with final
 * references to that one tree.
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

public final class LayoutAdapterPrHistoryMaterialItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout; it is the exact view passed to bind, cast at
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView materialTag;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTage;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvPlantNo;

  /**
   * The parameter order must match the call in bind. Five arguments are TextViews, so a swap there
   * compiles and assigns views to the wrong fields.
   */
  private LayoutAdapterPrHistoryMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView materialTag, @NonNull TextView tvDate,
      @NonNull TextView tvDateTage, @NonNull TextView tvMaterial, @NonNull TextView tvPlantNo) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.materialTag = materialTag;
    this.tvDate = tvDate;
    this.tvDateTage = tvDateTage;
    this.tvMaterial = tvMaterial;
    this.tvPlantNo = tvPlantNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterPrHistoryMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterPrHistoryMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root for bind to cast, while parent still
    // supplies its LayoutParams. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_adapter_pr_history_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterPrHistoryMaterialItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups go in field order, so with tv_date and tv_plant_no both missing, the exception
      // names tv_date.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.material_tag;
      TextView materialTag = ViewBindings.findChildViewById(rootView, id);
      if (materialTag == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_tage;
      TextView tvDateTage = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTage == null) {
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

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException, not as the missing-view message.
      return new LayoutAdapterPrHistoryMaterialItemBinding((ConstraintLayout) rootView, llMain,
          materialTag, tvDate, tvDateTage, tvMaterial, tvPlantNo);
    }
    // Converts the int id to its package:type/entry name before throwing, so the message reads as
    // a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
