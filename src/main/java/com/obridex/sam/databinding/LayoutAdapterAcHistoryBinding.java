/*
 * Binds the row layout layout_adapter_ac_history to seventeen typed child-view fields plus its
 * LinearLayout root. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child id in a fixed order and passes the results to the private constructor. The
 * first id not found ends the lookup with a NullPointerException naming it, so an instance exists
 * only when all seventeen views were found. Apart from these final references, an instance holds
 * no state.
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

public final class LayoutAdapterAcHistoryBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; if the layout's top element is another
   * class, that cast throws ClassCastException after all lookups succeed.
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
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutAdapterAcHistoryBinding(@NonNull LinearLayout rootView,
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
   * Returns the view bind was given, so binding.getRoot() == view holds for a binding made from an
   * existing view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes, so the returned
   * root is detached and carries no LayoutParams.
   */
  @NonNull
  public static LayoutAdapterAcHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so it returns the row's own root rather than parent, while
   * parent still supplies LayoutParams; attaching is then done by addView, which needs a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static LayoutAdapterAcHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_ac_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view raises its exception with the row already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterAcHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it still names the missing view, which the error
    // path reports.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and only a full pass
    // reaches the return. Example: if the first lookup succeeds but rl_add is absent, id is left
    // as R.id.rl_add and no later view is searched.
    missingId: {
      id = R.id.rc_pipo_history_item_attached_file;
      // findChildViewById searches below rootView and yields null for an absent id; the result is
      // cast to the declared type, so a different view class under this id throws
      // ClassCastException.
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

      // Argument order must match the constructor's, since many neighbours share the type TextView
      // or View and a swap would still compile.
      return new LayoutAdapterAcHistoryBinding((LinearLayout) rootView,
          rcPipoHistoryItemAttachedFile, rlAdd, rlMain, spaceView, tvDate, tvPipoHistoryStatus,
          tvPunchInDateOrMissing, tvPunchOutDateOrMissing, tvReason, tvRemark, tvShiftTime, tvTag1,
          tvTag2, tvType, viewPipoHistoryStatus, viewPipoPuchnInCircle, viewPipoPuchnOutCircle);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.obridex.sam:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding; callers of either inflate overload receive this
    // exception as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
