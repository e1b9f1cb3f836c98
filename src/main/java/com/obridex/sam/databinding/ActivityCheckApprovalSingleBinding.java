/*
 * Binds the views of the activity_check_approval_single layout to typed final fields, so callers
 * reach them without doing their own lookups. A caller either uses one of the two inflate methods,
 * which both end in bind, or passes a root that was inflated elsewhere straight to bind. bind
 * looks up each required id under the root in a fixed order. It stops at the first id that is
 * absent and throws with that id's resource name; otherwise it hands every found view to the
 * private constructor, so each instance holds all twenty-three views non-null. The root must be a
 * RelativeLayout, because bind casts it.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class ActivityCheckApprovalSingleBinding implements ViewBinding {
  /**
   * The layout's top view, which is the same object bind received; it is private and callers reach
   * it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogoCp;

  @NonNull
  public final ImageView ivBackArrowCp;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llHomeButtonNotSelectedP;

  @NonNull
  public final LinearLayout llHomeButtonSelectedP;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelectedP;

  @NonNull
  public final LinearLayout llNotificationButtonSelectedP;

  @NonNull
  public final LinearLayout llServicesButtonNotSelectedP;

  @NonNull
  public final LinearLayout llServicesButtonSelectedP;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelectedP;

  @NonNull
  public final LinearLayout llSettingsButtonSelectedP;

  @NonNull
  public final LinearLayout llTopBarP;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBottomMenuCp;

  @NonNull
  public final RelativeLayout rlEditProfile;

  /**
   * The layout must give rl_home_shp_bg a LinearLayout or a subclass of it, because bind assigns
   * the found view to this type and any other class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  @NonNull
  public final RelativeLayout rlMenuHomeCp;

  @NonNull
  public final RelativeLayout rlMenuNotificationsCp;

  @NonNull
  public final RelativeLayout rlMenuServicesCp;

  @NonNull
  public final RelativeLayout rlMenuSettingsCp;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvChatTextP;

  @NonNull
  public final WebView vWebview;

  private ActivityCheckApprovalSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogoCp, @NonNull ImageView ivBackArrowCp,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llHomeButtonNotSelectedP,
      @NonNull LinearLayout llHomeButtonSelectedP,
      @NonNull LinearLayout llNotificationButtonNotSelectedP,
      @NonNull LinearLayout llNotificationButtonSelectedP,
      @NonNull LinearLayout llServicesButtonNotSelectedP,
      @NonNull LinearLayout llServicesButtonSelectedP,
      @NonNull LinearLayout llSettingsButtonNotSelectedP,
      @NonNull LinearLayout llSettingsButtonSelectedP, @NonNull LinearLayout llTopBarP,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlBottomMenuCp,
      @NonNull RelativeLayout rlEditProfile, @NonNull LinearLayout rlHomeShpBg,
      @NonNull RelativeLayout rlMenuHomeCp, @NonNull RelativeLayout rlMenuNotificationsCp,
      @NonNull RelativeLayout rlMenuServicesCp, @NonNull RelativeLayout rlMenuSettingsCp,
      @NonNull SpinKitView spinKit, @NonNull TextView tvChatTextP, @NonNull WebView vWebview) {
    this.rootView = rootView;
    this.crdviewQrLogoCp = crdviewQrLogoCp;
    this.ivBackArrowCp = ivBackArrowCp;
    this.ivPerson = ivPerson;
    this.llHomeButtonNotSelectedP = llHomeButtonNotSelectedP;
    this.llHomeButtonSelectedP = llHomeButtonSelectedP;
    this.llNotificationButtonNotSelectedP = llNotificationButtonNotSelectedP;
    this.llNotificationButtonSelectedP = llNotificationButtonSelectedP;
    this.llServicesButtonNotSelectedP = llServicesButtonNotSelectedP;
    this.llServicesButtonSelectedP = llServicesButtonSelectedP;
    this.llSettingsButtonNotSelectedP = llSettingsButtonNotSelectedP;
    this.llSettingsButtonSelectedP = llSettingsButtonSelectedP;
    this.llTopBarP = llTopBarP;
    this.rlBg = rlBg;
    this.rlBottomMenuCp = rlBottomMenuCp;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlMenuHomeCp = rlMenuHomeCp;
    this.rlMenuNotificationsCp = rlMenuNotificationsCp;
    this.rlMenuServicesCp = rlMenuServicesCp;
    this.rlMenuSettingsCp = rlMenuSettingsCp;
    this.spinKit = spinKit;
    this.tvChatTextP = tvChatTextP;
    this.vWebview = vWebview;
  }

  /**
   * Returns the top RelativeLayout, which is the same view that was passed to bind or produced by
   * inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params have no container to resolve against
   * and the view is attached nowhere; placing it is left to the caller.
   */
  @NonNull
  public static ActivityCheckApprovalSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout params
   * during inflation; the view is then added explicitly with addView before bind runs. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityCheckApprovalSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_approval_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a fully populated binding or throws.
   * findChildViewById searches the root's descendants, so each id below must sit on a child of the
   * root, not on the root itself.
   */
  @NonNull
  public static ActivityCheckApprovalSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed; the code after the
    // block runs only on that path, since full success returns from inside.
    missingId: {
      // Lookups run in field order, and only the first failure is reported: if crdview_qr_logo_cp
      // and spin_kit were both missing, the message would name only crdview_qr_logo_cp.
      id = R.id.crdview_qr_logo_cp;
      CardView crdviewQrLogoCp = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogoCp == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow_cp;
      ImageView ivBackArrowCp = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrowCp == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_home_button_not_selected_p;
      LinearLayout llHomeButtonNotSelectedP = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonNotSelectedP == null) {
        break missingId;
      }

      id = R.id.ll_home_button_selected_p;
      LinearLayout llHomeButtonSelectedP = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonSelectedP == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_not_selected_p;
      LinearLayout llNotificationButtonNotSelectedP = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonNotSelectedP == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_selected_p;
      LinearLayout llNotificationButtonSelectedP = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonSelectedP == null) {
        break missingId;
      }

      id = R.id.ll_services_button_not_selected_p;
      LinearLayout llServicesButtonNotSelectedP = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonNotSelectedP == null) {
        break missingId;
      }

      id = R.id.ll_services_button_selected_p;
      LinearLayout llServicesButtonSelectedP = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonSelectedP == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_not_selected_p;
      LinearLayout llSettingsButtonNotSelectedP = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonNotSelectedP == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_selected_p;
      LinearLayout llSettingsButtonSelectedP = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonSelectedP == null) {
        break missingId;
      }

      id = R.id.ll_top_bar_p;
      LinearLayout llTopBarP = ViewBindings.findChildViewById(rootView, id);
      if (llTopBarP == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu_cp;
      RelativeLayout rlBottomMenuCp = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMenuCp == null) {
        break missingId;
      }

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.rl_home_shp_bg;
      LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShpBg == null) {
        break missingId;
      }

      id = R.id.rl_menu_home_cp;
      RelativeLayout rlMenuHomeCp = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuHomeCp == null) {
        break missingId;
      }

      id = R.id.rl_menu_notifications_cp;
      RelativeLayout rlMenuNotificationsCp = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuNotificationsCp == null) {
        break missingId;
      }

      id = R.id.rl_menu_services_cp;
      RelativeLayout rlMenuServicesCp = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuServicesCp == null) {
        break missingId;
      }

      id = R.id.rl_menu_settings_cp;
      RelativeLayout rlMenuSettingsCp = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuSettingsCp == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_chat_text_p;
      TextView tvChatTextP = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTextP == null) {
        break missingId;
      }

      id = R.id.vWebview;
      WebView vWebview = ViewBindings.findChildViewById(rootView, id);
      if (vWebview == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; the cast here throws
      // ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityCheckApprovalSingleBinding((RelativeLayout) rootView, crdviewQrLogoCp,
          ivBackArrowCp, ivPerson, llHomeButtonNotSelectedP, llHomeButtonSelectedP,
          llNotificationButtonNotSelectedP, llNotificationButtonSelectedP,
          llServicesButtonNotSelectedP, llServicesButtonSelectedP, llSettingsButtonNotSelectedP,
          llSettingsButtonSelectedP, llTopBarP, rlBg, rlBottomMenuCp, rlEditProfile, rlHomeShpBg,
          rlMenuHomeCp, rlMenuNotificationsCp, rlMenuServicesCp, rlMenuSettingsCp, spinKit,
          tvChatTextP, vWebview);
    }
    // Turns the failing numeric id back into its full resource name; a missing iv_person, for
    // example, yields a name ending in id/iv_person.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
