/*
 * Binds the views of the layout_grn_add_fragment layout to typed, non-null fields so callers can
 * use them without repeated lookups. Control runs from either inflate overload into bind, which
 * looks up twenty required views by id, stops at the first one it cannot find, and otherwise
 * passes all of them with the root to the private constructor. The resulting object holds only
 * final fields set once, so it never changes after creation. A layout missing any required id
 * makes bind throw instead of returning a partly filled binding.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot; instances
 * come only from inflate or bind, because the constructor is private.
 */
public final class LayoutGrnAddFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot; it must be a RelativeLayout,
   * since bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout llAddAttachement;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llEndDate;

  /**
   * Typed as a ScrollView despite its ll prefix, so the view with id ll_single_item must be a
   * ScrollView or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView llSingleItem;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final RecyclerView rcGrnHistory;

  @NonNull
  public final RecyclerView rcGrnList;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlGrnVendorPerformance;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPostButton;

  @NonNull
  public final Spinner spGrnVendorPerformance;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPrHistory;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvPostingDate;

  /**
   * Only stores references and runs no checks, because bind has already confirmed every argument
   * is non-null. Parameters are positional and many share a type, so swapping two LinearLayout
   * arguments would still compile but bind the wrong views to the fields.
   */
  private LayoutGrnAddFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackArrow,
      @NonNull LinearLayout llAddAttachement, @NonNull LinearLayout llApiNotFound,
      @NonNull LinearLayout llDataNotFound, @NonNull LinearLayout llEndDate,
      @NonNull ScrollView llSingleItem, @NonNull LinearLayout llStartDate,
      @NonNull RecyclerView rcGrnHistory, @NonNull RecyclerView rcGrnList,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlGrnVendorPerformance,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlPostButton,
      @NonNull Spinner spGrnVendorPerformance, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPrHistory, @NonNull TextView tvDocumentDate,
      @NonNull TextView tvFileName, @NonNull TextView tvPoNumber, @NonNull TextView tvPostingDate) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.llAddAttachement = llAddAttachement;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.llEndDate = llEndDate;
    this.llSingleItem = llSingleItem;
    this.llStartDate = llStartDate;
    this.rcGrnHistory = rcGrnHistory;
    this.rcGrnList = rcGrnList;
    this.rlBg = rlBg;
    this.rlGrnVendorPerformance = rlGrnVendorPerformance;
    this.rlMain = rlMain;
    this.rlPostButton = rlPostButton;
    this.spGrnVendorPerformance = spGrnVendorPerformance;
    this.spinKit = spinKit;
    this.swipeContainerPrHistory = swipeContainerPrHistory;
    this.tvDocumentDate = tvDocumentDate;
    this.tvFileName = tvFileName;
    this.tvPoNumber = tvPoNumber;
    this.tvPostingDate = tvPostingDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is the one to hand to a fragment or
    // activity as its content.
    return rootView;
  }

  @NonNull
  public static LayoutGrnAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrnAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can build layout parameters
    // from the parent while attaching stays under this method's control; bind then runs on the
    // root.
    View root = inflater.inflate(R.layout.layout_grn_add_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent; the
      // view is added to the parent before bind checks it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrnAddFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error path below; reaching the end means all
    // twenty views were found and the binding is returned from inside the block. Checks run in
    // field order, so if rl_bg and tv_fileName were both missing, the exception would name only
    // rl_bg.
    missingId: {
      id = R.id.iv_back_arrow;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches; its generic result is cast to the declared type on assignment, so a view of
      // another class throws ClassCastException instead of breaking out.
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ll_add_attachement;
      LinearLayout llAddAttachement = ViewBindings.findChildViewById(rootView, id);
      if (llAddAttachement == null) {
        break missingId;
      }

      id = R.id.ll_api_not_found;
      LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llApiNotFound == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_single_item;
      ScrollView llSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (llSingleItem == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.rc_grn_history;
      RecyclerView rcGrnHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcGrnHistory == null) {
        break missingId;
      }

      id = R.id.rc_grn_list;
      RecyclerView rcGrnList = ViewBindings.findChildViewById(rootView, id);
      if (rcGrnList == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_grn_vendor_performance;
      RelativeLayout rlGrnVendorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (rlGrnVendorPerformance == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_post_button;
      RelativeLayout rlPostButton = ViewBindings.findChildViewById(rootView, id);
      if (rlPostButton == null) {
        break missingId;
      }

      id = R.id.sp_grn_vendor_performance;
      Spinner spGrnVendorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (spGrnVendorPerformance == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_container_pr_history;
      SwipeRefreshLayout swipeContainerPrHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrHistory == null) {
        break missingId;
      }

      id = R.id.tv_documentDate;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_po_number;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      id = R.id.tv_postingDate;
      TextView tvPostingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingDate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new LayoutGrnAddFragmentBinding((RelativeLayout) rootView, ivBackArrow,
          llAddAttachement, llApiNotFound, llDataNotFound, llEndDate, llSingleItem, llStartDate,
          rcGrnHistory, rcGrnList, rlBg, rlGrnVendorPerformance, rlMain, rlPostButton,
          spGrnVendorPerformance, spinKit, swipeContainerPrHistory, tvDocumentDate, tvFileName,
          tvPoNumber, tvPostingDate);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null;
    // getResourceName turns that integer into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers either get a binding with every field set or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
