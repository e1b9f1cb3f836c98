/*
 * Wraps one inflated layout_adapter_grn_add_list view tree and exposes its root and 25 required
 * child views as final fields, so callers can set text, images and backgrounds without doing their
 * own lookups. Both inflate overloads build the tree from the layout resource and pass it to bind.
 * bind looks up every child by id and only then calls the private constructor; it can also be
 * called directly on a tree inflated elsewhere. The lookups run once per binding, so a caller that
 * keeps the binding reuses the same view references for as long as the tree lives.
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

import com.obridex.sam.R;

public final class LayoutAdapterGrnAddListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the tree's root to that class, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and points at a view inside the tree held by
   * rootView; writing to it changes what that tree shows.
   */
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

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGrnOrSesTag;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvPlantNo;

  @NonNull
  public final TextView tvPoNo;

  @NonNull
  public final TextView tvPrNo;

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
   * Private, so instances come only from bind, which passes a non-null view for every parameter
   * after checking all 25 ids.
   */
  private LayoutAdapterGrnAddListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCreated,
      @NonNull ImageView ivFinance, @NonNull ImageView ivInfo, @NonNull ImageView ivLineManager,
      @NonNull ImageView ivPrManager, @NonNull RelativeLayout rlCircleCreated,
      @NonNull RelativeLayout rlCircleFinance, @NonNull RelativeLayout rlCircleLineManager,
      @NonNull RelativeLayout rlCirclePrManager, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMore, @NonNull View spaceView, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvGrnOrSesTag, @NonNull TextView tvMaterial,
      @NonNull TextView tvPlantNo, @NonNull TextView tvPoNo, @NonNull TextView tvPrNo,
      @NonNull TextView tvStatus, @NonNull View viewBgCreated, @NonNull View viewBgFinance,
      @NonNull View viewBgLineManager, @NonNull View viewBgPrManager, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivCreated = ivCreated;
    this.ivFinance = ivFinance;
    this.ivInfo = ivInfo;
    this.ivLineManager = ivLineManager;
    this.ivPrManager = ivPrManager;
    this.rlCircleCreated = rlCircleCreated;
    this.rlCircleFinance = rlCircleFinance;
    this.rlCircleLineManager = rlCircleLineManager;
    this.rlCirclePrManager = rlCirclePrManager;
    this.rlMain = rlMain;
    this.rlMore = rlMore;
    this.spaceView = spaceView;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvGrnOrSesTag = tvGrnOrSesTag;
    this.tvMaterial = tvMaterial;
    this.tvPlantNo = tvPlantNo;
    this.tvPoNo = tvPoNo;
    this.tvPrNo = tvPrNo;
    this.tvStatus = tvStatus;
    this.viewBgCreated = viewBgCreated;
    this.viewBgFinance = viewBgFinance;
    this.viewBgLineManager = viewBgLineManager;
    this.viewBgPrManager = viewBgPrManager;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterGrnAddListBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, the root's layout parameters from the XML are not resolved
    // against any container, so its width and height attributes may be ignored until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterGrnAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so here the parent only
    // supplies layout parameters. The tree is added explicitly below, and bind still receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_adapter_grn_add_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. A container that adds
    // item views itself, such as RecyclerView, needs false here, or the row would be given a
    // second parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; it never returns a partial binding.
   */
  @NonNull
  public static LayoutAdapterGrnAddListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // that id in place for the error below. Views are checked in a fixed order, iv_created first
    // and view_status last; if both tv_date and view_status are missing, only tv_date is reported.
    missingId: {
      id = R.id.iv_created;
      // findChildViewById searches the children of rootView and their descendants, so an id
      // carried only by rootView itself is not found.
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

      // This id is camelCase in the layout, unlike the snake_case ids around it, and the field
      // keeps the same name.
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

      id = R.id.tv_grn_or_ses_tag;
      TextView tvGrnOrSesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGrnOrSesTag == null) {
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

      // Reached only after all 25 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout, even when every child was found.
      return new LayoutAdapterGrnAddListBinding((LinearLayout) rootView, ivCreated, ivFinance,
          ivInfo, ivLineManager, ivPrManager, rlCircleCreated, rlCircleFinance, rlCircleLineManager,
          rlCirclePrManager, rlMain, rlMore, spaceView, tvDate, tvDescription, tvGrnOrSesTag,
          tvMaterial, tvPlantNo, tvPoNo, tvPrNo, tvStatus, viewBgCreated, viewBgFinance,
          viewBgLineManager, viewBgPrManager, viewStatus);
    }
    // Resource names come back as "package:type/entry", for example "com.obridex.sam:id/tv_date"
    // when tv_date is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of the ids therefore fails as soon as it is bound, instead of
    // leaving a null field that would fail at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
