/*
 * Binds the views of the dark list item layout for the open-enrollment dialog. It looks up the
 * same five ids as LayoutOpenEnrollmentDialogListItemBinding, so the two bindings expose identical
 * fields and differ only in the layout resource they inflate. inflate builds the tree and hands
 * the root to bind, which either returns all references or throws naming the first missing id.
 * getRoot returns the RelativeLayout root kept by the constructor.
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

public final class LayoutOpenEnrollmentDialogListItemDarkBinding implements ViewBinding {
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
   * Private, so bind is the only way to obtain an instance, and only after all five views are
   * found.
   */
  private LayoutOpenEnrollmentDialogListItemDarkBinding(@NonNull RelativeLayout rootView,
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
   * Uses no parent, so the root is neither attached nor given parent-specific layout params.
   */
  @NonNull
  public static LayoutOpenEnrollmentDialogListItemDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenEnrollmentDialogListItemDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource sets this class apart from the light item binding; its ids must
    // keep matching the lookups in bind.
    View root = inflater.inflate(R.layout.layout_open_enrollment_dialog_list_item_dark, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenEnrollmentDialogListItemDarkBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id then names the view
    // that was absent.
    missingId: {
      // Children are searched below rootView only; the root's own id is not a candidate.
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

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutOpenEnrollmentDialogListItemDarkBinding((RelativeLayout) rootView, cvEnItem,
          rlEnrollNow, tvBenefits, tvChildCount, tvEnrollNow);
    }
    // getResourceName supplies a readable name for the message and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
