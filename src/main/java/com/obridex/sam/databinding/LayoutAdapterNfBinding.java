/*
 * Inflates the layout_adapter_nf resource, whose root is a RelativeLayout, and binds twelve child
 * views plus the root to typed fields. Unlike the news item bindings, rlMain is not searched for:
 * it is the root itself, so getRoot and rlMain return the same object. inflate creates the tree
 * and passes it to bind. bind resolves each id in order or throws naming the first one absent. All
 * fields are final and set once.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

/**
 * Instances exist only through bind, which null-checks every looked-up view before calling the
 * private constructor.
 */
public final class LayoutAdapterNfBinding implements ViewBinding {
  /**
   * Same object as rlMain, since bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chBox;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Holds the root view, not a child; it is filled by a cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlReadMore;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNfTag;

  @NonNull
  public final TextView tvNfTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewIfNew;

  private LayoutAdapterNfBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chBox,
      @NonNull RelativeLayout rlCircle, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlReadMore, @NonNull View spaceView,
      @NonNull TextView tvDetail, @NonNull TextView tvId, @NonNull TextView tvNfTag,
      @NonNull TextView tvNfTime, @NonNull TextView tvTitle, @NonNull View viewBottomLine,
      @NonNull View viewIfNew) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not applied as layout params until it is
   * attached elsewhere.
   */
  @NonNull
  public static LayoutAdapterNfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterNfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent; parent only
    // serves to build layout params.
    View root = inflater.inflate(R.layout.layout_adapter_nf, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent when bind runs, so a bind failure leaves it attached.
    return bind(root);
  }

  /**
   * Child lookups search below rootView, so the root's own id cannot be found this way; the root
   * is used directly where rlMain is needed.
   */
  @NonNull
  public static LayoutAdapterNfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; if ch_box is absent, the break comes before the
    // RelativeLayout cast, so the message names ch_box and no cast error is raised.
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

      // This cast runs after three lookups, so a root that is not a RelativeLayout but has ch_box,
      // rl_circle and rl_delete fails here with ClassCastException.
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

      // The root is cast again here only for the rootView field; it already passed the same cast
      // above.
      return new LayoutAdapterNfBinding((RelativeLayout) rootView, chBox, rlCircle, rlDelete,
          rlMain, rlReadMore, spaceView, tvDetail, tvId, tvNfTag, tvNfTime, tvTitle,
          viewBottomLine, viewIfNew);
    }
    // Turns the failing id back into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
