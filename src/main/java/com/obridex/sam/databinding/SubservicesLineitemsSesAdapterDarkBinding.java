/*
 * Binds the subservices_lineitems_ses_adapter_dark layout resource to eleven typed child
 * references under a LinearLayout root. It has the same field names, types and lookup order as
 * SubservicesLineitemsSesAdapterBinding, though the two share no type beyond ViewBinding.
 * Instances exist only through bind. bind either returns a binding with all eleven views found or
 * throws NullPointerException for the first missing id. inflate adds the step of building the
 * hierarchy from the dark layout and, optionally, adding it to a parent.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class SubservicesLineitemsSesAdapterDarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View lineView;

    @NonNull
    public final RecyclerView rcAttachments;

    @NonNull
    public final LinearLayout rlAttachments;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvMaterialId;

    @NonNull
    public final TextView tvQiue;

    @NonNull
    public final TextView tvQiue1;

    @NonNull
    public final TextView tvQue;

    @NonNull
    public final TextView tvSesNumber;

    private SubservicesLineitemsSesAdapterDarkBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
            @NonNull RecyclerView rcAttachments, @NonNull LinearLayout rlAttachments, @NonNull View spaceView,
            @NonNull TextView tvDescription, @NonNull TextView tvLine, @NonNull TextView tvMaterialId,
            @NonNull TextView tvQiue, @NonNull TextView tvQiue1, @NonNull TextView tvQue,
            @NonNull TextView tvSesNumber) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.rcAttachments = rcAttachments;
        this.rlAttachments = rlAttachments;
        this.spaceView = spaceView;
        this.tvDescription = tvDescription;
        this.tvLine = tvLine;
        this.tvMaterialId = tvMaterialId;
        this.tvQiue = tvQiue;
        this.tvQiue1 = tvQiue1;
        this.tvQue = tvQue;
        this.tvSesNumber = tvSesNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubservicesLineitemsSesAdapterDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubservicesLineitemsSesAdapterDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build layout params
        // from parent without attaching. The separate addView then attaches the view, and throws
        // if parent is null.
        View root = inflater.inflate(R.layout.subservices_lineitems_ses_adapter_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubservicesLineitemsSesAdapterDarkBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed check jump straight to the error path with id already
        // set, so no lookup after the failing one runs.
        missingId: {
            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.rc_attachments;
            // If rc_attachments exists but is not a RecyclerView, the implicit cast from the
            // generic lookup throws ClassCastException, not the missing-view NullPointerException.
            RecyclerView rcAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rcAttachments == null) {
                break missingId;
            }

            id = R.id.rl_attachments;
            LinearLayout rlAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rlAttachments == null) {
                break missingId;
            }

            // spaceView and lineView are typed as plain View, so any view class at those ids is
            // accepted.
            id = R.id.spaceView;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_material_id;
            TextView tvMaterialId = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterialId == null) {
                break missingId;
            }

            // Three similar ids follow: tv_qiue_, tv_qiue_1 and tv_que_. Each maps to its own
            // field, and a mix-up in this block would go unnoticed since they share the TextView
            // type.
            id = R.id.tv_qiue_;
            TextView tvQiue = ViewBindings.findChildViewById(rootView, id);
            if (tvQiue == null) {
                break missingId;
            }

            id = R.id.tv_qiue_1;
            TextView tvQiue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvQiue1 == null) {
                break missingId;
            }

            id = R.id.tv_que_;
            TextView tvQue = ViewBindings.findChildViewById(rootView, id);
            if (tvQue == null) {
                break missingId;
            }

            id = R.id.tv_ses_number;
            TextView tvSesNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSesNumber == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eleven lookups pass.
            return new SubservicesLineitemsSesAdapterDarkBinding((LinearLayout) rootView, lineView, rcAttachments,
                    rlAttachments, spaceView, tvDescription, tvLine, tvMaterialId, tvQiue, tvQiue1, tvQue,
                    tvSesNumber);
        }
        // Example: with tv_description missing, the lookups for line_view, rc_attachments,
        // rl_attachments and spaceView succeed. The fifth breaks out with id =
        // R.id.tv_description, and that resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
