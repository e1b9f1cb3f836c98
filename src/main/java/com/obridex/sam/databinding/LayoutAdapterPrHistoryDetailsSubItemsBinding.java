/*
 * Binds the views of the layout_adapter_pr_history_details_sub_items layout, whose root is a
 * RelativeLayout that also serves as the rlMain field. inflate builds the tree and hands its root
 * to bind. bind resolves each required child by id and throws with the name of the first absent
 * one; otherwise it constructs the binding with final references tied to that one tree.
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

import com.obridex.sam.R;

public final class LayoutAdapterPrHistoryDetailsSubItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAnnualBudge;

  /**
   * Not found by id: bind assigns the root itself here, so rlMain and getRoot() are the same
   * object, and this field can never cause a missing-view failure.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlVerticalLine;

  @NonNull
  public final TextView tvAnnualBudge;

  @NonNull
  public final TextView tvCostCenterAndGlAcc;

  @NonNull
  public final TextView tvGlAcc;

  @NonNull
  public final TextView tvLineNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvServiceNo;

  @NonNull
  public final TextView tvShortText;

  @NonNull
  public final TextView tvUom;

  /**
   * rootView and rlMain receive the same view. The positional order must match the call in bind,
   * where same-typed TextView arguments could be swapped without a compile error.
   */
  private LayoutAdapterPrHistoryDetailsSubItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAnnualBudge, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlVerticalLine, @NonNull TextView tvAnnualBudge,
      @NonNull TextView tvCostCenterAndGlAcc, @NonNull TextView tvGlAcc, @NonNull TextView tvLineNo,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvServiceNo,
      @NonNull TextView tvShortText, @NonNull TextView tvUom) {
    this.rootView = rootView;
    this.llAnnualBudge = llAnnualBudge;
    this.rlMain = rlMain;
    this.rlVerticalLine = rlVerticalLine;
    this.tvAnnualBudge = tvAnnualBudge;
    this.tvCostCenterAndGlAcc = tvCostCenterAndGlAcc;
    this.tvGlAcc = tvGlAcc;
    this.tvLineNo = tvLineNo;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvServiceNo = tvServiceNo;
    this.tvShortText = tvShortText;
    this.tvUom = tvUom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterPrHistoryDetailsSubItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterPrHistoryDetailsSubItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root instead of parent, which
    // bind needs to cast to RelativeLayout. parent still shapes the root's LayoutParams, and
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_adapter_pr_history_details_sub_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterPrHistoryDetailsSubItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // ll_annual_budge is checked first and the rest follow in field order, so with tv_gl_acc and
      // tv_uom both absent, the message names only tv_gl_acc.
      id = R.id.ll_annual_budge;
      LinearLayout llAnnualBudge = ViewBindings.findChildViewById(rootView, id);
      if (llAnnualBudge == null) {
        break missingId;
      }

      // This cast runs after the first lookup and before the others, so a root that is not a
      // RelativeLayout throws ClassCastException here even if later children are missing. id is
      // not reassigned because no break follows.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_vertical_line;
      RelativeLayout rlVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (rlVerticalLine == null) {
        break missingId;
      }

      id = R.id.tv_annual_budge;
      TextView tvAnnualBudge = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualBudge == null) {
        break missingId;
      }

      id = R.id.tv_cost_center_and_gl_acc;
      TextView tvCostCenterAndGlAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCenterAndGlAcc == null) {
        break missingId;
      }

      id = R.id.tv_gl_acc;
      TextView tvGlAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvGlAcc == null) {
        break missingId;
      }

      id = R.id.tv_line_no;
      TextView tvLineNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_service_no;
      TextView tvServiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNo == null) {
        break missingId;
      }

      id = R.id.tv_short_Text;
      TextView tvShortText = ViewBindings.findChildViewById(rootView, id);
      if (tvShortText == null) {
        break missingId;
      }

      id = R.id.tv_uom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      // The first argument casts the same root again; that cast already succeeded above, so it
      // cannot fail here.
      return new LayoutAdapterPrHistoryDetailsSubItemsBinding((RelativeLayout) rootView,
          llAnnualBudge, rlMain, rlVerticalLine, tvAnnualBudge, tvCostCenterAndGlAcc, tvGlAcc,
          tvLineNo, tvPrice, tvQuantity, tvServiceNo, tvShortText, tvUom);
    }
    // The name comes back in package:type/entry form, for instance ending in id/tv_uom when that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
