/*
 * Binds layout_fragment_ceate_new_complaint_dark with the same fourteen child ids, in the same
 * lookup order and with the same field types, as LayoutFragmentCeateNewComplaintBinding. The two
 * classes share no type besides ViewBinding, so code that uses either must handle each class on
 * its own. inflate creates the tree and passes it to bind. bind builds the instance only when
 * every id resolves, and otherwise throws a NullPointerException naming the first id it could not
 * find.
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

public final class LayoutFragmentCeateNewComplaintDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; there is no public field for it.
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
   * tvFileUriFullPath is a separate view from tvFileName and tvFilename, and all three are
   * required by bind.
   */
  @NonNull
  public final TextView tvFileUriFullPath;

  @NonNull
  public final TextView tvFilename;

  /**
   * Reachable only from bind, after every view has been found non-null.
   */
  private LayoutFragmentCeateNewComplaintDarkBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFragmentCeateNewComplaintDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the caller must place
    // getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentCeateNewComplaintDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed at false, so the inflater returns this layout's root; parent,
    // if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_fragment_ceate_new_complaint_dark, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentCeateNewComplaintDarkBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that was missing.
    int id;
    // Breaking out of this label is the only way to reach the throw below; success returns from
    // inside the block.
    missingId: {
      id = R.id.et_concern;
      // Searches the descendants of rootView by id and gives null when none matches.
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

      // Casting to RelativeLayout requires the dark layout's root to be that type; any other root
      // throws ClassCastException here.
      return new LayoutFragmentCeateNewComplaintDarkBinding((RelativeLayout) rootView, etConcern,
          etDetails, etOffice, llAttachment, llMainItemViews, rcSelectedFiles, rlBg, rlPickDate,
          rlSubmitButton, spinKit, tvDate, tvFileName, tvFileUriFullPath, tvFilename);
    }
    // getResourceName resolves the id to its full name, so an absent tv_date, for example, is
    // reported by a name ending in id/tv_date rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
