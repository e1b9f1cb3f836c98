/*
 * Gives typed, direct access to the views of the layout_fragment_grn_recive_note layout, so
 * callers use fields instead of repeated id lookups. Callers either inflate the layout through one
 * of the two inflate methods, or pass an already inflated root to bind. Both routes end in bind,
 * which finds each required child by resource id and hands all of them to the private constructor.
 * The finished object holds only final references into that one view hierarchy, and getRoot
 * returns the top RelativeLayout for the host to attach or return as its content.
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
 * Implementing ViewBinding lets generic code handle this object through getRoot alone, without
 * knowing any of the named fields below.
 */
public final class LayoutFragmentGrnReciveNoteBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed RelativeLayout because bind casts the root
   * view to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and non-null once an instance exists, because bind throws
   * rather than construct an object with any view missing.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etMaterialNumber;

  @NonNull
  public final AppCompatAutoCompleteTextView etPoNumber;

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

  /**
   * Only the reference is held here; adapters, listeners and page state for this pager have to be
   * set up by whoever owns the binding.
   */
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

  /**
   * A view class from the SpinKit library, looked up and held the same way as the platform
   * widgets.
   */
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
   * Private so that bind is the only way to build an instance. Arguments are matched by position,
   * and several neighbours share a type, such as the run of RelativeLayouts. Swapping two of them
   * in the call inside bind would still compile but leave fields pointing at the wrong views, so
   * keep this list and that call in the same order.
   */
  private LayoutFragmentGrnReciveNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etMaterialNumber,
      @NonNull AppCompatAutoCompleteTextView etPoNumber, @NonNull LinearLayout llGrnGrnDate,
      @NonNull LinearLayout llGrnMaterialNumber, @NonNull LinearLayout llGrnPoNumber,
      @NonNull LinearLayout llSelectGrnEndDate, @NonNull LinearLayout llSelectGrnStartDate,
      @NonNull LinearLayout llStartDate, @NonNull LinearLayout llTopNavBar,
      @NonNull ViewPager mainViewpagerGrn, @NonNull RecyclerView rcGrnList,
      @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlGrnMaterialNumber, @NonNull RelativeLayout rlGrnPoNumber,
      @NonNull RelativeLayout rlGrnType, @NonNull RelativeLayout rlGrnVendorPerformance,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlPostButton,
      @NonNull RelativeLayout rlSelectedAdd, @NonNull RelativeLayout rlSelectedAddNot,
      @NonNull RelativeLayout rlSelectedHistory, @NonNull RelativeLayout rlSelectedHistoryNot,
      @NonNull Spinner spGrnType, @NonNull Spinner spGrnVendorPerformance,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeContainerPrCreate,
      @NonNull TextView tvDocumentDate, @NonNull TextView tvGrnMaterialNumberId,
      @NonNull TextView tvPoNumberId, @NonNull TextView tvPostingDate,
      @NonNull TextView tvSelectGrnEndDate, @NonNull TextView tvSelectGrnStartDate) {
    // Plain assignments with no copying or checks; the null checks were already done in bind.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentGrnReciveNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentGrnReciveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root gets layout params matching that parent's type, and attachment is
    // then done by hand below.
    View root = inflater.inflate(R.layout.layout_fragment_grn_recive_note, parent, false);
    // Callers must pass a non-null parent when attachToParent is true, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share the same lookup and failure behaviour by delegating here.
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentGrnReciveNoteBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Any break out of this labelled block skips the constructor call and falls through to the
    // exception below. The block therefore either returns a fully bound object or exits with an
    // error; there is no partial result.
    missingId: {
      id = R.id.et_material_number;
      // findChildViewById returns null when no view with this id exists under rootView. Its
      // generic return is cast to the declared type on assignment, so a view with the right id but
      // a different class fails here with ClassCastException rather than through the null check.
      AppCompatAutoCompleteTextView etMaterialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialNumber == null) {
        break missingId;
      }

      id = R.id.et_po_number;
      AppCompatAutoCompleteTextView etPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPoNumber == null) {
        break missingId;
      }

      id = R.id.ll_grn_grn_date;
      LinearLayout llGrnGrnDate = ViewBindings.findChildViewById(rootView, id);
      if (llGrnGrnDate == null) {
        break missingId;
      }

      id = R.id.ll_grn_material_number;
      LinearLayout llGrnMaterialNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGrnMaterialNumber == null) {
        break missingId;
      }

      id = R.id.ll_grn_po_number;
      LinearLayout llGrnPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGrnPoNumber == null) {
        break missingId;
      }

      id = R.id.ll_select_grn_end_date;
      LinearLayout llSelectGrnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectGrnEndDate == null) {
        break missingId;
      }

      id = R.id.ll_select_grn_start_date;
      LinearLayout llSelectGrnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectGrnStartDate == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.ll_top_nav_bar;
      LinearLayout llTopNavBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopNavBar == null) {
        break missingId;
      }

      id = R.id.main_viewpager_grn;
      ViewPager mainViewpagerGrn = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerGrn == null) {
        break missingId;
      }

      // Lookups run in id-name order, so when several views are missing only the first in this
      // order is reported. For example, if both rl_bg and spin_kit are absent, id is R.id.rl_bg at
      // the break and the message names that one.
      id = R.id.rc_grn_list;
      RecyclerView rcGrnList = ViewBindings.findChildViewById(rootView, id);
      if (rcGrnList == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_grn_material_number;
      RelativeLayout rlGrnMaterialNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlGrnMaterialNumber == null) {
        break missingId;
      }

      id = R.id.rl_grn_po_number;
      RelativeLayout rlGrnPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlGrnPoNumber == null) {
        break missingId;
      }

      id = R.id.rl_grn_type;
      RelativeLayout rlGrnType = ViewBindings.findChildViewById(rootView, id);
      if (rlGrnType == null) {
        break missingId;
      }

      id = R.id.rl_grn_vendor_performance;
      RelativeLayout rlGrnVendorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (rlGrnVendorPerformance == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_post_button;
      RelativeLayout rlPostButton = ViewBindings.findChildViewById(rootView, id);
      if (rlPostButton == null) {
        break missingId;
      }

      id = R.id.rl_selected_add;
      RelativeLayout rlSelectedAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedAdd == null) {
        break missingId;
      }

      id = R.id.rl_selected_add_not;
      RelativeLayout rlSelectedAddNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedAddNot == null) {
        break missingId;
      }

      id = R.id.rl_selected_history;
      RelativeLayout rlSelectedHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedHistory == null) {
        break missingId;
      }

      id = R.id.rl_selected_history_not;
      RelativeLayout rlSelectedHistoryNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedHistoryNot == null) {
        break missingId;
      }

      // A Spinner is matched by class, so a different widget placed under this id in the layout
      // file fails the cast instead of being bound.
      id = R.id.sp_grn_type;
      Spinner spGrnType = ViewBindings.findChildViewById(rootView, id);
      if (spGrnType == null) {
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

      id = R.id.swipe_container_pr_create;
      SwipeRefreshLayout swipeContainerPrCreate = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrCreate == null) {
        break missingId;
      }

      id = R.id.tv_document_date;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tv_grn_material_number_id;
      TextView tvGrnMaterialNumberId = ViewBindings.findChildViewById(rootView, id);
      if (tvGrnMaterialNumberId == null) {
        break missingId;
      }

      id = R.id.tv_po_number_id;
      TextView tvPoNumberId = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumberId == null) {
        break missingId;
      }

      id = R.id.tv_posting_date;
      TextView tvPostingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingDate == null) {
        break missingId;
      }

      id = R.id.tv_select_grn_end_date;
      TextView tvSelectGrnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGrnEndDate == null) {
        break missingId;
      }

      id = R.id.tv_select_grn_start_date;
      TextView tvSelectGrnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGrnStartDate == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups returned non-null. The root is cast to
      // RelativeLayout here because the layout's top element is expected to be one.
      return new LayoutFragmentGrnReciveNoteBinding((RelativeLayout) rootView, etMaterialNumber,
          etPoNumber, llGrnGrnDate, llGrnMaterialNumber, llGrnPoNumber, llSelectGrnEndDate,
          llSelectGrnStartDate, llStartDate, llTopNavBar, mainViewpagerGrn, rcGrnList, rlAdd, rlBg,
          rlGrnMaterialNumber, rlGrnPoNumber, rlGrnType, rlGrnVendorPerformance, rlHistory,
          rlPostButton, rlSelectedAdd, rlSelectedAddNot, rlSelectedHistory, rlSelectedHistoryNot,
          spGrnType, spGrnVendorPerformance, spinKit, swipeContainerPrCreate, tvDocumentDate,
          tvGrnMaterialNumberId, tvPoNumberId, tvPostingDate, tvSelectGrnEndDate,
          tvSelectGrnStartDate);
    }
    // Turns the numeric id left from the failed lookup into its full resource name in
    // package:type/entry form, so the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name attached, so a layout and binding
    // out of step fail at bind time instead of later on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
