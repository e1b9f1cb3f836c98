/*
 * Binds the layout_adapter_ps_list layout, a RelativeLayout root holding a divider, a spacer, a
 * LinearLayout and three TextViews, to final fields. inflate builds the view tree and hands it to
 * bind, which resolves each child by id and builds the instance. The root is kept twice, as the
 * private rootView returned by getRoot and as the public rlMain. bind stops at the first id it
 * cannot find and throws.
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

public final class LayoutAdapterPsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomSeparated;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Not looked up by id; this field is the root view itself.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvAmountPs;

  @NonNull
  public final TextView tvDatePs;

  @NonNull
  public final TextView tvRegularPs;

  /**
   * Reached only through bind, which has checked each child before calling it.
   */
  private LayoutAdapterPsListBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomSeparated, @NonNull LinearLayout llMain, @NonNull RelativeLayout rlMain,
      @NonNull View spaceView, @NonNull TextView tvAmountPs, @NonNull TextView tvDatePs,
      @NonNull TextView tvRegularPs) {
    this.rootView = rootView;
    this.bottomSeparated = bottomSeparated;
    this.llMain = llMain;
    this.rlMain = rlMain;
    this.spaceView = spaceView;
    this.tvAmountPs = tvAmountPs;
    this.tvDatePs = tvDatePs;
    this.tvRegularPs = tvRegularPs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterPsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterPsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params without adding
    // it, and the root is returned instead of parent. addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_adapter_ps_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterPsListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are missing only the first one in this
      // sequence is reported.
      id = R.id.bottom_separated;
      View bottomSeparated = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparated == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself, so the root is taken by a
      // cast instead. A root that is not a RelativeLayout throws ClassCastException here, before
      // spaceView is looked up.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_amount_ps;
      TextView tvAmountPs = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPs == null) {
        break missingId;
      }

      id = R.id.tv_date_ps;
      TextView tvDatePs = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePs == null) {
        break missingId;
      }

      id = R.id.tv_regular_ps;
      TextView tvRegularPs = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularPs == null) {
        break missingId;
      }

      return new LayoutAdapterPsListBinding((RelativeLayout) rootView, bottomSeparated, llMain,
          rlMain, spaceView, tvAmountPs, tvDatePs, tvRegularPs);
    }
    // For example, a layout without tv_amount_ps fails here with that id's resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
