/*
 * Wraps the layout_selected_date view tree so callers reach its single TextView through a typed
 * field instead of their own lookup. Either inflate builds the tree and passes it to bind, or a
 * caller hands an already inflated tree to bind. bind resolves the child by ID, and the binding
 * then only holds the references it was given.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutSelectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectedDate;

  private LayoutSelectedDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectedDate) {
    this.rootView = rootView;
    this.selectedDate = selectedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView selectedDate = ViewBindings.findChildViewById(rootView, R.id.selectedDate);
      if (selectedDate == null) {
        id = R.id.selectedDate;
        break missingId;
      }
      return new LayoutSelectedDateBinding((LinearLayout) rootView, selectedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
