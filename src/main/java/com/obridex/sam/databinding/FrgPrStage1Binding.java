/*
 * Wraps the root of the frg_pr_stage_1 layout, which must be a RelativeLayout, and exposes no
 * child views. inflate creates that root unattached, adds it to parent when asked, and passes it
 * to bind.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obridex.sam.R;

public final class FrgPrStage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FrgPrStage1Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPrStage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgPrStage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_pr_stage_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgPrStage1Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check rejects a null root with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-RelativeLayout root throws ClassCastException here.
    return new FrgPrStage1Binding((RelativeLayout) rootView);
  }
}
