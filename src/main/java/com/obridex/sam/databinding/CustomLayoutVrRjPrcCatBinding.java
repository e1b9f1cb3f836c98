/*
 * Binds the custom_layout_vr_rj_prc_cat layout, giving callers typed, non-null handles to its 11
 * ID'd child views and its LinearLayout root. Inflation goes through inflate, which always ends in
 * bind. bind checks the IDs in a fixed order and builds the instance only when all are present;
 * otherwise it throws, naming the first one missing. The views, held in final fields, are the only
 * state.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomLayoutVrRjPrcCatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApprovePc;

  @NonNull
  public final LinearLayout llRejectPc;

  @NonNull
  public final LinearLayout llSwipePc;

  @NonNull
  public final TextView tvPcIt;

  @NonNull
  public final TextView tvPcOrgName;

  @NonNull
  public final TextView tvPcPt;

  @NonNull
  public final TextView tvPcRa;

  @NonNull
  public final TextView tvPcSbiv;

  @NonNull
  public final TextView tvPcSg;

  @NonNull
  public final TextView tvPcSt;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field can be null.
   */
  private CustomLayoutVrRjPrcCatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApprovePc, @NonNull LinearLayout llRejectPc,
      @NonNull LinearLayout llSwipePc, @NonNull TextView tvPcIt, @NonNull TextView tvPcOrgName,
      @NonNull TextView tvPcPt, @NonNull TextView tvPcRa, @NonNull TextView tvPcSbiv,
      @NonNull TextView tvPcSg, @NonNull TextView tvPcSt, @NonNull View view3) {
    this.rootView = rootView;
    this.llApprovePc = llApprovePc;
    this.llRejectPc = llRejectPc;
    this.llSwipePc = llSwipePc;
    this.tvPcIt = tvPcIt;
    this.tvPcOrgName = tvPcOrgName;
    this.tvPcPt = tvPcPt;
    this.tvPcRa = tvPcRa;
    this.tvPcSbiv = tvPcSbiv;
    this.tvPcSg = tvPcSg;
    this.tvPcSt = tvPcSt;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutVrRjPrcCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutVrRjPrcCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, addView below does it, and parent
    // must then be non-null or the call throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_layout_vr_rj_prc_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static CustomLayoutVrRjPrcCatBinding bind(@NonNull View rootView) {
    int id;
    // If tv_pc_ra is missing, the break leaves id at R.id.tv_pc_ra, the four lookups after it are
    // skipped, and the thrown message names tv_pc_ra.
    missingId: {
      id = R.id.ll_approve_pc;
      LinearLayout llApprovePc = ViewBindings.findChildViewById(rootView, id);
      if (llApprovePc == null) {
        break missingId;
      }

      id = R.id.ll_reject_pc;
      LinearLayout llRejectPc = ViewBindings.findChildViewById(rootView, id);
      if (llRejectPc == null) {
        break missingId;
      }

      id = R.id.ll_swipe_pc;
      LinearLayout llSwipePc = ViewBindings.findChildViewById(rootView, id);
      if (llSwipePc == null) {
        break missingId;
      }

      id = R.id.tv_pc_it;
      TextView tvPcIt = ViewBindings.findChildViewById(rootView, id);
      if (tvPcIt == null) {
        break missingId;
      }

      id = R.id.tv_pc_org_name;
      TextView tvPcOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcOrgName == null) {
        break missingId;
      }

      id = R.id.tv_pc_pt;
      TextView tvPcPt = ViewBindings.findChildViewById(rootView, id);
      if (tvPcPt == null) {
        break missingId;
      }

      id = R.id.tv_pc_ra;
      TextView tvPcRa = ViewBindings.findChildViewById(rootView, id);
      if (tvPcRa == null) {
        break missingId;
      }

      id = R.id.tv_pc_sbiv;
      TextView tvPcSbiv = ViewBindings.findChildViewById(rootView, id);
      if (tvPcSbiv == null) {
        break missingId;
      }

      id = R.id.tv_pc_sg;
      TextView tvPcSg = ViewBindings.findChildViewById(rootView, id);
      if (tvPcSg == null) {
        break missingId;
      }

      id = R.id.tv_pc_st;
      TextView tvPcSt = ViewBindings.findChildViewById(rootView, id);
      if (tvPcSt == null) {
        break missingId;
      }

      id = R.id.view3;
      // Typed as plain View, so a view of any class with this ID passes the lookup.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // class, even when all 11 IDs were found.
      return new CustomLayoutVrRjPrcCatBinding((LinearLayout) rootView, llApprovePc, llRejectPc,
          llSwipePc, tvPcIt, tvPcOrgName, tvPcPt, tvPcRa, tvPcSbiv, tvPcSg, tvPcSt, view3);
    }
    // getResourceName gives the full name, e.g. "com.obridex.sam:id/ll_reject_pc", and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
