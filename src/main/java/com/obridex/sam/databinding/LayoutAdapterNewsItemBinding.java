/*
 * Inflates the layout_adapter_news_item resource and gives typed access to its child views. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id and either returns an object holding all of them or throws, naming the first id it
 * could not find. Callers fill a row through the public fields and use getRoot to place it in a
 * list or container. Every field is final and set once, so a binding only ever refers to the tree
 * it was made from.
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
 * Objects come only from bind, through the private constructor, and bind passes nothing it has not
 * checked against null, so every field is non-null once an instance exists.
 */
public final class LayoutAdapterNewsItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout after all lookups succeed, so a root of any
   * other type fails with ClassCastException at that last step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPostImage;

  /**
   * Typed as the app's CircleImageView, so bind throws ClassCastException if the view carrying
   * this id is of any other class.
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

  private LayoutAdapterNewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPostImage, @NonNull CircleImageView ivPostLog,
      @NonNull ImageView ivVideoThumbImage, @NonNull TextView postedDate,
      @NonNull RecyclerView rcMultiPhotos, @NonNull RelativeLayout rlMain, @NonNull View spaceView,
      @NonNull TextView tvDetails, @NonNull TextView tvTitle, @NonNull TextView tvVideoUrl,
      @NonNull VideoView vdV, @NonNull RelativeLayout videoView) {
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
   * Passes no parent, so LayoutInflater has no container to turn the root's own layout attributes
   * into layout params.
   */
  @NonNull
  public static LayoutAdapterNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; parent only supplies layout params here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_adapter_news_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup still leaves the new view added to parent.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root is the layout's LinearLayout; ViewBindings.findChildViewById
   * searches the views under rootView and returns null for an id it cannot find.
   */
  @NonNull
  public static LayoutAdapterNewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so on a break it names the first missing view; if
    // both iv_icon and tv_title are absent, the break happens at iv_icon and tv_title is never
    // checked.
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

      // Reached only when all thirteen lookups returned a view.
      return new LayoutAdapterNewsItemBinding((LinearLayout) rootView, ivIcon, ivPostImage,
          ivPostLog, ivVideoThumbImage, postedDate, rcMultiPhotos, rlMain, spaceView, tvDetails,
          tvTitle, tvVideoUrl, vdV, videoView);
    }
    // Converts the numeric id back to its resource name, in the package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching other exception
    // types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
