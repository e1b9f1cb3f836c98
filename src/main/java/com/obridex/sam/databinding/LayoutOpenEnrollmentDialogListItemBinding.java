/*
 * Binds the views of the open-enrollment dialog list item layout. inflate builds the tree from
 * R.layout.layout_open_enrollment_dialog_list_item and passes its root to bind. bind resolves the
 * card, the enroll-now container and three text views by id, returning them in one object or
 * throwing with the name of the first id it could not find. The object keeps only these references
 * and the root returned by getRoot.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutOpenEnrollmentDialogListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvEnItem;

  @NonNull
  public final RelativeLayout rlEnrollNow;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvChildCount;

  @NonNull
  public final TextView tvEnrollNow;

  /**
   * Reached only from bind after all five lookups have succeeded.
   */
  private LayoutOpenEnrollmentDialogListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvEnItem, @NonNull RelativeLayout rlEnrollNow, @NonNull TextView tvBenefits,
      @NonNull TextView tvChildCount, @NonNull TextView tvEnrollNow) {
    this.rootView = rootView;
    this.cvEnItem = cvEnItem;
    this.rlEnrollNow = rlEnrollNow;
    this.tvBenefits = tvBenefits;
    this.tvChildCount = tvChildCount;
    this.tvEnrollNow = tvEnrollNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the returned root is left detached for the caller to add.
   */
  @NonNull
  public static LayoutOpenEnrollmentDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenEnrollmentDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; adding is decided below, so bind
    // always gets the item's own root.
    View root = inflater.inflate(R.layout.layout_open_enrollment_dialog_list_item, parent, false);
    // A true flag with a null parent fails with NullPointerException on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenEnrollmentDialogListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so with both cv_en_item and tv_benefits absent the
      // message names cv_en_item.
      id = R.id.cv_en_item;
      CardView cvEnItem = ViewBindings.findChildViewById(rootView, id);
      if (cvEnItem == null) {
        break missingId;
      }

      id = R.id.rl_enroll_now;
      RelativeLayout rlEnrollNow = ViewBindings.findChildViewById(rootView, id);
      if (rlEnrollNow == null) {
        break missingId;
      }

      id = R.id.tv_benefits;
      TextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_child_count;
      TextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      id = R.id.tv_enroll_now;
      TextView tvEnrollNow = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollNow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new LayoutOpenEnrollmentDialogListItemBinding((RelativeLayout) rootView, cvEnItem,
          rlEnrollNow, tvBenefits, tvChildCount, tvEnrollNow);
    }
    // The id left by the failing lookup is turned into its resource name so the exception says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
