/*
 * Wraps one inflated row layout and gives callers typed references to its nine named child views,
 * so they are never looked up again. Both inflate overloads lead into bind, which finds each child
 * by id, stops at the first id that is absent and throws an exception naming it, and otherwise
 * passes all the views to the private constructor. Since only bind can reach that constructor,
 * every field of a returned instance is non-null. The object keeps no mutable state of its own.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutGrnPostedItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDataView;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDocTag;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvMaterialDocument;

  @NonNull
  public final TextView tvPostingDate;

  private LayoutGrnPostedItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDataView, @NonNull LinearLayout rlMain,
      @NonNull RelativeLayout rlMore, @NonNull View spaceView, @NonNull TextView tvDescription,
      @NonNull TextView tvDocTag, @NonNull TextView tvDocumentDate,
      @NonNull TextView tvMaterialDocument, @NonNull TextView tvPostingDate) {
    this.rootView = rootView;
    this.rlDataView = rlDataView;
    this.rlMain = rlMain;
    this.rlMore = rlMore;
    this.spaceView = spaceView;
    this.tvDescription = tvDescription;
    this.tvDocTag = tvDocTag;
    this.tvDocumentDate = tvDocumentDate;
    this.tvMaterialDocument = tvMaterialDocument;
    this.tvPostingDate = tvPostingDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrnPostedItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrnPostedItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params can be built from it.
    // Attaching is always done by hand below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_grn_posted_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrnPostedItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A successful run returns from inside this labelled block, so the code after it runs only
    // through a break, with id still holding the id that failed. For example, if rl_data_view is
    // found but rl_main is not, id is R.id.rl_main when the block exits and the message names
    // rl_main. Later ids are never checked, so only the first missing view is reported.
    missingId: {
      id = R.id.rl_data_view;
      // Only the root's descendants are searched, not the root itself. The result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException before the null check.
      RelativeLayout rlDataView = ViewBindings.findChildViewById(rootView, id);
      if (rlDataView == null) {
        break missingId;
      }

      id = R.id.rl_main;
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_doc_tag;
      TextView tvDocTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTag == null) {
        break missingId;
      }

      id = R.id.tv_document_date;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tv_material_document;
      TextView tvMaterialDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDocument == null) {
        break missingId;
      }

      id = R.id.tv_posting_date;
      TextView tvPostingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all its
      // children were found.
      return new LayoutGrnPostedItemListBinding((LinearLayout) rootView, rlDataView, rlMain,
          rlMore, spaceView, tvDescription, tvDocTag, tvDocumentDate, tvMaterialDocument,
          tvPostingDate);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
