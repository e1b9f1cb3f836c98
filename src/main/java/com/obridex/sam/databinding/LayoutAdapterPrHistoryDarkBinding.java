/*
 * Gives typed references to the views of the layout_adapter_pr_history_dark layout resource.
 * inflate turns the resource into a view tree, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each required child by id and throws, naming the first one it cannot
 * find; otherwise it builds the binding through the private constructor. Every reference is final
 * and fixed at construction, so one binding object belongs to one view tree, and a new tree needs
 * a new bind call. The layout's root must be a LinearLayout, because bind casts it to that type.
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
 * Instances exist only through bind, called directly or via inflate, because the constructor is
 * private. Once bind returns, none of the fields is null.
 */
public final class LayoutAdapterPrHistoryDarkBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, kept as a LinearLayout so getRoot can return
   * it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is filled by the bind lookup of its id, for example tvPrNo from
   * R.id.tv_pr_no and spaceView from R.id.spaceView.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivCreated;

  @NonNull
  public final ImageView ivFinance;

  @NonNull
  public final ImageView ivFinanceC;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLineManager;

  @NonNull
  public final ImageView ivLineManagerC;

  @NonNull
  public final ImageView ivPrManager;

  @NonNull
  public final ImageView ivPrManagerC;

  @NonNull
  public final ViewPager2 prItemMaterialsViewpager;

  @NonNull
  public final TabLayout prMaterialItemTabLayout;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlCircleCreated;

  @NonNull
  public final RelativeLayout rlCircleFinance;

  @NonNull
  public final RelativeLayout rlCircleLineManager;

  @NonNull
  public final RelativeLayout rlCirclePrManager;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMore;

  /**
   * Typed as plain View, like the viewBg and viewStatus fields, so bind accepts any widget class
   * under this id. Callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tv1D;

  @NonNull
  public final TextView tv2D;

  @NonNull
  public final TextView tv3D;

  @NonNull
  public final TextView tv4D;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFinance;

  @NonNull
  public final TextView tvLineManager;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvPlantNo;

  @NonNull
  public final TextView tvPrNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProcurementManager;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewBgCreated;

  @NonNull
  public final View viewBgFinance;

  @NonNull
  public final View viewBgLineManager;

  @NonNull
  public final View viewBgPrManager;

  @NonNull
  public final View viewStatus;

  /**
   * Arguments are matched by position only. Many share a type such as TextView or View, so
   * reordering this list without changing the call in bind still compiles but wires views to the
   * wrong fields.
   */
  private LayoutAdapterPrHistoryDarkBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivCreated,
      @NonNull ImageView ivFinance, @NonNull ImageView ivFinanceC, @NonNull ImageView ivInfo,
      @NonNull ImageView ivLineManager, @NonNull ImageView ivLineManagerC,
      @NonNull ImageView ivPrManager, @NonNull ImageView ivPrManagerC,
      @NonNull ViewPager2 prItemMaterialsViewpager, @NonNull TabLayout prMaterialItemTabLayout,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlCircleCreated,
      @NonNull RelativeLayout rlCircleFinance, @NonNull RelativeLayout rlCircleLineManager,
      @NonNull RelativeLayout rlCirclePrManager, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMore, @NonNull View spaceView, @NonNull TextView tv1D,
      @NonNull TextView tv2D, @NonNull TextView tv3D, @NonNull TextView tv4D,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvFinance,
      @NonNull TextView tvLineManager, @NonNull TextView tvMaterial, @NonNull TextView tvPlantNo,
      @NonNull TextView tvPrNo, @NonNull TextView tvPrice, @NonNull TextView tvProcurementManager,
      @NonNull TextView tvSelected, @NonNull TextView tvStatus, @NonNull View viewBgCreated,
      @NonNull View viewBgFinance, @NonNull View viewBgLineManager, @NonNull View viewBgPrManager,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivCreated = ivCreated;
    this.ivFinance = ivFinance;
    this.ivFinanceC = ivFinanceC;
    this.ivInfo = ivInfo;
    this.ivLineManager = ivLineManager;
    this.ivLineManagerC = ivLineManagerC;
    this.ivPrManager = ivPrManager;
    this.ivPrManagerC = ivPrManagerC;
    this.prItemMaterialsViewpager = prItemMaterialsViewpager;
    this.prMaterialItemTabLayout = prMaterialItemTabLayout;
    this.rl1 = rl1;
    this.rlCircleCreated = rlCircleCreated;
    this.rlCircleFinance = rlCircleFinance;
    this.rlCircleLineManager = rlCircleLineManager;
    this.rlCirclePrManager = rlCirclePrManager;
    this.rlMain = rlMain;
    this.rlMore = rlMore;
    this.spaceView = spaceView;
    this.tv1D = tv1D;
    this.tv2D = tv2D;
    this.tv3D = tv3D;
    this.tv4D = tv4D;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvFinance = tvFinance;
    this.tvLineManager = tvLineManager;
    this.tvMaterial = tvMaterial;
    this.tvPlantNo = tvPlantNo;
    this.tvPrNo = tvPrNo;
    this.tvPrice = tvPrice;
    this.tvProcurementManager = tvProcurementManager;
    this.tvSelected = tvSelected;
    this.tvStatus = tvStatus;
    this.viewBgCreated = viewBgCreated;
    this.viewBgFinance = viewBgFinance;
    this.viewBgLineManager = viewBgLineManager;
    this.viewBgPrManager = viewBgPrManager;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater creates no LayoutParams for the root from its
   * layout attributes. Whichever container later adds the view supplies its own defaults.
   */
  @NonNull
  public static LayoutAdapterPrHistoryDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that the root's layout attributes become LayoutParams suited to
   * that parent, then binds the new tree.
   */
  @NonNull
  public static LayoutAdapterPrHistoryDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflate with true returns the parent instead of the new
    // root, and bind must receive the layout's own LinearLayout. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_adapter_pr_history_dark, parent, false);
    // parent may be null only when attachToParent is false; otherwise the addView call
    // dereferences null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. It only looks views up and never
   * inflates, so each call pays for one search per id.
   */
  @NonNull
  public static LayoutAdapterPrHistoryDarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The block never completes normally: success returns inside it, so the statements after it
    // run only after a break, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in field order, so only the first absent id is reported. If iv_finance and
      // tv_status were both missing, the message names iv_finance, and tv_status goes unreported
      // until iv_finance is restored.
      id = R.id.indicator;
      // findChildViewById searches the descendants of rootView, not rootView itself. The type of
      // the assignment target decides the cast, so a view of another class under this id throws
      // ClassCastException instead of breaking out of the block.
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_created;
      ImageView ivCreated = ViewBindings.findChildViewById(rootView, id);
      if (ivCreated == null) {
        break missingId;
      }

      id = R.id.iv_finance;
      ImageView ivFinance = ViewBindings.findChildViewById(rootView, id);
      if (ivFinance == null) {
        break missingId;
      }

      id = R.id.iv_finance_c;
      ImageView ivFinanceC = ViewBindings.findChildViewById(rootView, id);
      if (ivFinanceC == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_line_manager;
      ImageView ivLineManager = ViewBindings.findChildViewById(rootView, id);
      if (ivLineManager == null) {
        break missingId;
      }

      id = R.id.iv_line_manager_c;
      ImageView ivLineManagerC = ViewBindings.findChildViewById(rootView, id);
      if (ivLineManagerC == null) {
        break missingId;
      }

      id = R.id.iv_pr_manager;
      ImageView ivPrManager = ViewBindings.findChildViewById(rootView, id);
      if (ivPrManager == null) {
        break missingId;
      }

      id = R.id.iv_pr_manager_c;
      ImageView ivPrManagerC = ViewBindings.findChildViewById(rootView, id);
      if (ivPrManagerC == null) {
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

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_circle_created;
      RelativeLayout rlCircleCreated = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleCreated == null) {
        break missingId;
      }

      id = R.id.rl_circle_finance;
      RelativeLayout rlCircleFinance = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleFinance == null) {
        break missingId;
      }

      id = R.id.rl_circle_line_manager;
      RelativeLayout rlCircleLineManager = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleLineManager == null) {
        break missingId;
      }

      id = R.id.rl_circle_pr_manager;
      RelativeLayout rlCirclePrManager = ViewBindings.findChildViewById(rootView, id);
      if (rlCirclePrManager == null) {
        break missingId;
      }

      id = R.id.rl_main;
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

      id = R.id.tv_1_d;
      TextView tv1D = ViewBindings.findChildViewById(rootView, id);
      if (tv1D == null) {
        break missingId;
      }

      id = R.id.tv_2_d;
      TextView tv2D = ViewBindings.findChildViewById(rootView, id);
      if (tv2D == null) {
        break missingId;
      }

      id = R.id.tv_3_d;
      TextView tv3D = ViewBindings.findChildViewById(rootView, id);
      if (tv3D == null) {
        break missingId;
      }

      id = R.id.tv_4_d;
      TextView tv4D = ViewBindings.findChildViewById(rootView, id);
      if (tv4D == null) {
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

      id = R.id.tv_finance;
      TextView tvFinance = ViewBindings.findChildViewById(rootView, id);
      if (tvFinance == null) {
        break missingId;
      }

      id = R.id.tv_line_manager;
      TextView tvLineManager = ViewBindings.findChildViewById(rootView, id);
      if (tvLineManager == null) {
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

      id = R.id.tv_procurement_manager;
      TextView tvProcurementManager = ViewBindings.findChildViewById(rootView, id);
      if (tvProcurementManager == null) {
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

      id = R.id.view_bg_created;
      View viewBgCreated = ViewBindings.findChildViewById(rootView, id);
      if (viewBgCreated == null) {
        break missingId;
      }

      id = R.id.view_bg_finance;
      View viewBgFinance = ViewBindings.findChildViewById(rootView, id);
      if (viewBgFinance == null) {
        break missingId;
      }

      id = R.id.view_bg_line_manager;
      View viewBgLineManager = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLineManager == null) {
        break missingId;
      }

      id = R.id.view_bg_pr_manager;
      View viewBgPrManager = ViewBindings.findChildViewById(rootView, id);
      if (viewBgPrManager == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast last, after every child lookup has succeeded, so a layout whose root is
      // not a LinearLayout passes all the lookups and then fails here with ClassCastException. The
      // argument order must mirror the constructor's parameter list.
      return new LayoutAdapterPrHistoryDarkBinding((LinearLayout) rootView, indicator, ivCreated,
          ivFinance, ivFinanceC, ivInfo, ivLineManager, ivLineManagerC, ivPrManager, ivPrManagerC,
          prItemMaterialsViewpager, prMaterialItemTabLayout, rl1, rlCircleCreated, rlCircleFinance,
          rlCircleLineManager, rlCirclePrManager, rlMain, rlMore, spaceView, tv1D, tv2D, tv3D, tv4D,
          tvDate, tvDescription, tvFinance, tvLineManager, tvMaterial, tvPlantNo, tvPrNo, tvPrice,
          tvProcurementManager, tvSelected, tvStatus, viewBgCreated, viewBgFinance,
          viewBgLineManager, viewBgPrManager, viewStatus);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tv_price
    // produces a message ending in id/tv_price instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with null fields,
    // which the non-null annotations on the fields rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
