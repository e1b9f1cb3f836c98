/*
 * Binds the single posted-item detail screen: a check box, a back arrow inside a back-to-listing
 * container, and thirteen text views. Both inflate overloads build
 * layout_grn_posted_single_item_details and pass it to bind. bind looks up sixteen children in
 * declared order and throws an exception naming the first one missing; it does not look up
 * llGrnSingleItemDetails but takes the root itself. Because of that, llGrnSingleItemDetails and
 * the private rootView field hold the same object, and getRoot returns it too. Instances exist
 * only after every lookup has succeeded, so no field is ever null.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutGrnPostedSingleItemDetailsBinding implements ViewBinding {
  /**
   * Same object as llGrnSingleItemDetails; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chCheckItemOk;

  @NonNull
  public final ImageView chatScreenIvBackArrow;

  @NonNull
  public final LinearLayout llBackToListing;

  /**
   * Not found by id but cast from the root in bind, so it can never be the cause of the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout llGrnSingleItemDetails;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMatShortText;

  @NonNull
  public final TextView tvMaterialDocument;

  @NonNull
  public final TextView tvMaterialId;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvPostingDate;

  @NonNull
  public final TextView tvPrNumber;

  @NonNull
  public final TextView tvQiue;

  @NonNull
  public final TextView tvQiue1;

  @NonNull
  public final TextView tvQue;

  @NonNull
  public final TextView tvVendorPerformance;

  /**
   * Takes rootView and llGrnSingleItemDetails as separate arguments, but bind passes the same view
   * for both.
   */
  private LayoutGrnPostedSingleItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chCheckItemOk, @NonNull ImageView chatScreenIvBackArrow,
      @NonNull LinearLayout llBackToListing, @NonNull LinearLayout llGrnSingleItemDetails,
      @NonNull TextView tvDescription, @NonNull TextView tvDocumentDate, @NonNull TextView tvLine,
      @NonNull TextView tvMatShortText, @NonNull TextView tvMaterialDocument,
      @NonNull TextView tvMaterialId, @NonNull TextView tvPoNumber, @NonNull TextView tvPostingDate,
      @NonNull TextView tvPrNumber, @NonNull TextView tvQiue, @NonNull TextView tvQiue1,
      @NonNull TextView tvQue, @NonNull TextView tvVendorPerformance) {
    this.rootView = rootView;
    this.chCheckItemOk = chCheckItemOk;
    this.chatScreenIvBackArrow = chatScreenIvBackArrow;
    this.llBackToListing = llBackToListing;
    this.llGrnSingleItemDetails = llGrnSingleItemDetails;
    this.tvDescription = tvDescription;
    this.tvDocumentDate = tvDocumentDate;
    this.tvLine = tvLine;
    this.tvMatShortText = tvMatShortText;
    this.tvMaterialDocument = tvMaterialDocument;
    this.tvMaterialId = tvMaterialId;
    this.tvPoNumber = tvPoNumber;
    this.tvPostingDate = tvPostingDate;
    this.tvPrNumber = tvPrNumber;
    this.tvQiue = tvQiue;
    this.tvQiue1 = tvQiue1;
    this.tvQue = tvQue;
    this.tvVendorPerformance = tvVendorPerformance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrnPostedSingleItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrnPostedSingleItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, so the parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_grn_posted_single_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrnPostedSingleItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup stores its id before searching, so a break leaves the failing id behind. For
    // example, if the first three views are found and tv_description is not, id is
    // R.id.tv_description at the throw, and tv_document_date and the ids after it are never
    // checked.
    missingId: {
      id = R.id.chCheckItemOk;
      // The search covers only the root's descendants. A match of the wrong class throws
      // ClassCastException here rather than reaching the null check.
      CheckBox chCheckItemOk = ViewBindings.findChildViewById(rootView, id);
      if (chCheckItemOk == null) {
        break missingId;
      }

      id = R.id.chat_screen_iv_back_arrow;
      ImageView chatScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.llBackToListing;
      LinearLayout llBackToListing = ViewBindings.findChildViewById(rootView, id);
      if (llBackToListing == null) {
        break missingId;
      }

      // findChildViewById does not check the root itself, so the root is taken directly as this
      // container. This cast throws ClassCastException before any of the later lookups run if the
      // root is not a LinearLayout.
      LinearLayout llGrnSingleItemDetails = (LinearLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_document_date;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_mat_short_text;
      TextView tvMatShortText = ViewBindings.findChildViewById(rootView, id);
      if (tvMatShortText == null) {
        break missingId;
      }

      id = R.id.tv_material_document;
      TextView tvMaterialDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDocument == null) {
        break missingId;
      }

      id = R.id.tv_material_id;
      TextView tvMaterialId = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialId == null) {
        break missingId;
      }

      id = R.id.tv_po_number;
      TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumber == null) {
        break missingId;
      }

      id = R.id.tv_posting_date;
      TextView tvPostingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingDate == null) {
        break missingId;
      }

      id = R.id.tv_pr_number;
      TextView tvPrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrNumber == null) {
        break missingId;
      }

      // The lookups for tv_qiue_, tv_qiue_1 and tv_que use three separate ids, so each one must
      // exist in the layout on its own.
      id = R.id.tv_qiue_;
      TextView tvQiue = ViewBindings.findChildViewById(rootView, id);
      if (tvQiue == null) {
        break missingId;
      }

      id = R.id.tv_qiue_1;
      TextView tvQiue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQiue1 == null) {
        break missingId;
      }

      id = R.id.tv_que;
      TextView tvQue = ViewBindings.findChildViewById(rootView, id);
      if (tvQue == null) {
        break missingId;
      }

      id = R.id.tv_vendor_performance;
      TextView tvVendorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorPerformance == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llGrnSingleItemDetails, so changing one
      // changes the other.
      return new LayoutGrnPostedSingleItemDetailsBinding((LinearLayout) rootView, chCheckItemOk,
          chatScreenIvBackArrow, llBackToListing, llGrnSingleItemDetails, tvDescription,
          tvDocumentDate, tvLine, tvMatShortText, tvMaterialDocument, tvMaterialId, tvPoNumber,
          tvPostingDate, tvPrNumber, tvQiue, tvQiue1, tvQue, tvVendorPerformance);
    }
    // Only reached through a break; id is the first absent id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
