/*
 * Binds the dark row layout the same way LayoutGrnPostedItemListBinding binds its own: the same
 * nine ids are looked up in the same order, so this layout has to define all of them. Either
 * inflate overload inflates layout_grn_posted_item_list_dark and passes the root to bind. bind
 * returns a fully filled instance or throws on the first id it cannot find. Instances can only be
 * built through bind, so every field is non-null and refers to a view inside the root.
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

public final class LayoutGrnPostedItemListDarkBinding implements ViewBinding {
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

  private LayoutGrnPostedItemListDarkBinding(@NonNull LinearLayout rootView,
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
  public static LayoutGrnPostedItemListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached root with no parent, for callers that add the view to a hierarchy
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrnPostedItemListDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. When attachToParent is true, the root is added
    // by hand, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.layout_grn_posted_item_list_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrnPostedItemListDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of the block with id holding the id that just failed; a
    // complete set returns from inside it. With tv_doc_tag missing, the six views before it are
    // found, id ends as R.id.tv_doc_tag, and the three ids after it are never looked up.
    missingId: {
      id = R.id.rl_data_view;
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
      // Declared as a plain View, so any view class with this id is accepted.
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

      // The constructor is private, so this is the only place an instance is built, and only after
      // all nine lookups succeeded.
      return new LayoutGrnPostedItemListDarkBinding((LinearLayout) rootView, rlDataView, rlMain,
          rlMore, spaceView, tvDescription, tvDocTag, tvDocumentDate, tvMaterialDocument,
          tvPostingDate);
    }
    // Reached only through a break, so id is always the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
