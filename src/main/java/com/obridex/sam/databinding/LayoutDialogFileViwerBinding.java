/*
 * Gives typed access to the views of the layout_dialog_file_viwer layout: a ZoomableImageView, a
 * PDFView, a cancel RelativeLayout and a file-name TextView. Either inflate overload reads the
 * layout and passes its root to bind, which finds each child by ID and builds the instance. bind
 * also works on its own for a view tree that is already inflated. All fields are final, so one
 * binding stays tied to one view tree.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.obridex.sam.R;
import com.obridex.sam.Utilities.ZoomableImageView;

public final class LayoutDialogFileViwerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomableImageView iv;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final TextView tvFileName;

  private LayoutDialogFileViwerBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomableImageView iv, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlCancelBtDialog, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.iv = iv;
    this.pdfView = pdfView;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFileViwerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFileViwerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and addView
    // below attaches the root once. For that reason attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_dialog_file_viwer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFileViwerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv;
      // id is set before each lookup so that, after a break, it holds the ID of the first view not
      // found.
      ZoomableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new LayoutDialogFileViwerBinding((RelativeLayout) rootView, iv, pdfView,
          rlCancelBtDialog, tvFileName);
    }
    // For example, if the image view is found but pdfView is not, id still holds R.id.pdfView and
    // the message carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
