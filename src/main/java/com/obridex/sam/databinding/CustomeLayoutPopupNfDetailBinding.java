/*
 * Gives typed access to the RelativeLayout root of the custome_layout_popup_nf_detail layout and
 * its four children: two RelativeLayouts and two TextViews. The inflate overloads build the tree
 * from the resource and hand its root to bind. bind looks up each child and constructs an instance
 * only when none is missing.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomeLayoutPopupNfDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts to RelativeLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNfTag;

  private CustomeLayoutPopupNfDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCancelBtDialog, @NonNull RelativeLayout rlCircle,
      @NonNull TextView tvDetail, @NonNull TextView tvNfTag) {
    this.rootView = rootView;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlCircle = rlCircle;
    this.tvDetail = tvDetail;
    this.tvNfTag = tvNfTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeLayoutPopupNfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeLayoutPopupNfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custome_layout_popup_nf_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeLayoutPopupNfDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups stop at the first missing id; if tv_detail and tv_nf_tag are both absent, tv_detail
    // is checked third and is the one reported.
    missingId: {
      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_nf_tag;
      TextView tvNfTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNfTag == null) {
        break missingId;
      }

      // The root cast is the only check on the root's class and throws ClassCastException for a
      // non-RelativeLayout.
      return new CustomeLayoutPopupNfDetailBinding((RelativeLayout) rootView, rlCancelBtDialog,
          rlCircle, tvDetail, tvNfTag);
    }
    // id here always holds the lookup that broke out; getResourceName renders it as a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
