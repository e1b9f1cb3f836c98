/*
 * Holds typed references to the views of the activity_news layout, so callers can reach them
 * without their own findViewById calls. Instances come only from bind, which both inflate
 * overloads also reach after inflating R.layout.activity_news. bind looks up each required child
 * by id in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names that id. Four views, mm, v1, v2 and vC, are looked up without a
 * check and may be null. The root ConstraintLayout is exposed both through getRoot and the clTop
 * field, and every field is final, so a binding points at the same view objects for its whole
 * life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout; the public
 * fields are what screen code uses to reach individual views.
 */
public final class ActivityNewsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and clTop refers to the same object because
   * bind assigns both from the one rootView argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatScreenIvBackArrow;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView crdviewQrLogo;

  /**
   * These rows each have an Active and a Disable image, and the binding holds both; nothing here
   * changes visibility, so choosing which one shows is left to the caller.
   */
  @NonNull
  public final ImageView ivFacebookActive;

  @NonNull
  public final ImageView ivFacebookDisable;

  @NonNull
  public final ImageView ivInstagramActive;

  @NonNull
  public final ImageView ivInstagramDisable;

  @NonNull
  public final ImageView ivLinkedinActive;

  @NonNull
  public final ImageView ivLinkedinDisable;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final ImageView ivSamActive;

  @NonNull
  public final ImageView ivSamDisable;

  @NonNull
  public final ImageView ivTwitterActive;

  @NonNull
  public final ImageView ivTwitterDisable;

  @NonNull
  public final ImageView ivYoutubeActive;

  @NonNull
  public final ImageView ivYoutubeDisable;

  /**
   * The menu entries come in Selected and NotSelected pairs; as with the image pairs, the binding
   * only exposes them and sets no state on them.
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
   * Nullable because bind looks it up without a null check; any code that uses it must test for
   * null first.
   */
  @Nullable
  public final RelativeLayout mm;

  @NonNull
  public final RecyclerView rcNews;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlInstagram;

  @NonNull
  public final RelativeLayout rlLinkedin;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  @NonNull
  public final RelativeLayout rlSam;

  @NonNull
  public final RelativeLayout rlTwitter;

  @NonNull
  public final RelativeLayout rlYoutube;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeSocialMedia;

  @NonNull
  public final TextView tvChatText;

  /**
   * v1, v2 and vC follow the same rule as mm: bind stores whatever the lookup returns, so each may
   * be null and needs a check before use.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * Private, so bind is the only way to build an instance. It receives views that are already
   * found and checked, and does no lookups or validation of its own. Many parameters share a type,
   * so a swapped argument in the call from bind would still compile and silently bind the wrong
   * view.
   */
  private ActivityNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatScreenIvBackArrow, @NonNull ConstraintLayout clTop,
      @NonNull CardView crdviewQrLogo, @NonNull ImageView ivFacebookActive,
      @NonNull ImageView ivFacebookDisable, @NonNull ImageView ivInstagramActive,
      @NonNull ImageView ivInstagramDisable, @NonNull ImageView ivLinkedinActive,
      @NonNull ImageView ivLinkedinDisable, @NonNull CircleImageView ivPerson,
      @NonNull ImageView ivSamActive, @NonNull ImageView ivSamDisable,
      @NonNull ImageView ivTwitterActive, @NonNull ImageView ivTwitterDisable,
      @NonNull ImageView ivYoutubeActive, @NonNull ImageView ivYoutubeDisable,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @Nullable RelativeLayout mm,
      @NonNull RecyclerView rcNews, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlFacebook,
      @NonNull RelativeLayout rlInstagram, @NonNull RelativeLayout rlLinkedin,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull RelativeLayout rlSam, @NonNull RelativeLayout rlTwitter,
      @NonNull RelativeLayout rlYoutube, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeSocialMedia, @NonNull TextView tvChatText, @Nullable View v1,
      @Nullable View v2, @Nullable View vC) {
    // Plain assignments only; no listeners or view state are set here, so constructing a binding
    // has no effect on the views themselves.
    this.rootView = rootView;
    this.chatScreenIvBackArrow = chatScreenIvBackArrow;
    this.clTop = clTop;
    this.crdviewQrLogo = crdviewQrLogo;
    this.ivFacebookActive = ivFacebookActive;
    this.ivFacebookDisable = ivFacebookDisable;
    this.ivInstagramActive = ivInstagramActive;
    this.ivInstagramDisable = ivInstagramDisable;
    this.ivLinkedinActive = ivLinkedinActive;
    this.ivLinkedinDisable = ivLinkedinDisable;
    this.ivPerson = ivPerson;
    this.ivSamActive = ivSamActive;
    this.ivSamDisable = ivSamDisable;
    this.ivTwitterActive = ivTwitterActive;
    this.ivTwitterDisable = ivTwitterDisable;
    this.ivYoutubeActive = ivYoutubeActive;
    this.ivYoutubeDisable = ivYoutubeDisable;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.mm = mm;
    this.rcNews = rcNews;
    this.rlBg = rlBg;
    this.rlFacebook = rlFacebook;
    this.rlInstagram = rlInstagram;
    this.rlLinkedin = rlLinkedin;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.rlSam = rlSam;
    this.rlTwitter = rlTwitter;
    this.rlYoutube = rlYoutube;
    this.spinKit = spinKit;
    this.swipeSocialMedia = swipeSocialMedia;
    this.tvChatText = tvChatText;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Returns the same root object passed to bind, not a copy; it is also reachable as clTop.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root into
   * a window or hierarchy itself.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView. When it is false, parent may be null and is only handed to the inflater, which
   * uses it to build layout parameters.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the returned view is the layout root and not the
    // parent; attaching is then done by hand below, which keeps bind receiving the
    // ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout root of activity_news; the casts for clTop and in
   * the return throw ClassCastException otherwise. Each required id is looked up in turn, and the
   * first null leaves the block and leads to the exception at its end.
   */
  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with
    // break; only the return at its end leaves the method normally. id is assigned before each
    // required lookup, so at a break it still holds the id that failed.
    missingId: {
      // Lookup order decides which id is reported: if both chat_screen_iv_back_arrow and rc_news
      // are missing, the break happens here and the message names only the back arrow.
      id = R.id.chat_screen_iv_back_arrow;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class at this id throws ClassCastException instead of yielding null.
      ImageView chatScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatScreenIvBackArrow == null) {
        break missingId;
      }

      // Not looked up by id: the child search covers rootView's descendants rather than rootView
      // itself, so the root is taken directly with a cast.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.iv_facebook_active;
      ImageView ivFacebookActive = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookActive == null) {
        break missingId;
      }

      id = R.id.iv_facebook_disable;
      ImageView ivFacebookDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookDisable == null) {
        break missingId;
      }

      id = R.id.iv_instagram_active;
      ImageView ivInstagramActive = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramActive == null) {
        break missingId;
      }

      id = R.id.iv_instagram_disable;
      ImageView ivInstagramDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramDisable == null) {
        break missingId;
      }

      id = R.id.iv_linkedin_active;
      ImageView ivLinkedinActive = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedinActive == null) {
        break missingId;
      }

      id = R.id.iv_linkedin_disable;
      ImageView ivLinkedinDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedinDisable == null) {
        break missingId;
      }

      id = R.id.iv_person;
      // Same pattern for the project's CircleImageView class; the layout must declare that class
      // at this id, or the cast on assignment fails.
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_sam_active;
      ImageView ivSamActive = ViewBindings.findChildViewById(rootView, id);
      if (ivSamActive == null) {
        break missingId;
      }

      id = R.id.iv_sam_disable;
      ImageView ivSamDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivSamDisable == null) {
        break missingId;
      }

      id = R.id.iv_twitter_active;
      ImageView ivTwitterActive = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterActive == null) {
        break missingId;
      }

      id = R.id.iv_twitter_disable;
      ImageView ivTwitterDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterDisable == null) {
        break missingId;
      }

      id = R.id.iv_youtube_active;
      ImageView ivYoutubeActive = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeActive == null) {
        break missingId;
      }

      id = R.id.iv_youtube_disable;
      ImageView ivYoutubeDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeDisable == null) {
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

      // Optional view: may be absent in some layout variants
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      // rcNews is required like the others. The mm lookup just before it sets no id and has no
      // break, so a missing mm neither stops binding nor changes the reported id.
      id = R.id.rc_news;
      RecyclerView rcNews = ViewBindings.findChildViewById(rootView, id);
      if (rcNews == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_facebook;
      RelativeLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.rl_instagram;
      RelativeLayout rlInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rlInstagram == null) {
        break missingId;
      }

      id = R.id.rl_linkedin;
      RelativeLayout rlLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkedin == null) {
        break missingId;
      }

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

      id = R.id.rl_sam;
      RelativeLayout rlSam = ViewBindings.findChildViewById(rootView, id);
      if (rlSam == null) {
        break missingId;
      }

      id = R.id.rl_twitter;
      RelativeLayout rlTwitter = ViewBindings.findChildViewById(rootView, id);
      if (rlTwitter == null) {
        break missingId;
      }

      id = R.id.rl_youtube;
      RelativeLayout rlYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rlYoutube == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      // SpinKitView comes from a third-party spinner library but is checked exactly like the stock
      // widgets; a layout without spin_kit fails here.
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_social_media;
      // Required as well, so swipe-to-refresh handling can use this field without a null check.
      SwipeRefreshLayout swipeSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (swipeSocialMedia == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      // v1, v2 and vC are fetched like mm: by R.id directly, without touching id or breaking, so
      // the constructor may receive null for these four and only these.
      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      // Reached only when no break fired. rootView is cast again here for the rootView field,
      // which gives getRoot and clTop the same object. The arguments must stay in constructor
      // order, since the types alone would not catch a swap between two RelativeLayouts.
      return new ActivityNewsBinding((ConstraintLayout) rootView, chatScreenIvBackArrow, clTop,
          crdviewQrLogo, ivFacebookActive, ivFacebookDisable, ivInstagramActive,
          ivInstagramDisable, ivLinkedinActive, ivLinkedinDisable, ivPerson, ivSamActive,
          ivSamDisable, ivTwitterActive, ivTwitterDisable, ivYoutubeActive, ivYoutubeDisable,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, mm, rcNews, rlBg, rlFacebook,
          rlInstagram, rlLinkedin, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings,
          rlSam, rlTwitter, rlYoutube, spinKit, swipeSocialMedia, tvChatText, v1, v2, vC);
    }
    // Reached only through a break, so id holds the failed required id. getResourceName turns it
    // into the package:type/entry form; for example, when the news list is absent the name ends in
    // id/rc_news.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding; the message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
