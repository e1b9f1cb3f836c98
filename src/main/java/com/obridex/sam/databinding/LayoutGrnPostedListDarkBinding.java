/*
 * Binds layout_grn_posted_list_dark, with the same five ids and order as
 * LayoutGrnPostedListBinding, so the dark layout has to define all of them. inflate only builds
 * the root and optionally adds it to a parent; bind does all the lookups. It stops at the first
 * missing id and throws an exception naming it, so a returned binding always holds every view. The
 * held views belong to the inflated hierarchy, and the binding adds no state of its own.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutGrnPostedListDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rcPostedGrItems;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvPrNumber;

  private LayoutGrnPostedListDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull RecyclerView rcPostedGrItems,
      @NonNull View spaceView, @NonNull TextView tvPoNumber, @NonNull TextView tvPrNumber) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rcPostedGrItems = rcPostedGrItems;
    this.spaceView = spaceView;
    this.tvPoNumber = tvPoNumber;
    this.tvPrNumber = tvPrNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrnPostedListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrnPostedListDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_grn_posted_list_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrnPostedListDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves id as the id that failed, and the code after the block turns it into a
    // name. A complete set returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rc_posted_gr_items;
      // Only descendants are searched, so an id placed on the root view itself counts as missing.
      RecyclerView rcPostedGrItems = ViewBindings.findChildViewById(rootView, id);
      if (rcPostedGrItems == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_po_number;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      id = R.id.tv_pr_number;
      TextView tvPrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrNumber == null) {
        break missingId;
      }

      return new LayoutGrnPostedListDarkBinding((LinearLayout) rootView, llMain, rcPostedGrItems,
          spaceView, tvPoNumber, tvPrNumber);
    }
    // Reports the first missing id only, even when several ids are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
