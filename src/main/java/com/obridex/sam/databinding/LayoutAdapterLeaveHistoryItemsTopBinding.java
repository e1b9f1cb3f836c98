/*
 * Wraps the layout_adapter_leave_history_items_top resource, whose root is a RelativeLayout
 * holding a tab strip, a pager, a title, a container and a spacer. inflate builds the tree and
 * passes it to bind. bind looks up all five children by id in order and returns a holder with
 * final references to them, or throws naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obridex.sam.R;

/**
 * Instances are made only by bind, because the constructor is private.
 */
public final class LayoutAdapterLeaveHistoryItemsTopBinding implements ViewBinding {
    /**
     * A RelativeLayout here, unlike the list-row holders, so getRoot returns that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout annualLeaveTabLayout;

    @NonNull
    public final ViewPager2 annualLeaveViewpager;

    /**
     * Found by id as a child view, not taken from the root as in the row holders.
     */
    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TextView tvLeaveTitle;

    /**
     * Keeps the references bind has already checked for null.
     */
    private LayoutAdapterLeaveHistoryItemsTopBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout annualLeaveTabLayout, @NonNull ViewPager2 annualLeaveViewpager,
            @NonNull LinearLayout llMain, @NonNull View spaceView, @NonNull TextView tvLeaveTitle) {
        this.rootView = rootView;
        this.annualLeaveTabLayout = annualLeaveTabLayout;
        this.annualLeaveViewpager = annualLeaveViewpager;
        this.llMain = llMain;
        this.spaceView = spaceView;
        this.tvLeaveTitle = tvLeaveTitle;
    }

    /**
     * Returns the root passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless form; the root gets no container layout parameters.
     */
    @NonNull
    public static LayoutAdapterLeaveHistoryItemsTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdapterLeaveHistoryItemsTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, while attaching is done only by the addView
        // below.
        View root = inflater.inflate(R.layout.layout_adapter_leave_history_items_top, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if asked to attach with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a holder once all five children are found; at the first absent id it stops and
     * throws with that id's name.
     */
    @NonNull
    public static LayoutAdapterLeaveHistoryItemsTopBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // A break skips the return below and leaves id naming the lookup that failed.
        missingId: {
            id = R.id.annual_leave_tab_layout;
            TabLayout annualLeaveTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (annualLeaveTabLayout == null) {
                break missingId;
            }

            id = R.id.annual_leave_viewpager;
            ViewPager2 annualLeaveViewpager = ViewBindings.findChildViewById(rootView, id);
            if (annualLeaveViewpager == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.spaceView;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tv_leave_title;
            TextView tvLeaveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root is cast to RelativeLayout,
            // and a root of another type throws ClassCastException here.
            return new LayoutAdapterLeaveHistoryItemsTopBinding((RelativeLayout) rootView,
                    annualLeaveTabLayout, annualLeaveViewpager, llMain, spaceView, tvLeaveTitle);
        }
        // Converts the int id to a name such as package:id/annual_leave_viewpager when the pager
        // is the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the failure as a NullPointerException naming only the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
