/*
 * Binds the custom_autocomplet_list_item layout, holding its ConstraintLayout root and seven
 * children as non-null final fields. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up every child by id and throws rather than return a partial binding, so
 * each field of a returned instance is set.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomAutocompletListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDesName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, after all of its lookups have passed.
   */
  private CustomAutocompletListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlMain, @NonNull View spaceView, @NonNull TextView tvCode,
      @NonNull TextView tvDesName, @NonNull TextView tvId, @NonNull TextView tvTagName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.spaceView = spaceView;
    this.tvCode = tvCode;
    this.tvDesName = tvDesName;
    this.tvId = tvId;
    this.tvTagName = tvTagName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAutocompletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAutocompletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_autocomplet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAutocompletListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried.
    // For example, if rlMain is found but spaceView is not, the exception names spaceView.
    missingId: {
      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_des_name;
      TextView tvDesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDesName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new CustomAutocompletListItemBinding((ConstraintLayout) rootView, rlMain, spaceView,
          tvCode, tvDesName, tvId, tvTagName, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
