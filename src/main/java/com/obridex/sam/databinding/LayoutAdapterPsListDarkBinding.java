/*
 * Binds the layout_adapter_ps_list_dark layout to typed fields. Its fields, lookup order and
 * checks match LayoutAdapterPsListBinding, and only the inflated resource differs. inflate creates
 * the tree and passes the root to bind, which finds the divider, LinearLayout, spacer and three
 * TextViews by id. bind reuses the RelativeLayout root as rlMain and throws on the first id it
 * cannot find.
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

public final class LayoutAdapterPsListDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomSeparated;

  @NonNull
  public final LinearLayout llMain;

  /**
   * The root itself, not a separate child found by id.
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
   * Only bind calls this, after all lookups have succeeded.
   */
  private LayoutAdapterPsListDarkBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutAdapterPsListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterPsListDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params are built; the view is attached below, on request.
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.layout_adapter_ps_list_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterPsListDarkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order matters only for the error: the earliest missing id in this sequence is the one
      // named.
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

      // The root is not searched for by id, because the lookup only covers its descendants. The
      // cast fails for a non-RelativeLayout root once bottom_separated and ll_main have been
      // found.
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

      return new LayoutAdapterPsListDarkBinding((RelativeLayout) rootView, bottomSeparated, llMain,
          rlMain, spaceView, tvAmountPs, tvDatePs, tvRegularPs);
    }
    // Uses id from the failed step. If tv_date_ps is missing while the three views before it
    // exist, the message names tv_date_ps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
