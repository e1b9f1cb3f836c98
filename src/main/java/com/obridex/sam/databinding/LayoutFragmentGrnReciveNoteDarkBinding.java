/*
 * Ties the views of the layout_fragment_grn_recive_note_dark layout to typed final fields, so
 * callers can reach them without their own lookups. Either inflate method inflates the layout,
 * optionally adds it to a parent, and hands the root to bind; bind can also be called directly on
 * an already inflated view. bind looks up all thirty-three child views by resource id in a fixed
 * order and calls the private constructor only after every lookup has succeeded. An instance
 * therefore exists only when every view was found. Otherwise a NullPointerException names the
 * first absent id, and getRoot returns the RelativeLayout that all the fields live under.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * The ViewBinding contract asks only for getRoot; everything else is public final fields that the
 * constructor sets once. The fields can't be reassigned, but the views they point to stay mutable
 * and belong to the inflated hierarchy.
 */
public final class LayoutFragmentGrnReciveNoteDarkBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives; a root of any other class
   * fails with a ClassCastException and no instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field, this is non-null once construction succeeds, because bind builds no
   * instance while any lookup is missing.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etMaterialNumber;

  @NonNull
  public final AppCompatAutoCompleteTextView etPoNumber;

  /**
   * Each container is held as exactly the class declared here. findChildViewById returns its
   * result through a generic type, so the cast happens when bind assigns it to the typed local. A
   * layout that puts a different view class under the same id fails there with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llGrnGrnDate;

  @NonNull
  public final LinearLayout llGrnMaterialNumber;

  @NonNull
  public final LinearLayout llGrnPoNumber;

  @NonNull
  public final LinearLayout llSelectGrnEndDate;

  @NonNull
  public final LinearLayout llSelectGrnStartDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llTopNavBar;

  @NonNull
  public final ViewPager mainViewpagerGrn;

  @NonNull
  public final RecyclerView rcGrnList;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlGrnMaterialNumber;

  @NonNull
  public final RelativeLayout rlGrnPoNumber;

  @NonNull
  public final RelativeLayout rlGrnType;

  @NonNull
  public final RelativeLayout rlGrnVendorPerformance;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlPostButton;

  @NonNull
  public final RelativeLayout rlSelectedAdd;

  @NonNull
  public final RelativeLayout rlSelectedAddNot;

  @NonNull
  public final RelativeLayout rlSelectedHistory;

  @NonNull
  public final RelativeLayout rlSelectedHistoryNot;

  @NonNull
  public final Spinner spGrnType;

  @NonNull
  public final Spinner spGrnVendorPerformance;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPrCreate;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvGrnMaterialNumberId;

  @NonNull
  public final TextView tvPoNumberId;

  @NonNull
  public final TextView tvPostingDate;

  @NonNull
  public final TextView tvSelectGrnEndDate;

  @NonNull
  public final TextView tvSelectGrnStartDate;

  /**
   * Private, so the only way in is through bind, which has already null-checked each argument. The
   * parameter order must match the argument order at the return in bind. Many parameters share a
   * type (thirteen RelativeLayouts, seven LinearLayouts, six TextViews), so swapping two of them
   * would still compile and silently bind the wrong view.
   */
  private LayoutFragmentGrnReciveNoteDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etMaterialNumber,
      @NonNull AppCompatAutoCompleteTextView etPoNumber, @NonNull LinearLayout llGrnGrnDate,
      @NonNull LinearLayout llGrnMaterialNumber, @NonNull LinearLayout llGrnPoNumber,
      @NonNull LinearLayout llSelectGrnEndDate, @NonNull LinearLayout llSelectGrnStartDate,
      @NonNull LinearLayout llStartDate, @NonNull LinearLayout llTopNavBar,
      @NonNull ViewPager mainViewpagerGrn, @NonNull RecyclerView rcGrnList, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlGrnMaterialNumber,
      @NonNull RelativeLayout rlGrnPoNumber, @NonNull RelativeLayout rlGrnType,
      @NonNull RelativeLayout rlGrnVendorPerformance, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlPostButton, @NonNull RelativeLayout rlSelectedAdd,
      @NonNull RelativeLayout rlSelectedAddNot, @NonNull RelativeLayout rlSelectedHistory,
      @NonNull RelativeLayout rlSelectedHistoryNot, @NonNull Spinner spGrnType,
      @NonNull Spinner spGrnVendorPerformance, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPrCreate, @NonNull TextView tvDocumentDate,
      @NonNull TextView tvGrnMaterialNumberId, @NonNull TextView tvPoNumberId,
      @NonNull TextView tvPostingDate, @NonNull TextView tvSelectGrnEndDate,
      @NonNull TextView tvSelectGrnStartDate) {
    // These are plain assignments with no checks; the non-null guarantee comes from bind, not from
    // here.
    this.rootView = rootView;
    this.etMaterialNumber = etMaterialNumber;
    this.etPoNumber = etPoNumber;
    this.llGrnGrnDate = llGrnGrnDate;
    this.llGrnMaterialNumber = llGrnMaterialNumber;
    this.llGrnPoNumber = llGrnPoNumber;
    this.llSelectGrnEndDate = llSelectGrnEndDate;
    this.llSelectGrnStartDate = llSelectGrnStartDate;
    this.llStartDate = llStartDate;
    this.llTopNavBar = llTopNavBar;
    this.mainViewpagerGrn = mainViewpagerGrn;
    this.rcGrnList = rcGrnList;
    this.rlAdd = rlAdd;
    this.rlBg = rlBg;
    this.rlGrnMaterialNumber = rlGrnMaterialNumber;
    this.rlGrnPoNumber = rlGrnPoNumber;
    this.rlGrnType = rlGrnType;
    this.rlGrnVendorPerformance = rlGrnVendorPerformance;
    this.rlHistory = rlHistory;
    this.rlPostButton = rlPostButton;
    this.rlSelectedAdd = rlSelectedAdd;
    this.rlSelectedAddNot = rlSelectedAddNot;
    this.rlSelectedHistory = rlSelectedHistory;
    this.rlSelectedHistoryNot = rlSelectedHistoryNot;
    this.spGrnType = spGrnType;
    this.spGrnVendorPerformance = spGrnVendorPerformance;
    this.spinKit = spinKit;
    this.swipeContainerPrCreate = swipeContainerPrCreate;
    this.tvDocumentDate = tvDocumentDate;
    this.tvGrnMaterialNumberId = tvGrnMaterialNumberId;
    this.tvPoNumberId = tvPoNumberId;
    this.tvPostingDate = tvPostingDate;
    this.tvSelectGrnEndDate = tvSelectGrnEndDate;
    this.tvSelectGrnStartDate = tvSelectGrnStartDate;
  }

  /**
   * Returns the same object that bind was given. On the inflate paths that is the freshly inflated
   * root; on a direct bind call it is the caller's own view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the root's layout_ attributes and gives
   * it no LayoutParams, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutFragmentGrnReciveNoteDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than parent. The parent is still passed so that the root's layout_ attributes become
   * LayoutParams suited to that parent type.
   */
  @NonNull
  public static LayoutFragmentGrnReciveNoteDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_grn_recive_note_dark, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so if a lookup then fails, the root already
    // sits in parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, the id being looked up is stored in id, so a null result leaves id naming
   * exactly the missing view. The label missingId and the later local String missingId share a
   * spelling but live in separate Java namespaces (labels versus variables), so they don't clash.
   */
  @NonNull
  public static LayoutFragmentGrnReciveNoteDarkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump: each break missingId skips the remaining lookups
    // and the return, and lands on the failure code after the block. The lookups run in order of
    // id name, so only the first absent view is reported. For example, with both sp_grn_type and
    // tv_posting_date missing, the break happens while id holds R.id.sp_grn_type, and the message
    // names that view.
    missingId: {
      id = R.id.et_material_number;
      // The search covers the views under rootView and yields null when none of them carries the
      // id; the typed assignment performs the cast to the declared view class.
      AppCompatAutoCompleteTextView etMaterialNumber = ViewBindings.findChildViewById(rootView, R.id.et_material_number);
      if (etMaterialNumber == null) {
        break missingId;
      }

      id = R.id.et_po_number;
      AppCompatAutoCompleteTextView etPoNumber = ViewBindings.findChildViewById(rootView, R.id.et_po_number);
      if (etPoNumber == null) {
        break missingId;
      }

      id = R.id.ll_grn_grn_date;
      LinearLayout llGrnGrnDate = ViewBindings.findChildViewById(rootView, R.id.ll_grn_grn_date);
      if (llGrnGrnDate == null) {
        break missingId;
      }

      id = R.id.ll_grn_material_number;
      LinearLayout llGrnMaterialNumber = ViewBindings.findChildViewById(rootView, R.id.ll_grn_material_number);
      if (llGrnMaterialNumber == null) {
        break missingId;
      }

      id = R.id.ll_grn_po_number;
      LinearLayout llGrnPoNumber = ViewBindings.findChildViewById(rootView, R.id.ll_grn_po_number);
      if (llGrnPoNumber == null) {
        break missingId;
      }

      id = R.id.ll_select_grn_end_date;
      LinearLayout llSelectGrnEndDate = ViewBindings.findChildViewById(rootView, R.id.ll_select_grn_end_date);
      if (llSelectGrnEndDate == null) {
        break missingId;
      }

      id = R.id.ll_select_grn_start_date;
      LinearLayout llSelectGrnStartDate = ViewBindings.findChildViewById(rootView, R.id.ll_select_grn_start_date);
      if (llSelectGrnStartDate == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, R.id.ll_start_date);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.ll_top_nav_bar;
      LinearLayout llTopNavBar = ViewBindings.findChildViewById(rootView, R.id.ll_top_nav_bar);
      if (llTopNavBar == null) {
        break missingId;
      }

      id = R.id.main_viewpager_grn;
      ViewPager mainViewpagerGrn = ViewBindings.findChildViewById(rootView, R.id.main_viewpager_grn);
      if (mainViewpagerGrn == null) {
        break missingId;
      }

      id = R.id.rc_grn_list;
      RecyclerView rcGrnList = ViewBindings.findChildViewById(rootView, R.id.rc_grn_list);
      if (rcGrnList == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, R.id.rl_add);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, R.id.rl_bg);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_grn_material_number;
      RelativeLayout rlGrnMaterialNumber = ViewBindings.findChildViewById(rootView, R.id.rl_grn_material_number);
      if (rlGrnMaterialNumber == null) {
        break missingId;
      }

      id = R.id.rl_grn_po_number;
      RelativeLayout rlGrnPoNumber = ViewBindings.findChildViewById(rootView, R.id.rl_grn_po_number);
      if (rlGrnPoNumber == null) {
        break missingId;
      }

      id = R.id.rl_grn_type;
      RelativeLayout rlGrnType = ViewBindings.findChildViewById(rootView, R.id.rl_grn_type);
      if (rlGrnType == null) {
        break missingId;
      }

      id = R.id.rl_grn_vendor_performance;
      RelativeLayout rlGrnVendorPerformance = ViewBindings.findChildViewById(rootView, R.id.rl_grn_vendor_performance);
      if (rlGrnVendorPerformance == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, R.id.rl_history);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_post_button;
      RelativeLayout rlPostButton = ViewBindings.findChildViewById(rootView, R.id.rl_post_button);
      if (rlPostButton == null) {
        break missingId;
      }

      id = R.id.rl_selected_add;
      RelativeLayout rlSelectedAdd = ViewBindings.findChildViewById(rootView, R.id.rl_selected_add);
      if (rlSelectedAdd == null) {
        break missingId;
      }

      id = R.id.rl_selected_add_not;
      RelativeLayout rlSelectedAddNot = ViewBindings.findChildViewById(rootView, R.id.rl_selected_add_not);
      if (rlSelectedAddNot == null) {
        break missingId;
      }

      id = R.id.rl_selected_history;
      RelativeLayout rlSelectedHistory = ViewBindings.findChildViewById(rootView, R.id.rl_selected_history);
      if (rlSelectedHistory == null) {
        break missingId;
      }

      id = R.id.rl_selected_history_not;
      RelativeLayout rlSelectedHistoryNot = ViewBindings.findChildViewById(rootView, R.id.rl_selected_history_not);
      if (rlSelectedHistoryNot == null) {
        break missingId;
      }

      id = R.id.sp_grn_type;
      Spinner spGrnType = ViewBindings.findChildViewById(rootView, R.id.sp_grn_type);
      if (spGrnType == null) {
        break missingId;
      }

      id = R.id.sp_grn_vendor_performance;
      Spinner spGrnVendorPerformance = ViewBindings.findChildViewById(rootView, R.id.sp_grn_vendor_performance);
      if (spGrnVendorPerformance == null) {
        break missingId;
      }

      // R.id constants are app-wide, so spin_kit here has the same value as in any other layout
      // that uses that id name. The search is confined to rootView's tree, so it finds only this
      // layout's instance.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_container_pr_create;
      SwipeRefreshLayout swipeContainerPrCreate = ViewBindings.findChildViewById(rootView, R.id.swipe_container_pr_create);
      if (swipeContainerPrCreate == null) {
        break missingId;
      }

      id = R.id.tv_document_date;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, R.id.tv_document_date);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tv_grn_material_number_id;
      TextView tvGrnMaterialNumberId = ViewBindings.findChildViewById(rootView, R.id.tv_grn_material_number_id);
      if (tvGrnMaterialNumberId == null) {
        break missingId;
      }

      id = R.id.tv_po_number_id;
      TextView tvPoNumberId = ViewBindings.findChildViewById(rootView, R.id.tv_po_number_id);
      if (tvPoNumberId == null) {
        break missingId;
      }

      id = R.id.tv_posting_date;
      TextView tvPostingDate = ViewBindings.findChildViewById(rootView, R.id.tv_posting_date);
      if (tvPostingDate == null) {
        break missingId;
      }

      id = R.id.tv_select_grn_end_date;
      TextView tvSelectGrnEndDate = ViewBindings.findChildViewById(rootView, R.id.tv_select_grn_end_date);
      if (tvSelectGrnEndDate == null) {
        break missingId;
      }

      id = R.id.tv_select_grn_start_date;
      TextView tvSelectGrnStartDate = ViewBindings.findChildViewById(rootView, R.id.tv_select_grn_start_date);
      if (tvSelectGrnStartDate == null) {
        break missingId;
      }

      // This is reached only when all thirty-three locals are non-null. The cast of rootView
      // happens only here, so a root of the wrong class surfaces as a ClassCastException after
      // every child lookup has succeeded.
      return new LayoutFragmentGrnReciveNoteDarkBinding((RelativeLayout) rootView, etMaterialNumber,
          etPoNumber, llGrnGrnDate, llGrnMaterialNumber, llGrnPoNumber, llSelectGrnEndDate,
          llSelectGrnStartDate, llStartDate, llTopNavBar, mainViewpagerGrn, rcGrnList, rlAdd, rlBg,
          rlGrnMaterialNumber, rlGrnPoNumber, rlGrnType, rlGrnVendorPerformance, rlHistory,
          rlPostButton, rlSelectedAdd, rlSelectedAddNot, rlSelectedHistory, rlSelectedHistoryNot,
          spGrnType, spGrnVendorPerformance, spinKit, swipeContainerPrCreate, tvDocumentDate,
          tvGrnMaterialNumberId, tvPoNumberId, tvPostingDate, tvSelectGrnEndDate,
          tvSelectGrnStartDate);
    }
    // Turns the numeric id into its full resource name, e.g. "com.obridex.sam:id/rl_bg", so the
    // message names the view. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise, so callers never receive a partly bound object.
    // Nothing is cached, so a later bind call on a different view starts every lookup over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
