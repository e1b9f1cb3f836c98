/*
 * Holds typed references to the views of the activity_create_prtest layout. A caller gets an
 * instance through inflate, which inflates the layout and hands its root to bind, or by calling
 * bind on a view that is already inflated. bind looks up each child by ID and only then calls the
 * private constructor, so every field is non-null once an instance exists. The root must be a
 * RelativeLayout, and a missing child ends in an exception that names its resource.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obridex.sam.R;

public final class ActivityCreatePrtestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvLogo;

  @NonNull
  public final ViewPager mainViewpagerPrCreate;

  @NonNull
  public final RelativeLayout rlNextStep;

  private ActivityCreatePrtestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvLogo,
      @NonNull ViewPager mainViewpagerPrCreate, @NonNull RelativeLayout rlNextStep) {
    this.rootView = rootView;
    this.idIvLogo = idIvLogo;
    this.mainViewpagerPrCreate = mainViewpagerPrCreate;
    this.rlNextStep = rlNextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePrtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePrtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the root
    // is added by hand below only when asked, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_create_prtest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePrtestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, with id still
    // holding the ID that was not found, so the message names that view.
    missingId: {
      id = R.id.id_iv_logo;
      ImageView idIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (idIvLogo == null) {
        break missingId;
      }

      id = R.id.main_viewpager_pr_create;
      ViewPager mainViewpagerPrCreate = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerPrCreate == null) {
        break missingId;
      }

      id = R.id.rl_next_step;
      RelativeLayout rlNextStep = ViewBindings.findChildViewById(rootView, id);
      if (rlNextStep == null) {
        break missingId;
      }

      return new ActivityCreatePrtestBinding((RelativeLayout) rootView, idIvLogo,
          mainViewpagerPrCreate, rlNextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
