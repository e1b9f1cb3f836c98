/*
 * Wraps one inflated copy of the layout_adapter_nf_dark layout and keeps direct references to its
 * thirteen named views, so callers read fields instead of searching the tree again. Both inflate
 * overloads end in bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent. If all are found, it hands every view to the private constructor, and
 * the final fields tie the binding to that one view tree.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutAdapterNfDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlMain.
   */
  private final RelativeLayout rootView;

  public final CheckBox chBox;

  public final RelativeLayout rlCircle;

  public final RelativeLayout rlDelete;

  /**
   * Filled by casting the root in bind rather than by a child lookup, so it never differs from
   * rootView.
   */
  public final RelativeLayout rlMain;

  public final RelativeLayout rlReadMore;

  public final View spaceView;

  public final TextView tvDetail;

  public final TextView tvId;

  public final TextView tvNfTag;

  public final TextView tvNfTime;

  public final TextView tvTitle;

  public final View viewBottomLine;

  public final View viewIfNew;

  private LayoutAdapterNfDarkBinding(RelativeLayout rootView, CheckBox chBox,
      RelativeLayout rlCircle, RelativeLayout rlDelete, RelativeLayout rlMain,
      RelativeLayout rlReadMore, View spaceView, TextView tvDetail, TextView tvId,
      TextView tvNfTag, TextView tvNfTime, TextView tvTitle, View viewBottomLine, View viewIfNew) {
    this.rootView = rootView;
    this.chBox = chBox;
    this.rlCircle = rlCircle;
    this.rlDelete = rlDelete;
    this.rlMain = rlMain;
    this.rlReadMore = rlReadMore;
    this.spaceView = spaceView;
    this.tvDetail = tvDetail;
    this.tvId = tvId;
    this.tvNfTag = tvNfTag;
    this.tvNfTime = tvNfTime;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewIfNew = viewIfNew;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout params are not resolved against any container, and
   * the caller must add the view itself.
   */
  public static LayoutAdapterNfDarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAdapterNfDarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. Attaching is left to the addView below
    // so that the returned root is this layout's own root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.layout_adapter_nf_dark, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAdapterNfDarkBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. id always holds
    // the ID just tried, so the exception names the first missing view in lookup order. For
    // example, if both rl_circle and tv_id are absent, rl_circle is reported.
    missingId: {
      id = R.id.ch_box;
      CheckBox chBox = ViewBindings.findChildViewById(rootView, id);
      if (chBox == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the root itself is taken here. A
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_read_more;
      RelativeLayout rlReadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlReadMore == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nf_tag;
      TextView tvNfTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNfTag == null) {
        break missingId;
      }

      id = R.id.tv_nf_time;
      TextView tvNfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNfTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_if_new;
      View viewIfNew = ViewBindings.findChildViewById(rootView, id);
      if (viewIfNew == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned a view.
      return new LayoutAdapterNfDarkBinding((RelativeLayout) rootView, chBox, rlCircle, rlDelete,
          rlMain, rlReadMore, spaceView, tvDetail, tvId, tvNfTag, tvNfTime, tvTitle,
          viewBottomLine, viewIfNew);
    }
    // Turns the numeric ID into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
