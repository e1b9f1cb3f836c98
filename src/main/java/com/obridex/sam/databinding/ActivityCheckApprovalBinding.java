/*
 * Binds the activity_check_approval layout, resolving its views once into typed fields that
 * callers use directly. Both inflate methods end in bind, which looks up each view in turn and
 * then calls the private constructor. Eight fields are marked @Nullable: bind looks them up but
 * accepts a null result. A caller must therefore null-check llHomeButtonSelected,
 * llHomeButtonSelectedP, the four services-button fields, mm and rlBottomMenuCp before use. Any
 * missing @NonNull view makes bind throw instead of returning a binding.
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
import com.obridex.sam.R;

/**
 * Built only through bind; every field is set once in the private constructor and never
 * reassigned.
 */
public final class ActivityCheckApprovalBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so a tree with a different root type fails with a
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogoCp;

  @NonNull
  public final ImageView ivBackArrowCp;

  @NonNull
  public final LinearLayout llHomeButtonNotSelectedP;

  /**
   * Null whenever the inflated tree has no view with ll_home_button_selected, so each use needs a
   * null check.
   */
  @Nullable
  public final LinearLayout llHomeButtonSelected;

  @Nullable
  public final LinearLayout llHomeButtonSelectedP;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelectedP;

  @NonNull
  public final LinearLayout llNotificationButtonSelectedP;

  @Nullable
  public final LinearLayout llServicesButtonNotSelected;

  @Nullable
  public final LinearLayout llServicesButtonNotSelectedP;

  @Nullable
  public final LinearLayout llServicesButtonSelectedP;

  @Nullable
  public final LinearLayout llServicesButtonSelectedP1;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelectedP;

  @NonNull
  public final LinearLayout llSettingsButtonSelectedP;

  @NonNull
  public final LinearLayout llTopBarP;

  /**
   * Null when the tree lacks a view with ID mm; callers must check before use.
   */
  @Nullable
  public final RelativeLayout mm;

  @NonNull
  public final RelativeLayout rlBg;

  @Nullable
  public final RelativeLayout rlBottomMenuCp;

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

  private ActivityCheckApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogoCp, @NonNull ImageView ivBackArrowCp,
      @NonNull LinearLayout llHomeButtonNotSelectedP, @Nullable LinearLayout llHomeButtonSelected,
      @Nullable LinearLayout llHomeButtonSelectedP,
      @NonNull LinearLayout llNotificationButtonNotSelectedP,
      @NonNull LinearLayout llNotificationButtonSelectedP,
      @Nullable LinearLayout llServicesButtonNotSelected,
      @Nullable LinearLayout llServicesButtonNotSelectedP,
      @Nullable LinearLayout llServicesButtonSelectedP,
      @Nullable LinearLayout llServicesButtonSelectedP1,
      @NonNull LinearLayout llSettingsButtonNotSelectedP,
      @NonNull LinearLayout llSettingsButtonSelectedP, @NonNull LinearLayout llTopBarP,
      @Nullable RelativeLayout mm, @NonNull RelativeLayout rlBg,
      @Nullable RelativeLayout rlBottomMenuCp, @NonNull RelativeLayout rlMenuHomeCp,
      @NonNull RelativeLayout rlMenuNotificationsCp, @NonNull RelativeLayout rlMenuServicesCp,
      @NonNull RelativeLayout rlMenuSettingsCp, @NonNull SpinKitView spinKit,
      @NonNull TextView tvChatTextP, @NonNull WebView vWebview) {
    this.rootView = rootView;
    this.crdviewQrLogoCp = crdviewQrLogoCp;
    this.ivBackArrowCp = ivBackArrowCp;
    this.llHomeButtonNotSelectedP = llHomeButtonNotSelectedP;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llHomeButtonSelectedP = llHomeButtonSelectedP;
    this.llNotificationButtonNotSelectedP = llNotificationButtonNotSelectedP;
    this.llNotificationButtonSelectedP = llNotificationButtonSelectedP;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonNotSelectedP = llServicesButtonNotSelectedP;
    this.llServicesButtonSelectedP = llServicesButtonSelectedP;
    this.llServicesButtonSelectedP1 = llServicesButtonSelectedP1;
    this.llSettingsButtonNotSelectedP = llSettingsButtonNotSelectedP;
    this.llSettingsButtonSelectedP = llSettingsButtonSelectedP;
    this.llTopBarP = llTopBarP;
    this.mm = mm;
    this.rlBg = rlBg;
    this.rlBottomMenuCp = rlBottomMenuCp;
    this.rlMenuHomeCp = rlMenuHomeCp;
    this.rlMenuNotificationsCp = rlMenuNotificationsCp;
    this.rlMenuServicesCp = rlMenuServicesCp;
    this.rlMenuSettingsCp = rlMenuSettingsCp;
    this.spinKit = spinKit;
    this.tvChatTextP = tvChatTextP;
    this.vWebview = vWebview;
  }

  /**
   * Returns the root given to bind, the view to place on screen, for example with setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters by a
   * container.
   */
  @NonNull
  public static ActivityCheckApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout's own root; attaching,
    // when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_check_approval, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these IDs under a RelativeLayout root, not only one inflated by the
   * methods above.
   */
  @NonNull
  public static ActivityCheckApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Views that exist only in some layout variants are looked up without a null check.
    int id;
    // Each required lookup stores its ID in id first, and a null result breaks out of this block,
    // skipping the remaining lookups and the constructor.
    missingId: {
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

      id = R.id.ll_home_button_not_selected_p;
      LinearLayout llHomeButtonNotSelectedP = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonNotSelectedP == null) {
        break missingId;
      }

      // This lookup leaves id unchanged, still R.id.ll_home_button_not_selected_p. No break can
      // follow before the next required lookup resets id, so the error message only ever names a
      // required view.
      LinearLayout llHomeButtonSelected = ViewBindings.findChildViewById(rootView,
          R.id.ll_home_button_selected);

      LinearLayout llHomeButtonSelectedP = ViewBindings.findChildViewById(rootView,
          R.id.ll_home_button_selected_p);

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

      LinearLayout llServicesButtonNotSelected = ViewBindings.findChildViewById(rootView,
          R.id.ll_services_button_not_selected);

      LinearLayout llServicesButtonNotSelectedP = ViewBindings.findChildViewById(rootView,
          R.id.ll_services_button_not_selected_p);

      // Reads the ID ll_services_button_selected__p, with two underscores, into
      // llServicesButtonSelectedP, while the next lookup reads ll_services_button_selected_p, with
      // one, into llServicesButtonSelectedP1; keep this pairing in mind when using either field.
      LinearLayout llServicesButtonSelectedP = ViewBindings.findChildViewById(rootView,
          R.id.ll_services_button_selected__p);

      LinearLayout llServicesButtonSelectedP1 = ViewBindings.findChildViewById(rootView,
          R.id.ll_services_button_selected_p);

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

      // A null result is accepted here and passed on as the value of the mm field.
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // Accepted as null too, unlike the menu entries that follow, each of which must be present.
      RelativeLayout rlBottomMenuCp = ViewBindings.findChildViewById(rootView,
          R.id.rl_bottom_menu_cp);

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

      // The last required lookup; if only this view is missing, id still holds R.id.v_webview at
      // the break and the message names it.
      id = R.id.v_webview;
      WebView vWebview = ViewBindings.findChildViewById(rootView, id);
      if (vWebview == null) {
        break missingId;
      }

      // Reached only when all sixteen required lookups returned views; the eight optional ones may
      // still be null.
      return new ActivityCheckApprovalBinding((RelativeLayout) rootView, crdviewQrLogoCp,
          ivBackArrowCp, llHomeButtonNotSelectedP, llHomeButtonSelected, llHomeButtonSelectedP,
          llNotificationButtonNotSelectedP, llNotificationButtonSelectedP, llServicesButtonNotSelected,
          llServicesButtonNotSelectedP, llServicesButtonSelectedP, llServicesButtonSelectedP1,
          llSettingsButtonNotSelectedP, llSettingsButtonSelectedP, llTopBarP, mm, rlBg,
          rlBottomMenuCp, rlMenuHomeCp, rlMenuNotificationsCp, rlMenuServicesCp, rlMenuSettingsCp,
          spinKit, tvChatTextP, vWebview);
    }
    // Only reached after a break, so id names the first required view that was not found;
    // getResourceName turns that number into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends with that resource name, so the failing
    // view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
