/*
 * Binds the dark row layout layout_adapter_ac_history_dark, exposing the same seventeen field
 * names and types and the same lookup order as LayoutAdapterAcHistoryBinding, though the two
 * classes share only the ViewBinding interface. inflate creates the tree from the dark layout and
 * passes its root to bind. bind resolves each id inside that root and either builds an instance
 * from all of them or throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutAdapterAcHistoryDarkBinding implements ViewBinding {
  /**
   * Root passed to bind; the cast in bind requires the dark layout's top element to be a
   * LinearLayout too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcPipoHistoryItemAttachedFile;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPipoHistoryStatus;

  @NonNull
  public final TextView tvPunchInDateOrMissing;

  @NonNull
  public final TextView tvPunchOutDateOrMissing;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShiftTime;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewPipoHistoryStatus;

  @NonNull
  public final View viewPipoPuchnInCircle;

  @NonNull
  public final View viewPipoPuchnOutCircle;

  /**
   * Takes every view already resolved; it performs no lookups or checks of its own and is
   * reachable only from bind.
   */
  private LayoutAdapterAcHistoryDarkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcPipoHistoryItemAttachedFile, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlMain, @NonNull View spaceView, @NonNull TextView tvDate,
      @NonNull TextView tvPipoHistoryStatus, @NonNull TextView tvPunchInDateOrMissing,
      @NonNull TextView tvPunchOutDateOrMissing, @NonNull TextView tvReason,
      @NonNull TextView tvRemark, @NonNull TextView tvShiftTime, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvType, @NonNull View viewPipoHistoryStatus,
      @NonNull View viewPipoPuchnInCircle, @NonNull View viewPipoPuchnOutCircle) {
    this.rootView = rootView;
    this.rcPipoHistoryItemAttachedFile = rcPipoHistoryItemAttachedFile;
    this.rlAdd = rlAdd;
    this.rlMain = rlMain;
    this.spaceView = spaceView;
    this.tvDate = tvDate;
    this.tvPipoHistoryStatus = tvPipoHistoryStatus;
    this.tvPunchInDateOrMissing = tvPunchInDateOrMissing;
    this.tvPunchOutDateOrMissing = tvPunchOutDateOrMissing;
    this.tvReason = tvReason;
    this.tvRemark = tvRemark;
    this.tvShiftTime = tvShiftTime;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvType = tvType;
    this.viewPipoHistoryStatus = viewPipoHistoryStatus;
    this.viewPipoPuchnInCircle = viewPipoPuchnInCircle;
    this.viewPipoPuchnOutCircle = viewPipoPuchnOutCircle;
  }

  /**
   * Typed as LinearLayout rather than View, narrowing the return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, giving a detached root with no
   * LayoutParams from the layout's root attributes.
   */
  @NonNull
  public static LayoutAdapterAcHistoryDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater: with true the inflater would return parent
   * instead of the inflated row, and bind would receive parent rather than the row.
   */
  @NonNull
  public static LayoutAdapterAcHistoryDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_ac_history_dark, parent, false);
    // When true, parent must be non-null; the row is added before bind runs, so it stays in parent
    // even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterAcHistoryDarkBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that a break leaves it pointing at the view that failed.
    int id;
    // Labeled block used as a single exit: every null result breaks here, skipping the constructor
    // call and falling through to the error path.
    missingId: {
      id = R.id.rc_pipo_history_item_attached_file;
      // Searches only inside rootView, so ids that other layouts also declare, such as tv_date, do
      // not clash; a null here ends the lookup before any other view is searched.
      RecyclerView rcPipoHistoryItemAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (rcPipoHistoryItemAttachedFile == null) {
        break missingId;
      }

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

      // Example of the ordering: if only spaceView were absent, the first three lookups succeed,
      // id becomes R.id.spaceView, and the exception names that id while tv_date and later ids are
      // never searched.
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

      id = R.id.tv_pipo_history_status;
      TextView tvPipoHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPipoHistoryStatus == null) {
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

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_shift_time;
      TextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_pipo_history_status;
      View viewPipoHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewPipoHistoryStatus == null) {
        break missingId;
      }

      id = R.id.view_pipo_puchn_in_circle;
      View viewPipoPuchnInCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewPipoPuchnInCircle == null) {
        break missingId;
      }

      id = R.id.view_pipo_puchn_out_circle;
      View viewPipoPuchnOutCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewPipoPuchnOutCircle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; rootView is cast here, after
      // the lookups, so a wrong root type surfaces as ClassCastException rather than as the
      // missing-view message.
      return new LayoutAdapterAcHistoryDarkBinding((LinearLayout) rootView,
          rcPipoHistoryItemAttachedFile, rlAdd, rlMain, spaceView, tvDate, tvPipoHistoryStatus,
          tvPunchInDateOrMissing, tvPunchOutDateOrMissing, tvReason, tvRemark, tvShiftTime, tvTag1,
          tvTag2, tvType, viewPipoHistoryStatus, viewPipoPuchnInCircle, viewPipoPuchnOutCircle);
    }
    // Turns the numeric id into a readable name such as com.obridex.sam:id/rl_add for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the method either returns a fully populated instance or throws
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
