/*
 * Binds the views of the layout_ses_history_fragment_dark layout to typed final fields, so callers
 * can reach them without repeated id lookups. A caller starts with one of the inflate overloads,
 * which inflate the layout and hand its root to bind, or calls bind directly on a root it has
 * already inflated. bind looks up each child by id in a fixed order and throws before any binding
 * exists if a required one is missing, so every @NonNull field on a returned instance is set. The
 * two attachment views are the exception and stay null when the layout lacks them. The fields
 * never change after construction.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * Only bind creates instances, through the private constructor, so all the lookup and null rules
 * stay in that one method.
 */
public final class LayoutSesHistoryFragmentDarkBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to RelativeLayout, so a layout whose root
     * is another view class fails with ClassCastException rather than producing a binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chatScreenIvBackArrow;

    @NonNull
    public final LinearLayout llApiNotFound;

    @NonNull
    public final LinearLayout llBackToListing;

    @NonNull
    public final LinearLayout llDataNotFound;

    @NonNull
    public final LinearLayout llSesSingleItemDetails;

    @Nullable
    public final RecyclerView rcAttachments;

    @NonNull
    public final RecyclerView rcSesHistory;

    @NonNull
    public final RecyclerView rcSesSubItems;

    /**
     * Follows the same rule as rcAttachments: bind stores null here rather than throwing when
     * rl_attachments is absent.
     */
    @Nullable
    public final LinearLayout rlAttachments;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final SwipeRefreshLayout swipeContainerPrHistory;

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
     * Stores the views that bind has already found and checked. It does no checks of its own,
     * which is why it stays private and bind is the only way in.
     */
    private LayoutSesHistoryFragmentDarkBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView chatScreenIvBackArrow, @NonNull LinearLayout llApiNotFound,
            @NonNull LinearLayout llBackToListing, @NonNull LinearLayout llDataNotFound,
            @NonNull LinearLayout llSesSingleItemDetails, @Nullable RecyclerView rcAttachments,
            @NonNull RecyclerView rcSesHistory, @NonNull RecyclerView rcSesSubItems,
            @Nullable LinearLayout rlAttachments, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlMain,
            @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeContainerPrHistory,
            @NonNull TextView tvDescription, @NonNull TextView tvDocumentDate, @NonNull TextView tvLine,
            @NonNull TextView tvMatShortText, @NonNull TextView tvMaterialDocument,
            @NonNull TextView tvMaterialId, @NonNull TextView tvPoNumber, @NonNull TextView tvPostingDate,
            @NonNull TextView tvPrNumber, @NonNull TextView tvQiue, @NonNull TextView tvQiue1,
            @NonNull TextView tvQue, @NonNull TextView tvVendorPerformance) {
        this.rootView = rootView;
        this.chatScreenIvBackArrow = chatScreenIvBackArrow;
        this.llApiNotFound = llApiNotFound;
        this.llBackToListing = llBackToListing;
        this.llDataNotFound = llDataNotFound;
        this.llSesSingleItemDetails = llSesSingleItemDetails;
        this.rcAttachments = rcAttachments;
        this.rcSesHistory = rcSesHistory;
        this.rcSesSubItems = rcSesSubItems;
        this.rlAttachments = rlAttachments;
        this.rlBg = rlBg;
        this.rlMain = rlMain;
        this.spinKit = spinKit;
        this.swipeContainerPrHistory = swipeContainerPrHistory;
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

    /**
     * Returns the root typed as RelativeLayout rather than View, so callers can use it as that
     * layout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached.
     * The caller must add it to a view tree itself.
     */
    @NonNull
    public static LayoutSesHistoryFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSesHistoryFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it, but
        // attaching is always false here. When LayoutInflater attaches, it returns the parent
        // instead of the inflated view. Attaching through addView below keeps the real root as the
        // value given to bind.
        View root = inflater.inflate(R.layout.layout_ses_history_fragment_dark, parent, false);
        // A caller that passes true must also pass a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSesHistoryFragmentDarkBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        // Lookups run in constructor-argument order and stop at the first missing required view,
        // so only that view is reported even if several are absent. For example, if both
        // ll_api_not_found and tv_line are missing, the message names only ll_api_not_found.
        missingId: {
            id = R.id.chat_screen_iv_back_arrow;
            // findChildViewById returns its match typed by the variable it is assigned to. A view
            // with this id but of another class therefore fails with ClassCastException at this
            // assignment instead of giving null.
            ImageView chatScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (chatScreenIvBackArrow == null) {
                break missingId;
            }

            id = R.id.ll_api_not_found;
            LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, id);
            if (llApiNotFound == null) {
                break missingId;
            }

            id = R.id.ll_back_to_listing;
            LinearLayout llBackToListing = ViewBindings.findChildViewById(rootView, id);
            if (llBackToListing == null) {
                break missingId;
            }

            id = R.id.ll_data_not_found;
            LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
            if (llDataNotFound == null) {
                break missingId;
            }

            id = R.id.ll_ses_single_item_details;
            LinearLayout llSesSingleItemDetails = ViewBindings.findChildViewById(rootView, id);
            if (llSesSingleItemDetails == null) {
                break missingId;
            }

            // Optional view, may be absent
            RecyclerView rcAttachments = ViewBindings.findChildViewById(rootView, R.id.rc_attachments);

            // The optional lookup just above never touches id, because its absence can never reach
            // the error path. id still holds ll_ses_single_item_details until it is reassigned
            // here.
            id = R.id.rc_ses_history;
            RecyclerView rcSesHistory = ViewBindings.findChildViewById(rootView, id);
            if (rcSesHistory == null) {
                break missingId;
            }

            id = R.id.rc_ses_sub_items;
            RecyclerView rcSesSubItems = ViewBindings.findChildViewById(rootView, id);
            if (rcSesSubItems == null) {
                break missingId;
            }

            // Optional view, may be absent
            LinearLayout rlAttachments = ViewBindings.findChildViewById(rootView, R.id.rl_attachments);

            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            // SpinKitView comes from the imported spinkit library. It is found and checked like
            // any other required child view.
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            id = R.id.swipe_container_pr_history;
            SwipeRefreshLayout swipeContainerPrHistory = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainerPrHistory == null) {
                break missingId;
            }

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

            id = R.id.tv_qiue_;
            TextView tvQiue = ViewBindings.findChildViewById(rootView, id);
            if (tvQiue == null) {
                break missingId;
            }

            id = R.id.tv_qiue1;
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

            // This line is reached only after every required lookup has succeeded. The two
            // optional views may still be null when they are passed in.
            return new LayoutSesHistoryFragmentDarkBinding((RelativeLayout) rootView,
                    chatScreenIvBackArrow, llApiNotFound, llBackToListing, llDataNotFound,
                    llSesSingleItemDetails, rcAttachments, rcSesHistory, rcSesSubItems,
                    rlAttachments, rlBg, rlMain, spinKit, swipeContainerPrHistory, tvDescription,
                    tvDocumentDate, tvLine, tvMatShortText, tvMaterialDocument, tvMaterialId,
                    tvPoNumber, tvPostingDate, tvPrNumber, tvQiue, tvQiue1, tvQue,
                    tvVendorPerformance);
        }
        // This line is reached only through a break, with id holding the lookup that failed.
        // getResourceName turns that int into a full resource name of the form package:id/name,
        // for example ending in id/rl_bg if rl_bg was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly filled binding is ever returned. The message carries the
        // resource name so the missing view can be traced in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
