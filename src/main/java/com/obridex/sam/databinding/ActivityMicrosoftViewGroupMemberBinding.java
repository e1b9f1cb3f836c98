/*
 * Binds the activity_microsoft_view_group_member layout to five typed child views. inflate builds
 * the tree and passes its root to bind, which finds each child by id and throws an exception
 * naming the first one that is missing. All five fields are required and non-null after
 * construction, and the root must be a ConstraintLayout.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class ActivityMicrosoftViewGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchGroupOrName;

  @NonNull
  public final ImageView groupsScreenIvBackArrow;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final RecyclerView rcMsGroupMembersList;

  @NonNull
  public final TextView tvMsGroupNameText;

  /**
   * Private and reached only from bind, after all five null checks have passed.
   */
  private ActivityMicrosoftViewGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearchGroupOrName,
      @NonNull ImageView groupsScreenIvBackArrow, @NonNull ImageView ivPasswordHidShow,
      @NonNull RecyclerView rcMsGroupMembersList, @NonNull TextView tvMsGroupNameText) {
    this.rootView = rootView;
    this.etSearchGroupOrName = etSearchGroupOrName;
    this.groupsScreenIvBackArrow = groupsScreenIvBackArrow;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.rcMsGroupMembersList = rcMsGroupMembersList;
    this.tvMsGroupNameText = tvMsGroupNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicrosoftViewGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is attached through
   * parent.addView.
   */
  @NonNull
  public static ActivityMicrosoftViewGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the new root instead of parent, while a given parent still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_microsoft_view_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicrosoftViewGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported: if both et_search_group_or_name and
    // the RecyclerView are absent, only the search field's id appears.
    missingId: {
      id = R.id.et_search_group_or_name;
      AppCompatEditText etSearchGroupOrName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchGroupOrName == null) {
        break missingId;
      }

      id = R.id.groups_screen_iv_back_arrow;
      ImageView groupsScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupsScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.rc_ms_group_members_list;
      RecyclerView rcMsGroupMembersList = ViewBindings.findChildViewById(rootView, id);
      if (rcMsGroupMembersList == null) {
        break missingId;
      }

      id = R.id.tv_ms_group_name_text;
      TextView tvMsGroupNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvMsGroupNameText == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMicrosoftViewGroupMemberBinding((ConstraintLayout) rootView,
          etSearchGroupOrName, groupsScreenIvBackArrow, ivPasswordHidShow, rcMsGroupMembersList,
          tvMsGroupNameText);
    }
    // id still holds the last id tried, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
