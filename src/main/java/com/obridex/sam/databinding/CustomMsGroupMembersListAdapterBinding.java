/*
 * Binds the R.layout.custom_ms_group_members_list_adapter layout to final, typed fields, one for
 * each required child view. inflate creates the tree and always ends in bind. bind resolves the
 * children one id at a time and stops at the first one that is absent, turning that id into an
 * exception message. A successful bind yields a binding whose fields are all non-null and never
 * change. The constructor is private, so bind is the only way to create an instance.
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

public final class CustomMsGroupMembersListAdapterBinding implements ViewBinding {
  /**
   * The root view; bind also stores this same object in llChatMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avtImgTeamMember;

  @NonNull
  public final CircleImageView ivChatPersonPhoto;

  @NonNull
  public final LinearLayout llChatChat;

  /**
   * Filled by casting the root rather than by an id lookup, so it is always the same view as
   * getRoot().
   */
  @NonNull
  public final LinearLayout llChatMain;

  @NonNull
  public final LinearLayout llChatSendEmail;

  @NonNull
  public final LinearLayout llSinglePersonCall;

  @NonNull
  public final RelativeLayout rlPersonImage;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvChatPersonName;

  @NonNull
  public final TextView tvMsGroupMemberDesignation;

  @NonNull
  public final TextView tvMsGroupMemberEmail;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null.
   */
  private CustomMsGroupMembersListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avtImgTeamMember, @NonNull CircleImageView ivChatPersonPhoto,
      @NonNull LinearLayout llChatChat, @NonNull LinearLayout llChatMain,
      @NonNull LinearLayout llChatSendEmail, @NonNull LinearLayout llSinglePersonCall,
      @NonNull RelativeLayout rlPersonImage, @NonNull View spaceView,
      @NonNull TextView tvChatPersonName, @NonNull TextView tvMsGroupMemberDesignation,
      @NonNull TextView tvMsGroupMemberEmail) {
    this.rootView = rootView;
    this.avtImgTeamMember = avtImgTeamMember;
    this.ivChatPersonPhoto = ivChatPersonPhoto;
    this.llChatChat = llChatChat;
    this.llChatMain = llChatMain;
    this.llChatSendEmail = llChatSendEmail;
    this.llSinglePersonCall = llSinglePersonCall;
    this.rlPersonImage = rlPersonImage;
    this.spaceView = spaceView;
    this.tvChatPersonName = tvChatPersonName;
    this.tvMsGroupMemberDesignation = tvMsGroupMemberDesignation;
    this.tvMsGroupMemberEmail = tvMsGroupMemberEmail;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsGroupMembersListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsGroupMembersListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root itself. The optional
    // parent only contributes layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.custom_ms_group_members_list_adapter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers must pass a parent whenever
      // they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsGroupMembersListAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every lookup that finds nothing jumps past this labeled block with id set to the failing id.
    // Success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.avt_img_team_member;
      AvatarView avtImgTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (avtImgTeamMember == null) {
        break missingId;
      }

      id = R.id.iv_chat_person_photo;
      CircleImageView ivChatPersonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPersonPhoto == null) {
        break missingId;
      }

      id = R.id.ll_chat_chat;
      LinearLayout llChatChat = ViewBindings.findChildViewById(rootView, id);
      if (llChatChat == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout llChatMain = (LinearLayout) rootView;

      id = R.id.ll_chat_send_email;
      LinearLayout llChatSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (llChatSendEmail == null) {
        break missingId;
      }

      id = R.id.ll_single_person_call;
      LinearLayout llSinglePersonCall = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePersonCall == null) {
        break missingId;
      }

      id = R.id.rl_person_image;
      RelativeLayout rlPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonImage == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_chat_person_name;
      TextView tvChatPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPersonName == null) {
        break missingId;
      }

      id = R.id.tv_ms_group_member_designation;
      TextView tvMsGroupMemberDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvMsGroupMemberDesignation == null) {
        break missingId;
      }

      id = R.id.tv_ms_group_member_email;
      TextView tvMsGroupMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMsGroupMemberEmail == null) {
        break missingId;
      }

      return new CustomMsGroupMembersListAdapterBinding((LinearLayout) rootView, avtImgTeamMember,
          ivChatPersonPhoto, llChatChat, llChatMain, llChatSendEmail, llSinglePersonCall,
          rlPersonImage, spaceView, tvChatPersonName, tvMsGroupMemberDesignation,
          tvMsGroupMemberEmail);
    }
    // Turns the last id tried into its package:type/entry name. For example, a missing
    // tv_ms_group_member_email reports ".../id/tv_ms_group_member_email". Lookups run in the order
    // above, so only the earliest absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
