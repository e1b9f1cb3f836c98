/*
 * Wraps one inflated layout with a ConstraintLayout root and exposes only that root, with no child
 * views bound. inflate builds the tree from the layout resource and bind casts and stores its
 * root.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obridex.sam.R;

public final class ActivityPrconsumptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPrconsumptionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrconsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrconsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's XML layout attributes become
    // params for parent; addView below runs only when attachToParent is true and parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_prconsumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrconsumptionBinding bind(@NonNull View rootView) {
    // A null root stops here with NullPointerException; any root other than a ConstraintLayout
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPrconsumptionBinding((ConstraintLayout) rootView);
  }
}
