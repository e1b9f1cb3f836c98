/*
 * Binds one row layout that holds a tab strip, a ViewPager2 pager, a container, a spacer and a
 * title text, so callers use typed fields instead of repeated view lookups. Both inflate overloads
 * build the tree from layout_adapter_leave_history_items_top_dark and pass it to bind(), which
 * finds each child once and throws if any is absent. The constructor is private and bind() is its
 * only caller, so every instance holds all five views.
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

public final class LayoutAdapterLeaveHistoryItemsTopDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout annualLeaveTabLayout;

  @NonNull
  public final ViewPager2 annualLeaveViewpager;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvLeaveTitle;

  private LayoutAdapterLeaveHistoryItemsTopDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout annualLeaveTabLayout, @NonNull ViewPager2 annualLeaveViewpager,
      @NonNull LinearLayout llMain, @NonNull View spaceView, @NonNull TextView tvLeaveTitle) {
    this.rootView = rootView;
    this.annualLeaveTabLayout = annualLeaveTabLayout;
    this.annualLeaveViewpager = annualLeaveViewpager;
    this.llMain = llMain;
    this.spaceView = spaceView;
    this.tvLeaveTitle = tvLeaveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterLeaveHistoryItemsTopDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes from XML have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterLeaveHistoryItemsTopDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated row, not the parent, is returned. The
    // parent only supplies layout params here, and attaching happens separately below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_adapter_leave_history_items_top_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterLeaveHistoryItemsTopDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if the first four lookups succeed and tv_leave_title is absent, the
    // message below names tv_leave_title.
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

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new LayoutAdapterLeaveHistoryItemsTopDarkBinding((RelativeLayout) rootView,
          annualLeaveTabLayout, annualLeaveViewpager, llMain, spaceView, tvLeaveTitle);
    }
    // Turns the numeric id into its full resource name, ending in id/ and the entry name, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
