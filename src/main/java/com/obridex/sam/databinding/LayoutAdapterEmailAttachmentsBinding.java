/*
 * Binds the view tree of layout_adapter_email_attachments: an icon, a container and a file-name
 * label inside a LinearLayout root. inflate creates the tree and passes it to bind, which finds
 * each id and builds the binding, or throws with the name of the first missing id.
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

public final class LayoutAdapterEmailAttachmentsBinding implements ViewBinding {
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

  private LayoutAdapterEmailAttachmentsBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAdapterEmailAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterEmailAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.layout_adapter_email_attachments, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterEmailAttachmentsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // A break from this block goes straight to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      // llMain is not looked up by id; it is the root itself, so llMain and getRoot() always
      // return the same object. A root that is not a LinearLayout fails here with a
      // ClassCastException, after iv_file has been found.
      LinearLayout llMain = (LinearLayout) rootView;

      // rlFile is declared as a LinearLayout, so the view with this id must be a LinearLayout
      // despite the prefix in its name, or the inferred cast fails.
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

      return new LayoutAdapterEmailAttachmentsBinding((LinearLayout) rootView, ivFile, llMain,
          rlFile, tvFileName);
    }
    // The resource name comes from the same id that caused the break, so the message points to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
