/*
 * Binds layout_fragment_profile_qr_scan, whose ConstraintLayout root holds one required TextView
 * with ID tv_qr_scanned_text. inflate builds the tree and passes its root to bind. bind either
 * returns a binding or throws NullPointerException naming that ID when the view is absent.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutFragmentProfileQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQrScannedText;

  private LayoutFragmentProfileQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQrScannedText) {
    this.rootView = rootView;
    this.tvQrScannedText = tvQrScannedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentProfileQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentProfileQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens afterwards, so bind receives this
    // layout's root.
    View root = inflater.inflate(R.layout.layout_fragment_profile_qr_scan, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentProfileQrScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a shared error path when a required view is missing.
    int id;
    // There is only one lookup, so when the block is left early, id always equals
    // R.id.tv_qr_scanned_text.
    missingId: {
      id = R.id.tv_qr_scanned_text;
      TextView tvQrScannedText = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScannedText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutFragmentProfileQrScanBinding((ConstraintLayout) rootView, tvQrScannedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
