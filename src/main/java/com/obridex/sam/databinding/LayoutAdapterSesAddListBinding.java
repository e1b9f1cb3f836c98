/*
 * Gives typed access to the child views of the layout_adapter_ses_add_list layout so that callers
 * reach them through fields instead of repeated ID lookups. Callers start from one of the two
 * inflate methods, which build the view tree and pass its root to bind, or they call bind directly
 * on a root they already hold. bind resolves every required child by ID in a fixed order and calls
 * the private constructor only after all lookups succeed, so an instance never exists with a
 * missing field. The first absent child ends the lookups and is reported as a NullPointerException
 * that names that resource.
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
 * Instances only hold references: every field is final and is set once in the private constructor,
 * which only bind calls. All fields therefore point into the single view tree that was passed to
 * bind.
 */
public final class LayoutAdapterSesAddListBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type, and getRoot returns it with
   * the narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the ScrollingPagerIndicator widget, so the layout's view with this ID must be that
   * class or a subclass, or the assignment inside bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivCreated;

  @NonNull
  public final ImageView ivFinance;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLineManager;

  @NonNull
  public final ImageView ivPrManager;

  @NonNull
  public final LinearLayout llPrShortDescription;

  /**
   * This field and the TabLayout below are only looked up here; this class sets no adapter and
   * never links the pager to the tabs or the indicator.
   */
  @NonNull
  public final ViewPager2 prItemMaterialsViewpager;

  @NonNull
  public final TabLayout prMaterialItemTabLayout;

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
   * Typed as plain View, so any widget class with this ID satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGrnOrSesTag;

  @NonNull
  public final TextView tvPoNo;

  @NonNull
  public final TextView tvPrNo;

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
   * Private, so bind is the only way to build an instance; it stores its arguments without checks
   * because bind has already ruled out null for each one.
   */
  private LayoutAdapterSesAddListBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivCreated,
      @NonNull ImageView ivFinance, @NonNull ImageView ivInfo, @NonNull ImageView ivLineManager,
      @NonNull ImageView ivPrManager, @NonNull LinearLayout llPrShortDescription,
      @NonNull ViewPager2 prItemMaterialsViewpager, @NonNull TabLayout prMaterialItemTabLayout,
      @NonNull RelativeLayout rlCircleCreated, @NonNull RelativeLayout rlCircleFinance,
      @NonNull RelativeLayout rlCircleLineManager, @NonNull RelativeLayout rlCirclePrManager,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMore, @NonNull View spaceView,
      @NonNull TextView tvDescription, @NonNull TextView tvGrnOrSesTag, @NonNull TextView tvPoNo,
      @NonNull TextView tvPrNo, @NonNull TextView tvSelected, @NonNull TextView tvStatus,
      @NonNull View viewBgCreated, @NonNull View viewBgFinance, @NonNull View viewBgLineManager,
      @NonNull View viewBgPrManager, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivCreated = ivCreated;
    this.ivFinance = ivFinance;
    this.ivInfo = ivInfo;
    this.ivLineManager = ivLineManager;
    this.ivPrManager = ivPrManager;
    this.llPrShortDescription = llPrShortDescription;
    this.prItemMaterialsViewpager = prItemMaterialsViewpager;
    this.prMaterialItemTabLayout = prMaterialItemTabLayout;
    this.rlCircleCreated = rlCircleCreated;
    this.rlCircleFinance = rlCircleFinance;
    this.rlCircleLineManager = rlCircleLineManager;
    this.rlCirclePrManager = rlCirclePrManager;
    this.rlMain = rlMain;
    this.rlMore = rlMore;
    this.spaceView = spaceView;
    this.tvDescription = tvDescription;
    this.tvGrnOrSesTag = tvGrnOrSesTag;
    this.tvPoNo = tvPoNo;
    this.tvPrNo = tvPrNo;
    this.tvSelected = tvSelected;
    this.tvStatus = tvStatus;
    this.viewBgCreated = viewBgCreated;
    this.viewBgFinance = viewBgFinance;
    this.viewBgLineManager = viewBgLineManager;
    this.viewBgPrManager = viewBgPrManager;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means LayoutInflater has no container to build layout params from, so the
   * root's layout_ attributes from the XML are not applied; use the three-argument form when
   * sizing against a container matters.
   */
  @NonNull
  public static LayoutAdapterSesAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterSesAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // while parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.layout_adapter_ses_add_list, parent, false);
    // Attaching by hand keeps root pointing at the new view. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing child still throws even though root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants hold every required ID, but the root itself must be a
   * LinearLayout, or the cast at the end throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static LayoutAdapterSesAddListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one shared exit: a break jumps to the exception
    // code below, while full success returns from inside the block, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID; the result is cast to the declared type on assignment.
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

      id = R.id.iv_pr_manager;
      ImageView ivPrManager = ViewBindings.findChildViewById(rootView, id);
      if (ivPrManager == null) {
        break missingId;
      }

      id = R.id.ll_pr_short_description;
      LinearLayout llPrShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (llPrShortDescription == null) {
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

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_grn_or_ses_tag;
      TextView tvGrnOrSesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGrnOrSesTag == null) {
        break missingId;
      }

      id = R.id.tv_po_no;
      TextView tvPoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNo == null) {
        break missingId;
      }

      id = R.id.tv_pr_no;
      TextView tvPrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrNo == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the earliest missing ID is reported; for example,
      // if both tv_status and view_status are absent the message names tv_status, and view_status
      // shows up only on a later bind once tv_status exists.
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

      // Reached only when every lookup returned a view; the arguments follow the constructor's
      // parameter order, which must stay in step with the field assignments.
      return new LayoutAdapterSesAddListBinding((LinearLayout) rootView, indicator, ivCreated,
          ivFinance, ivInfo, ivLineManager, ivPrManager, llPrShortDescription,
          prItemMaterialsViewpager, prMaterialItemTabLayout, rlCircleCreated, rlCircleFinance,
          rlCircleLineManager, rlCirclePrManager, rlMain, rlMore, spaceView, tvDescription,
          tvGrnOrSesTag, tvPoNo, tvPrNo, tvSelected, tvStatus, viewBgCreated, viewBgFinance,
          viewBgLineManager, viewBgPrManager, viewStatus);
    }
    // Turns the integer ID into its resource name so the message names the view, e.g.
    // "com.obridex.sam:id/tv_status" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
