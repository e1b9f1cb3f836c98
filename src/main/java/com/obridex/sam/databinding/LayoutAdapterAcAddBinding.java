/*
 * Wraps the layout_adapter_ac_add view tree in a holder of thirteen required children: two
 * RelativeLayouts, eight TextViews and three plain Views. The root must be a LinearLayout. inflate
 * builds the tree and passes it to bind. bind finds each child by id and calls the private
 * constructor only when none is missing; otherwise it throws, naming the first absent id. The
 * fields are final and public, so once created the binding is a fixed set of view references with
 * no other state.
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

public final class LayoutAdapterAcAddBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Typed as plain View, like the two circle fields below, so bind accepts any view class under
   * these ids. The TextView and RelativeLayout fields instead require their exact type.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvAcTypeOfDay;

  @NonNull
  public final TextView tvPcAbsenceCode;

  @NonNull
  public final TextView tvPcDate;

  @NonNull
  public final TextView tvPcHours;

  @NonNull
  public final TextView tvPcShiftInOrMissing;

  @NonNull
  public final TextView tvPcShiftName;

  @NonNull
  public final TextView tvPcShiftOutOrMissing;

  @NonNull
  public final TextView tvShiftTime;

  @NonNull
  public final View viewPcShiftInCircle;

  @NonNull
  public final View viewPcShiftOutCircle;

  /**
   * Private, so construction always goes through bind, after every argument has been checked for
   * null.
   */
  private LayoutAdapterAcAddBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlMain, @NonNull View spaceView,
      @NonNull TextView tvAcTypeOfDay, @NonNull TextView tvPcAbsenceCode,
      @NonNull TextView tvPcDate, @NonNull TextView tvPcHours,
      @NonNull TextView tvPcShiftInOrMissing, @NonNull TextView tvPcShiftName,
      @NonNull TextView tvPcShiftOutOrMissing, @NonNull TextView tvShiftTime,
      @NonNull View viewPcShiftInCircle, @NonNull View viewPcShiftOutCircle) {
    this.rootView = rootView;
    this.rlAdd = rlAdd;
    this.rlMain = rlMain;
    this.spaceView = spaceView;
    this.tvAcTypeOfDay = tvAcTypeOfDay;
    this.tvPcAbsenceCode = tvPcAbsenceCode;
    this.tvPcDate = tvPcDate;
    this.tvPcHours = tvPcHours;
    this.tvPcShiftInOrMissing = tvPcShiftInOrMissing;
    this.tvPcShiftName = tvPcShiftName;
    this.tvPcShiftOutOrMissing = tvPcShiftOutOrMissing;
    this.tvShiftTime = tvShiftTime;
    this.viewPcShiftInCircle = viewPcShiftInCircle;
    this.viewPcShiftOutCircle = viewPcShiftOutCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterAcAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterAcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes layout params, and the
    // inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_adapter_ac_add, parent, false);
    // Attaches by hand when requested. A null parent here throws NullPointerException, and the
    // view stays attached even if bind then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterAcAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_ac_type_of_day;
      TextView tvAcTypeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAcTypeOfDay == null) {
        break missingId;
      }

      id = R.id.tv_pc_absence_code;
      TextView tvPcAbsenceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPcAbsenceCode == null) {
        break missingId;
      }

      id = R.id.tv_pc_date;
      TextView tvPcDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPcDate == null) {
        break missingId;
      }

      id = R.id.tv_pc_hours;
      TextView tvPcHours = ViewBindings.findChildViewById(rootView, id);
      if (tvPcHours == null) {
        break missingId;
      }

      id = R.id.tv_pc_shift_in_or_missing;
      TextView tvPcShiftInOrMissing = ViewBindings.findChildViewById(rootView, id);
      if (tvPcShiftInOrMissing == null) {
        break missingId;
      }

      id = R.id.tv_pc_shift_name;
      TextView tvPcShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcShiftName == null) {
        break missingId;
      }

      id = R.id.tv_pc_shift_out_or_missing;
      TextView tvPcShiftOutOrMissing = ViewBindings.findChildViewById(rootView, id);
      if (tvPcShiftOutOrMissing == null) {
        break missingId;
      }

      id = R.id.tvShiftTime;
      TextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      id = R.id.view_pc_shift_in_circle;
      View viewPcShiftInCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewPcShiftInCircle == null) {
        break missingId;
      }

      id = R.id.view_pc_shift_out_circle;
      View viewPcShiftOutCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewPcShiftOutCircle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutAdapterAcAddBinding((LinearLayout) rootView, rlAdd, rlMain, spaceView,
          tvAcTypeOfDay, tvPcAbsenceCode, tvPcDate, tvPcHours, tvPcShiftInOrMissing, tvPcShiftName,
          tvPcShiftOutOrMissing, tvShiftTime, viewPcShiftInCircle, viewPcShiftOutCircle);
    }
    // Turns the stored id into a readable name. This itself throws Resources.NotFoundException if
    // the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind and any inflate call without returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
