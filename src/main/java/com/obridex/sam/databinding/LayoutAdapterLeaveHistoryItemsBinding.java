/*
 * Wraps the layout_adapter_leave_history_items resource in a holder of typed view references.
 * inflate creates the tree, and bind finds each required child by id, stopping at the first one
 * missing and throwing with its resource name. On success every field points at a view in the
 * tree. The root is stored twice, as rootView and as llItem.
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

/**
 * Built only through bind, because the constructor is private; the fields are final.
 */
public final class LayoutAdapterLeaveHistoryItemsBinding implements ViewBinding {
    /**
     * Same object as llItem: the root of the inflated layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root itself cast to LinearLayout, not a child found by id.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlMore;

    /**
     * Typed as plain View, so any kind of view carrying this id is accepted.
     */
    @NonNull
    public final View spaceView;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvStatus;

    /**
     * Also a plain View, so the lookup puts no type requirement on this element.
     */
    @NonNull
    public final View viewStatus;

    /**
     * Only stores references; bind has already checked each one for null.
     */
    private LayoutAdapterLeaveHistoryItemsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llItem, @NonNull RelativeLayout rlMain,
            @NonNull RelativeLayout rlMore, @NonNull View spaceView, @NonNull TextView tvDays,
            @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull TextView tvStatus,
            @NonNull View viewStatus) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.rlMain = rlMain;
        this.rlMore = rlMore;
        this.spaceView = spaceView;
        this.tvDays = tvDays;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
        this.tvStatus = tvStatus;
        this.viewStatus = viewStatus;
    }

    /**
     * Returns the root given to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no layout parameters from a container until it is
     * added to one.
     */
    @NonNull
    public static LayoutAdapterLeaveHistoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdapterLeaveHistoryItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout parameters, but attachment happens only through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.layout_adapter_leave_history_items, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the eight required children in order and builds the holder, or throws naming the first
     * missing id.
     */
    @NonNull
    public static LayoutAdapterLeaveHistoryItemsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // Any break leaves this block with id still naming the child that was not found, skipping
        // the return.
        missingId: {
            // Cast before any lookup, so a root of the wrong type throws ClassCastException ahead
            // of any missing-id error.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.rl_main;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tv_days;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // All eight lookups succeeded; rootView is passed both as the root and as llItem.
            return new LayoutAdapterLeaveHistoryItemsBinding((LinearLayout) rootView, llItem,
                    rlMain, rlMore, spaceView, tvDays, tvEndDate, tvStartDate, tvStatus, viewStatus);
        }
        // Resolves the numeric id to a name such as package:id/tv_status when the status label is
        // the absent one.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first absent view in lookup order, as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
