/*
 * Wraps the view tree inflated from layout_adapter_contract_history_dark and keeps a typed, final
 * reference to each of its 45 id-bearing child views, so callers read fields instead of calling
 * findViewById. Control enters through inflate, which builds the tree and can attach it to a
 * parent, then hands the root to bind; bind can also be called alone on a tree inflated elsewhere.
 * bind resolves every id in one fixed order. It either builds the binding with all views present
 * or throws an exception that names the first id it could not find. The references are never
 * refreshed, so a binding describes only the exact tree it was created from.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obridex.sam.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Instances exist only through bind, directly or via inflate, so every field is non-null once a
 * caller holds one.
 */
public final class LayoutAdapterContractHistoryDarkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivInfo;

  /**
   * The five llStatus containers are matched by index with tvStatusN, tvStatusND and tvApprovalN;
   * each is a separate id and is looked up on its own.
   */
  @NonNull
  public final LinearLayout llStatus1;

  @NonNull
  public final LinearLayout llStatus2;

  @NonNull
  public final LinearLayout llStatus3;

  @NonNull
  public final LinearLayout llStatus4;

  @NonNull
  public final LinearLayout llStatus5;

  @NonNull
  public final ViewPager2 prItemMaterialsViewpager;

  @NonNull
  public final TabLayout prMaterialItemTabLayout;

  @NonNull
  public final TextView prNumber;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMore;

  /**
   * Typed as plain View, so any widget carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tvApproval1;

  @NonNull
  public final TextView tvApproval2;

  @NonNull
  public final TextView tvApproval3;

  @NonNull
  public final TextView tvApproval4;

  @NonNull
  public final TextView tvApproval5;

  @NonNull
  public final TextView tvContractEndDate;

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
  public final TextView tvSelected;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus1D;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus2D;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatus3D;

  @NonNull
  public final TextView tvStatus4;

  @NonNull
  public final TextView tvStatus4D;

  @NonNull
  public final TextView tvStatus5;

  @NonNull
  public final TextView tvStatus5D;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so bind is the only caller, and it passes views only after checking each one for
   * null; the constructor itself checks nothing.
   */
  private LayoutAdapterContractHistoryDarkBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llStatus1, @NonNull LinearLayout llStatus2,
      @NonNull LinearLayout llStatus3, @NonNull LinearLayout llStatus4,
      @NonNull LinearLayout llStatus5, @NonNull ViewPager2 prItemMaterialsViewpager,
      @NonNull TabLayout prMaterialItemTabLayout, @NonNull TextView prNumber,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMore, @NonNull View spaceView,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tv04,
      @NonNull TextView tv05, @NonNull TextView tvApproval1, @NonNull TextView tvApproval2,
      @NonNull TextView tvApproval3, @NonNull TextView tvApproval4, @NonNull TextView tvApproval5,
      @NonNull TextView tvContractEndDate, @NonNull TextView tvContractStartDate,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvMaterial,
      @NonNull TextView tvPlantNo, @NonNull TextView tvPrNo, @NonNull TextView tvPrice,
      @NonNull TextView tvSelected, @NonNull TextView tvStatus, @NonNull TextView tvStatus1,
      @NonNull TextView tvStatus1D, @NonNull TextView tvStatus2, @NonNull TextView tvStatus2D,
      @NonNull TextView tvStatus3, @NonNull TextView tvStatus3D, @NonNull TextView tvStatus4,
      @NonNull TextView tvStatus4D, @NonNull TextView tvStatus5, @NonNull TextView tvStatus5D,
      @NonNull TextView tvSupplierName, @NonNull View viewStatus) {
    // Assignments only; nothing is copied or checked, so the binding shares the live views with
    // the tree.
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivInfo = ivInfo;
    this.llStatus1 = llStatus1;
    this.llStatus2 = llStatus2;
    this.llStatus3 = llStatus3;
    this.llStatus4 = llStatus4;
    this.llStatus5 = llStatus5;
    this.prItemMaterialsViewpager = prItemMaterialsViewpager;
    this.prMaterialItemTabLayout = prMaterialItemTabLayout;
    this.prNumber = prNumber;
    this.rlMain = rlMain;
    this.rlMore = rlMore;
    this.spaceView = spaceView;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tvApproval1 = tvApproval1;
    this.tvApproval2 = tvApproval2;
    this.tvApproval3 = tvApproval3;
    this.tvApproval4 = tvApproval4;
    this.tvApproval5 = tvApproval5;
    this.tvContractEndDate = tvContractEndDate;
    this.tvContractStartDate = tvContractStartDate;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMaterial = tvMaterial;
    this.tvPlantNo = tvPlantNo;
    this.tvPrNo = tvPrNo;
    this.tvPrice = tvPrice;
    this.tvSelected = tvSelected;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvStatus1D = tvStatus1D;
    this.tvStatus2 = tvStatus2;
    this.tvStatus2D = tvStatus2D;
    this.tvStatus3 = tvStatus3;
    this.tvStatus3D = tvStatus3D;
    this.tvStatus4 = tvStatus4;
    this.tvStatus4D = tvStatus4D;
    this.tvStatus5 = tvStatus5;
    this.tvStatus5D = tvStatus5D;
    this.tvSupplierName = tvSupplierName;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrowed from ViewBinding's View return type; this holds because bind casts the root to
   * LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_width and layout_height attributes are not turned into params until something adds the
   * view somewhere.
   */
  @NonNull
  public static LayoutAdapterContractHistoryDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterContractHistoryDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asks to attach. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.layout_adapter_contract_history_dark, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, after inflation has
    // already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must contain every listed id below it and must itself be a
   * LinearLayout. A missing id produces a NullPointerException that names that id. A root of
   * another type instead causes a ClassCastException at construction, and only after all 45
   * lookups have succeeded.
   */
  @NonNull
  public static LayoutAdapterContractHistoryDarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The labeled block acts as a single exit for failure: any break skips the return and falls
    // through to the throw below, with id still holding the value that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was missing
      // rather than the last one found.
      id = R.id.indicator;
      // ViewBindings.findChildViewById searches the root's descendants. Its generic return type is
      // inferred from the local variable, so a view whose id matches but whose class differs fails
      // with a ClassCastException here, not with a null.
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_status_1;
      LinearLayout llStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus1 == null) {
        break missingId;
      }

      id = R.id.ll_status_2;
      LinearLayout llStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus2 == null) {
        break missingId;
      }

      id = R.id.ll_status_3;
      LinearLayout llStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus3 == null) {
        break missingId;
      }

      id = R.id.ll_status_4;
      LinearLayout llStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus4 == null) {
        break missingId;
      }

      id = R.id.ll_status_5;
      LinearLayout llStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus5 == null) {
        break missingId;
      }

      id = R.id.pr_item_materials_viewpager;
      ViewPager2 prItemMaterialsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (prItemMaterialsViewpager == null) {
        break missingId;
      }

      id = R.id.pr_material_item_tab_layout;
      TabLayout prMaterialItemTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (prMaterialItemTabLayout == null) {
        break missingId;
      }

      id = R.id.pr_number;
      TextView prNumber = ViewBindings.findChildViewById(rootView, id);
      if (prNumber == null) {
        break missingId;
      }

      // The resource name is looked up exactly as declared, including the capital letter, while
      // the field is named rlMain.
      id = R.id.rl_Main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_approval_1;
      TextView tvApproval1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval1 == null) {
        break missingId;
      }

      id = R.id.tv_approval_2;
      TextView tvApproval2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval2 == null) {
        break missingId;
      }

      id = R.id.tv_approval_3;
      TextView tvApproval3 = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval3 == null) {
        break missingId;
      }

      id = R.id.tv_approval_4;
      TextView tvApproval4 = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval4 == null) {
        break missingId;
      }

      id = R.id.tv_approval_5;
      TextView tvApproval5 = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval5 == null) {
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

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Plain and _d status views alternate in this order, for example tv_status_1 and then
      // tv_status_1_d, so a layout lacking both reports tv_status_1.
      id = R.id.tv_status_1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status_1_d;
      TextView tvStatus1D = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1D == null) {
        break missingId;
      }

      id = R.id.tv_status_2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_status_2_d;
      TextView tvStatus2D = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2D == null) {
        break missingId;
      }

      id = R.id.tv_status_3;
      TextView tvStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus3 == null) {
        break missingId;
      }

      id = R.id.tv_status_3_d;
      TextView tvStatus3D = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus3D == null) {
        break missingId;
      }

      id = R.id.tv_status_4;
      TextView tvStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus4 == null) {
        break missingId;
      }

      id = R.id.tv_status_4_d;
      TextView tvStatus4D = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus4D == null) {
        break missingId;
      }

      id = R.id.tv_status_5;
      TextView tvStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus5 == null) {
        break missingId;
      }

      id = R.id.tv_status_5_d;
      TextView tvStatus5D = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus5D == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // Final lookup. Reaching the return means all 45 views were found.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The explicit cast fixes the root type. The argument order here must match the
      // constructor's parameter order, because many neighbouring parameters share the TextView
      // type and a swap would still compile.
      return new LayoutAdapterContractHistoryDarkBinding((LinearLayout) rootView, indicator, ivInfo,
          llStatus1, llStatus2, llStatus3, llStatus4, llStatus5, prItemMaterialsViewpager,
          prMaterialItemTabLayout, prNumber, rlMain, rlMore, spaceView, tv01, tv02, tv03, tv04,
          tv05, tvApproval1, tvApproval2, tvApproval3, tvApproval4, tvApproval5, tvContractEndDate,
          tvContractStartDate, tvDate, tvDescription, tvMaterial, tvPlantNo, tvPrNo, tvPrice,
          tvSelected, tvStatus, tvStatus1, tvStatus1D, tvStatus2, tvStatus2D, tvStatus3, tvStatus3D,
          tvStatus4, tvStatus4D, tvStatus5, tvStatus5D, tvSupplierName, viewStatus);
    }
    // getResourceName returns the full "package:type/entry" form for the failing id. Because id
    // always comes from R, it resolves against the app's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only failure type bind raises for a missing view, so callers
    // that need to tell the missing-view case apart from others can catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
