/*
 * Binds the chat list screen layout. Under a ConstraintLayout root it holds an edit text, an
 * ImageView, a RecyclerView, a RelativeLayout and a SpinKitView. inflate builds the view tree and
 * passes its root to bind, which searches the five children in a fixed order. bind returns a
 * binding only when every child is found, and throws naming the first one absent.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class MicrosoftChatsFragmentLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; set only after bind casts the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final RecyclerView rcChatFrag;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SpinKitView spinKit;

  private MicrosoftChatsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearchName, @NonNull ImageView ivPasswordHidShow,
      @NonNull RecyclerView rcChatFrag, @NonNull RelativeLayout rlBg, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.etSearchName = etSearchName;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.rcChatFrag = rcChatFrag;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrosoftChatsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrosoftChatsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root, never the parent; any
    // attaching happens on the following lines.
    View root = inflater.inflate(R.layout.microsoft_chats_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrosoftChatsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookup order is et_search_name, iv_password_hid_show, rc_chat_frag, rl_bg, spin_kit.
    // When several are missing, the earliest in that order is the one reported.
    missingId: {
      id = R.id.et_search_name;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      // The email fragment binding uses the same id name, but each binding searches only under its
      // own root, so the two do not interfere.
      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.rc_chat_frag;
      RecyclerView rcChatFrag = ViewBindings.findChildViewById(rootView, id);
      if (rcChatFrag == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new MicrosoftChatsFragmentLayoutBinding((ConstraintLayout) rootView, etSearchName,
          ivPasswordHidShow, rcChatFrag, rlBg, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the last id tried, which is the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
