/*
 * Gives typed access to every required child of the R.layout.custom_ms_chat_person_list_adapter
 * layout, so callers never repeat findViewById. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order and either returns an
 * instance with every field set or throws, naming the first id it could not find. Instances are
 * immutable, and bind is the only way to create one because the constructor is private.
 */
package com.obridex.sam.databinding;

import agency.tango.android.avatarview.views.AvatarView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class CustomMsChatPersonListAdapterBinding implements ViewBinding {
  /**
   * Refers to the same object as llChatMain; it is kept separately so that getRoot can return it
   * with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avtImg;

  @NonNull
  public final CircleImageView ivChatPersonPhoto;

  @NonNull
  public final RelativeLayout ivPerson;

  @NonNull
  public final LinearLayout llChatCall;

  @NonNull
  public final LinearLayout llChatChat;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final LinearLayout llChatMain;

  @NonNull
  public final LinearLayout llChatSendEmail;

  @NonNull
  public final RelativeLayout rlViewForMarging;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvChatPersonDesignation;

  @NonNull
  public final TextView tvChatPersonName;

  /**
   * Private, so every instance comes from bind, which has already rejected any null view before
   * calling this.
   */
  private CustomMsChatPersonListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avtImg, @NonNull CircleImageView ivChatPersonPhoto,
      @NonNull RelativeLayout ivPerson, @NonNull LinearLayout llChatCall,
      @NonNull LinearLayout llChatChat, @NonNull LinearLayout llChatMain,
      @NonNull LinearLayout llChatSendEmail, @NonNull RelativeLayout rlViewForMarging,
      @NonNull View spaceView, @NonNull TextView tvChatPersonDesignation,
      @NonNull TextView tvChatPersonName) {
    this.rootView = rootView;
    this.avtImg = avtImg;
    this.ivChatPersonPhoto = ivChatPersonPhoto;
    this.ivPerson = ivPerson;
    this.llChatCall = llChatCall;
    this.llChatChat = llChatChat;
    this.llChatMain = llChatMain;
    this.llChatSendEmail = llChatSendEmail;
    this.rlViewForMarging = rlViewForMarging;
    this.spaceView = spaceView;
    this.tvChatPersonDesignation = tvChatPersonDesignation;
    this.tvChatPersonName = tvChatPersonName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsChatPersonListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsChatPersonListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params here, and the view is attached by hand below, so the view passed to bind is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.custom_ms_chat_person_list_adapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsChatPersonListAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that failed.
    // The method returns only from inside the block, so reaching the code after it always means a
    // view was missing.
    missingId: {
      id = R.id.avt_img;
      AvatarView avtImg = ViewBindings.findChildViewById(rootView, id);
      if (avtImg == null) {
        break missingId;
      }

      id = R.id.iv_chat_person_photo;
      CircleImageView ivChatPersonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPersonPhoto == null) {
        break missingId;
      }

      id = R.id.iv_person;
      RelativeLayout ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_chat_call;
      LinearLayout llChatCall = ViewBindings.findChildViewById(rootView, id);
      if (llChatCall == null) {
        break missingId;
      }

      id = R.id.ll_chat_chat;
      LinearLayout llChatChat = ViewBindings.findChildViewById(rootView, id);
      if (llChatChat == null) {
        break missingId;
      }

      // Because the root is cast rather than searched for, a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view message.
      LinearLayout llChatMain = (LinearLayout) rootView;

      id = R.id.ll_chat_send_email;
      LinearLayout llChatSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (llChatSendEmail == null) {
        break missingId;
      }

      id = R.id.rl_view_for_marging;
      RelativeLayout rlViewForMarging = ViewBindings.findChildViewById(rootView, id);
      if (rlViewForMarging == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_chat_person_designation;
      TextView tvChatPersonDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPersonDesignation == null) {
        break missingId;
      }

      id = R.id.tv_chat_person_name;
      TextView tvChatPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPersonName == null) {
        break missingId;
      }

      return new CustomMsChatPersonListAdapterBinding((LinearLayout) rootView, avtImg,
          ivChatPersonPhoto, ivPerson, llChatCall, llChatChat, llChatMain, llChatSendEmail,
          rlViewForMarging, spaceView, tvChatPersonDesignation, tvChatPersonName);
    }
    // getResourceName gives the package:type/entry form of the id. For example, a missing
    // tv_chat_person_name yields "Missing required view with ID:
    // <package>:id/tv_chat_person_name". If avt_img and tv_chat_person_name are both absent, only
    // avt_img is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
