/*
 * Wraps the R.layout.custom_ms_teams_list_adapter layout in a binding whose public final fields
 * point at its required views. inflate creates the view tree and passes it to bind. bind checks
 * each id in turn and builds the binding only when all of them are found; otherwise it throws,
 * naming the first absent id. The root view fills two fields: rootView and llChatMain.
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

public final class CustomMsTeamsListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avtImgTeams;

  @NonNull
  public final CircleImageView ivChatPersonPhoto;

  /**
   * Filled by casting the root in bind, not by an id lookup; it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llChatMain;

  @NonNull
  public final LinearLayout llTeamChat;

  @NonNull
  public final LinearLayout llTeamViewMembers;

  @NonNull
  public final RelativeLayout rlViewForMarging;

  @NonNull
  public final TextView tvChatPersonName;

  /**
   * Private, so bind's null checks are guaranteed to run before any instance exists.
   */
  private CustomMsTeamsListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avtImgTeams, @NonNull CircleImageView ivChatPersonPhoto,
      @NonNull LinearLayout llChatMain, @NonNull LinearLayout llTeamChat,
      @NonNull LinearLayout llTeamViewMembers, @NonNull RelativeLayout rlViewForMarging,
      @NonNull TextView tvChatPersonName) {
    this.rootView = rootView;
    this.avtImgTeams = avtImgTeams;
    this.ivChatPersonPhoto = ivChatPersonPhoto;
    this.llChatMain = llChatMain;
    this.llTeamChat = llTeamChat;
    this.llTeamViewMembers = llTeamViewMembers;
    this.rlViewForMarging = rlViewForMarging;
    this.tvChatPersonName = tvChatPersonName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsTeamsListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment, and the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsTeamsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params, while the
    // return value stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.custom_ms_teams_list_adapter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsTeamsListAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id holding the lookup that failed; the code after the
    // block only runs on such a break.
    missingId: {
      id = R.id.avt_img_teams;
      AvatarView avtImgTeams = ViewBindings.findChildViewById(rootView, id);
      if (avtImgTeams == null) {
        break missingId;
      }

      id = R.id.iv_chat_person_photo;
      CircleImageView ivChatPersonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPersonPhoto == null) {
        break missingId;
      }

      // Cast directly, so a root of another view type throws ClassCastException rather than the
      // missing-view message.
      LinearLayout llChatMain = (LinearLayout) rootView;

      id = R.id.ll_team_chat;
      LinearLayout llTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (llTeamChat == null) {
        break missingId;
      }

      id = R.id.ll_team_view_members;
      LinearLayout llTeamViewMembers = ViewBindings.findChildViewById(rootView, id);
      if (llTeamViewMembers == null) {
        break missingId;
      }

      id = R.id.rl_view_for_marging;
      RelativeLayout rlViewForMarging = ViewBindings.findChildViewById(rootView, id);
      if (rlViewForMarging == null) {
        break missingId;
      }

      id = R.id.tv_chat_person_name;
      TextView tvChatPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPersonName == null) {
        break missingId;
      }

      return new CustomMsTeamsListAdapterBinding((LinearLayout) rootView, avtImgTeams,
          ivChatPersonPhoto, llChatMain, llTeamChat, llTeamViewMembers, rlViewForMarging,
          tvChatPersonName);
    }
    // For example, if ll_team_chat is absent, the message ends in ":id/ll_team_chat". Checks run
    // top to bottom, so an absent avt_img_teams would be reported ahead of it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
