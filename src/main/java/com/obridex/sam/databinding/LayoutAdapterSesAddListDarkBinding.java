/*
 * Gives typed access to the child views of the layout_adapter_ses_add_list_dark layout, with the
 * same fields, types and lookup order as LayoutAdapterSesAddListBinding in this package. Callers
 * obtain an instance through inflate, which builds the tree and hands its root to bind, or through
 * bind on an existing root. bind checks every required ID before calling the private constructor,
 * so each field is non-null once an instance exists. The two binding classes share no type beyond
 * ViewBinding, so code handling both layouts must deal with each class separately, and each layout
 * must keep every ID and widget type that bind expects.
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
 * Only references are kept: each field is final and assigned once in the private constructor,
 * which bind alone invokes, so all of them point into one view tree.
 */
public final class LayoutAdapterSesAddListDarkBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot exposes it without further casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the indicator widget's own class, so a view with this ID of any other class
   * makes the assignment in bind throw ClassCastException.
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
   * Only found and stored here; no adapter is set on this pager, and it is not connected to the
   * TabLayout or the indicator.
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
   * Plain View type, so any widget with this ID passes the lookup; only its presence is required.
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
   * Private so that instances come only from bind; it performs no checks of its own, relying on
   * bind to have rejected every null.
   */
  private LayoutAdapterSesAddListDarkBinding(@NonNull LinearLayout rootView,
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
   * Returns the root as LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot create layout params for the root, so its layout_
   * attributes are ignored; prefer the three-argument overload when a container is known.
   */
  @NonNull
  public static LayoutAdapterSesAddListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterSesAddListDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root rather than parent;
    // parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.layout_adapter_ses_add_list_dark, parent, false);
    // Adding the view by hand keeps root referring to the inflated layout. A true flag with a null
    // parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a child is missing the exception is thrown with the
    // view already inside parent.
    return bind(root);
  }

  /**
   * Any root works if its descendants carry every required ID and the root itself is a
   * LinearLayout; a different root type passes all lookups and then fails at the final cast with
   * ClassCastException.
   */
  @NonNull
  public static LayoutAdapterSesAddListDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the exception code after it; a complete
    // set of views returns from within, so that code is reached only on failure.
    missingId: {
      id = R.id.indicator;
      // findChildViewById walks the descendants of rootView and yields null if no view carries the
      // ID; the assignment casts the result to the field's declared type.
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

      // The fixed order decides which ID the error names: if tv_status and view_status are both
      // absent, tv_status is reported first, and view_status surfaces only on a later bind after
      // tv_status is present.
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

      // Runs only after every lookup produced a view; the argument order must match the
      // constructor's parameter order and its assignments.
      return new LayoutAdapterSesAddListDarkBinding((LinearLayout) rootView, indicator, ivCreated,
          ivFinance, ivInfo, ivLineManager, ivPrManager, llPrShortDescription,
          prItemMaterialsViewpager, prMaterialItemTabLayout, rlCircleCreated, rlCircleFinance,
          rlCircleLineManager, rlCirclePrManager, rlMain, rlMore, spaceView, tvDescription,
          tvGrnOrSesTag, tvPoNo, tvPrNo, tvSelected, tvStatus, viewBgCreated, viewBgFinance,
          viewBgLineManager, viewBgPrManager, viewStatus);
    }
    // Resolves the ID to a readable resource name for the message, e.g.
    // "com.obridex.sam:id/view_status" instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null guarantees a caller never holds a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
