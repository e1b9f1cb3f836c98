/*
 * Binds the email list screen layout. Under a ConstraintLayout root it holds a search edit text,
 * an ImageView, a RecyclerView, a RelativeLayout and a SpinKitView. inflate creates the tree and
 * passes its root to bind. bind looks up the five children in order and either returns a binding
 * with all of them set or throws, naming the first id it could not find.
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

public final class MicrosoftEmailsFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the value is always the root that bind cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchEmail;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final RecyclerView rcEmailFrag;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SpinKitView spinKit;

  private MicrosoftEmailsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearchEmail, @NonNull ImageView ivPasswordHidShow,
      @NonNull RecyclerView rcEmailFrag, @NonNull RelativeLayout rlBg,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.etSearchEmail = etSearchEmail;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.rcEmailFrag = rcEmailFrag;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrosoftEmailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrosoftEmailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root; if the parent were
    // attached here instead, bind would receive the parent and search it.
    View root = inflater.inflate(R.layout.microsoft_emails_fragment_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrosoftEmailsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block gives each failed lookup a direct exit with id still set to that view. For
    // example, if only spin_kit is absent, the four earlier lookups succeed and the error names
    // spin_kit.
    missingId: {
      id = R.id.et_search_email;
      AppCompatEditText etSearchEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSearchEmail == null) {
        break missingId;
      }

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.rc_email_frag;
      RecyclerView rcEmailFrag = ViewBindings.findChildViewById(rootView, id);
      if (rcEmailFrag == null) {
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

      // Fails with ClassCastException when the layout root is not a ConstraintLayout.
      return new MicrosoftEmailsFragmentLayoutBinding((ConstraintLayout) rootView, etSearchEmail,
          ivPasswordHidShow, rcEmailFrag, rlBg, spinKit);
    }
    // Reached only through a break, so id names a child missing from rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
