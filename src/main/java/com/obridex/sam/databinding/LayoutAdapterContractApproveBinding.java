/*
 * Gives typed access to the views of the layout_adapter_contract_approve layout, so callers use
 * fields instead of findViewById. Both inflate methods end in bind, and a caller can also pass an
 * already inflated view to bind directly. bind looks up each required child by id and builds the
 * binding only if all of them exist. The instance holds only these final view references and sets
 * no text, listeners or adapters on them.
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

public final class LayoutAdapterContractApproveBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it is given to LinearLayout, so a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The indicator and the pager below are stored separately; nothing in this class connects the
   * indicator to the ViewPager2.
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

  private LayoutAdapterContractApproveBinding(@NonNull LinearLayout rootView,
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
   * With a null parent, LayoutInflater does not apply the root element's layout_width and
   * layout_height from XML.
   */
  @NonNull
  public static LayoutAdapterContractApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the view by hand, so the result is the
   * layout root and not the parent; attachToParent true needs a non-null parent because
   * parent.addView is called directly.
   */
  @NonNull
  public static LayoutAdapterContractApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is still used here to build layout params for the root from its XML
    // attributes, even though the view is not attached yet.
    View root = inflater.inflate(R.layout.layout_adapter_contract_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call; if a view is missing, the exception comes after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up seventeen children in a fixed order and returns a binding only when all are found; it
   * never returns null.
   */
  @NonNull
  public static LayoutAdapterContractApproveBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this block, skipping the later lookups and the constructor and
    // falling through to the throw; if tv_date and tv_price are both absent, only tv_date is
    // reported.
    missingId: {
      id = R.id.indicator;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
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

      // Reached only after every lookup succeeded.
      return new LayoutAdapterContractApproveBinding((LinearLayout) rootView, indicator,
          prItemMaterialsViewpager, prNumber, rlApprove, rlDetails, rlMain, rlReject, spaceView,
          tvContracEndDate, tvContractStartDate, tvDate, tvDescription, tvMaterial, tvPlantNo,
          tvPrNo, tvPrice, tvSupplierName);
    }
    // Turns the int id into its resource name, such as "com.obridex.sam:id/tv_price", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through to callers of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
