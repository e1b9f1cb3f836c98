/*
 * Inflates the layout_adapter_news_item_single resource and binds its eighteen required child
 * views to typed public fields. It shares most field names with the other news item bindings but
 * has five extra containers: llTag, rlForFbAndInsta, rlMultiPhotos, rlTagPostLogo and rlVdV. Its
 * ivPostLog is a plain ImageView rather than a CircleImageView. Because of these differences, code
 * that fills a row must use this class's own fields. As in the other bindings, inflate creates the
 * tree and hands it to bind, which either resolves all ids or throws naming the first missing one.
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

import com.obridex.sam.R;

/**
 * The private constructor is reached only from bind once every lookup has produced a view, so all
 * nineteen fields, root included, are non-null.
 */
public final class LayoutAdapterNewsItemSingleBinding implements ViewBinding {
  /**
   * Set by casting the bound root to LinearLayout; that cast runs last, so a root of another type
   * fails only after all eighteen lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPostImage;

  /**
   * Declared as ImageView, so any ImageView subclass under this id binds here.
   */
  @NonNull
  public final ImageView ivPostLog;

  @NonNull
  public final ImageView ivVideoThumbImage;

  /**
   * Typed LinearLayout, unlike the RelativeLayout containers around it; bind throws
   * ClassCastException if the layout gives this id another type.
   */
  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView postedDate;

  @NonNull
  public final RecyclerView rcMultiPhotos;

  @NonNull
  public final RelativeLayout rlForFbAndInsta;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMultiPhotos;

  @NonNull
  public final RelativeLayout rlTagPostLogo;

  @NonNull
  public final RelativeLayout rlVdV;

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

  private LayoutAdapterNewsItemSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPostImage, @NonNull ImageView ivPostLog,
      @NonNull ImageView ivVideoThumbImage, @NonNull LinearLayout llTag,
      @NonNull TextView postedDate, @NonNull RecyclerView rcMultiPhotos,
      @NonNull RelativeLayout rlForFbAndInsta, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMultiPhotos, @NonNull RelativeLayout rlTagPostLogo,
      @NonNull RelativeLayout rlVdV, @NonNull View spaceView, @NonNull TextView tvDetails,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoUrl, @NonNull VideoView vdV,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPostImage = ivPostImage;
    this.ivPostLog = ivPostLog;
    this.ivVideoThumbImage = ivVideoThumbImage;
    this.llTag = llTag;
    this.postedDate = postedDate;
    this.rcMultiPhotos = rcMultiPhotos;
    this.rlForFbAndInsta = rlForFbAndInsta;
    this.rlMain = rlMain;
    this.rlMultiPhotos = rlMultiPhotos;
    this.rlTagPostLogo = rlTagPostLogo;
    this.rlVdV = rlVdV;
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
   * With a null parent, the root keeps no parent-derived layout params until it is later added to
   * a container.
   */
  @NonNull
  public static LayoutAdapterNewsItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterNewsItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than parent; the
    // parent, if given, only decides the root's layout params.
    View root = inflater.inflate(R.layout.layout_adapter_news_item_single, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so a bind failure leaves a partly used view attached to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child below rootView in declaration order, stopping at the first null.
   */
  @NonNull
  public static LayoutAdapterNewsItemSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing one; if rl_main
    // and vd_v are both absent, the loop stops at rl_main, ninth in order, and vd_v is never
    // looked at.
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
      ImageView ivPostLog = ViewBindings.findChildViewById(rootView, id);
      if (ivPostLog == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb_image;
      ImageView ivVideoThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbImage == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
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

      id = R.id.rl_for_fb_and_insta;
      RelativeLayout rlForFbAndInsta = ViewBindings.findChildViewById(rootView, id);
      if (rlForFbAndInsta == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_multi_photos;
      RelativeLayout rlMultiPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rlMultiPhotos == null) {
        break missingId;
      }

      id = R.id.rl_tag_post_logo;
      RelativeLayout rlTagPostLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlTagPostLogo == null) {
        break missingId;
      }

      id = R.id.rl_vd_v;
      RelativeLayout rlVdV = ViewBindings.findChildViewById(rootView, id);
      if (rlVdV == null) {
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

      // Every one of the eighteen lookups succeeded; the root cast to LinearLayout is the only
      // step left that can fail.
      return new LayoutAdapterNewsItemSingleBinding((LinearLayout) rootView, ivIcon, ivPostImage,
          ivPostLog, ivVideoThumbImage, llTag, postedDate, rcMultiPhotos, rlForFbAndInsta, rlMain,
          rlMultiPhotos, rlTagPostLogo, rlVdV, spaceView, tvDetails, tvTitle, tvVideoUrl, vdV,
          videoView);
    }
    // Maps the failing id back to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as NullPointerException, the same way the other bindings do.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
