/*
 * Binds a download-list row whose root LinearLayout holds two LinearLayouts for viewing and
 * sharing a document, a spacer, and texts for the file name and date. inflate() builds the tree
 * from layout_adapter_letter_downloads_list and bind() resolves the children in order, throwing on
 * the first one that is absent. llMain is the root itself, so the binding exposes it under two
 * names.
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

public final class LayoutAdapterLetterDownloadsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llShareDoc;

  @NonNull
  public final LinearLayout llViewDoc;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileName;

  private LayoutAdapterLetterDownloadsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llShareDoc,
      @NonNull LinearLayout llViewDoc, @NonNull View spaceView, @NonNull TextView tvDate,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llShareDoc = llShareDoc;
    this.llViewDoc = llViewDoc;
    this.spaceView = spaceView;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterLetterDownloadsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterLetterDownloadsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned view is the row and not the parent.
    View root = inflater.inflate(R.layout.layout_adapter_letter_downloads_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterLetterDownloadsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the throw, with id still holding the id that failed. For
    // example, if ll_share_doc and ll_view_doc are found but spaceView is not, the message names
    // spaceView.
    missingId: {
      // Root cast, not a lookup. If the layout's root is not a LinearLayout, this throws
      // ClassCastException before any child is checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_share_doc;
      LinearLayout llShareDoc = ViewBindings.findChildViewById(rootView, id);
      if (llShareDoc == null) {
        break missingId;
      }

      id = R.id.ll_view_doc;
      LinearLayout llViewDoc = ViewBindings.findChildViewById(rootView, id);
      if (llViewDoc == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed, so no field is null.
      return new LayoutAdapterLetterDownloadsListBinding((LinearLayout) rootView, llMain,
          llShareDoc, llViewDoc, spaceView, tvDate, tvFileName);
    }
    // getResourceName gives the entry name, for example ending in id/tv_file_name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
