/*
 * Wraps the files screen layout and exposes only its ConstraintLayout root, since the binding has
 * no child-view fields. inflate builds the layout, optionally adds it to the parent by hand, and
 * passes the root to bind. bind rejects a null view and casts the root.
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

public final class MicrosoftFilesFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MicrosoftFilesFragmentLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrosoftFilesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrosoftFilesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.microsoft_files_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrosoftFilesFragmentLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime; this explicit test reports a null
    // argument under the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so the only failure left is a ClassCastException when the root is
    // not a ConstraintLayout.
    return new MicrosoftFilesFragmentLayoutBinding((ConstraintLayout) rootView);
  }
}
