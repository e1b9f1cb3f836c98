/*
 * Inflates the layout_adapter_news_item_dark resource and exposes the same thirteen child views,
 * with the same names and types, as the plain news item binding. Code written against one of these
 * classes can use the other's fields in the same way. inflate builds the tree and hands its root
 * to bind. bind resolves every child by id, or throws naming the first one absent. Fields are
 * final and set once in the private constructor, so a binding stays tied to a single tree.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Only bind creates instances, after null-checking each view, so no field can be null.
 */
public final class LayoutAdapterNewsItemDarkBinding implements ViewBinding {
  /**
   * Filled by casting the bound root to LinearLayout; a root of another type passes every lookup
   * and then fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPostImage;

  /**
   * bind throws ClassCastException if the view with this id is not a CircleImageView.
   */
  @NonNull
  public final CircleImageView ivPostLog;

  @NonNull
  public final ImageView ivVideoThumbImage;

  @NonNull
  public final TextView postedDate;

  @NonNull
  public final RecyclerView rcMultiPhotos;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoUrl;

  @NonNull
  public final VideoView vdV;

  @NonNull
  public final RelativeLayout videoView;

  private LayoutAdapterNewsItemDarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPostImage,
      @NonNull CircleImageView ivPostLog, @NonNull ImageView ivVideoThumbImage,
      @NonNull TextView postedDate, @NonNull RecyclerView rcMultiPhotos,
      @NonNull RelativeLayout rlMain, @NonNull View spaceView, @NonNull TextView tvDetails,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoUrl, @NonNull VideoView vdV,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPostImage = ivPostImage;
    this.ivPostLog = ivPostLog;
    this.ivVideoThumbImage = ivVideoThumbImage;
    this.postedDate = postedDate;
    this.rcMultiPhotos = rcMultiPhotos;
    this.rlMain = rlMain;
    this.spaceView = spaceView;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
    this.tvVideoUrl = tvVideoUrl;
    this.vdV = vdV;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes do not become layout params until
   * it is added somewhere.
   */
  @NonNull
  public static LayoutAdapterNewsItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterNewsItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent, and parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_adapter_news_item_dark, parent, false);
    // parent is required whenever attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the inflated view stays inside parent.
    return bind(root);
  }

  /**
   * Each child is searched for below rootView in a fixed order, and the first one not found ends
   * the search.
   */
  @NonNull
  public static LayoutAdapterNewsItemDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw with id still set
    // to the lookup that failed; if posted_date is the only absent view, the first four lookups
    // succeed and the message names posted_date.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_post_image;
      ImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.iv_post_log;
      CircleImageView ivPostLog = ViewBindings.findChildViewById(rootView, id);
      if (ivPostLog == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb_image;
      ImageView ivVideoThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbImage == null) {
        break missingId;
      }

      id = R.id.posted_date;
      TextView postedDate = ViewBindings.findChildViewById(rootView, id);
      if (postedDate == null) {
        break missingId;
      }

      id = R.id.rc_multi_photos;
      RecyclerView rcMultiPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rcMultiPhotos == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_url;
      TextView tvVideoUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUrl == null) {
        break missingId;
      }

      id = R.id.vd_v;
      VideoView vdV = ViewBindings.findChildViewById(rootView, id);
      if (vdV == null) {
        break missingId;
      }

      id = R.id.video_view;
      RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All thirteen lookups succeeded, so every constructor argument is non-null.
      return new LayoutAdapterNewsItemDarkBinding((LinearLayout) rootView, ivIcon, ivPostImage,
          ivPostLog, ivVideoThumbImage, postedDate, rcMultiPhotos, rlMain, spaceView, tvDetails,
          tvTitle, tvVideoUrl, vdV, videoView);
    }
    // getResourceName turns the integer id back into its package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
