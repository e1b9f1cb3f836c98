/*
 * Binds the same missing punch row structure as the light-layout binding, but from
 * layout_adapter_missing_pipo_add_dark. The root LinearLayout holds the date, shift time, punch-in
 * and punch-out areas with add buttons, status texts and circle markers. bind() checks each of the
 * twelve children in turn and throws on the first one absent. After that, the private constructor
 * stores them once. Callers get either a complete set of non-null views or an exception, never a
 * partly filled binding.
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

public final class LayoutAdapterMissingPipoAddDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot(). This is the view a caller places in a list or parent, while the public
   * fields point to its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAddPi;

  @NonNull
  public final RelativeLayout rlAddPo;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPi;

  @NonNull
  public final RelativeLayout rlPo;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPunchInDateOrMissing;

  @NonNull
  public final TextView tvPunchOutDateOrMissing;

  @NonNull
  public final TextView tvShiftTime;

  @NonNull
  public final View viewPipoPuchnInCircle;

  @NonNull
  public final View viewPipoPuchnOutCircle;

  /**
   * Parameter order follows field order and the order of lookups in bind(). Keep all three in step
   * when views are added or removed.
   */
  private LayoutAdapterMissingPipoAddDarkBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAddPi, @NonNull RelativeLayout rlAddPo,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlPi, @NonNull RelativeLayout rlPo,
      @NonNull View spaceView, @NonNull TextView tvDate, @NonNull TextView tvPunchInDateOrMissing,
      @NonNull TextView tvPunchOutDateOrMissing, @NonNull TextView tvShiftTime,
      @NonNull View viewPipoPuchnInCircle, @NonNull View viewPipoPuchnOutCircle) {
    this.rootView = rootView;
    this.rlAddPi = rlAddPi;
    this.rlAddPo = rlAddPo;
    this.rlMain = rlMain;
    this.rlPi = rlPi;
    this.rlPo = rlPo;
    this.spaceView = spaceView;
    this.tvDate = tvDate;
    this.tvPunchInDateOrMissing = tvPunchInDateOrMissing;
    this.tvPunchOutDateOrMissing = tvPunchOutDateOrMissing;
    this.tvShiftTime = tvShiftTime;
    this.viewPipoPuchnInCircle = viewPipoPuchnInCircle;
    this.viewPipoPuchnOutCircle = viewPipoPuchnOutCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterMissingPipoAddDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterMissingPipoAddDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dark layout resource is the only difference from the light binding's inflate. Attaching
    // is still separate and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adapter_missing_pipo_add_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterMissingPipoAddDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block works as a single exit for every failed lookup. For example, if rl_add_pi
    // and rl_add_po are found but rl_main is not, the break leaves id set to rl_main, and that is
    // the name in the exception.
    missingId: {
      id = R.id.rl_add_pi;
      RelativeLayout rlAddPi = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPi == null) {
        break missingId;
      }

      id = R.id.rl_add_po;
      RelativeLayout rlAddPo = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPo == null) {
        break missingId;
      }

      // Looked up as a child, so the dark layout must contain a view with this id below the root.
      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_pi;
      RelativeLayout rlPi = ViewBindings.findChildViewById(rootView, id);
      if (rlPi == null) {
        break missingId;
      }

      id = R.id.rl_po;
      RelativeLayout rlPo = ViewBindings.findChildViewById(rootView, id);
      if (rlPo == null) {
        break missingId;
      }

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

      id = R.id.tv_punch_in_date_or_missing;
      TextView tvPunchInDateOrMissing = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchInDateOrMissing == null) {
        break missingId;
      }

      id = R.id.tv_punch_out_date_or_missing;
      TextView tvPunchOutDateOrMissing = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchOutDateOrMissing == null) {
        break missingId;
      }

      id = R.id.tv_shift_time;
      TextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      id = R.id.view_pipo_puchn_in_circle;
      View viewPipoPuchnInCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewPipoPuchnInCircle == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all twelve views exist.
      id = R.id.view_pipo_puchn_out_circle;
      View viewPipoPuchnOutCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewPipoPuchnOutCircle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only on success, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutAdapterMissingPipoAddDarkBinding((LinearLayout) rootView, rlAddPi, rlAddPo,
          rlMain, rlPi, rlPo, spaceView, tvDate, tvPunchInDateOrMissing, tvPunchOutDateOrMissing,
          tvShiftTime, viewPipoPuchnInCircle, viewPipoPuchnOutCircle);
    }
    // Uses the id left by the last assignment before the break, which is always the one that
    // failed, and resolves it to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
