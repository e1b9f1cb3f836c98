/*
 * Wraps the layout_adapter_ac_add_dark view tree, using the same thirteen ids, field types and
 * lookup order as LayoutAdapterAcAddBinding. Only the inflated layout resource and the class
 * differ. As a result, the two bindings are separate types even though their fields match, and
 * code that fills one cannot take the other without its own overload. The root must again be a
 * LinearLayout, and bind fails on the first child id it cannot find.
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

public final class LayoutAdapterAcAddDarkBinding implements ViewBinding {
  /**
   * Root view given to bind. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Declared as plain View, as are both circle fields. These lookups succeed for any view class
   * with the right id, while the TextView fields need a TextView there.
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
   * Only bind calls this, and only after each argument was found non-null. The fields can
   * therefore all be marked NonNull.
   */
  private LayoutAdapterAcAddDarkBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAdd,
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
  public static LayoutAdapterAcAddDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterAcAddDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached regardless of attachToParent. Passing the parent still lets its layout
    // params apply to the root, and the inflated root itself is what bind receives.
    View root = inflater.inflate(R.layout.layout_adapter_ac_add_dark, parent, false);
    // Manual attach. parent must be non-null when this flag is true. The view is added before
    // bind, so it remains in the parent if a lookup later fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterAcAddDarkBinding bind(@NonNull View rootView) {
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

      // All thirteen views were found by this point. The LinearLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new LayoutAdapterAcAddDarkBinding((LinearLayout) rootView, rlAdd, rlMain, spaceView,
          tvAcTypeOfDay, tvPcAbsenceCode, tvPcDate, tvPcHours, tvPcShiftInOrMissing, tvPcShiftName,
          tvPcShiftOutOrMissing, tvShiftTime, viewPcShiftInCircle, viewPcShiftOutCircle);
    }
    // Resolves the last tried id to its resource name for the message. An id with no name makes
    // this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and both inflate overloads without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
