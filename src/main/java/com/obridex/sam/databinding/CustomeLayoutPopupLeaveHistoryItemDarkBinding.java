/*
 * Gives typed access to the RelativeLayout root and fourteen child views of the
 * custome_layout_popup_leave_history_item_dark layout. The inflate overloads turn that resource
 * into a view tree and hand its root to bind. bind resolves the children one id at a time and
 * builds an instance only when all of them exist. Any view tree with the right ids and root class
 * can also go straight to bind. The fields are final, so a binding keeps pointing at the one tree
 * it was built from.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomeLayoutPopupLeaveHistoryItemDarkBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; since bind casts its argument to RelativeLayout, the dark
   * layout's top element has to be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDocImg;

  /**
   * Because the lookup in bind infers its type from this declaration, an element of another class
   * with id ll_leave_cancel_edit makes bind throw ClassCastException rather than take the
   * missing-view path.
   */
  @NonNull
  public final LinearLayoutCompat llLeaveCancelEdit;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlCancelLeaveHistory;

  @NonNull
  public final RelativeLayout rlEditLeaveHistory;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvRequesting;

  @NonNull
  public final TextView tvReturningToWork;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as plain View, so bind accepts any widget class for view_status.
   */
  @NonNull
  public final View viewStatus;

  private CustomeLayoutPopupLeaveHistoryItemDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDocImg, @NonNull LinearLayoutCompat llLeaveCancelEdit,
      @NonNull RelativeLayout rlCancelBtDialog, @NonNull RelativeLayout rlCancelLeaveHistory,
      @NonNull RelativeLayout rlEditLeaveHistory, @NonNull TextView tvComments,
      @NonNull TextView tvEndDate, @NonNull TextView tvFileName, @NonNull TextView tvLeaveType,
      @NonNull TextView tvRequesting, @NonNull TextView tvReturningToWork,
      @NonNull TextView tvStartDate, @NonNull TextView tvStatus, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivDocImg = ivDocImg;
    this.llLeaveCancelEdit = llLeaveCancelEdit;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlCancelLeaveHistory = rlCancelLeaveHistory;
    this.rlEditLeaveHistory = rlEditLeaveHistory;
    this.tvComments = tvComments;
    this.tvEndDate = tvEndDate;
    this.tvFileName = tvFileName;
    this.tvLeaveType = tvLeaveType;
    this.tvRequesting = tvRequesting;
    this.tvReturningToWork = tvReturningToWork;
    this.tvStartDate = tvStartDate;
    this.tvStatus = tvStatus;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeLayoutPopupLeaveHistoryItemDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and parentless, so root layout parameters that need a parent are not
    // resolved; placing getRoot in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeLayoutPopupLeaveHistoryItemDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself; attaching is
    // done separately below, which keeps the argument passed to bind the same in both cases.
    View root = inflater.inflate(R.layout.custome_layout_popup_leave_history_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeLayoutPopupLeaveHistoryItemDarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id set to the lookup that just failed, which is the only id the message
    // reports. If both tv_end_date and view_status are missing, tv_end_date is checked seventh and
    // view_status fourteenth, so the exception names tv_end_date only.
    missingId: {
      id = R.id.iv_doc_img;
      ImageView ivDocImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDocImg == null) {
        break missingId;
      }

      id = R.id.ll_leave_cancel_edit;
      LinearLayoutCompat llLeaveCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveCancelEdit == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      id = R.id.rl_cancel_leave_history;
      RelativeLayout rlCancelLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelLeaveHistory == null) {
        break missingId;
      }

      id = R.id.rl_edit_leave_history;
      RelativeLayout rlEditLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlEditLeaveHistory == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_leave_type;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tv_requesting;
      TextView tvRequesting = ViewBindings.findChildViewById(rootView, id);
      if (tvRequesting == null) {
        break missingId;
      }

      id = R.id.tv_returning_to_work;
      TextView tvReturningToWork = ViewBindings.findChildViewById(rootView, id);
      if (tvReturningToWork == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Only the full success path gets here; the cast is the sole check on the root's class and
      // throws ClassCastException if it is not a RelativeLayout.
      return new CustomeLayoutPopupLeaveHistoryItemDarkBinding((RelativeLayout) rootView, ivDocImg,
          llLeaveCancelEdit, rlCancelBtDialog, rlCancelLeaveHistory, rlEditLeaveHistory, tvComments,
          tvEndDate, tvFileName, tvLeaveType, tvRequesting, tvReturningToWork, tvStartDate,
          tvStatus, viewStatus);
    }
    // Converts the int to a readable name, such as "com.obridex.sam:id/view_status", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so code holding a binding can use every field without
    // null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
