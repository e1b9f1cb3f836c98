/*
 * Binds the home screen layout to typed fields so callers reach its twelve required views without
 * repeated id lookups. Callers either inflate the layout through one of the inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which is the only place an
 * instance is built. bind resolves every id below the root, stops at the first one it cannot find
 * and throws, so a returned binding always holds a non-null reference for each public field. The
 * fields are final and are never reassigned after construction.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;
import com.smarteist.autoimageslider.IndicatorView.PageIndicatorView;
import com.smarteist.autoimageslider.SliderView;

public final class LayoutHomeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout homeRlChatsHomeFragment;

  @NonNull
  public final RelativeLayout homeRlNewsHomeFragment;

  @NonNull
  public final RelativeLayout homeRlNotificationsHomeFragment;

  @NonNull
  public final SliderView imageSliderHomeFragment;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llTopProfileViewHomeFragment;

  @NonNull
  public final PageIndicatorView pageind;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvUserFullName;

  @NonNull
  public final ScrollView vSv;

  /**
   * Private so that instances come only from bind, after every required view has been found; it
   * stores the references as given without checking them.
   */
  private LayoutHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeRlChatsHomeFragment,
      @NonNull RelativeLayout homeRlNewsHomeFragment,
      @NonNull RelativeLayout homeRlNotificationsHomeFragment,
      @NonNull SliderView imageSliderHomeFragment, @NonNull CircleImageView ivPerson,
      @NonNull LinearLayout llTopProfileViewHomeFragment, @NonNull PageIndicatorView pageind,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEditProfile,
      @NonNull SpinKitView spinKit, @NonNull TextView tvUserFullName, @NonNull ScrollView vSv) {
    this.rootView = rootView;
    this.homeRlChatsHomeFragment = homeRlChatsHomeFragment;
    this.homeRlNewsHomeFragment = homeRlNewsHomeFragment;
    this.homeRlNotificationsHomeFragment = homeRlNotificationsHomeFragment;
    this.imageSliderHomeFragment = imageSliderHomeFragment;
    this.ivPerson = ivPerson;
    this.llTopProfileViewHomeFragment = llTopProfileViewHomeFragment;
    this.pageind = pageind;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.spinKit = spinKit;
    this.tvUserFullName = tvUserFullName;
    this.vSv = vSv;
  }

  /**
   * Returns the outermost RelativeLayout, which is the view a fragment or activity would attach or
   * return as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static LayoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // for the root from it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_home_fragment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the RelativeLayout root of this layout; the cast at construction fails
   * for any other view type, even after all lookups succeed.
   */
  @NonNull
  public static LayoutHomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Every break leaves this block early and falls through to the throw below, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.home_rl_chats_home_fragment;
      RelativeLayout homeRlChatsHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeRlChatsHomeFragment == null) {
        break missingId;
      }

      id = R.id.home_rl_news_home_fragment;
      RelativeLayout homeRlNewsHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeRlNewsHomeFragment == null) {
        break missingId;
      }

      id = R.id.home_rl_notifications_home_fragment;
      RelativeLayout homeRlNotificationsHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeRlNotificationsHomeFragment == null) {
        break missingId;
      }

      id = R.id.imageSlider_home_fragment;
      SliderView imageSliderHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderHomeFragment == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_top_profile_view_home_fragment;
      LinearLayout llTopProfileViewHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (llTopProfileViewHomeFragment == null) {
        break missingId;
      }

      id = R.id.pageind;
      PageIndicatorView pageind = ViewBindings.findChildViewById(rootView, id);
      if (pageind == null) {
        break missingId;
      }

      id = R.id.rlBg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_user_full_name;
      TextView tvUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullName == null) {
        break missingId;
      }

      id = R.id.v_sv;
      ScrollView vSv = ViewBindings.findChildViewById(rootView, id);
      if (vSv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new LayoutHomeFragmentBinding((RelativeLayout) rootView, homeRlChatsHomeFragment,
          homeRlNewsHomeFragment, homeRlNotificationsHomeFragment, imageSliderHomeFragment, ivPerson,
          llTopProfileViewHomeFragment, pageind, rlBg, rlEditProfile, spinKit, tvUserFullName, vSv);
    }
    // getResourceName turns the numeric id into its full resource name, so if ivPerson is absent
    // the message names that entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
