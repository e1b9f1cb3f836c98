/*
 * Wraps one inflated copy of layout_adapter_po_approve_dark and exposes the same fourteen child
 * views, with the same IDs and types, as LayoutAdapterPoApproveBinding. The root is a
 * LinearLayout. Both inflate overloads route into bind, which checks each required child in a
 * fixed order. bind throws for the first ID not found, so every field of a returned binding refers
 * to a view. The fields are final and set once, so each binding stays tied to a single inflated
 * tree.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obridex.sam.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LayoutAdapterPoApproveDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means any root that is not a LinearLayout throws
   * ClassCastException before the binding exists.
   */
  private final LinearLayout rootView;

  public final ScrollingPagerIndicator indicator;

  public final ViewPager2 poItemMaterialsViewpager;

  public final RelativeLayout rlApprove;

  public final RelativeLayout rlDetails;

  /**
   * Looked up as a child with the rl_main ID. It is separate from rootView because
   * findChildViewById does not match the view it starts from.
   */
  public final RelativeLayout rlMain;

  public final RelativeLayout rlReject;

  public final View spaceView;

  public final TextView tvDate;

  public final TextView tvDescription;

  public final TextView tvMaterial;

  public final TextView tvPlantNo;

  public final TextView tvPoNumber;

  public final TextView tvPrNo;

  public final TextView tvPrice;

  private LayoutAdapterPoApproveDarkBinding(LinearLayout rootView,
      ScrollingPagerIndicator indicator, ViewPager2 poItemMaterialsViewpager,
      RelativeLayout rlApprove, RelativeLayout rlDetails, RelativeLayout rlMain,
      RelativeLayout rlReject, View spaceView, TextView tvDate, TextView tvDescription,
      TextView tvMaterial, TextView tvPlantNo, TextView tvPoNumber, TextView tvPrNo,
      TextView tvPrice) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.poItemMaterialsViewpager = poItemMaterialsViewpager;
    this.rlApprove = rlApprove;
    this.rlDetails = rlDetails;
    this.rlMain = rlMain;
    this.rlReject = rlReject;
    this.spaceView = spaceView;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMaterial = tvMaterial;
    this.tvPlantNo = tvPlantNo;
    this.tvPoNumber = tvPoNumber;
    this.tvPrNo = tvPrNo;
    this.tvPrice = tvPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The XML layout params of the root are then
   * ignored, and adding the view is up to the caller.
   */
  public static LayoutAdapterPoApproveDarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAdapterPoApproveDarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params resolve, while attachToRoot false keeps the returned
    // view as this layout's root. With true, the inflater would return the parent and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.layout_adapter_po_approve_dark, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAdapterPoApproveDarkBinding bind(View rootView) {
    int id;
    // id is updated before each lookup and read after the block. Any break therefore carries the
    // ID that was not found. Lookup order decides which one is reported: if both indicator and
    // tv_price are absent, indicator is named.
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.po_item_materials_viewpager;
      ViewPager2 poItemMaterialsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (poItemMaterialsViewpager == null) {
        break missingId;
      }

      id = R.id.rl_approve;
      RelativeLayout rlApprove = ViewBindings.findChildViewById(rootView, id);
      if (rlApprove == null) {
        break missingId;
      }

      id = R.id.rl_details;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_reject;
      RelativeLayout rlReject = ViewBindings.findChildViewById(rootView, id);
      if (rlReject == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.tv_po_number;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      id = R.id.tv_pr_no;
      TextView tvPrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Only reached once every one of the fourteen lookups has produced a view.
      return new LayoutAdapterPoApproveDarkBinding((LinearLayout) rootView, indicator,
          poItemMaterialsViewpager, rlApprove, rlDetails, rlMain, rlReject, spaceView, tvDate,
          tvDescription, tvMaterial, tvPlantNo, tvPoNumber, tvPrNo, tvPrice);
    }
    // The numeric ID is converted to its package:type/name string so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
