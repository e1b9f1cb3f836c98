/*
 * Binds one inflated layout_adapter_missing_pipo_history tree to seventeen typed, final fields
 * that hold its descendant views. Both inflate overloads end in bind, and bind can also be called
 * on a tree inflated elsewhere. bind looks up every required view by ID and throws on the first
 * one that is absent. Only when all of them are found does it pass them to the private
 * constructor. Because every field is final, an instance stays tied to the tree it was built from.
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

public final class LayoutAdapterMissingPipoHistoryBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout only after every child lookup
   * succeeds, so a root of another type fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReason;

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
  public final View viewPipoHistoryStatus;

  @NonNull
  public final View viewPipoPuchnInCircle;

  @NonNull
  public final View viewPipoPuchnOutCircle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument;
   * nothing is validated here.
   */
  private LayoutAdapterMissingPipoHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReason, @NonNull RecyclerView rcPipoHistoryItemAttachedFile,
      @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlMain, @NonNull View spaceView,
      @NonNull TextView tvDate, @NonNull TextView tvPipoHistoryStatus,
      @NonNull TextView tvPunchInDateOrMissing, @NonNull TextView tvPunchOutDateOrMissing,
      @NonNull TextView tvReason, @NonNull TextView tvRemark, @NonNull TextView tvShiftTime,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull View viewPipoHistoryStatus,
      @NonNull View viewPipoPuchnInCircle, @NonNull View viewPipoPuchnOutCircle) {
    this.rootView = rootView;
    this.llReason = llReason;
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
    this.viewPipoHistoryStatus = viewPipoHistoryStatus;
    this.viewPipoPuchnInCircle = viewPipoPuchnInCircle;
    this.viewPipoPuchnOutCircle = viewPipoPuchnOutCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout params declared on the root in XML are not applied, and the caller
   * must add the root to a container itself.
   */
  @NonNull
  public static LayoutAdapterMissingPipoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutAdapterMissingPipoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. That way parent only supplies layout params for
    // the root, and inflate returns the new root rather than parent; the addView below then does
    // the attaching.
    View root = inflater.inflate(R.layout.layout_adapter_missing_pipo_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from ll_reason to view_pipo_puchn_out_circle. If, say,
   * rc_pipo_history_item_attached_file and tv_date are both absent, only
   * rc_pipo_history_item_attached_file is reported, because it is checked first.
   */
  @NonNull
  public static LayoutAdapterMissingPipoHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // Any break skips the return at the end of the block and falls through to the exception below,
    // so that return is the only normal exit.
    missingId: {
      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.rc_pipo_history_item_attached_file;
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

      return new LayoutAdapterMissingPipoHistoryBinding((LinearLayout) rootView, llReason,
          rcPipoHistoryItemAttachedFile, rlAdd, rlMain, spaceView, tvDate, tvPipoHistoryStatus,
          tvPunchInDateOrMissing, tvPunchOutDateOrMissing, tvReason, tvRemark, tvShiftTime, tvTag1,
          tvTag2, viewPipoHistoryStatus, viewPipoPuchnInCircle, viewPipoPuchnOutCircle);
    }
    // Converts the failing numeric ID into its full resource name, so the message shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
