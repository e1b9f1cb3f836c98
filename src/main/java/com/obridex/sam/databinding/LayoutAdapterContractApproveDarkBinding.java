/*
 * Binds the views of the layout_adapter_contract_approve_dark layout to typed fields, so callers
 * use them without calling findViewById. Callers either inflate through inflate, which always ends
 * in bind, or hand an already inflated root straight to bind. bind resolves each required child by
 * id in a set order and constructs the binding only when none is missing, otherwise it throws. The
 * object keeps nothing but these final view references and sets up none of the views itself.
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
import androidx.viewpager2.widget.ViewPager2;

import com.obridex.sam.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LayoutAdapterContractApproveDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts its argument to LinearLayout, the dark layout's top
   * element must also be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept independent of the pager field; this class never attaches the indicator to the
   * ViewPager2.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ViewPager2 prItemMaterialsViewpager;

  @NonNull
  public final TextView prNumber;

  @NonNull
  public final RelativeLayout rlApprove;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlReject;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvContracEndDate;

  @NonNull
  public final TextView tvContractStartDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvPlantNo;

  @NonNull
  public final TextView tvPrNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSupplierName;

  private LayoutAdapterContractApproveDarkBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ViewPager2 prItemMaterialsViewpager,
      @NonNull TextView prNumber, @NonNull RelativeLayout rlApprove,
      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlReject, @NonNull View spaceView,
      @NonNull TextView tvContracEndDate, @NonNull TextView tvContractStartDate,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvMaterial,
      @NonNull TextView tvPlantNo, @NonNull TextView tvPrNo, @NonNull TextView tvPrice,
      @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.prItemMaterialsViewpager = prItemMaterialsViewpager;
    this.prNumber = prNumber;
    this.rlApprove = rlApprove;
    this.rlDetails = rlDetails;
    this.rlMain = rlMain;
    this.rlReject = rlReject;
    this.spaceView = spaceView;
    this.tvContracEndDate = tvContracEndDate;
    this.tvContractStartDate = tvContractStartDate;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMaterial = tvMaterial;
    this.tvPlantNo = tvPlantNo;
    this.tvPrNo = tvPrNo;
    this.tvPrice = tvPrice;
    this.tvSupplierName = tvSupplierName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's XML layout_width and layout_height are not applied as
   * layout params at inflation.
   */
  @NonNull
  public static LayoutAdapterContractApproveDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach false, followed by a manual addView, so the returned binding's
   * root is the layout's own root; attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static LayoutAdapterContractApproveDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attach false, a non-null parent lets LayoutInflater generate layout params for the
    // root from its XML attributes.
    View root = inflater.inflate(R.layout.layout_adapter_contract_approve_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this throw after the root may already sit inside parent, since
    // addView runs first.
    return bind(root);
  }

  /**
   * Performs seventeen lookups in order and either returns a complete binding or throws; a null
   * result is not possible.
   */
  @NonNull
  public static LayoutAdapterContractApproveDarkBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    // The first null lookup breaks out here, skipping the remaining lookups and the constructor
    // and falling through to the throw; for example, with rl_main missing, the checks stop at
    // rl_main and later ids are never tried.
    missingId: {
      id = R.id.indicator;
      // ViewBindings.findChildViewById looks only among the descendants of rootView, not at
      // rootView itself, and yields null when no view has the id.
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pr_item_materials_viewpager;
      ViewPager2 prItemMaterialsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (prItemMaterialsViewpager == null) {
        break missingId;
      }

      id = R.id.pr_number;
      TextView prNumber = ViewBindings.findChildViewById(rootView, id);
      if (prNumber == null) {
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

      id = R.id.tv_contrac_end_date;
      TextView tvContracEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContracEndDate == null) {
        break missingId;
      }

      id = R.id.tv_contract_start_date;
      TextView tvContractStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractStartDate == null) {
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

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // Runs only when every required view was found.
      return new LayoutAdapterContractApproveDarkBinding((LinearLayout) rootView, indicator,
          prItemMaterialsViewpager, prNumber, rlApprove, rlDetails, rlMain, rlReject, spaceView,
          tvContracEndDate, tvContractStartDate, tvDate, tvDescription, tvMaterial, tvPlantNo,
          tvPrNo, tvPrice, tvSupplierName);
    }
    // Resolves the int id to a readable name such as "com.obridex.sam:id/tv_price" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates unchanged through bind and both inflate methods to their
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
