/*
 * Holds typed references to the views of the comment-screen layout, whose root is a
 * ConstraintLayout, so callers reach them without repeated lookups. Either inflate overload loads
 * the layout and hands its root to bind; bind can also be called directly on a view already
 * inflated from the same layout. bind looks up each view by ID and builds the instance through the
 * private constructor. Every required view must be present or bind throws, naming the first
 * missing ID in lookup order. Five views are optional, so their fields may be null, and every
 * field is final and set once.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * A view binding class for the layout activity_news_comments.xml.
 */
public final class ActivityNewsCommentsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a ConstraintLayout so callers
   * can pass it to setContentView or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentScreenIvBackArrow;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The four rlMenu containers each have a Selected and a NotSelected LinearLayout with the same
   * tab name. This class only holds the references; which one is visible is decided by the caller.
   */
  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelected;

  @NonNull
  public final LinearLayout llNotificationButtonSelected;

  @NonNull
  public final LinearLayout llServicesButtonNotSelected;

  @NonNull
  public final LinearLayout llServicesButtonSelected;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelected;

  @NonNull
  public final LinearLayout llSettingsButtonSelected;

  /**
   * Nullable because bind looks it up without a presence check. Callers must test for null before
   * use, and the same applies to rlBottomMenu, v1, v2 and vC.
   */
  @Nullable
  public final RelativeLayout mm;

  @NonNull
  public final RelativeLayout rlBg;

  @Nullable
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  /**
   * SpinKitView comes from the SpinKit loading-animation library. Starting and stopping it is left
   * to the caller.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvChatText;

  @NonNull
  public final TextView tvPostDetail;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPostTitle;

  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  private ActivityNewsCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentScreenIvBackArrow, @NonNull CardView crdviewQrLogo,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @Nullable RelativeLayout mm,
      @NonNull RelativeLayout rlBg, @Nullable RelativeLayout rlBottomMenu,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull SpinKitView spinKit, @NonNull TextView tvChatText, @NonNull TextView tvPostDetail,
      @NonNull TextView tvPostTime, @NonNull TextView tvPostTitle, @Nullable View v1, @Nullable View v2,
      @Nullable View vC) {
    this.rootView = rootView;
    this.commentScreenIvBackArrow = commentScreenIvBackArrow;
    this.crdviewQrLogo = crdviewQrLogo;
    this.ivPhoto = ivPhoto;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.mm = mm;
    this.rlBg = rlBg;
    this.rlBottomMenu = rlBottomMenu;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.tvChatText = tvChatText;
    this.tvPostDetail = tvPostDetail;
    this.tvPostTime = tvPostTime;
    this.tvPostTitle = tvPostTitle;
    // The three optional views are stored as found, which may be null.
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent from which to build LayoutParams. The root's
   * layout_ attributes are therefore ignored until the view is added somewhere.
   */
  @NonNull
  public static ActivityNewsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent still supplies LayoutParams for the root,
    // but the add itself is done by the next step.
    View root = inflater.inflate(R.layout.activity_news_comments, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_news_comments. ViewBindings.findChildViewById searches
   * beneath each child of rootView and never matches rootView itself.
   */
  @NonNull
  public static ActivityNewsCommentsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // break missingId leaves this block, skipping the return, and falls through to the throw
    // below. At that point id still holds the ID of the lookup that failed.
    missingId: {
      // id is set before each required lookup so that a failure reports the right name. The first
      // absent view in this order is the one reported, even if later ones are also missing.
      id = R.id.comment_screen_iv_back_arrow;
      ImageView commentScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (commentScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_home_button_not_selected;
      LinearLayout llHomeButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_home_button_selected;
      LinearLayout llHomeButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_not_selected;
      LinearLayout llNotificationButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_selected;
      LinearLayout llNotificationButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_services_button_not_selected;
      LinearLayout llServicesButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_services_button_selected;
      LinearLayout llServicesButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_not_selected;
      LinearLayout llSettingsButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_selected;
      LinearLayout llSettingsButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonSelected == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      // The optional lookups above pass their IDs directly and never touch id, so a missing
      // optional view can neither stop binding nor appear in the error.
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, R.id.rl_bottom_menu);

      id = R.id.rl_menu_home;
      RelativeLayout rlMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuHome == null) {
        break missingId;
      }

      id = R.id.rl_menu_notifications;
      RelativeLayout rlMenuNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuNotifications == null) {
        break missingId;
      }

      id = R.id.rl_menu_services;
      RelativeLayout rlMenuServices = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuServices == null) {
        break missingId;
      }

      id = R.id.rl_menu_settings;
      RelativeLayout rlMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuSettings == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tv_post_detail;
      TextView tvPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetail == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // Optional views, may be absent in some layout variants.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);
      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);
      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every required
      // child is present.
      return new ActivityNewsCommentsBinding((ConstraintLayout) rootView,
          commentScreenIvBackArrow, crdviewQrLogo, ivPhoto, llHomeButtonNotSelected,
          llHomeButtonSelected, llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, mm, rlBg, rlBottomMenu, rlMenuHome, rlMenuNotifications,
          rlMenuServices, rlMenuSettings, spinKit, tvChatText, tvPostDetail, tvPostTime,
          tvPostTitle, v1, v2, vC);
    }
    // Converts the int ID into its full resource name. For example, if only tv_post_detail is
    // absent, id ends at R.id.tv_post_detail, and the message reads "Missing required view with
    // ID: <package>:id/tv_post_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
