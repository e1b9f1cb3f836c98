/*
 * Wraps the layout_fragment_ceate_new_complaint layout in a typed object whose fourteen final
 * fields hold its child views: three text inputs, two linear containers, a RecyclerView, three
 * relative containers, a SpinKitView and four TextViews. Both inflate overloads create the tree
 * and pass its root to bind. bind resolves each id in a fixed order and builds the instance only
 * when all fourteen are found. Otherwise it throws a NullPointerException naming the first absent
 * id, so no partly filled binding ever exists.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutFragmentCeateNewComplaintBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etConcern;

  @NonNull
  public final EditText etDetails;

  @NonNull
  public final EditText etOffice;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llMainItemViews;

  @NonNull
  public final RecyclerView rcSelectedFiles;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlPickDate;

  @NonNull
  public final RelativeLayout rlSubmitButton;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileName;

  /**
   * tvFileName and tvFilename are bound from two distinct ids, tv_file_name and tv_filename, so
   * each refers to a separate view.
   */
  @NonNull
  public final TextView tvFileUriFullPath;

  @NonNull
  public final TextView tvFilename;

  /**
   * Private so the sole path to an instance is bind, which checks every argument for null first.
   */
  private LayoutFragmentCeateNewComplaintBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConcern, @NonNull EditText etDetails, @NonNull EditText etOffice,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llMainItemViews,
      @NonNull RecyclerView rcSelectedFiles, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlPickDate, @NonNull RelativeLayout rlSubmitButton,
      @NonNull SpinKitView spinKit, @NonNull TextView tvDate, @NonNull TextView tvFileName,
      @NonNull TextView tvFileUriFullPath, @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.etConcern = etConcern;
    this.etDetails = etDetails;
    this.etOffice = etOffice;
    this.llAttachment = llAttachment;
    this.llMainItemViews = llMainItemViews;
    this.rcSelectedFiles = rcSelectedFiles;
    this.rlBg = rlBg;
    this.rlPickDate = rlPickDate;
    this.rlSubmitButton = rlSubmitButton;
    this.spinKit = spinKit;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
    this.tvFileUriFullPath = tvFileUriFullPath;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentCeateNewComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container-derived layout params; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentCeateNewComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, so root is the layout's
    // own top view even when parent is given.
    View root = inflater.inflate(R.layout.layout_fragment_ceate_new_complaint, parent, false);
    // Attaching is done by hand, so a true flag with a null parent fails inside addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentCeateNewComplaintBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that the error path after the block can name it.
    int id;
    // Each failed check breaks out of this block; falling off its end is impossible, because the
    // last statement inside returns.
    missingId: {
      id = R.id.et_concern;
      // findChildViewById searches the views beneath rootView and yields null when the id is
      // absent.
      EditText etConcern = ViewBindings.findChildViewById(rootView, id);
      if (etConcern == null) {
        break missingId;
      }

      id = R.id.et_details;
      EditText etDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.et_office;
      EditText etOffice = ViewBindings.findChildViewById(rootView, id);
      if (etOffice == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_main_item_views;
      LinearLayout llMainItemViews = ViewBindings.findChildViewById(rootView, id);
      if (llMainItemViews == null) {
        break missingId;
      }

      // The order of these checks fixes which id is reported when several are missing. For
      // example, if both rc_selected_files and tv_date are absent, only rc_selected_files is
      // named.
      id = R.id.rc_selected_files;
      RecyclerView rcSelectedFiles = ViewBindings.findChildViewById(rootView, id);
      if (rcSelectedFiles == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_pick_date;
      RelativeLayout rlPickDate = ViewBindings.findChildViewById(rootView, id);
      if (rlPickDate == null) {
        break missingId;
      }

      id = R.id.rl_submit_button;
      RelativeLayout rlSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmitButton == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_uri_full_path;
      TextView tvFileUriFullPath = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUriFullPath == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once all
      // fourteen lookups have passed.
      return new LayoutFragmentCeateNewComplaintBinding((RelativeLayout) rootView, etConcern,
          etDetails, etOffice, llAttachment, llMainItemViews, rcSelectedFiles, rlBg, rlPickDate,
          rlSubmitButton, spinKit, tvDate, tvFileName, tvFileUriFullPath, tvFilename);
    }
    // Converts the failing numeric id into its resource name, such as one ending in id/et_office,
    // for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
