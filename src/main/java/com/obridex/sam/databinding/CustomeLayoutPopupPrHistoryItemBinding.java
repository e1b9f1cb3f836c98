/*
 * Inflates the layout R.layout.custome_layout_popup_pr_history_item, or takes one already
 * inflated, and gathers references to its views into one immutable holder. Both inflate overloads
 * end in bind. bind looks up each view by id below the root in a fixed order. It stops at the
 * first required view that is missing and throws a NullPointerException naming that view's
 * resource. Only when every required view is found does bind call the private constructor, which
 * stores the references; two text views may be absent and are kept as null. The holder sets no
 * text, adapter or listener on any view, so callers fill the layout through the public fields and
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obridex.sam.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class CustomeLayoutPopupPrHistoryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind. If several required views are missing, the error names whichever
   * missing one comes earliest in bind's order, so a missing indicator is the one reported even
   * when others are also absent.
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
  public final ImageView ivLineManager;

  @NonNull
  public final ImageView ivLineManagerC;

  @NonNull
  public final ImageView ivPrManager;

  @NonNull
  public final ImageView ivPrManagerC;

  @NonNull
  public final LinearLayout llAnnualBudge;

  @NonNull
  public final LinearLayout llCs;

  @NonNull
  public final LinearLayout llGlAc;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llSliderItems;

  @NonNull
  public final LinearLayout llUnitPrice;

  @NonNull
  public final LinearLayout llUom;

  /**
   * Only the reference is held. Nothing in this class sets an adapter on the pager or connects it
   * to prMaterialItemTabLayout, so callers must do that wiring themselves.
   */
  @NonNull
  public final ViewPager2 prItemMaterialsViewpager;

  @NonNull
  public final TabLayout prMaterialItemTabLayout;

  @NonNull
  public final LinearLayout progressStatus;

  /**
   * Stored without a layout manager or adapter. Both must be supplied by the caller before the
   * list shows anything.
   */
  @NonNull
  public final RecyclerView rcAttachments;

  @NonNull
  public final RecyclerView rcSubMaterialItems;

  @NonNull
  public final RelativeLayout rlAddAtchButton;

  /**
   * Typed and looked up as a LinearLayout. Code that reads it must treat it as one.
   */
  @NonNull
  public final LinearLayout rlAttachments;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlCircleCreated;

  @NonNull
  public final RelativeLayout rlCircleFinance;

  @NonNull
  public final RelativeLayout rlCircleLineManager;

  @NonNull
  public final RelativeLayout rlCirclePrManager;

  @NonNull
  public final RelativeLayout rlVerticalLine;

  @Nullable
  public final TextView tv1D;

  /**
   * Same rule as tv1D: null when the inflated layout has no view with this id.
   */
  @Nullable
  public final TextView tv21;

  @NonNull
  public final TextView tv2D;

  @NonNull
  public final TextView tv3D;

  @NonNull
  public final TextView tv4D;

  @NonNull
  public final TextView tvAcAssignmentCategory;

  @NonNull
  public final TextView tvAnnualBudge;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvCostCenterAndGlAcc;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvFinance;

  @NonNull
  public final TextView tvGlAcc;

  @NonNull
  public final TextView tvHeaterNote;

  @NonNull
  public final TextView tvItemCategory;

  @NonNull
  public final TextView tvLineManager;

  @NonNull
  public final TextView tvMaterialGroup;

  @NonNull
  public final TextView tvPlantNo;

  @NonNull
  public final TextView tvPrNo;

  @NonNull
  public final TextView tvPrOrganization;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProcurementManager;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityUnitPrice;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUom;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup. Only View
   * methods are available through the field.
   */
  @NonNull
  public final View viewBgCreated;

  @NonNull
  public final View viewBgFinance;

  @NonNull
  public final View viewBgLineManager;

  @NonNull
  public final View viewBgPrManager;

  /**
   * Looked up last among the required views. Once this lookup succeeds, the binding is built.
   */
  @NonNull
  public final View viewStatus;

  private CustomeLayoutPopupPrHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivCreated,
      @NonNull ImageView ivFinance, @NonNull ImageView ivFinanceC, @NonNull ImageView ivLineManager,
      @NonNull ImageView ivLineManagerC, @NonNull ImageView ivPrManager,
      @NonNull ImageView ivPrManagerC, @NonNull LinearLayout llAnnualBudge,
      @NonNull LinearLayout llCs, @NonNull LinearLayout llGlAc, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llSliderItems, @NonNull LinearLayout llUnitPrice,
      @NonNull LinearLayout llUom, @NonNull ViewPager2 prItemMaterialsViewpager,
      @NonNull TabLayout prMaterialItemTabLayout, @NonNull LinearLayout progressStatus,
      @NonNull RecyclerView rcAttachments, @NonNull RecyclerView rcSubMaterialItems,
      @NonNull RelativeLayout rlAddAtchButton, @NonNull LinearLayout rlAttachments,
      @NonNull RelativeLayout rlCancelBtDialog, @NonNull RelativeLayout rlCircleCreated,
      @NonNull RelativeLayout rlCircleFinance, @NonNull RelativeLayout rlCircleLineManager,
      @NonNull RelativeLayout rlCirclePrManager, @NonNull RelativeLayout rlVerticalLine,
      @Nullable TextView tv1D, @Nullable TextView tv21, @NonNull TextView tv2D, @NonNull TextView tv3D,
      @NonNull TextView tv4D, @NonNull TextView tvAcAssignmentCategory,
      @NonNull TextView tvAnnualBudge, @NonNull TextView tvButtonText,
      @NonNull TextView tvCostCenterAndGlAcc, @NonNull TextView tvCreatedBy,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvDocType,
      @NonNull TextView tvFinance, @NonNull TextView tvGlAcc, @NonNull TextView tvHeaterNote,
      @NonNull TextView tvItemCategory, @NonNull TextView tvLineManager,
      @NonNull TextView tvMaterialGroup, @NonNull TextView tvPlantNo, @NonNull TextView tvPrNo,
      @NonNull TextView tvPrOrganization, @NonNull TextView tvPrice,
      @NonNull TextView tvProcurementManager, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityUnitPrice, @NonNull TextView tvSelected,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUom,
      @NonNull View viewBgCreated, @NonNull View viewBgFinance, @NonNull View viewBgLineManager,
      @NonNull View viewBgPrManager, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivCreated = ivCreated;
    this.ivFinance = ivFinance;
    this.ivFinanceC = ivFinanceC;
    this.ivLineManager = ivLineManager;
    this.ivLineManagerC = ivLineManagerC;
    this.ivPrManager = ivPrManager;
    this.ivPrManagerC = ivPrManagerC;
    this.llAnnualBudge = llAnnualBudge;
    this.llCs = llCs;
    this.llGlAc = llGlAc;
    this.llQty = llQty;
    this.llSliderItems = llSliderItems;
    this.llUnitPrice = llUnitPrice;
    this.llUom = llUom;
    this.prItemMaterialsViewpager = prItemMaterialsViewpager;
    this.prMaterialItemTabLayout = prMaterialItemTabLayout;
    this.progressStatus = progressStatus;
    this.rcAttachments = rcAttachments;
    this.rcSubMaterialItems = rcSubMaterialItems;
    this.rlAddAtchButton = rlAddAtchButton;
    this.rlAttachments = rlAttachments;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlCircleCreated = rlCircleCreated;
    this.rlCircleFinance = rlCircleFinance;
    this.rlCircleLineManager = rlCircleLineManager;
    this.rlCirclePrManager = rlCirclePrManager;
    this.rlVerticalLine = rlVerticalLine;
    // This may store null, as the only other such assignment does for tv21.
    this.tv1D = tv1D;
    this.tv21 = tv21;
    this.tv2D = tv2D;
    this.tv3D = tv3D;
    this.tv4D = tv4D;
    this.tvAcAssignmentCategory = tvAcAssignmentCategory;
    this.tvAnnualBudge = tvAnnualBudge;
    this.tvButtonText = tvButtonText;
    this.tvCostCenterAndGlAcc = tvCostCenterAndGlAcc;
    this.tvCreatedBy = tvCreatedBy;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDocType = tvDocType;
    this.tvFinance = tvFinance;
    this.tvGlAcc = tvGlAcc;
    this.tvHeaterNote = tvHeaterNote;
    this.tvItemCategory = tvItemCategory;
    this.tvLineManager = tvLineManager;
    this.tvMaterialGroup = tvMaterialGroup;
    this.tvPlantNo = tvPlantNo;
    this.tvPrNo = tvPrNo;
    this.tvPrOrganization = tvPrOrganization;
    this.tvPrice = tvPrice;
    this.tvProcurementManager = tvProcurementManager;
    this.tvQuantity = tvQuantity;
    this.tvQuantityUnitPrice = tvQuantityUnitPrice;
    this.tvSelected = tvSelected;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUom = tvUom;
    this.viewBgCreated = viewBgCreated;
    this.viewBgFinance = viewBgFinance;
    this.viewBgLineManager = viewBgLineManager;
    this.viewBgPrManager = viewBgPrManager;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same RelativeLayout on every call; this method satisfies the ViewBinding
   * interface. After inflate(inflater) this root has no parent until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Because LayoutInflater has no parent to build
   * layout params from, the layout_ attributes on the XML root are not turned into layout params
   * here.
   */
  @NonNull
  public static CustomeLayoutPopupPrHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params even when attachToParent is false. When attachToParent is
   * true the parent must be non-null, because parent.addView is then called on it directly.
   */
  @NonNull
  public static CustomeLayoutPopupPrHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout root itself. With true,
    // LayoutInflater would return the parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.custome_layout_popup_pr_history_item, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params generated from the
      // parent during inflation.
      parent.addView(root);
    }
    // The root is attached before the lookups run. If bind throws for a missing view, the root
    // stays added to the parent.
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, as long as its subtree carries the same ids. The root
   * must be a RelativeLayout, but that cast happens only after all required lookups succeed. A
   * wrong root type with every required view present therefore ends in a ClassCastException, not
   * the NullPointerException below.
   */
  @NonNull
  public static CustomeLayoutPopupPrHistoryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // A break leaves this block with id still holding the value set just before the failed lookup.
    // The block returns on success, so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup rather than after, so that at a break it names the view that
      // was not found.
      id = R.id.indicator;
      // The result type is inferred from the variable's type. A view with this id but of another
      // class fails with a ClassCastException here, not with a null.
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // From here on, each lookup repeats the same pattern: set id, search, and break on null.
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

      id = R.id.ll_annual_budge;
      LinearLayout llAnnualBudge = ViewBindings.findChildViewById(rootView, id);
      if (llAnnualBudge == null) {
        break missingId;
      }

      id = R.id.ll_cs;
      LinearLayout llCs = ViewBindings.findChildViewById(rootView, id);
      if (llCs == null) {
        break missingId;
      }

      id = R.id.ll_gl_ac;
      LinearLayout llGlAc = ViewBindings.findChildViewById(rootView, id);
      if (llGlAc == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_slider_items;
      LinearLayout llSliderItems = ViewBindings.findChildViewById(rootView, id);
      if (llSliderItems == null) {
        break missingId;
      }

      id = R.id.ll_unit_price;
      LinearLayout llUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llUnitPrice == null) {
        break missingId;
      }

      id = R.id.ll_uom;
      LinearLayout llUom = ViewBindings.findChildViewById(rootView, id);
      if (llUom == null) {
        break missingId;
      }

      // Found like the others; being inside the root's subtree is all the lookup requires.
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

      id = R.id.progress_status;
      LinearLayout progressStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressStatus == null) {
        break missingId;
      }

      id = R.id.rc_attachments;
      RecyclerView rcAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rcAttachments == null) {
        break missingId;
      }

      id = R.id.rc_sub_material_items;
      RecyclerView rcSubMaterialItems = ViewBindings.findChildViewById(rootView, id);
      if (rcSubMaterialItems == null) {
        break missingId;
      }

      id = R.id.rl_add_atch_button;
      RelativeLayout rlAddAtchButton = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAtchButton == null) {
        break missingId;
      }

      // The lookup's inferred type is LinearLayout, matching the field.
      id = R.id.rl_attachments;
      LinearLayout rlAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachments == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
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

      // This is the last required lookup before the two optional ones. If the optional views are
      // absent, id still holds R.id.rl_vertical_line until the next assignment.
      id = R.id.rl_vertical_line;
      RelativeLayout rlVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (rlVerticalLine == null) {
        break missingId;
      }

      // These two views are optional in the layout and may be null.
      TextView tv1D = ViewBindings.findChildViewById(rootView, R.id.tv_1_d);

      // Like tv_1_d, this passes the resource id directly without assigning id, so an absent view
      // never ends the block and never appears in the error message.
      TextView tv21 = ViewBindings.findChildViewById(rootView, R.id.tv_2_1);

      // The required-lookup pattern resumes here. id must be reassigned before this search so that
      // a failure reports tv_2_d and not the earlier rl_vertical_line.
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

      id = R.id.tv_ac_assignment_category;
      TextView tvAcAssignmentCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAcAssignmentCategory == null) {
        break missingId;
      }

      id = R.id.tv_annual_budge;
      TextView tvAnnualBudge = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualBudge == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tv_cost_center_and_gl_acc;
      TextView tvCostCenterAndGlAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCenterAndGlAcc == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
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

      id = R.id.tv_doc_type;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tv_finance;
      TextView tvFinance = ViewBindings.findChildViewById(rootView, id);
      if (tvFinance == null) {
        break missingId;
      }

      id = R.id.tv_gl_acc;
      TextView tvGlAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvGlAcc == null) {
        break missingId;
      }

      id = R.id.tv_heater_note;
      TextView tvHeaterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaterNote == null) {
        break missingId;
      }

      id = R.id.tv_item_category;
      TextView tvItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategory == null) {
        break missingId;
      }

      id = R.id.tv_line_manager;
      TextView tvLineManager = ViewBindings.findChildViewById(rootView, id);
      if (tvLineManager == null) {
        break missingId;
      }

      id = R.id.tv_material_group;
      TextView tvMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialGroup == null) {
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

      id = R.id.tv_pr_organization;
      TextView tvPrOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvPrOrganization == null) {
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

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_unit_price;
      TextView tvQuantityUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnitPrice == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_uom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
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

      // Suppose the layout lacked both iv_finance_c and tv_price. The iv_finance_c lookup comes
      // first, so it breaks with id set to R.id.iv_finance_c. The tv_price lookup is never
      // reached, and the message names only iv_finance_c.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every required lookup returned a view. The arguments are positional and
      // many share the TextView type, so their order must match the constructor's parameter order
      // exactly. A swap would still compile and would bind the wrong views to fields.
      return new CustomeLayoutPopupPrHistoryItemBinding((RelativeLayout) rootView, indicator,
          ivCreated, ivFinance, ivFinanceC, ivLineManager, ivLineManagerC, ivPrManager,
          ivPrManagerC, llAnnualBudge, llCs, llGlAc, llQty, llSliderItems, llUnitPrice, llUom,
          prItemMaterialsViewpager, prMaterialItemTabLayout, progressStatus, rcAttachments,
          rcSubMaterialItems, rlAddAtchButton, rlAttachments, rlCancelBtDialog, rlCircleCreated,
          rlCircleFinance, rlCircleLineManager, rlCirclePrManager, rlVerticalLine, tv1D, tv21, tv2D,
          tv3D, tv4D, tvAcAssignmentCategory, tvAnnualBudge, tvButtonText, tvCostCenterAndGlAcc,
          tvCreatedBy, tvDate, tvDescription, tvDocType, tvFinance, tvGlAcc, tvHeaterNote,
          tvItemCategory, tvLineManager, tvMaterialGroup, tvPlantNo, tvPrNo, tvPrOrganization,
          tvPrice, tvProcurementManager, tvQuantity, tvQuantityUnitPrice, tvSelected, tvStatus,
          tvTime, tvUom, viewBgCreated, viewBgFinance, viewBgLineManager, viewBgPrManager,
          viewStatus);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For a missing tv_uom,
    // the text ends in id/tv_uom, which names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, means no instance is ever built
    // with a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
