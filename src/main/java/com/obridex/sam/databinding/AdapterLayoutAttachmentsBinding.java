/*
 * Wraps one inflated copy of the adapter_layout_attachments layout and exposes its views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child, throws as soon as one is
 * absent, and calls the private constructor only when all of them are found.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class AdapterLayoutAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout rlFile;

  @NonNull
  public final TextView tvFileName;

  private AdapterLayoutAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFile, @NonNull LinearLayout llMain, @NonNull LinearLayout rlFile,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.llMain = llMain;
    this.rlFile = rlFile;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must add
    // it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are made for it, but attaching is left to
    // addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutAttachmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      // llMain is the root view itself, so it is cast instead of being searched for among the
      // children, and it can never be the missing view.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rl_file;
      LinearLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new AdapterLayoutAttachmentsBinding((LinearLayout) rootView, ivFile, llMain, rlFile,
          tvFileName);
    }
    // Example: if tv_file_name is absent, id still holds R.id.tv_file_name, and the message ends
    // with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
